package ru.yandex.mt.permissions;

import android.app.Activity;

import ru.yandex.searchplugin.morda.teaser.UrlTeaser;

public final class ActivityPermissionWrapper {

    public final Activity activity;

    /**
     * The teaser argument is not stored; only the activity is kept.
     */
    public ActivityPermissionWrapper(Activity activity, UrlTeaser urlTeaser) {
        this.activity = activity;
    }

    public ActivityPermissionWrapper(Activity activity) {
        this.activity = activity;
    }

    // The DivPlayerFactoryProvider role (getFactory): no file calls it and DivPlayerFactory is in
    // no file; cut.

    // The settings-controller role (goBackIfAllowed) moved to
    // com.yandex.browser.preferences.AppSettingsController.
}
