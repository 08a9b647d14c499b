/*
 * Works out the user's country and the matching Yandex domain TLD from geo settings and app
 * preferences. getCountry prefers a country the user set by hand. getCountryTld tries a forced
 * country first, then a stored TLD, and finally maps the result of getCountry.
 */
package ru.yandex.searchplugin.config;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.os.OutcomeReceiverKtApp;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.android.websearch.util.YandexDomains;
import com.yandex.yatagan.Lazy;
import com.yandex.images.ImagesLogger;

import java.util.HashMap;

import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class YandexSearchCountryProviderImpl {
    public final Context appContext;
    public final Lazy appPreferencesManager;
    public final GeoSettingsManager geoSettingsManager;

    public YandexSearchCountryProviderImpl(Context context, GeoSettingsManager geoSettingsManager, Lazy pilotPrefsManager) {
        this.appContext = context;
        this.geoSettingsManager = geoSettingsManager;
        this.appPreferencesManager = pilotPrefsManager;
    }

    /**
     * A user-set country is used only when automatic detection is off and the value is non-empty.
     * Otherwise ImagesLogger derives the country from the context and the stored country code.
     */
    public final String getCountry() {
        GeoSettingsManager geoSettingsManager = this.geoSettingsManager;
        if (!geoSettingsManager.isCountryAutomaticallyDetected()) {
            String userSetCountry = geoSettingsManager.getUserSetCountry();
            if (!TextUtils.isEmpty(userSetCountry)) {
                return userSetCountry;
            }
        }
        return ImagesLogger.getCountry(this.appContext, ((AppPreferencesManagerImpl) this.appPreferencesManager.get()).getCountryCode());
    }

    public final String getCountryTld() {
        AppPreferencesManagerImpl appPreferences = (AppPreferencesManagerImpl) this.appPreferencesManager.get();
        TransactionableSharedPreferences transactionableSharedPreferences = appPreferences.mSharedPreferences;
        // The stored "country_code" and the auto-detection flag are read directly from the shared
        // preferences. The flag defaults to true when it is absent.
        String countryTld = OutcomeReceiverKtApp.getForcedCountryByFeature(transactionableSharedPreferences.mSharedPreferences.getString("country_code", null), transactionableSharedPreferences.mSharedPreferences.getBoolean("settings_country_auto_detection_enabled", true));
        
        if (!TextUtils.isEmpty(countryTld)) {
            HashMap hashMap = YandexDomains.DEFAULT_COUNTRY_TLDS;
            // The lookup is case-insensitive on the country. A forced "RU" is looked up as "ru",
            // and a key not in mRequests gives mCurrentRequest instead.
            String lowerCase = countryTld.toLowerCase();
            if (((HashMap) YandexDomains.sTldConfig.mRequests).containsKey(lowerCase)) {
                countryTld = (String) ((HashMap) YandexDomains.sTldConfig.mRequests).get(lowerCase);
            } else {
                countryTld = (String) YandexDomains.sTldConfig.mCurrentRequest;
            }
        } else {
            // This stored TLD is read only when no forced country applies.
            countryTld = appPreferences.mSharedPreferences.mSharedPreferences.getString("country_tld", null);
        }
        if (!TextUtils.isEmpty(countryTld)) {
            return countryTld;
        }
        
        // This runs only when both the forced and the stored values are empty. The country from
        // getCountry is then mapped through the same table and fallback.
        String country = getCountry();
        HashMap hashMap2 = YandexDomains.DEFAULT_COUNTRY_TLDS;
        String lowerCase2 = country.toLowerCase();
        return ((HashMap) YandexDomains.sTldConfig.mRequests).containsKey(lowerCase2) ? (String) ((HashMap) YandexDomains.sTldConfig.mRequests).get(lowerCase2) : (String) YandexDomains.sTldConfig.mCurrentRequest;
    }
}
