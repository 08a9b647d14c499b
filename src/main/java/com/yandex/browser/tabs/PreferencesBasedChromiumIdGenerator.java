/*
 * Saves the last generated id to shared preferences under "CHROMIUM_ID_GENERATOR" with a
 * synchronous commit; it writes nothing while mLastId is still null.
 */
package com.yandex.browser.tabs;

import android.content.SharedPreferences;

import com.yandex.browser.base.utils.preferences.PersistentPreferences$Holder;

public final class PreferencesBasedChromiumIdGenerator {
    public Integer mLastId;
    public final SharedPreferences mPreferences = PersistentPreferences$Holder.sSharedPreferences;

    public final synchronized void commit() {
        if (this.mLastId != null) {
            this.mPreferences.edit().putInt("CHROMIUM_ID_GENERATOR", this.mLastId.intValue()).commit();
        }
    }
}
