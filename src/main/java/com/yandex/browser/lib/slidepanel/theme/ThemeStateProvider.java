/*
 * Mirrors the dark-theme controller's state as Kotlin state flows. It keeps a boolean flag, and a
 * theme id that is "dark" or "light". Both are seeded from the controller's _enabled when the
 * provider is constructed. It then observes the controller on the activity scope and main
 * dispatcher through a ThemeChangeListener bound to this provider.
 */
package com.yandex.browser.lib.slidepanel.theme;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public final class ThemeStateProvider {
    public final MutableStateFlow _isDark;
    public final MutableStateFlow _themeId;
    public final MutableStateFlow themeId;
    public final DarkThemeStateControllerImpl darkThemeStateController;

    public ThemeStateProvider(DarkThemeStateControllerImpl darkThemeStateControllerImpl, ActivityCoroutineScope activityCoroutineScope) {
        this.darkThemeStateController = darkThemeStateControllerImpl;
        this._isDark = StateFlowKt.MutableStateFlow(darkThemeStateControllerImpl._enabled);
        this._themeId = StateFlowKt.MutableStateFlow(darkThemeStateControllerImpl._enabled ? "dark" : "light");
        // themeId is the same MutableStateFlow object as _themeId, not a copy.
        this.themeId = this._themeId;
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Adding the main dispatcher to the activity scope runs the observation on the main
        // thread, and it lasts as long as that scope.
        LeftSheetDelegateApp.observe(darkThemeStateControllerImpl, CoroutineScopeKt.plus(activityCoroutineScope, MainDispatcherLoader.dispatcher), new ThemeChangeListener(this, 16));
    }
}
