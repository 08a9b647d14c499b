/*
 * Holds a process-wide flag for the external cache, keeps a 32-byte encryption key in app shared
 * preferences, and forwards performance queries to native code for the last used regular profile.
 * initNativeExternalCachePerformanceController reads the flag that setExternalCacheActive sets, so
 * the flag should be set before that call.
 */
package org.chromium.chrome.browser.yandex;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

import org.chromium.base.Log;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;

public class ExternalCache {
    public static boolean sExternalCacheActive;

    public static void setExternalCacheActive(boolean active) {
        sExternalCacheActive = active;
    }

    public static byte[] getEncryptionKey() {
        SharedPreferences prefs = Log.getAppSharedPreferences();

        String base64EncodedKey = prefs.getString("external_cache.encryption_key", null);
        byte[] ret = null;
        if (base64EncodedKey != null) {
            try {
                ret = Base64.decode(base64EncodedKey, 0);
            } catch (IllegalArgumentException e) {
                // Malformed stored key; a new one is generated below.
            }
            // A stored key that decodes to any length other than 32 bytes is discarded, the same
            // as a malformed one.
            if (ret != null && ret.length != 32)
                ret = null;
        }

        // A fresh random key is generated and stored Base64-encoded under the same preference, so
        // later calls return that key.
        if (ret == null) {
            SecureRandom rng = new SecureRandom();
            ret = new byte[32];
            rng.nextBytes(ret);
            prefs.edit().putString("external_cache.encryption_key", Base64.encodeToString(ret, 0)).apply();
        }

        return ret;
    }

    /**
     * Returns null unconditionally; no path is selected here.
     */
    public static String getSelectedExternalCachePath() {
        return null;
    }

    public static boolean IsExternalCacheSlow() {
        return ExternalCache.nativeIsExternalCacheSlow(ProfileManager.getLastUsedRegularProfile());
    }

    public static void initNativeExternalCachePerformanceController() {
        ExternalCache.nativeInitExternalCachePerformanceController(ProfileManager.getLastUsedRegularProfile(), sExternalCacheActive);
    }

    private static native boolean nativeInitExternalCachePerformanceController(Profile profile, boolean active);

    private static native boolean nativeIsExternalCacheSlow(Profile profile);
}
