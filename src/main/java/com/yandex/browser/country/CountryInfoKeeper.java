/*
 * Keeps the user's country code, MCC and a reliability flag in memory and mirrors them into shared
 * preferences. Each refresh in updateCountryData first clears the three stored keys, then queries
 * UserCountryService and writes the resulting fields back. After each refresh, the stored values
 * therefore match the in-memory fields.
 */
package com.yandex.browser.country;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.helpers.StartupInfoBrandUpdater$CountryObserver;
import com.yandex.yatagan.Lazy;

import org.chromium.chrome.browser.yandex.UserCountryService;

public final class CountryInfoKeeper {
    public final StartupInfoBrandUpdater$CountryObserver mCountryChangedObserver = new StartupInfoBrandUpdater$CountryObserver(this, 1);
    public final Lazy mBrandPackageBridgeLazy;
    public String mCountryCode;
    public String mMccCode;
    public boolean mReliable;

    public CountryInfoKeeper(Lazy yatagan$YazekaAppMainApplicationComponent$ProviderImpl) {
        this.mBrandPackageBridgeLazy = yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
    }

    /**
     * Once a reliable country has been recorded, calls without force return at once. This method
     * only ever sets mReliable to true, so after that only force=true refreshes the data.
     */
    public final void updateCountryData(boolean force) {
        if (this.mReliable && !force) {
            return;
        }
        SharedPreferences.Editor edit = CommonPreferences.edit();
        edit.remove("serp_country_code");
        edit.remove("serp_country_mcc");
        edit.remove("serp_country_is_reliable");
        edit.apply();
        boolean isUserCountryReliable = UserCountryService.isUserCountryReliable();
        String userCountry = UserCountryService.getUserCountry();
        String mcc = UserCountryService.getMcc();
        // An empty country keeps both the previous code and the previous MCC, so a missing answer
        // does not blank out earlier data.
        if (!TextUtils.isEmpty(userCountry)) {
            this.mCountryCode = userCountry;
            this.mMccCode = mcc;
        }
        if (isUserCountryReliable) {
            this.mReliable = true;
        }
        SharedPreferences.Editor edit2 = CommonPreferences.edit();
        edit2.putString("serp_country_code", this.mCountryCode);
        edit2.putString("serp_country_mcc", this.mMccCode);
        edit2.putBoolean("serp_country_is_reliable", this.mReliable);
        edit2.apply();
    }
}
