/*
 * Stamps the current time under "yandex_bar_last_successful_update" whenever the rates currency,
 * traffic value or weather value preference is written with a real value. Changes to any other key
 * are ignored. A key that reads back as missing, or as its default (null, -1 or -274), is ignored
 * too. The time and key are passed to a helper together with the icon preferences' mPreferences.
 */
package ru.yandex.searchlib.preferences;

import android.content.SharedPreferences;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.alice.icon.AliceIconPreferences;

public final class InformersDataPreferences$1 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final AliceIconPreferences iconPreferences;

    public InformersDataPreferences$1(AliceIconPreferences aliceIconPreferences) {
        this.iconPreferences = aliceIconPreferences;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        switch (str) {
            case "yandex_bar_rates_currency":
                // A removed entry reads back as the null default, so clearing the currency does
                // not count as an update.
                if (sharedPreferences.getString(str, null) == null) {
                    return;
                }
                break;
            case "yandex_bar_traffic_value":
                if (sharedPreferences.getInt(str, -1) == -1) {
                    return;
                }
                break;
            case "yandex_bar_weather_value":
                // Only a stored value equal to the -274 default is skipped; every other integer,
                // zero or negative, counts.
                if (sharedPreferences.getInt(str, -274) == -274) {
                    return;
                }
                break;
            default:
                return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        CachePolicy$EnumUnboxingLocalUtility.m(this.iconPreferences.mPreferences, "yandex_bar_last_successful_update", currentTimeMillis);
    }
}
