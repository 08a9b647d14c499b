/*
 * Inflates a Short/Detailed view-mode selector into the summarization container and applies the
 * chosen mode to each key-point block by showing or hiding some of its children and turning its
 * collapse arrow. The constructor inflates the selector, checks the radio button that matches the
 * initial mode holder, attaches click and checked-change listeners, subscribes to theme changes
 * and paints the current theme. globalViewMode reads the mode back from the short button alone.
 * applyGlobalViewModeWithScrollPreservation applies a mode to every key point and records an
 * anchor so scrolling can be corrected after relayout.
 */
package com.yandex.browser.summarization.internal.ui.viewmode;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.RotateDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.core.view.ViewGroupKt;
import androidx.core.widget.NestedScrollView;
import androidx.room.util.DBUtilApp;

import coil.util._Collections;

import com.google.android.material.chip.Chip$$ExternalSyntheticLambda0;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.config.Features;
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout;
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentViewProviderLL;
import com.yandex.browser.summarization.internal.ui.content.error.ThemeChangedObserver;
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme;
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme2;
import com.yandex.browser.summarization.internal.ui.theme.SummarizationThemeController;
import com.yandex.browser.sync.SyncInfoServiceImplFunction;
import com.yandex.browser.tabs.ChromiumTabClickListener;
import com.yandex.browser.tabs.TabIconHelper$$ExternalSyntheticLambda0;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.yazeka.R;

import flex.scroll.RecyclerViewSmoothScrollExtKt$smoothScrollToPosition$$inlined$doOnLayout$1;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SummarizationVideoViewModeController implements Observable {
    public final Activity activity;
    public final SummarizationContentViewProviderLL contentViewProvider;
    public final InitialVideoViewModeHolder initialVideoViewModeHolder;
    public boolean isInitialViewModeMutable;
    public final ObservableDelegate observers;
    public final Rect rectForStickyHeader;
    /**
     * Kept in a field so the same instance that is added to the theme controller's observers stays
     * reachable.
     */
    public final ThemeChangedObserver themeListener;
    public final SummarizationThemeController themeController;
    /**
     * Its window field holds the inflated selector root, and the lazy fields below resolve their
     * views from that root.
     */
    public final NavigationBarSystemState viewProvider;

    public SummarizationVideoViewModeController(YandexBrowserMainActivity activity, SummarizationThemeController summarizationThemeController, SummarizationContentViewProviderLL summarizationContentViewProviderLL, InitialVideoViewModeHolder initialVideoViewModeHolder, ObservableDelegate observableDelegate) {
        this.activity = activity;
        this.themeController = summarizationThemeController;
        this.contentViewProvider = summarizationContentViewProviderLL;
        this.initialVideoViewModeHolder = initialVideoViewModeHolder;
        this.observers = observableDelegate;
        this.rectForStickyHeader = new Rect();
        this.themeListener = new ThemeChangedObserver(this, 3);
        ViewGroup viewGroup = summarizationContentViewProviderLL.getSummarizationLinear();
        final NavigationBarSystemState stateHolder = new NavigationBarSystemState();
        // The feature flag only chooses the layout file, so both layouts must define the same v2
        // ids that the lazy lookups below use.
        int layoutRes = Features.ALICE_SUMMARIZATION_REDESIGN.isEnabled() ? R.layout.summarization_video_view_mode_selector_alice_ai : R.layout.summarization_video_view_mode_selector;
        // Inflating with attachToRoot false gives the view layout params from viewGroup, and the
        // next lines add it explicitly after the existing children.
        View inflated = LayoutInflater.from(activity).inflate(layoutRes, viewGroup, false);
        stateHolder.window = inflated;
        viewGroup.addView(inflated);
        // The state holder is reused as a lazy view provider: navBar is the buttons container,
        // contrastEnforcer the buttons background, windowInsetsController the "short" button
        // and animator the "detailed" button.
        stateHolder.navBar = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            // NONE mode skips locking, so these lazies are sound only when they are read from one
            // thread, as view access is.
            return (ViewGroup) ((View) stateHolder.window).findViewById(R.id.summarization_video_view_mode_buttons_container_v2);
        });
        stateHolder.contrastEnforcer = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            return ((View) stateHolder.window).findViewById(R.id.summarization_video_view_mode_buttons_background_v2);
        });
        stateHolder.windowInsetsController = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            return (RadioButton) ((View) stateHolder.window).findViewById(R.id.summarization_video_view_mode_button_short_v2);
        });
        stateHolder.animator = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> {
            return (RadioButton) ((View) stateHolder.window).findViewById(R.id.summarization_video_view_mode_button_detailed_v2);
        });
        this.viewProvider = stateHolder;
        this.isInitialViewModeMutable = true;
        summarizationThemeController.themeChangedObservers.addObserver(this.themeListener);
        // For example, Short checks the short button and unchecks the detailed one; a mode that is
        // neither leaves both unchecked.
        ViewMode viewMode = this.initialVideoViewModeHolder.viewMode;
        ((RadioButton) ((Lazy) this.viewProvider.windowInsetsController).getValue()).setChecked(viewMode == ViewMode.Short);
        ((RadioButton) ((Lazy) this.viewProvider.animator).getValue()).setChecked(viewMode == ViewMode.Detailed);
        // The same listener object goes on both buttons, but checked-change is watched only on the
        // short button, matching globalViewMode, which reads only that button.
        ChromiumTabClickListener chromiumTab$$ExternalSyntheticLambda6 = new ChromiumTabClickListener(this, 6);
        ((RadioButton) ((Lazy) this.viewProvider.windowInsetsController).getValue()).setOnClickListener(chromiumTab$$ExternalSyntheticLambda6);
        ((RadioButton) ((Lazy) this.viewProvider.animator).getValue()).setOnClickListener(chromiumTab$$ExternalSyntheticLambda6);
        ((RadioButton) ((Lazy) this.viewProvider.windowInsetsController).getValue()).setOnCheckedChangeListener(new Chip$$ExternalSyntheticLambda0(this, 4));
        // Paints the selector for the current theme now, instead of waiting for the next theme
        // change.
        updateViewModeTheme();
    }

    // A key point is in short mode as soon as one of its collapsible children is hidden
    public static ViewMode localViewMode(LinearLayout linearLayout) {
        linearLayout.getId();
        DBUtilApp.assertsAreIgnored();
        Sequence children = SequencesKt.filter(ViewGroupKt.getChildren(linearLayout), new SyncInfoServiceImplFunction(19));
        Iterator it = children.iterator();
        while (it.hasNext()) {
            // A non-zero visibility, either INVISIBLE or GONE, counts as hidden; if no child
            // passes the filter, the loop never runs and the result is Detailed.
            if (((View) it.next()).getVisibility() != 0) {
                return ViewMode.Short;
            }
        }
        return ViewMode.Detailed;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object listener) {
        // The cast requires a ViewModeReporter; any other listener type throws ClassCastException.
        SummarizationContentControllerLinearLayout.ViewModeReporter reporter = (SummarizationContentControllerLinearLayout.ViewModeReporter) listener;
        this.observers.addObserver(reporter);
    }

    /**
     * Finds the first key point accepted by the filter built from rect and the scroll view, then
     * stores it with its top offset in the scroll content. It applies viewMode to all key points,
     * then leaves the anchor, rect, scroll view and old scrollY to a layout listener.
     */
    public final void applyGlobalViewModeWithScrollPreservation(final ViewMode viewMode) {
        final NestedScrollView nestedScrollView = (NestedScrollView) ((Lazy) this.contentViewProvider.summarizationScroll$delegate).getValue();
        final Rect rect = new Rect();
        Pair pair = null;
        LinearLayout linearLayout = (LinearLayout) SequencesKt.firstOrNull(SequencesKt.filter(sequenceOfKeyPoints(),
                new TabIconHelper$$ExternalSyntheticLambda0(20, rect, nestedScrollView)));
        if (linearLayout != null) {
            // The filter may have written into rect, so it is zeroed before
            // offsetDescendantRectToMyCoords adds the key point's offsets. A block 1200 px down
            // the content ends with rect.top at 1200.
            rect.setEmpty();
            nestedScrollView.offsetDescendantRectToMyCoords(linearLayout, rect);
            pair = new Pair(linearLayout, Integer.valueOf(rect.top));
        }
        // Read before any visibility changes, so it holds the scroll position from before the key
        // points grew or shrank.
        final int scrollY = nestedScrollView.getScrollY();
        Iterator it = sequenceOfKeyPoints().iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            applyViewMode((LinearLayout) it.next(), viewMode);
        }
        // Scroll is corrected only when an anchor was found. requestLayout makes sure a layout
        // pass happens, so the listener fires after the new visibilities are measured.
        if (pair != null) {
            nestedScrollView.addOnLayoutChangeListener(new RecyclerViewSmoothScrollExtKt$smoothScrollToPosition$$inlined$doOnLayout$1(pair, rect, nestedScrollView, scrollY, 3));
            nestedScrollView.requestLayout();
        }
    }

    public final void applyViewMode(LinearLayout linearLayout, ViewMode viewMode) {
        int visibility;
        linearLayout.getId();
        DBUtilApp.assertsAreIgnored();
        // Removing the LayoutTransition makes the visibility changes below take effect without
        // animation.
        linearLayout.setLayoutTransition(null);
        Sequence children = SequencesKt.filter(ViewGroupKt.getChildren(linearLayout), new SyncInfoServiceImplFunction(17));
        // Detailed maps to VISIBLE (0); Short, and any other mode, maps to GONE (8).
        if (viewMode == ViewMode.Detailed) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        Iterator it = children.iterator();
        while (it.hasNext()) {
            ((View) it.next()).setVisibility(visibility);
        }
        // findViewById searches the whole block subtree; blocks without an arrow get null and keep
        // their current arrow state.
        ImageView imageView = (ImageView) linearLayout.findViewById(R.id.summarization_heading_collapse_arrow);
        if (imageView != null) {
            applyViewModeToButton(imageView, viewMode);
        }
    }

    /**
     * The drawable must be a RotateDrawable, or the cast throws ClassCastException.
     */
    public final void applyViewModeToButton(ImageView imageView, ViewMode viewMode) {
        // Full level turns the arrow around for the expanded state
        ((RotateDrawable) imageView.getDrawable()).setLevel(viewMode == ViewMode.Detailed ? 10000 : 0);
        int descriptionRes;
        // The cases depend on the declaration order of ViewMode, so reordering its constants would
        // swap the expand and collapse descriptions. Any other ordinal returns before a
        // description is set.
        switch (viewMode.ordinal()) {
            case 0:
                descriptionRes = R.string.summarization_button_expand_keypoint_accessibility_text;
                break;
            case 1:
                descriptionRes = R.string.summarization_button_collapse_keypoint_accessibility_text;
                break;
            default:
                bl0$$ExternalSyntheticLambda0.m();
                return;
        }
        imageView.setContentDescription(this.activity.getString(descriptionRes));
    }

    public final ViewMode globalViewMode() {
        // Only the short button is consulted: checked means Short and unchecked means Detailed, so
        // the detailed button's own state never matters here.
        boolean shortChecked = ((RadioButton) ((Lazy) this.viewProvider.windowInsetsController).getValue()).isChecked();
        if (shortChecked) {
            return ViewMode.Short;
        }
        if (!shortChecked) {
            return ViewMode.Detailed;
        }
        bl0$$ExternalSyntheticLambda0.m();
        return null;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object listener) {
        // Same cast rule as addObserver: a non-ViewModeReporter listener throws
        // ClassCastException.
        SummarizationContentControllerLinearLayout.ViewModeReporter reporter = (SummarizationContentControllerLinearLayout.ViewModeReporter) listener;
        this.observers.removeObserver(reporter);
    }

    /**
     * Returns a lazy Sequence over the container's direct children, keeping LinearLayout instances
     * that pass a second filter. It is evaluated again on each iteration, so every call reflects
     * the children present at that moment.
     */
    public final Sequence sequenceOfKeyPoints() {
        ViewGroup summarizationLinear = this.contentViewProvider.getSummarizationLinear();
        return SequencesKt.filter(SequencesKt.filter(ViewGroupKt.getChildren(summarizationLinear),
                SummarizationVideoViewModeController$sequenceOfKeyPoints$$inlined$filterIsInstance$1.INSTANCE),
                new SyncInfoServiceImplFunction(18));
    }

    public final void updateViewModeTheme() {
        // The theme must be a SummarizationTheme2. Plain colors come from its delegate, and
        // selector-specific resources come from the theme itself.
        SummarizationTheme2 summarizationTheme2 = (SummarizationTheme2) this.themeController.getTheme();
        NavigationBarSystemState navigationBarSystemState = this.viewProvider;
        SummarizationTheme baseTheme = summarizationTheme2.delegate;
        _Collections.setBackgroundColorRes(baseTheme.getBackgroundColor(), (View) navigationBarSystemState.window);
        ((ViewGroup) ((Lazy) navigationBarSystemState.navBar).getValue()).setBackgroundResource(summarizationTheme2.getButtonsContainerBackgroundRes());
        Integer buttonsContainerColor = summarizationTheme2.getButtonsContainerColor();
        // A tint is applied only when the theme supplies one; null leaves the container's
        // background resource untinted.
        if (buttonsContainerColor != null) {
            _Collections.setBackgroundTintColorRes(buttonsContainerColor.intValue(), (ViewGroup) ((Lazy) navigationBarSystemState.navBar).getValue());
        }
        // getColor turns the resource id into ARGB, and SRC_IN keeps the background drawable's
        // shape while repainting it in the base background color. This requires that background
        // view to have a non-null background.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(this.activity.getColor(baseTheme.getBackgroundColor()), PorterDuff.Mode.SRC_IN);
        ((View) ((Lazy) navigationBarSystemState.contrastEnforcer).getValue()).getBackground().setColorFilter(porterDuffColorFilter);
        // Both buttons share the default text color and differ only in their left and right
        // background drawables.
        RadioButton radioButton = (RadioButton) ((Lazy) navigationBarSystemState.windowInsetsController).getValue();
        _Collections.setTextColorRes(radioButton, summarizationTheme2.getDefaultColor());
        _Collections.setBackgroundDrawableRes(radioButton, summarizationTheme2.getViewModeLeftButtonBackground());
        RadioButton radioButton2 = (RadioButton) ((Lazy) navigationBarSystemState.animator).getValue();
        _Collections.setTextColorRes(radioButton2, summarizationTheme2.getDefaultColor());
        _Collections.setBackgroundDrawableRes(radioButton2, summarizationTheme2.getViewModeRightButtonBackground());
    }
}
