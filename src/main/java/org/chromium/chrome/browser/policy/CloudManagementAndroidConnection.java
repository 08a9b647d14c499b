/*
 * Gives callers one shared instance through getInstance(), and they use it to fetch the stored
 * client id.
 */
package org.chromium.chrome.browser.policy;

import org.chromium.base.shared_preferences.SharedPreferencesManager;

/** Reads the cloud management client id from shared preferences. */
public final class CloudManagementAndroidConnection {
    public static CloudManagementAndroidConnection getInstance() {
        return CloudManagementAndroidConnection$LazyHolder.INSTANCE;
    }

    public final String getClientId() {
        // Returns an empty string when no client id has been stored.
        return SharedPreferencesManager.sInstance.readString(
                "Chrome.Policy.CloudManagementClientId", "");
    }
}
