/*
 * Keeps the sliding menu, its pip view and background, the omnibar's vertical translation and the
 * navigation bar color in step with the menu's expansion. The constructor subscribes helper
 * listeners to the expand controller, the activity callback dispatcher, the menu view provider,
 * the theme controller and the menu facade. onExpansionStateChanged picks the omnibar translator
 * and background visibility by expansion state, onExpansionChanged fades the menu views by the
 * interpolated step, and moveProgressBarAndPip reports offsets to mObservers and positions the pip
 * and background. Both expansion methods end by calling updateNavigationBarColor, and both treat a
 * paused activity like state -1 or step zero.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.galraro.cookies.CommonKt;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.utils.BoundedInterpolator;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.omnibar.OmnibarViewController;
import com.yandex.browser.omnibar.OmnibarViewController$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.OmnibarViewTranslator;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.omnibar.menu.items.MessengerMenuItemController$$ExternalSyntheticLambda0;
import com.yandex.browser.popup.interactions.DraggableMenuInteractionObserver;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.omnibarmenu.MenuFacade;
import com.yandex.omnibarmenu.MenuThemeController;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;

import yads.OmnibarViewTranslationZController;

public final class MenuSwitchController {

    @NonNull
    public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
    @NonNull
    public final SlidingMenuViewProvider mMenuViewProvider;
    @NonNull
    public final MenuExpandController mExpandController;
    @NonNull
    public final OmnibarViewTranslator mPullupTranslator;
    @NonNull
    public final Optional mOmnibarViewController;
    @NonNull
    public final OmnibarLayout mOmnibarLayout;
    /**
     * Receives onMenuExpansionOffsetChanged from moveProgressBarAndPip and onMenuShownChanged from
     * onExpansionChanged.
     */
    @NonNull
    public final ObserverList mObservers = new ObserverList();
    @NonNull
    public final KeyboardTeaser mMenuNavigationBarManager;
    @NonNull
    public final MenuThemeController mMenuThemeController;
    @NonNull
    public final Activator mActivator;
    public final boolean mIsCommonMobileMenuEnabled;
    /**
     * A fixed 12 dp gap, converted to pixels once with this activity's density and subtracted from
     * the pip view's translation so the pip sits that much higher than the computed offset.
     */
    public final float mPipOffset;

    /**
     * Maps the raw expandStep to the value that drives fading in onExpansionChanged.
     */
    public final BoundedInterpolator mInterpolator = new BoundedInterpolator(0.0f, 0.25f, 1.0f);

    public MenuSwitchController(@NonNull YandexBrowserMainActivity activity,
                                @NonNull MenuFacade menuFacade,
                                @NonNull ActivityCallbackDispatcher activityCallbackDispatcher,
                                @NonNull SlidingMenuViewProvider slidingMenuViewProvider,
                                @NonNull MenuExpandController expandController,
                                @NonNull Search2BroOmnibar omnibarLayout,
                                @NonNull MenuThemeController menuThemeController,
                                @NonNull Activator activator,
                                @NonNull BroMapiFeature BroMapiFeature,
                                @NonNull KeyboardTeaser manager) {
        this.mActivityCallbackDispatcher = activityCallbackDispatcher;
        this.mMenuViewProvider = slidingMenuViewProvider;
        // Starts empty, and every use below checks for a value first, so the omnibar steps are
        // skipped while it holds none.
        this.mOmnibarViewController = Optional.Empty;
        this.mOmnibarLayout = omnibarLayout;
        this.mMenuThemeController = menuThemeController;
        this.mActivator = activator;
        // Read once at construction, so a later change to the feature does not alter how
        // moveProgressBarAndPip places the pip.
        this.mIsCommonMobileMenuEnabled = BroMapiFeature.isEnabled();
        this.mPipOffset = ViewGroupKtApp.convertDpToPixels(activity, 12);
        this.mExpandController = expandController;
        // Used while the menu is expanded and the activity is resumed.
        // The distance the menu has moved up from its collapsed position. With collapsedTop 300 and
        // currentTop 200 the offset is 100.
        this.mPullupTranslator = () -> mExpandController.collapsedTop - mExpandController.currentTop;
        this.mMenuNavigationBarManager = manager;

        // One dispatcher object handles general expansion updates, state changes and activity
        // lifecycle callbacks.
        MenuSwitchController$UpdatesDispatcher updatesDispatcher = new MenuSwitchController$UpdatesDispatcher(this);
        expandController.mObserverList.addObserver(updatesDispatcher);
        expandController.addStateObserver(updatesDispatcher);
        activityCallbackDispatcher.addListener(updatesDispatcher);

        // Uncapped expansion steps and bounds changes get their own listeners on separate observer
        // lists of the expand controller.
        MenuSwitchController$ExpansionStepListener expansionStepListener = new MenuSwitchController$ExpansionStepListener(this, 0);
        expandController.mUncappedExpansionObservers.addObserver(expansionStepListener);

        final MenuSwitchController$BoundsHolder boundsHolder = new MenuSwitchController$BoundsHolder(this);
        expandController.mBoundsObservers.addObserver(boundsHolder);

        slidingMenuViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 13));
        menuThemeController.addThemeListener(new MessengerMenuItemController$$ExternalSyntheticLambda0(this, 1));
        menuFacade.addExpandRequestObserver(new DraggableMenuInteractionObserver(this, 2));
    }

    // While the menu is expanded and the activity is resumed, the omnibar follows the pull-up translator
    // and the menu background is shown; otherwise the default translator is restored and the background hidden.
    public final void onExpansionStateChanged() {
        // toState turns the fractional expandStep into a state; -1 is handled the same way as a
        // paused activity.
        int state = MenuExpandController.toState(mExpandController.expandStep);
        Optional omnibarViewController = mOmnibarViewController;
        SlidingMenuViewProvider viewProvider = mMenuViewProvider;
        if (state == -1 || !mActivityCallbackDispatcher.isResumed()) {
            // When an omnibar controller is present, its translation controller gets a new
            // translator and the omnibar view's translationY is applied at once instead of waiting
            // for the next expansion step.
            OmnibarViewController omnibar = (OmnibarViewController) omnibarViewController.value;
            if (omnibar != null) {
                OmnibarViewTranslationZController translationZController = omnibar.mTranslationZController;
                OmnibarViewTranslator defaultTranslator = (OmnibarViewTranslator) translationZController.d;
                translationZController.e = defaultTranslator;
                ((ViewGroup)((OmnibarViewProvider)translationZController.a).getView()).setTranslationY(defaultTranslator.getTranslationY());
            }

            // The background is touched only once the view is prepared; while mBackgroundView is
            // still null, getView() is called before it is dereferenced.
            if (viewProvider.isViewPrepared()) {
                if (viewProvider.mBackgroundView == null) {
                    viewProvider.getView();
                }
                // 8 is View.GONE, so the background neither draws nor takes layout space.
                viewProvider.mBackgroundView.setVisibility(8);
            }
        } else {
            OmnibarViewController omnibar = (OmnibarViewController) omnibarViewController.value;
            if (omnibar != null) {
                OmnibarViewTranslationZController translationZController = omnibar.mTranslationZController;
                OmnibarViewTranslator translator = this.mPullupTranslator;
                if (translator == null) {
                    translator = (OmnibarViewTranslator) translationZController.d;
                }
                translationZController.e = translator;
                ((ViewGroup)((OmnibarViewProvider)translationZController.a).getView()).setTranslationY(translator.getTranslationY());
            }

            // The background is made VISIBLE (0) only while the activator is inactive; if it is
            // active, its visibility is left unchanged.
            if (viewProvider.isViewPrepared() && !mActivator.isActive()) {
                if (viewProvider.mBackgroundView == null) {
                    viewProvider.getView();
                }
                viewProvider.mBackgroundView.setVisibility(0);
            }
        }

        // Runs after both branches so the navigation bar override follows the same state and
        // resume checks.
        updateNavigationBarColor();
    }

    public final void moveProgressBarAndPip() {
        final SlidingMenuViewProvider viewProvider = this.mMenuViewProvider;
        OmnibarLayout omnibarLayout;
        int bottom;
        int offsetForProgressBar;

        // bottom is the menu's top edge: the uncapped top while the menu view is prepared and not
        // GONE, otherwise the omnibar layout height.
        if (!viewProvider.isViewPrepared() || viewProvider.getView().getVisibility() == 8) {
            omnibarLayout = this.mOmnibarLayout;
            bottom = omnibarLayout.getHeightPx();
        } else {
            bottom = this.mExpandController.uncappedTop;
        }

        if (this.mActivityCallbackDispatcher.isResumed() && viewProvider.isViewPrepared() && viewProvider.getView().getVisibility() != 8) {
            // Example: uncappedTop 500 and collapsedTop 300 give 200; uncappedTop 250 gives
            // max(-50, 0) = 0, so the offset never goes negative.
            offsetForProgressBar = Math.max(bottom - this.mExpandController.collapsedTop, 0);
        } else {
            offsetForProgressBar = 0;
        }

        for (Object observer : this.mObservers) {
            ((MenuSwitchController$Observer) observer).onMenuExpansionOffsetChanged(offsetForProgressBar);
        }

        if (viewProvider.isViewPrepared() ) {
            // Clamped so the pip moves no further up than its own height: view height 800, bottom
            // 500 give 300, while bottom 900 with pip height 40 gives max(-100, -40) = -40.
            final int offsetForPip = Math.max(viewProvider.getView().getHeight() - bottom, -viewProvider.getPipView().getHeight());
            // With the common mobile menu enabled, an offset of exactly 0 becomes -pipHeight, so
            // with pip height 40 the pip gets -40 instead of 0.
            final int finalOffset = this.mIsCommonMobileMenuEnabled && offsetForPip == 0 ? -viewProvider.getPipView().getHeight() : offsetForPip;
            // Example: finalOffset 300 and mPipOffset 36 px give translationY 264.
            viewProvider.getPipView().setTranslationY(finalOffset - this.mPipOffset);
            if (viewProvider.mBackgroundView == null) {
                viewProvider.getView();
            }
            // The background starts below the omnibar: omnibar height 150 plus finalOffset 300
            // puts it at 450.
            viewProvider.mBackgroundView.setTranslationY(this.mOmnibarLayout.getHeightPx() + finalOffset);
        }
    }

    public final void onExpansionChanged() {
        // A paused activity is treated as step 0, so the views below fade out as if the menu were
        // closed.
        float step = this.mActivityCallbackDispatcher.isResumed() ? this.mExpandController.expandStep : 0.0f;
        float interpolation = this.mInterpolator.getInterpolation(step);
        final Optional omnibarViewController = this.mOmnibarViewController;

        if (omnibarViewController.isPresent()) {
            OmnibarViewController omnibar = (OmnibarViewController) omnibarViewController.get();
            OmnibarViewTranslationZController translationZController = omnibar.mTranslationZController;
            // The translationY is read from the translator chosen in onExpansionStateChanged and
            // applied again on every step, since the pull-up value changes as currentTop moves.
            int translationY = ((OmnibarViewTranslator) translationZController.e).getTranslationY();
            ViewGroup viewGroup = (ViewGroup)((OmnibarViewProvider)translationZController.a).getView();
            viewGroup.setTranslationY(translationY);
        }

        // The threshold sits just above zero, so a tiny interpolated value reports hidden to
        // observers while the views below may still be visible.
        boolean shown = interpolation > 0.01f;
        for (Object observer : this.mObservers) {
            ((MenuSwitchController$Observer) observer).onMenuShownChanged(shown);
        }

        final SlidingMenuViewProvider viewProvider = this.mMenuViewProvider;
        if (viewProvider.isViewPrepared()) {
            boolean present = omnibarViewController.isPresent();
            // The root view is either opaque and VISIBLE or transparent and GONE: any positive
            // interpolation, even 0.001, gives alpha 1, while the pip and recycler fade with the
            // interpolated value itself.
            float alpha = (interpolation > 0.0f ? 1.0f : 0.0f);
            View view = viewProvider.getView();
            view.setAlpha(alpha);
            view.setVisibility(alpha == 0.0f ? 8 : 0);

            View pipView = viewProvider.getPipView();
            pipView.setAlpha(interpolation);
            pipView.setVisibility(interpolation == 0.0f ? 8 : 0);

            viewProvider.getSlidingRecyclerView().setAlpha(interpolation);

            // Without an omnibar controller the background is kept fully transparent.
            if (!present) {
                if (viewProvider.mBackgroundView == null) {
                    viewProvider.getView();
                }
                viewProvider.mBackgroundView.setAlpha(0.0f);
            }
        }

        updateNavigationBarColor();
    }

    public final void updateNavigationBarColor() {
        int state = MenuExpandController.toState(this.mExpandController.expandStep);
        final NavigationBarColorSource source = NavigationBarColorSource.MENU;
        final KeyboardTeaser manager = this.mMenuNavigationBarManager;

        // The menu's override is put only when toState is not -1 and the activity is resumed; in
        // every other case the MENU source's override is removed.
        if (state != -1 && this.mActivityCallbackDispatcher.isResumed()) {
            int navBarColor = this.mMenuThemeController.getMenuTheme().getNavigationBarColor();
            float step = this.mActivityCallbackDispatcher.isResumed() ? this.mExpandController.expandStep : 0.0f;
            this.mInterpolator.getInterpolation(step);
            // The second argument is true when the menu theme's navigation bar color is not dark.
            NavigationBarColorOverride override = new NavigationBarColorOverride(navBarColor, !CommonKt.isDarkColor(navBarColor), null, false);
            ((NavigationBarManagerImpl) manager.application).putOverride(0, source, override);
        } else {
            ((NavigationBarManagerImpl) manager.application).removeOverride(source);
        }
    }
}
