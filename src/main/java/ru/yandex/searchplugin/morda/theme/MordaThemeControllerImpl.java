/*
 * Keeps the main activity, typed as a plain Activity, and the dark-theme object; it has no
 * behavior beyond holding these two references.
 */
package ru.yandex.searchplugin.morda.theme;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.theme.dark.DarkTheme;

public final class MordaThemeControllerImpl {

    public final Activity activity;
    public final DarkTheme darkTheme;

    public MordaThemeControllerImpl(YandexBrowserMainActivity activity, DarkTheme darkTheme) {
        this.activity = activity;
        this.darkTheme = darkTheme;
    }
}
