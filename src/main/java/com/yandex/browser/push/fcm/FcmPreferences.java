/*
 * Holds the lock that guards the gcm.* preference keys, and clears the stored app version together
 * with every per-sender registration id.
 */
package com.yandex.browser.push.fcm;

import android.content.SharedPreferences;

import com.yandex.browser.base.utils.preferences.CommonPreferences;

import java.util.HashSet;

public final class FcmPreferences {

    public static final Object sLock = new Object();

    public static void clear() {
        synchronized (sLock) {
            SharedPreferences.Editor editor = CommonPreferences.edit();
            editor.remove("gcm.app_version_for_gcm");
            // Iterates over a copy of the registered senders and removes each key made of
            // gcm.registration_id plus the sender id; the registered_senders set itself is kept.
            for (String senderId : new HashSet<String>(CommonPreferences.getStringSet("gcm.registered_senders"))) {
                editor.remove("gcm.registration_id" + senderId);
            }
            editor.apply();
        }
    }
}
