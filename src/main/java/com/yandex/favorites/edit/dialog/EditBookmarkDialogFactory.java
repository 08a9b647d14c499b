/*
 * Holds three collaborators that are set once in the constructor and exposed as public final
 * fields; it has no behavior of its own.
 */
package com.yandex.favorites.edit.dialog;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl;
import com.yandex.browser.theme.dark.DarkTheme;

public final class EditBookmarkDialogFactory {

    public final Activity activity;

    public final DarkTheme darkTheme;

    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl controllerFactory;

    /**
     * Takes the concrete main activity type but stores it as a plain Activity, so readers of the
     * activity field see only the Activity API.
     */
    public EditBookmarkDialogFactory(YandexBrowserMainActivity activity, DarkTheme darkTheme,
            Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$TabStubViewControllerFactoryImpl controllerFactory) {
        this.activity = activity;
        this.darkTheme = darkTheme;
        this.controllerFactory = controllerFactory;
    }
}
