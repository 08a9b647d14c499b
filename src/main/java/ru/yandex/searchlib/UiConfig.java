/*
 * Tells the splash screen and the bar whether to show a settings button, and builds the intent
 * each button opens.
 */
package ru.yandex.searchlib;

import android.content.Intent;

import ru.yandex.searchlib.splash.BaseSplashActivity;

public interface UiConfig {
    boolean showPrefsButtonOnSplashScreen();

    boolean showPrefsButtonOnBar();

    Intent createSplashPrefsIntent(BaseSplashActivity activity);

    Intent createBarPrefsIntent(LaunchActivity activity);
}
