/*
 * Saves, reads and removes the cloud management DM token through the process-wide
 * SharedPreferencesManager. All three methods use the same key, so a save is visible to the next
 * read until deleteDmToken removes it.
 */
package org.chromium.chrome.browser.policy;

import org.chromium.base.shared_preferences.SharedPreferencesManager;

public final class CloudManagementSharedPreferences {
    public static void deleteDmToken() {
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.sInstance;
        sharedPreferencesManager.removeKey("Chrome.Policy.CloudManagementDMToken");
    }

    public static String readDmToken() {
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.sInstance;
        // Yields an empty string when no token is saved, including after deleteDmToken.
        return sharedPreferencesManager.readString("Chrome.Policy.CloudManagementDMToken", "");
    }

    public static void saveDmToken(String dmToken) {
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.sInstance;
        sharedPreferencesManager.writeString(
                "Chrome.Policy.CloudManagementDMToken", dmToken);
    }
}
