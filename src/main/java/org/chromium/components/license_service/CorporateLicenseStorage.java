/*
 * Stores corporate license strings in private shared preferences behind a lazily created
 * singleton, preferring the cloud license over the policy license when reading.
 */
package org.chromium.components.license_service;

import android.content.SharedPreferences;

import org.chromium.base.Log;

public final class CorporateLicenseStorage {
    public static CorporateLicenseStorage sInstanse;
    public SharedPreferences mSharedPreferences;

    public static CorporateLicenseStorage get() {
        if (sInstanse == null) {
            sInstanse = new CorporateLicenseStorage();
        }
        return sInstanse;
    }

    /**
     * Returns the cloud license if non-empty, otherwise the policy license, and an empty string
     * when neither key holds a value.
     */
    public final String getCurrentLicense() {
        String cloudLicense =
                getSharedPreferences().getString("corp_cloud_license", "");
        if (!cloudLicense.isEmpty()) {
            return cloudLicense;
        }
        String policyLicense =
                getSharedPreferences().getString("corp_policy_license", "");
        return policyLicense.isEmpty() ? "" : policyLicense;
    }

    public final SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null) {
            // Opened on first use from the application context; mode 0 is MODE_PRIVATE.
            mSharedPreferences =
                    Log.sApplicationContext.getSharedPreferences("corp_license_pref", 0);
        }
        return mSharedPreferences;
    }

    public final boolean setCloudLicense(final String license) {
        // commit() writes synchronously, returning whether the write succeeded.
        return getSharedPreferences().edit().putString("corp_cloud_license", license).commit();
    }
}
