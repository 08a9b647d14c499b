/*
 * Places the splash view in the tab UI while it is shown and animates it as the observed position
 * changes. onShow and onHide add and remove the provider's view as a tab component.
 * onPositionChanged turns each position into a fade and shift of the icon and a fade of the error
 * views. It uses the header heights from the feature aggregator and the current size from the view
 * controller. Position updates have no effect while the root splash view is not visible.
 */
package com.yandex.browser.turboapps.wow.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.menu.chinese.MenuBackDispatcherViewCreateListener;
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.browser.tabui.TabUiComponentViewsManager;
import com.yandex.browser.turboapps.wow.SplashTunerWrapper;
import com.yandex.browser.turboapps.wow.WowShowDispatcher$Showable;
import com.yandex.browser.turboapps.wow.WowViewController;
import com.yandex.browser.turboapps.wow.WowViewStateController;

import kotlin.Lazy;
import kotlin.ranges.RangesKt;

public final class WowSplashViewController implements WowShowDispatcher$Showable, WowViewStateController.PositionObserver {
    public final WowFeatureAggregator features;
    public final SplashTunerWrapper splashTunerWrapper;
    public final TabUiComponentViewsManager tabUiComponentViewsManager;
    public final WowViewController viewController;
    public final WowSplashViewProvider viewProvider;

    public WowSplashViewController(Context context, WowViewStateController wowViewStateController,
                                   TabUiComponentViewsManager tabUiComponentViewsManager,
                                   WowViewController wowViewController,
                                   WowSplashViewProvider wowSplashViewProvider,
                                   SplashTunerWrapper splashTunerWrapper,
                                   WowFeatureAggregator wowFeatureAggregator) {
        this.tabUiComponentViewsManager = tabUiComponentViewsManager;
        this.viewController = wowViewController;
        this.viewProvider = wowSplashViewProvider;
        this.splashTunerWrapper = splashTunerWrapper;
        this.features = wowFeatureAggregator;
        // The provider gets a view-create listener that holds the state controller, this object
        // and the context. What happens when the view is created is defined by that listener
        // class.
        wowSplashViewProvider.addListener(
                new MenuBackDispatcherViewCreateListener(
                        wowViewStateController, this, context, 3));
    }

    @Override // com.yandex.browser.turboapps.wow.WowShowDispatcher$Showable
    public final void onHide() {
        this.tabUiComponentViewsManager.removeTabComponentView(this.viewProvider);
    }

    @Override // com.yandex.browser.turboapps.wow.WowViewStateController.PositionObserver
    public final void onPositionChanged(float f) {
        WowSplashViewProvider wowSplashViewProvider = this.viewProvider;
        // 0 is View.VISIBLE. While the splash is GONE or INVISIBLE, no alpha or translation is
        // updated, so the views keep their last values.
        if (((ViewGroup) wowSplashViewProvider.getView()).getVisibility() == 0) {
            WowFeatureAggregator wowFeatureAggregator = this.features;
            float headerHeight = wowFeatureAggregator.headerHeight;
            float uncollapsibleCurtainHeight = wowFeatureAggregator.uncollapsibleCurtainHeight;
            View splashIcon = wowSplashViewProvider.getSplashIcon();
            WowViewController wowViewController = this.viewController;
            int height = wowViewController.height;
            // The layout counts as landscape only when height is strictly less than width, so a
            // square view uses the portrait factor 0.7.
            boolean isLandscape = height < wowViewController.width;
            // offset is how far the position lies past the header. Example: header 100, height
            // 2000 and position 600 give offset 500, so the icon alpha is 1 - 500/1000 = 0.5. At
            // or before the header, the icon stays fully opaque.
            float offset = f - headerHeight;
            // Fade the icon out over half of the screen height past the header
            splashIcon.setAlpha(1.0f - RangesKt.coerceIn(offset / (height * 0.5f), 0.0f, 1.0f));
            // The icon follows the position relative to the uncollapsible curtain: fully in
            // landscape, at 70% in portrait. Example: position 600, curtain 200, portrait gives
            // 280. This value is not clamped, so it is negative when the position is above the
            // curtain.
            splashIcon.setTranslationY((f - uncollapsibleCurtainHeight) * (isLandscape ? 1.0f : 0.7f));
            // The error views fade over only one header height. With header 100, offset 50 gives
            // alpha 0.5, and offset 100 or more gives 0.
            float coerceIn = RangesKt.coerceIn(offset / headerHeight, 0.0f, 1.0f);
            Lazy lazy = (Lazy) wowSplashViewProvider.errorUiViews$delegate;
            for (View view : (View[]) lazy.getValue()) {
                view.setAlpha(1.0f - coerceIn);
            }
        }
    }

    @Override // com.yandex.browser.turboapps.wow.WowShowDispatcher$Showable
    public final void onShow() {
        ComponentType bottom_follow_max_size = ComponentType.BOTTOM_FOLLOW_MAX_SIZE;
        // onHide removes this same provider instance, so both calls must use this viewProvider for
        // the component to be removed.
        this.tabUiComponentViewsManager.addTabComponentView(this.viewProvider, bottom_follow_max_size, 0);
    }
}
