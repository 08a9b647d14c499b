/*
 * Supplies a light gray paint with ColorTheme.Default for the bottom controls when canPaintState
 * allows painting. Four inputs feed that state: activation, the dark theme, whether the active tab
 * is SERP, and tab list visibility. Each input is subscribed to in the constructor rather than in
 * observingActive, so the subscriptions exist from construction onward. onCanPaintUpdate is
 * invoked whenever seeding an input flips the computed result, and once more at the end with the
 * final value.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.MainActivityIocCallbackHistograms;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.activator.util.OrderedActivatorDispatcher$1;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;
import com.yandex.browser.tabs.turboapps.TurboAppActivatorTabListListener;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.yazeka.LinkTypeProviderUpdater$$ExternalSyntheticLambda0;
import com.yandex.yazeka.R;

public final class TweakSearchAppGrayBottomControlsPaintController extends PaintDataProvider
        implements ActivityCreate {

    public final NavigationBarManagerImpl navigationBarManager;
    public final DarkTheme darkTheme;
    /**
     * The constructor writes activation into mOnStartWithNativeLogged, the dark theme into
     * mOnStartLogged and SERP-tab status into mOnResumeLogged, and sets tab list visibility
     * through setOnTabList.
     */
    public final MainActivityIocCallbackHistograms canPaintState;
    public final NavigationBarColorOverride navBarColorOverride;
    public final LazyProvider paintData;

    public TweakSearchAppGrayBottomControlsPaintController(
            YandexBrowserMainActivity activity,
            Activator activationStateProvider,
            TabListVisibilityMonitor tabListVisibilityMonitor,
            NavigationBarManagerImpl navigationBarManager,
            DarkTheme darkTheme,
            TabTypeController tabTypeController) {
        super(PaintDataSource.TWEAK_SEARCHAPP_CONTROLS_GRAY_BOTTOM_CONTROLS);
        this.navigationBarManager = navigationBarManager;
        this.darkTheme = darkTheme;
        DivPopup$$ExternalSyntheticLambda0 onCanPaintUpdate = new DivPopup$$ExternalSyntheticLambda0(this, 10);
        // Seeded with the dark theme, activation and tab list values read now. The SERP value is
        // written further down.
        this.canPaintState = new MainActivityIocCallbackHistograms(
                darkTheme.isEnabled(),
                activationStateProvider.isActive(),
                tabListVisibilityMonitor.mIsVisible,
                onCanPaintUpdate
        );
        // The color is resolved with Resources.getColor and a null theme, from the same resource
        // the paint uses.
        this.navBarColorOverride =
                new NavigationBarColorOverride(
                        activity.getResources().getColor(R.color.color_background_gray_light, null),
                        false,
                        null,
                        false,
                        14
                );
        this.paintData = LazyProvider.lazy(new PaintControllerCore$$ExternalSyntheticLambda1(
                activity,
                R.color.color_background_gray_light,
                ColorTheme.Default
        ));
        LinkTypeProviderUpdater$$ExternalSyntheticLambda0 tabObserver =
                new LinkTypeProviderUpdater$$ExternalSyntheticLambda0(this, 3);

        boolean couldPaint;
        boolean canPaint;

        // activation state
        activationStateProvider.addActivationListener(new OrderedActivatorDispatcher$1(this, 1));
        // Each block below registers a listener first, then reads the current value and compares
        // calculateCanPaintState before and after writing it. Example: if the result was false and
        // writing isActive makes it true, onCanPaintUpdate.invoke(true) runs; if it stays false,
        // nothing is invoked.
        boolean isActive = activationStateProvider.isActive();
        couldPaint = canPaintState.calculateCanPaintState();
        canPaintState.mOnStartWithNativeLogged = isActive;
        canPaint = canPaintState.calculateCanPaintState();
        if (couldPaint != canPaint) {
            onCanPaintUpdate.invoke(canPaint);
        }

        // dark theme state
        darkTheme.addObserver(new ThemeChangeListener(this, 22));
        boolean isDark = darkTheme.isEnabled();
        couldPaint = canPaintState.calculateCanPaintState();
        canPaintState.mOnStartLogged = isDark;
        canPaint = canPaintState.calculateCanPaintState();
        if (couldPaint != canPaint) {
            onCanPaintUpdate.invoke(canPaint);
        }

        // SERP tab state
        tabTypeController.addObserver(tabObserver);
        // Only the SERP tab type counts; any other type, or a null active type, stores false.
        boolean isOnSerp = tabTypeController.mActiveTabType == TabTypeController$TabType.SERP;
        couldPaint = canPaintState.calculateCanPaintState();
        canPaintState.mOnResumeLogged = isOnSerp;
        canPaint = canPaintState.calculateCanPaintState();
        if (couldPaint != canPaint) {
            onCanPaintUpdate.invoke(canPaint);
        }

        tabListVisibilityMonitor.addListener(new TurboAppActivatorTabListListener(this, 2));
        canPaintState.setOnTabList(tabListVisibilityMonitor.mIsVisible);
        // Invoked unconditionally, so the callback sees the final state even when no earlier block
        // flipped it.
        onCanPaintUpdate.invoke(canPaintState.calculateCanPaintState());
    }

    @Override
    public final PaintData mayBeProvidePaintData() {
        // Recomputed on every query rather than cached, so the answer follows the current inputs.
        return canPaintState.calculateCanPaintState()
                ? (PaintData) paintData.get()
                : null;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }

}
