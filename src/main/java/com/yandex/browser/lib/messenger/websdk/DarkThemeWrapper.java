/*
 * Reports the browser's dark-theme choice as a MessengerTheme and unhooks itself when the activity
 * is destroyed. The constructor registers with the activity callback dispatcher and adds a
 * ThemeChangeListener to DarkTheme. onActivityDestroy removes that listener and resets
 * onThemeChanged. getTheme reads the DarkTheme state fresh on each call.
 */
package com.yandex.browser.lib.messenger.websdk;

import android.app.Activity;
import android.app.UiModeManager;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.messenger.websdk.api.MessengerTheme;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class DarkThemeWrapper implements ActivityDestroy {
    public final Activity activity;
    public final DarkTheme darkTheme;
    public final ThemeChangeListener listener;
    public Function0 onThemeChanged;
    /**
     * The UiModeManager is built by the initializer on the first getValue(), so only getTheme's
     * system-follow branch creates it.
     */
    public final kotlin.Lazy uiModeManager$delegate;

    public DarkThemeWrapper(YandexBrowserMainActivity activity, ActivityCallbackDispatcher activityCallbackDispatcher, DarkTheme darkTheme) {
        this.activity = activity;
        this.darkTheme = darkTheme;
        // Kept in a field because the same instance must be passed to removeObserver in
        // onActivityDestroy.
        listener = new ThemeChangeListener(this, 10);
        uiModeManager$delegate = LazyKt.lazy(new DarkThemeWrapper$UiModeManagerInitializer(this));
        onThemeChanged = new DarkThemeWrapperLambda(1);
        activityCallbackDispatcher.addListener(this);
        darkTheme.addObserver(listener);
    }

    /**
     * State 0 gives the light theme and state 1 gives INSTANCE (dark). Any other state follows the system:
     * night mode 2 (UiModeManager.MODE_NIGHT_YES) gives INSTANCE, otherwise the light theme.
     */
    public MessengerTheme getTheme() {
        MessengerTheme.DARK fallback = MessengerTheme.DARK.INSTANCE;
        MessengerTheme.DARK theme = MessengerTheme.DARK.light;
        int state = darkTheme.getState();
        if (state != 0) {
            if (state != 1) {
                // The cast is needed because the lazy value is typed Object. For example, state 5
                // with night mode 1 falls through and returns light.
                if (((UiModeManager) this.uiModeManager$delegate.getValue()).getNightMode() == 2) {
                    return fallback;
                }
            } else {
                return fallback;
            }
        }
        return theme;
    }

    @Override
    public void onActivityDestroy() {
        // Both this and the initial function only return Unit.
        onThemeChanged = new DarkThemeWrapperLambda(0);
        darkTheme.removeObserver(listener);
    }
}
