/*
 * Wraps the hosting Activity to report notification state and open settings screens, and also acts
 * as a settings category descriptor and a region-settings router. Notification state comes from
 * NotificationManagerCompat, while getCanOpenSettings and openSettings build the same
 * app-notification-settings intent, so a caller can check that something resolves it and then
 * launch it. Every method works through the single activity given to the constructor.
 */
package com.yandex.permissionpromo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.core.app.NotificationManagerCompat;

import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.preferences.activities.RegionSettingsActivity;
import com.yandex.browser.preferences.navigation.RegionPreferenceRouter;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.yazeka.R;

public final class NotificationsHelper implements CategoryAppearance, RegionPreferenceRouter {
    public final Activity activity;

    public NotificationsHelper(Activity activity) {
        this.activity = activity;
    }

    public final void createTabGroupUiComponent() {
        YandexBrowserMainActivity yandexBrowserMainActivity;
        Activity activity = this.activity;
        // Only the browser main activity has a component to fetch; for any other activity this
        // method does nothing.
        if (activity instanceof YandexBrowserMainActivity) {
            yandexBrowserMainActivity = (YandexBrowserMainActivity) activity;
        } else {
            yandexBrowserMainActivity = null;
        }
        if (yandexBrowserMainActivity != null) {
            yandexBrowserMainActivity.getComponent();
        }
    }

    public final boolean getAreNotificationsEnabled() {
        return NotificationManagerCompat.from(this.activity).areNotificationsEnabled();
    }

    public final boolean getCanOpenSettings() {
        Intent intent = new Intent();
        // The package-name extra points the settings screen at this app's own notification
        // settings.
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        Activity activity = this.activity;
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        intent.addFlags(268435456);
        // Resolving without launching tells whether any installed activity can handle the intent;
        // a null result or one without activity info means the screen cannot be opened.
        ResolveInfo resolveActivity = activity.getPackageManager().resolveActivity(intent, 0);
        if (resolveActivity == null || resolveActivity.activityInfo == null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_category_key_extensions;
    }

    @Override
    public final String getTitle() {
        Config.isBrowser();
        return this.activity.getString(R.string.bro_settings_main_category_extensions_beta_version);
    }

    @Override
    public final boolean isVisible() {
        // The category is shown unconditionally.
        return true;
    }

    @Override
    public final void openRegionSyncSettings() {
        Activity activity = this.activity;
        activity.startActivity(new Intent(activity, (Class<?>) RegionSettingsActivity.class));
    }

    public final void openSettings() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        Activity activity = this.activity;
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        intent.addFlags(268435456);
        // The launch is handed to tryStartActivityNewTask with the same intent that
        // getCanOpenSettings checks.
        DaggerKt.tryStartActivityNewTask(activity, intent);
    }
}
