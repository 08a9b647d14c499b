/*
 * Colors the system navigation bar for the Alice web UI while it is visible. On show it subscribes
 * to dark-theme changes and installs an override under the ALICE_WEB_UI source. Each theme change
 * rebuilds the override and puts it again. On hide it unsubscribes and removes the override under
 * the same source. The visibility subscription itself spans onComponentCreate to
 * onComponentDestroy.
 */
package com.yandex.browser.alice.webui.view;

import com.yandex.browser.theme.dark.DarkTheme$Observer;

import androidx.annotation.NonNull;

import com.yandex.alice.AliceWebChatUiColors;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate;
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy;
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher;
import com.yandex.browser.config.Features;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.NavigationBarManagerImpl;

import kotlin.Lazy;

public final class AliceWebUiSystemBarsController implements
        AliceWebUiComponentCreate,
        AliceWebUiComponentDestroy,
        AliceWebUiVisibilityObserver,
        DarkTheme$Observer {

    public final AliceWebUiVisibilityObservable visibilityObservable;
    public final NavigationBarManagerImpl navigationBarManager;
    public final DarkTheme darkTheme;

    public AliceWebUiSystemBarsController(
            AliceWebUiCallbackDispatcher destroyPublisher,
            AliceWebUiVisibilityObservable visibilityObservable,
            NavigationBarManagerImpl navigationBarManager,
            DarkTheme darkTheme) {
        this.visibilityObservable = visibilityObservable;
        this.navigationBarManager = navigationBarManager;
        this.darkTheme = darkTheme;

        destroyPublisher.addDestroyListener(this);
    }

    @Override
    public final void onComponentCreate() {
        visibilityObservable.addObserver(this);
    }

    @Override
    public final void onComponentDestroy() {
        visibilityObservable.removeObserver(this);
    }

    @Override
    public final void onHidden(@NonNull AliceWebUiHideReason reason) {
        // Unsubscribing here means theme changes while hidden do not put the override back.
        darkTheme.removeObserver(this);
        navigationBarManager.removeOverride(NavigationBarColorSource.ALICE_WEB_UI);
    }

    @Override
    public final void onDarkThemeStateChanged() {
        overrideNavigationBarColor();
    }

    @Override
    public final void onShown() {
        darkTheme.addObserver(this);
        overrideNavigationBarColor();
    }

    public final void overrideNavigationBarColor() {
        // The color stays 0 unless ALICE_NG_ABOVE_BOTTOM_BAR is enabled; then it is the lazily
        // held bottom-sheet background color for the current theme.
        int colorInt = 0;
        if (Features.ALICE_NG_ABOVE_BOTTOM_BAR.isEnabled()) {
            int colorIntLight = ((Number) ((Lazy) AliceWebChatUiColors.bottomSheetBackgroundColorLight$delegate)
                    .getValue()).intValue();
            int colorIntDark = ((Number) ((Lazy) AliceWebChatUiColors.bottomSheetBackgroundColorDark$delegate)
                    .getValue()).intValue();
            colorInt = darkTheme.isEnabled()
                    ? colorIntDark
                    : colorIntLight;
        }

        // Built fresh on each call so the dark-theme flag and the color are read anew; the second
        // argument is true exactly when dark theme is off.
        NavigationBarColorOverride navigationBarColorOverride = new NavigationBarColorOverride(
                colorInt,
                !darkTheme.isEnabled(),
                Boolean.FALSE,
                false);
        // The source given here must match the one passed to removeOverride in onHidden for the
        // override to be cleared.
        navigationBarManager.putOverride(
                -1,
                NavigationBarColorSource.ALICE_WEB_UI,
                navigationBarColorOverride
        );
    }
}
