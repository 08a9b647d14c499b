/*
 * Keeps the top and bottom browser controls held by a shared BrowserControlsHolder in step with
 * browser state. The constructor stores its collaborators, seeds a few state fields from their
 * current values, and registers an observer on each source: activation, tab switcher, fullscreen,
 * menu, toolbar, tab type, keyboard, theme, yellow skin, book reader, autofill sheet and Alice web
 * UI. Each observer is built with this controller. The state flags feed
 * resolveBottomControlVisibilityState, which picks a numeric control state in a fixed order of
 * priority. onTabDependenciesCreate paints both controls and applies visibility through
 * updateControlsVisibility, which batches holder changes. onActivityDestroy detaches the book
 * reader observer.
 */
package com.yandex.browser.tabs.search2bro;

import android.animation.ValueAnimator;
import android.app.Activity;

import androidx.core.util.Consumer;

import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.alice.webui.theme.AliceWebUiLoginVisibilityObserver;
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable;
import com.yandex.browser.autofill.AutofillKeyboardAccessoryPresenter$3;
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.fullscreen.FullscreenState;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.OmnibarWrapperProvider;
import com.yandex.browser.omnibar.bars.address.phone.MenuSwitchController;
import com.yandex.browser.omnibar.bars.address.theme.PaintControllerCore;
import com.yandex.browser.omnibar.bars.address.theme.PaintData;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.cutouts.CutoutsTabHelper$1;
import com.yandex.browser.render.fullscreen.FullscreenTransitionsStateImpl;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.books.BookReaderStateDispatcher;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.controls.BrowserControlsAndroidAnimation;
import com.yandex.browser.tabs.controls.BrowserControlsAndroidAnimationController;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.browser.tabs.turboapps.header.BrowserTurboAppHeaderContainer$4;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.browser.yellowskin.VersionedYellowSkinStyle;
import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda6;
import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;

public final class Search2BroBrowserControlsViewController implements TabDependenciesCreate, ActivityDestroy {
    /**
     * Read once per instance. When true, a toolbar observer is registered and mIsToolbarShown
     * joins the final check in resolveBottomControlVisibilityState; when false, that flag is
     * ignored.
     */
    public final boolean dependOnTabScreenToolbar = Features.EASE_CONTROLS_RENDER_DEPS.isDisabled();
    /**
     * These flags are read by resolveBottomControlVisibilityState. In this class only mIsActive,
     * mIsTabSwitcherShown and mTabType are assigned, all in the constructor.
     */
    public boolean isReaderInFullscreen;
    public boolean mIsActive;
    public boolean mIsFullscreen;
    public boolean mIsFullscreenExitingInProcess;
    public boolean mIsKeyboardShown;
    public boolean mIsMenuShown;
    public boolean mIsTabSwitcherShown;
    public boolean mIsToolbarShown;
    public boolean mIsYellowSkinFullscreen;
    public boolean mIsYellowSkinHideBntOnFullscreen;
    /**
     * Holds the bottom control's current color animation. paintBottomControl cancels it before
     * starting a new one, so only one animation drives that color at a time.
     */
    public ValueAnimator mBottomControlAnimator;
    public final Optional mControlsAnimationController;
    public final ActiveTabHolder mActiveTab;
    public final Search2BroCollapsedBottomBarViewProvider mCollapsedBottomBarViewProvider;
    public final BrowserControlsHolder mControlsHolder;
    public final PaintControllerCore mPaintControllerCore;
    /**
     * Only matters while mIsFullscreen is true and no fullscreen exit is in progress: true yields
     * state 2 instead of 4.
     */
    public boolean mWaitFrameForFullscreen;
    public final Optional mAliceWebUiVisibilityObservable;
    public final Optional mAutofillAccessorySheetController;
    public final Lazy mFindInPageController;
    public final Optional mStartAppMenuVisibilityObservable;
    public final Activity mActivity;
    public final Optional mBookReaderStateDispatcher;
    /**
     * Compared against BOOKS, BOOK_VIEWER, SECTIONS and WEATHER_SECTIONS in the first rule of
     * resolveBottomControlVisibilityState.
     */
    public TabTypeController$TabType mTabType;
    /**
     * Kept as one field so onActivityDestroy removes the same instance the constructor added.
     */
    public final BookReaderFullscreenObserver mBookReaderStateObserver = new BookReaderFullscreenObserver(this);
    /**
     * When non-null, its status-bar-and-omnibox color replaces the paint data color for the top
     * control.
     */
    public VersionedYellowSkinStyle mYellowSkinStyle;

    public Search2BroBrowserControlsViewController(YandexBrowserMainActivity activity,
                                                   Activator activator,
                                                   FullscreenState fullscreenState,
                                                   Optional fullscreenTransitionsState,
                                                   TabManager tabManager,
                                                   ActiveTabHolder activeTab,
                                                   MenuSwitchController menuSwitchController,
                                                   ToolbarViewController toolbarViewController,
                                                   BrowserKeyboardController keyboardController,
                                                   PaintControllerCore paintControllerCore,
                                                   OmnibarViewProvider omnibarViewProvider,
                                                   OmnibarWrapperProvider omnibarWrapperProvider,
                                                   Search2BroCollapsedBottomBarViewProvider collapsedBottomBarViewProvider,
                                                   BrowserControlsHolder controlsHolder,
                                                   TabTypeController tabTypeController,
                                                   Search2BroYellowskinController yellowskinController,
                                                   Optional bookReaderStateDispatcher,
                                                   Lazy findInPageController,
                                                   ActivityCallbackDispatcher callbackDispatcher,
                                                   Optional controlsAnimationController,
                                                   Optional autofillAccessorySheetController,
                                                   Optional aliceWebUiVisibilityObservable) {
        // Fields are assigned before any listener is registered, so a callback delivered during
        // registration finds them set.
        mActivity = activity;
        mPaintControllerCore = paintControllerCore;
        mCollapsedBottomBarViewProvider = collapsedBottomBarViewProvider;
        mControlsHolder = controlsHolder;
        mActiveTab = activeTab;
        // A final field set to empty, so the presence check in resolveBottomControlVisibilityState
        // is never taken either.
        mStartAppMenuVisibilityObservable = Optional.Empty;
        mBookReaderStateDispatcher = bookReaderStateDispatcher;
        mFindInPageController = findInPageController;
        mControlsAnimationController = controlsAnimationController;
        mAutofillAccessorySheetController = autofillAccessorySheetController;
        mAliceWebUiVisibilityObservable = aliceWebUiVisibilityObservable;
        // Registered only outside the browser build and only when search-app bottom controls are
        // off.
        if (!SuperAppFeatureHelperKt.isBrowser && !CompositeConditions.searchAppBottomControlsEnabled()) {
            omnibarViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(omnibarWrapperProvider, 24));
        }

        // Find-in-page state is consulted only under this same condition in
        // resolveBottomControlVisibilityState. Calling get here forces the Lazy at construction.
        if (CompositeConditions.searchAppBottomControlsEnabled()) {
            ((FindInPageController) findInPageController.get()).addListener(new FindInPageListener(this));
        }

        // Always empty here, so this never throws.
        if (this.mStartAppMenuVisibilityObservable.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(this.mStartAppMenuVisibilityObservable);
        }

        activator.addActivationListener(new ActivationListenerAdapter(this, 28));
        // Activation that is still in progress counts as inactive. For example, isActive true with
        // isInProgress true gives mIsActive false.
        mIsActive = activator.isActive() && !activator.isInProgress();
        // Seeded from the current flow state so the first visibility pass does not depend on a
        // later callback.
        mIsTabSwitcherShown = tabManager.isFlowStateActive();
        tabManager.addTabSwitcherListener(new TabSwitcherObserver(this));
        // The Optional's value is null when absent, so this observer is attached only when a
        // transitions state exists. The same null check guards the book reader, autofill and Alice
        // registrations below.
        FullscreenTransitionsStateImpl state = (FullscreenTransitionsStateImpl) fullscreenTransitionsState.value;
        if (state != null) {
            state.addObserver(new FullscreenStateObserver(this, fullscreenState));
        }

        fullscreenState.addListener(new CutoutsTabHelper$1(this, 2));
        BrowserTurboAppHeaderContainer$4 obs = new BrowserTurboAppHeaderContainer$4(this, 2);
        menuSwitchController.mObservers.addObserver(obs);
        // Skipped when EASE_CONTROLS_RENDER_DEPS is enabled, which matches the toolbar term
        // dropped from the final visibility check.
        if (dependOnTabScreenToolbar) {
            ToolbarObserver toolbarObserver = new ToolbarObserver(this);
            toolbarViewController.mObservers.addObserver(toolbarObserver);
        }

        tabTypeController.addObserver(new TabTypeObserver(this));
        // Watches the animation controller so an active OMNIBOX animation can yield state 3.
        if (controlsAnimationController.isPresent()) {
            BrowserControlsAndroidAnimationController animationController = (BrowserControlsAndroidAnimationController) controlsAnimationController.get();
            ControlsAnimationObserver animationObserver = new ControlsAnimationObserver(this);
            animationController.observers.addObserver(animationObserver);
        }

        // Initial tab type. Later values are not assigned by this class.
        mTabType = tabTypeController.mActiveTabType;
        yellowskinController.addObserverAndNotifyIfApplicable(new YellowSkinObserver(this, 0));
        BookReaderStateDispatcher sd = (BookReaderStateDispatcher) bookReaderStateDispatcher.value;
        if (sd != null) {
            sd.observers.addObserver(this.mBookReaderStateObserver);
        }

        keyboardController.addListener(new KeyboardObserver(this));
        ObserverList thme = paintControllerCore.mListeners;
        // The paint controller's theme listener is added to its listener list.
        SwitchThemeController$$ExternalSyntheticLambda0 resultListener = new SwitchThemeController$$ExternalSyntheticLambda0(this, 1);
        thme.hasObserver(resultListener);
        thme.addObserver(resultListener);
        collapsedBottomBarViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 25));
        AutofillAccessorySheetController autofillAccessorySheetController2 = (AutofillAccessorySheetController) autofillAccessorySheetController.value;
        if (autofillAccessorySheetController2 != null) {
            autofillAccessorySheetController2.addObserver(new AutofillKeyboardAccessoryPresenter$3(this, 1));
        }

        AliceWebUiVisibilityObservable alicePerspective = (AliceWebUiVisibilityObservable) aliceWebUiVisibilityObservable.value;
        if (alicePerspective != null) {
            alicePerspective.addObserver(new AliceWebUiLoginVisibilityObserver(this, 6));
        }

        // Registration through which onActivityDestroy is called.
        callbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        // Only the book reader observer is removed here. The other registrations from the
        // constructor are left in place.
        BookReaderStateDispatcher sd = (BookReaderStateDispatcher) mBookReaderStateDispatcher.value;
        if (sd != null) {
            sd.observers.removeObserver(mBookReaderStateObserver);
        }
    }

    @Override
    public final void onTabDependenciesCreate() {
        // Sets top control state 3 for yellow-skin fullscreen before painting and visibility are
        // applied.
        if (mIsYellowSkinFullscreen) {
            mControlsHolder.mTopControl.setControlState(3);
        }

        // Paints with the paint controller's current data first, then recomputes visibility.
        paint(mPaintControllerCore.getActualPaintData());
        updateControlsVisibility();
    }

    public final void paint(PaintData data) {
        // With gray bottom controls, the top uses the controller's actual paint data and the
        // bottom uses the given data. Otherwise the roles swap: the top uses the given data and
        // the bottom uses the actual data. In both branches a yellow-skin style overrides the top
        // color.
        if (Features.TWEAK_SEARCHAPP_CONTROLS.isGrayBottomControls()) {
            final PaintData actualPaintData = mPaintControllerCore.getActualPaintData();
            int color = mYellowSkinStyle == null ? actualPaintData.mColor : mYellowSkinStyle.getStatusBarAndOmniboxBackgroundColor();
            mControlsHolder.mTopControl.setBackgroundColor(color);
            paintBottomControl(data);
        } else {
            int topColor = mYellowSkinStyle == null ? data.mColor : mYellowSkinStyle.getStatusBarAndOmniboxBackgroundColor();
            mControlsHolder.mTopControl.setBackgroundColor(topColor);
            paintBottomControl(mPaintControllerCore.getActualPaintData());
        }
    }

    /**
     * Starts from the bottom control's current background color, so a repaint interrupted
     * mid-animation continues from the color already shown. data.mAnimated is passed on with the
     * target color.
     */
    public final void paintBottomControl(final PaintData data) {
        int bottomControlColor = mControlsHolder.mBottomControl.mBackgroundColor;
        if (mBottomControlAnimator != null) {
            mBottomControlAnimator.cancel();
            mBottomControlAnimator = null;
        }

        mBottomControlAnimator = DaggerKt.changeColor(bottomControlColor, data.mColor, data.mAnimated,
                new UtilsKt$$ExternalSyntheticLambda6(10, this, data),
                new Search2BroBottomControlColorSetter(this));
    }

    /**
     * Rules are checked in order and the first match wins. For example, with
     * mIsFullscreenExitingInProcess and mIsFullscreen both true the result is 2, because the exit
     * check comes first. Fullscreen with the keyboard shown returns 4, or 2 while waiting a frame,
     * before any keyboard rule is reached.
     */
    public final int resolveBottomControlVisibilityState() {
        // Reader fullscreen only hides the bottom control on the two book tab types. The section
        // rules depend on a config parameter that defaults to false.
        if (isReaderInFullscreen && mTabType == TabTypeController$TabType.BOOKS ||
                isReaderInFullscreen && mTabType == TabTypeController$TabType.BOOK_VIEWER ||
                mTabType == TabTypeController$TabType.SECTIONS &&
                        ConfigCore.getParam_gJ3kvFI(Features.SECTIONS, "hide_bottom_bar_on_sections", false) ||
                mTabType == TabTypeController$TabType.WEATHER_SECTIONS &&
                        ConfigCore.getParam_gJ3kvFI(Features.ZERO_WEATHER_PRERENDER_AND_ANIMATE, "hide_bottom_bar_on_sections", false)) {
            return 4;
        }

        if (mIsFullscreenExitingInProcess) {
            return 2;
        }

        if (mIsFullscreen) {
            return mWaitFrameForFullscreen ? 2 : 4;
        }

        AliceWebUiVisibilityObservable aliceObservable = (AliceWebUiVisibilityObservable) mAliceWebUiVisibilityObservable.value;
        // Boolean.TRUE.equals treats a null isShowing result as not showing.
        if (aliceObservable != null && Boolean.TRUE.equals(aliceObservable.isShowing())) {
            return 1;
        }

        // Computed once because two later rules use it.
        boolean keyboardShownWhileInactive = mIsKeyboardShown && !mIsActive;
        // Keyboard shown while inactive, with find-in-page open, gives 1. This rule sits before
        // the one at 257, which would otherwise return 4 for the same keyboard state.
        if (keyboardShownWhileInactive && CompositeConditions.searchAppBottomControlsEnabled()
                && ((FindInPageController) mFindInPageController.get()).isOpen()) {
            return 1;
        }

        // An omnibox animation in progress outranks the keyboard, yellow-skin and autofill rules
        // that follow.
        if (mControlsAnimationController.isPresent()
                && ((BrowserControlsAndroidAnimationController) mControlsAnimationController.get()).activeAnimations.contains(BrowserControlsAndroidAnimation.OMNIBOX)) {
            return 3;
        }

        // Yellow-skin fullscreen alone is not enough; the hide-button flag must also be set.
        if (keyboardShownWhileInactive || mIsYellowSkinFullscreen && mIsYellowSkinHideBntOnFullscreen) {
            return 4;
        }

        AutofillAccessorySheetController accessorySheetController = (AutofillAccessorySheetController) mAutofillAccessorySheetController.value;
        // A null isShowing result does not hide the bottom control.
        if (accessorySheetController != null && Boolean.TRUE.equals(accessorySheetController.isShowing())) {
            return 4;
        }

        if (mStartAppMenuVisibilityObservable.isPresent()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.optionalCastError(mStartAppMenuVisibilityObservable);
        }

        // Any of these flags gives 2; if none is set, the fallback is 1.
        if (dependOnTabScreenToolbar
                ? mIsTabSwitcherShown || mIsActive || mIsMenuShown || mIsToolbarShown
                : mIsTabSwitcherShown || mIsActive || mIsMenuShown) {
            return 2;
        }
        return 1;
    }

    public final void updateControlsVisibility() {
        Consumer consumer = new MetricaClidProvider$$ExternalSyntheticLambda1(this, 5);
        // Apply the changes in batch mode and notify observers once if a control size changed.
        try {
            // Batch mode is set before the consumer runs, and the finally block clears it even if
            // the consumer or a notification throws.
            mControlsHolder.mBatchMode = true;
            consumer.accept(mControlsHolder);
            // Observers get one notification, and only when the top or bottom size changed while
            // in batch mode.
            if (mControlsHolder.mBottomSizeChanged || mControlsHolder.mTopSizeChanged) {
                mControlsHolder.notifyObservers();
            }
        } finally {
            mControlsHolder.mBatchMode = false;
        }
    }
}
