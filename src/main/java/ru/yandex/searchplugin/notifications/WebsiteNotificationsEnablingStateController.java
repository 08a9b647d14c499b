/*
 * On activity creation with native code loaded, clears the website_notifications_disabled
 * preference when the start feature is on; otherwise calls N.MyeFjCcX on the last used regular
 * profile and records the preference so the call is not repeated.
 */
package ru.yandex.searchplugin.notifications;

import J.N;

import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class WebsiteNotificationsEnablingStateController implements ActivityCreateWithNative {

    @Override
    public final void onActivityCreateWithNative(Bundle savedInstanceState) {
        Config.isBrowser();
        if (Features.WEBSITE_NOTIFICATIONS_START_PP.isEnabled()) {
            CommonPreferences.remove("website_notifications_disabled");
        } else if (!CommonPreferences.getBoolean("website_notifications_disabled", false)) {
            // If the feature is later turned off again, the removed preference lets this step run
            // once more.
            N.MyeFjCcX(ProfileManager.getLastUsedRegularProfile());
            CommonPreferences.setBoolean("website_notifications_disabled", true);
        }
    }
}
