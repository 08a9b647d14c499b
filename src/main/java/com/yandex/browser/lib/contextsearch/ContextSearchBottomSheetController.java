/*
 * Drives a context-search bottom sheet. The constructor wires this controller into the view
 * provider, the content view controller and the data LiveData. show() and hide() move the sheet
 * between its collapsed and hidden behavior states and start or stop the slab lifecycle. Before
 * the sheet is collapsed, show() refreshes theme style, placeholder height and
 * orientation-dependent layout, in that order. updatePeekHeight sizes the collapsed sheet from the
 * pin view and writes the result into the shared ContextSearchBottomSheetState.
 */
package com.yandex.browser.lib.contextsearch;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.LiveData;

import com.galraro.slab.Slab;
import com.google.android.material.bottomsheet.BottomSheetBehaviorForked;
import com.yandex.bricks.Hooks;
import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.InaccessibilitySource;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.config.ContextSearchFeature$Source;
import com.yandex.browser.config.Features;
import com.yandex.browser.contextsearch.R$styleable;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.iot.view.IotFragmentUi$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.contextsearch.bottomsheet.BottomSheetController$BottomSheetCallback;
import com.yandex.browser.lib.contextsearch.bottomsheet.BottomSheetViewProvider;
import com.yandex.browser.lib.contextsearch.bottomsheet.BottomSheetVisibilityProvider;
import com.yandex.browser.lib.tab.TabSyncNewTabInfo;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.ui.insets.StatusBarView$1;
import com.yandex.suggest.mvp.RichViewPresenter;
import com.yandex.suggest.richview.view.RichViewController;
import com.yandex.suggest.richview.view.SuggestRichView;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import kotlin.Lazy;

import yads.TabCloseReason;

public final class ContextSearchBottomSheetController {
    public final ContextSearchViewProvider contextViewProvider;
    public final BottomSheetVisibilityProvider visibilityProvider;
    public final ContextSearchContentViewController contentViewController;
    public final Slab.SlabLifecycleOwner lifecycleOwner;
    public final ContextSearchReporter reporter;
    public final DarkTheme darkTheme;
    public final RootLayoutDimensions rootLayoutDimensions;
    public final OrientationController orientationController;
    /**
     * Pixel size read once from resources at construction, so a later configuration change does
     * not update it.
     */
    public final int defaultCollapsedHeight;
    public final BottomSheetController$BottomSheetCallback bottomSheetCallback;
    public final DataUsageStorage containerDelegate;
    /**
     * These three observers are created once in the constructor and registered by _access$onShow
     * on the root layout dimensions, the orientation controller and the dark theme.
     */
    public final StatusBarView$1 dimensionsChangeObserver;
    public final ContextSearchOrientationListener orientationListener;
    public final ThemeChangeListener themeObserver;
    /**
     * Holds the same provider instance as contextViewProvider, since both come from the same
     * constructor argument; show, updateOverlayVisibility and updatePeekHeight read their views
     * through this field.
     */
    public final ContextSearchViewProvider viewProvider;
    public final ContextSearchBottomSheetState bottomSheetState;
    public final Optional incognitoStateHelper;
    public final Optional feedbackController;
    public final AccessibilityManagerController accessibilityManagerController;
    /**
     * Fixed at construction: true unless the SERP feature's suggest source is NONE. When true,
     * show() resets the extra peek height to 0.
     */
    public final boolean isSuggestsShown;
    public final DivErrorsReporterImpl lastTaskScheduler;
    public final TabCloseReason stateChangeAnimationController;
    /**
     * Upper bound for the overlay alpha, read from a dimen resource as a float;
     * updateOverlayVisibility scales it by the slide fraction.
     */
    public final float maxOverlayAlpha;

    public ContextSearchBottomSheetController(Context context, ContextSearchViewProvider contextSearchViewProvider,
            BottomSheetVisibilityProvider bottomSheetVisibilityProvider,
            ContextSearchContentViewController contextSearchContentViewController,
            ContextSearchDataProvider contextSearchDataProvider, Slab.SlabLifecycleOwner slabLifecycleOwner,
            DarkTheme darkTheme, TabSyncNewTabInfo newTabInfo, ContextSearchBottomSheetState contextSearchBottomSheetState,
            Optional incognitoStateHelper, ContextSearchReporter contextSearchReporter, Optional feedbackController,
            RootLayoutDimensions rootLayoutDimensions, OrientationController orientationController,
            AccessibilityManagerController accessibilityManagerController) {
        this.contextViewProvider = contextSearchViewProvider;
        this.visibilityProvider = bottomSheetVisibilityProvider;
        this.contentViewController = contextSearchContentViewController;
        this.lifecycleOwner = slabLifecycleOwner;
        this.reporter = contextSearchReporter;
        this.darkTheme = darkTheme;
        this.rootLayoutDimensions = rootLayoutDimensions;
        this.orientationController = orientationController;
        this.defaultCollapsedHeight = context.getResources()
                .getDimensionPixelSize(R.dimen.bottom_sheet_default_collapsed_height);
        // Registered below, wrapped, as the LiveData observer with the slab lifecycle owner, so
        // data reaches it only while that lifecycle is at least STARTED, which show() and hide()
        // drive with ON_START and ON_STOP.
        IotFragmentUi$$ExternalSyntheticLambda0 dataObserver = new IotFragmentUi$$ExternalSyntheticLambda0(this, 3);
        this.bottomSheetCallback = new BottomSheetController$BottomSheetCallback(this);
        DataUsageStorage storage = this.containerDelegate = new DataUsageStorage(this);
        LiveData liveData = contextSearchDataProvider.liveData;
        ContextSearchData initialData = (ContextSearchData) liveData.getValue();
        this.dimensionsChangeObserver = new StatusBarView$1(this, 1);
        this.orientationListener = new ContextSearchOrientationListener(this);
        this.themeObserver = new ThemeChangeListener(this, 8);
        contextSearchViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 2));
        // The content controller receives the same DataUsageStorage instance that this controller
        // keeps in containerDelegate.
        contextSearchContentViewController.containerDelegate = storage;
        liveData.observe(slabLifecycleOwner, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(dataObserver, 18));
        this.viewProvider = contextSearchViewProvider;
        this.bottomSheetState = contextSearchBottomSheetState;
        this.incognitoStateHelper = incognitoStateHelper;
        this.feedbackController = feedbackController;
        this.accessibilityManagerController = accessibilityManagerController;
        this.isSuggestsShown = Features.CONTEXT_SEARCH_SERP.getSuggestSource() != ContextSearchFeature$Source.NONE;
        this.lastTaskScheduler = new DivErrorsReporterImpl(newTabInfo);
        this.stateChangeAnimationController = new TabCloseReason(this);
        this.maxOverlayAlpha = Hooks.getFloat(context, R.dimen.expanded_overlay_alpha);
    }

    /**
     * Registers the theme, orientation and dimension observers created in the constructor, then
     * logs a SHOW action; prepareParams builds the method and reason parameters from the given
     * reason.
     */
    public static final void _access$onShow(ContextSearchBottomSheetController controller,
            BottomSheetStateChangeReason reason) {
        controller.darkTheme.addObserver(controller.themeObserver);
        controller.orientationController.addOrientationChangeListener(controller.orientationListener, true);
        controller.rootLayoutDimensions.addObserver(controller.dimensionsChangeObserver);
        controller.reporter.reporter.logEvent("CONTEXT_SEARCH_BOTTOM_SHEET_ACTION_EVENT",
                ContextSearchReporter.prepareParams("SHOW", reason));
    }

    /**
     * Lays out the collapsed view for the given orientation by resolving dimensions from a
     * configuration copy with that orientation, so it does not wait for the activity's own
     * configuration to change. It first rebinds the collapsed rich view's suggests and then
     * adjusts paddings and margins. Finally it sends the current query, or the last selected text,
     * back to the content rich view.
     */
    public final void applyOrientation(int orientation) {
        ContextSearchViewProvider provider = this.contextViewProvider;
        Object richViewDelegate = provider.richView$delegate;
        Object richViewContainerDelegate = provider.richViewContainer$delegate;
        SuggestRichView richView = (SuggestRichView) ((Lazy) richViewDelegate).getValue();
        ViewGroup.MarginLayoutParams marginParams = null;
        // Clearing the suggests, setting the adapter again and restoring the last query and
        // suggests container makes the recycler rebuild its items for the new layout.
        if (richView != null && richView.mSuggestController != null) {
            richView.mSuggestsAdapter.setSuggests(null, null);
            richView.mRecyclerView.setAdapter(richView.mSuggestsAdapter);
            richView.mSuggestsAdapter.setSuggests(richView.mLastQuery, richView.mLastSuggestsContainer);
        }
        Context activity = provider.activity;
        // The configuration is copied so the activity's own Configuration stays unchanged. Only
        // the derived context's Resources see the overridden orientation, so landscape dimens can
        // be read while the device still reports portrait.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.orientation = orientation;
        Resources resources = activity.createConfigurationContext(configuration).getResources();
        // With a rich view container, the container padding, the omnibox margins and the header
        // padding change; without one, only the close icon's right padding changes.
        if ((View) ((Lazy) richViewContainerDelegate).getValue() != null) {
            int horizontalPadding = resources
                    .getDimensionPixelSize(R.dimen.context_search_collapsed_padding_richview_horizontal);
            int topPadding = resources.getDimensionPixelSize(provider.isOmniboxEnabled
                    ? R.dimen.context_search_collapsed_padding_no_comment_to_suggests
                    : R.dimen.context_search_collapsed_padding_comment_to_suggests);
            View container = (View) ((Lazy) richViewContainerDelegate).getValue();
            if (container != null) {
                container.setPadding(horizontalPadding, topPadding, horizontalPadding, container.getPaddingBottom());
            }
            int suggestsHorizontalPadding = resources
                    .getDimensionPixelSize(R.dimen.context_search_collapsed_padding_suggests_horizontal);
            View omnibox = (ConstraintLayout) ((Lazy) provider.omnibox$delegate).getValue();
            if (omnibox != null) {
                ViewGroup.LayoutParams layoutParams = omnibox.getLayoutParams();
                // Margins are changed only when the omnibox's layout params support them; other
                // layout params types are left alone.
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                }
                if (marginParams != null) {
                    marginParams.leftMargin = suggestsHorizontalPadding;
                    marginParams.rightMargin = suggestsHorizontalPadding;
                    omnibox.setLayoutParams(marginParams);
                }
            }
            View header = (View) ((Lazy) provider.collapsedSuggestsHeader$delegate).getValue();
            if (header != null) {
                // Only the left and top padding change here; the right and bottom padding keep
                // their current values.
                header.setPadding(suggestsHorizontalPadding,
                        resources.getDimensionPixelSize(R.dimen.context_search_collapsed_comment_top_padding),
                        header.getPaddingRight(), header.getPaddingBottom());
            }
        } else {
            int collapsedPadding = resources.getDimensionPixelSize(R.dimen.context_search_collapsed_padding);
            // The right padding is the collapsed padding plus an extra visual addition, e.g. 16 px
            // plus 4 px gives 20 px.
            int rightPadding = resources
                    .getDimensionPixelSize(R.dimen.context_search_close_icon_padding_right_visual_addition)
                    + collapsedPadding;
            View closeIcon = (ImageView) ((Lazy) provider.closeIcon$delegate).getValue();
            closeIcon.setPadding(closeIcon.getPaddingLeft(), closeIcon.getPaddingTop(), rightPadding,
                    closeIcon.getPaddingBottom());
        }
        // Resets the container's layout height and the collapsed view's minimum height to 0, so
        // sizes from the previous orientation do not carry over.
        View container = (View) ((Lazy) richViewContainerDelegate).getValue();
        if (container != null) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = 0;
            }
            provider.getCollapsedView().setMinimumHeight(0);
        }
        ContextSearchContentViewController contentViewController = this.contentViewController;
        Object contentRichViewDelegate = contentViewController.richView$delegate;
        SuggestRichView contentRichView = (SuggestRichView) ((Lazy) contentRichViewDelegate).getValue();
        if (contentRichView != null) {
            RichViewController richViewController = contentRichView.getController();
            if (richViewController != null) {
                RichViewPresenter suggestPresenter = richViewController.mSuggestPresenter;
                // If a suggest session is running, the current query is replayed at the current
                // cursor position and the method returns. Otherwise the last data's selected text
                // is sent as the query with cursor 0.
                if (suggestPresenter.isSessionStarted()) {
                    if (suggestPresenter.isSessionStarted()) {
                        String currentQuery = suggestPresenter.mCurrentQuery;
                        suggestPresenter.setUserQuery(suggestPresenter.mCurrentCursorPosition, currentQuery, true,
                                true);
                        return;
                    }
                } else {
                    // When the content controller holds no lastData, no query is sent.
                    ContextSearchData lastData = contentViewController.lastData;
                    if (lastData != null) {
                        SuggestRichView lastRichView = (SuggestRichView) ((Lazy) contentRichViewDelegate).getValue();
                        if (lastRichView != null) {
                            RichViewController lastController = lastRichView.getController();
                            if (lastController != null) {
                                lastController.setUserQuery(0, lastData.getSelectedText());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sizes the content placeholder to run from the content view's top to the screen height minus
     * the bottom margin, e.g. 2000 - 100 - 300 = 1600. Nothing happens when the screen height
     * equals the cached lastRootHeight. The cache is updated before the layout check, so a repeat
     * call with the same height does nothing even while a listener is still pending.
     */
    public final void applyScreenHeight() {
        ContextSearchViewProvider provider = this.contextViewProvider;
        int screenHeight = provider.rootLayoutDimensions.mScreenHeight;
        if (screenHeight != provider.lastRootHeight) {
            provider.lastRootHeight = screenHeight;
            View content = provider.getContent();
            // getTop() is valid only after layout, so when the content is not laid out or has a
            // layout pending, a layout-change listener is attached instead of computing now.
            if (!content.isLaidOut() || content.isLayoutRequested()) {
                content.addOnLayoutChangeListener(new ContextSearchViewProvider$PlaceholderHeightListener(provider));
                return;
            }
            RootLayoutDimensions dimensions = provider.rootLayoutDimensions;
            int placeholderHeight = dimensions.mScreenHeight - dimensions.mCurrentMargins.bottom
                    - provider.getContent().getTop();
            // Layout is requested only when the height actually differs from the current value.
            if (placeholderHeight != provider.getContentPlaceholder().getLayoutParams().height) {
                provider.getContentPlaceholder().getLayoutParams().height = placeholderHeight;
                provider.getContentPlaceholder().requestLayout();
            }
        }
    }

    /**
     * Incognito takes priority over dark theme, which takes priority over the default style; e.g.
     * incognito with dark theme enabled still gets ContextSearch_ThemeIncognito. An empty
     * incognito Optional counts as not incognito.
     */
    public final void applyStyle() {
        Optional incognitoStateHelper = this.incognitoStateHelper;
        int style;
        if (incognitoStateHelper.isPresent() && ((IncognitoStateHelperImpl) incognitoStateHelper.get()).isIncognito()) {
            style = R.style.ContextSearch_ThemeIncognito;
        } else if (this.darkTheme.isEnabled()) {
            style = R.style.ContextSearch_ThemeDark;
        } else {
            style = R.style.ContextSearch_ThemeDefault;
        }
        ContextSearchViewProvider provider = this.contextViewProvider;
        // The style is cached on the provider even when its views are not prepared, and then no
        // attributes are applied here.
        if (style != provider.currentStyle) {
            provider.currentStyle = style;
            if (provider.isViewPrepared()) {
                // ContextSearchThemeStyle attributes are resolved against the activity wrapped in
                // the chosen style, passed to the style applier and then recycled, as TypedArray
                // requires.
                IotFragmentUi$$ExternalSyntheticLambda0 styleApplier = new IotFragmentUi$$ExternalSyntheticLambda0(
                        provider, 4);
                TypedArray typedArray = new ContextThemeWrapper(((BottomSheetViewProvider) provider).activity,
                        provider.currentStyle).obtainStyledAttributes(R$styleable.ContextSearchThemeStyle);
                styleApplier.invoke(typedArray);
                typedArray.recycle();
            }
        }
    }

    /**
     * Acts only while the visibility provider reports the sheet visible. It stops the slab
     * lifecycle, which pauses LiveData delivery to observers bound to that lifecycle. The sheet is
     * hidden only if it is not already in state 5. The given reason is stored only when no reason
     * is pending, so an earlier recorded reason is kept.
     */
    public final void hide(BottomSheetStateChangeReason lastReason) {
        if (this.visibilityProvider.isVisibleByState$lib_context_search()) {
            ((LifecycleRegistry) this.lifecycleOwner.lifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            BottomSheetViewProvider provider = this.contextViewProvider;
            // 5 is the hidden sheet state
            if (provider.getSheetContainerBehavior().getState() != 5) {
                BottomSheetController$BottomSheetCallback callback = this.bottomSheetCallback;
                if (callback.lastReason == CommonBottomSheetStateChangeReason.NOT_DEFINED) {
                    callback.lastReason = lastReason;
                }
                // Views made inaccessible for the TAB source in show() are restored before the
                // state change starts.
                this.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(InaccessibilitySource.TAB);
                provider.getSheetContainerBehavior().setState(5);
            }
        }
    }

    /**
     * Returns at once if the sheet is already visible. Otherwise it starts the slab lifecycle and
     * refreshes style, placeholder height and orientation layout before any state change, so the
     * sheet opens with current values. From states other than hidden or settling, that refresh
     * still happens but the sheet state is not changed.
     */
    public final void show() {
        BottomSheetVisibilityProvider visibilityProvider = this.visibilityProvider;
        if (visibilityProvider.isVisibleByState$lib_context_search()) {
            return;
        }
        ((LifecycleRegistry) this.lifecycleOwner.lifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_START);
        this.applyStyle();
        this.applyScreenHeight();
        this.applyOrientation(this.orientationController.mOrientation);
        BottomSheetViewProvider sheetViewProvider = visibilityProvider.viewProvider;
        // Only proceed from the hidden (5) or settling (2) sheet state
        if (sheetViewProvider.getSheetContainerBehavior().getState() != 5
                && sheetViewProvider.getSheetContainerBehavior().getState() != 2) {
            return;
        }
        BottomSheetController$BottomSheetCallback callback = this.bottomSheetCallback;
        // DATA_CHANGED becomes the reason when nothing else was recorded before show.
        if (callback.lastReason == CommonBottomSheetStateChangeReason.NOT_DEFINED) {
            callback.lastReason = CommonBottomSheetStateChangeReason.DATA_CHANGED;
        }
        // Visible views of the TAB source are made inaccessible while the sheet is shown; hide()
        // restores them.
        this.accessibilityManagerController.makeInaccessibleAllVisibleView(InaccessibilitySource.TAB);
        // An overlay fraction of 0 also sets the overlay to GONE.
        this.updateOverlayVisibility(0.0f);
        boolean isSuggestsShown = this.isSuggestsShown;
        // 0 is View.VISIBLE; 8 below is View.GONE.
        int visibility = 0;
        if (isSuggestsShown) {
            this.updatePeekHeight(0);
        }
        // The bug icon is changed only when a feedback controller is present. It is hidden in
        // incognito and shown otherwise, and a missing incognito helper counts as not incognito.
        if (this.feedbackController.isPresent()) {
            View bugIcon = (ImageView) ((Lazy) this.viewProvider.bugIcon$delegate).getValue();
            IncognitoStateHelperImpl incognitoState = (IncognitoStateHelperImpl) this.incognitoStateHelper.value;
            bugIcon.setVisibility(incognitoState != null && incognitoState.isIncognito() ? 8 : visibility);
        }
        // 4 is the collapsed sheet state
        this.contextViewProvider.getSheetContainerBehavior().setState(4);
    }

    /**
     * Sets the overlay alpha to maxOverlayAlpha times f, floored at 0, and shows the overlay only
     * for f above 0. For example, maxOverlayAlpha 0.6 and f 0.5 give alpha 0.3 and VISIBLE, while
     * f of 0 or less gives alpha 0 and GONE. There is no upper clamp, so f above 1 yields an alpha
     * above maxOverlayAlpha.
     */
    public final void updateOverlayVisibility(float f) {
        BottomSheetViewProvider bottomSheetViewProvider = this.viewProvider;
        bottomSheetViewProvider.getOverlay()
                .setAlpha(Math.max(0.0f, this.maxOverlayAlpha * f));
        bottomSheetViewProvider.getOverlay().setVisibility(f > 0.0f ? 0 : 8);
    }

    /**
     * The peek height is the pin height plus its top and bottom margins plus additionalHeight;
     * e.g. a 48 px pin with 8 and 12 px margins and additionalHeight 0 gives 68. additionalHeight
     * is always stored on the animation controller. The behavior and the throttled peek change
     * only when the result differs from the current peek height.
     */
    public final void updatePeekHeight(int additionalHeight) {
        this.stateChangeAnimationController.additionalPeekHeight = additionalHeight;
        BottomSheetViewProvider bottomSheetViewProvider = this.viewProvider;
        View pin = bottomSheetViewProvider.getPin();
        ViewGroup.LayoutParams layoutParams = pin.getLayoutParams();
        boolean isMarginParams = layoutParams instanceof ViewGroup.MarginLayoutParams;
        ViewGroup.MarginLayoutParams bottomParams = null;
        ViewGroup.MarginLayoutParams topParams;
        if (isMarginParams) {
            topParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            topParams = null;
        }
        int topMargin = topParams != null ? topParams.topMargin : 0;
        ViewGroup.LayoutParams layoutParams1 = pin.getLayoutParams();
        if (layoutParams1 instanceof ViewGroup.MarginLayoutParams) {
            bottomParams = (ViewGroup.MarginLayoutParams) layoutParams1;
        }
        int margins = topMargin + (bottomParams != null ? bottomParams.bottomMargin : 0);
        int height;
        if (pin.getHeight() != 0) {
            height = pin.getHeight();
        } else {
            // Mode 0 is MeasureSpec.UNSPECIFIED, so a pin that has not been laid out reports its
            // natural height.
            pin.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            height = pin.getMeasuredHeight();
        }
        int peekHeight = additionalHeight + (height + margins);
        BottomSheetBehaviorForked bottomSheetBehaviorForked = bottomSheetViewProvider.getSheetContainerBehavior();
        if (peekHeight != bottomSheetBehaviorForked.getPeekHeight()) {
            bottomSheetViewProvider.getSheetContainerBehavior().setPeekHeight(peekHeight, true);
            // The new peek is also written into the shared state's throttled value.
            this.bottomSheetState.throttledPeek.set(Integer.valueOf(peekHeight));
        }
    }
}
