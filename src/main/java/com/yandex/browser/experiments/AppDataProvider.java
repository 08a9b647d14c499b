/*
 * Process-wide holder for install and update timestamps, the install build number and a UUID; save
 * persists all six values to shared preferences under fixed keys.
 */
package com.yandex.browser.experiments;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.browser.base.utils.preferences.PersistentPreferences$Holder;

final public class AppDataProvider {
    public static final AppDataProvider sInstance;
    public Context mContext;
    public long mFirstInstallTime;
    public long mFirstUpdateTime;
    public int mInstallBuildNumber;
    public long mLastInstallTime;
    public long mLastUpdateTime;
    public String mUuid;

    static {
        AppDataProvider appDataProvider = new AppDataProvider();
        appDataProvider.mUuid = "";
        sInstance = appDataProvider;
    }

    public final void save() {
        SharedPreferences.Editor edit =
                PersistentPreferences$Holder.sSharedPreferences.edit();
        edit.putString("UUID_PREF", this.mUuid);
        edit.putInt("BUILD_NUMBER_PREF", this.mInstallBuildNumber);
        edit.putLong("FIRST_INSTALL_PREF", this.mFirstInstallTime);
        edit.putLong("LAST_INSTALL_PREF", this.mLastInstallTime);
        edit.putLong("FIRST_UPDATE_PREF", this.mFirstUpdateTime);
        edit.putLong("LAST_UPDATE_PREF", this.mLastUpdateTime);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // reporting no failure.
        edit.apply();
    }
}
