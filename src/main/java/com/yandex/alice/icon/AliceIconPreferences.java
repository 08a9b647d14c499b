/*
 * Wraps one SharedPreferences store and writes informer data into it: rate currency, trend and
 * value under per-rate keys, weather temperature, a last-update time and icon owner packages.
 * Constructors either open a named preferences file chosen by a type code or wrap preferences
 * passed in, and type 3 also registers a change listener on them. getInstance lazily builds one
 * shared instance backed by the "application_update" file.
 */
package com.yandex.alice.icon;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import ru.yandex.searchlib.preferences.InformersDataPreferences$1;

public final class AliceIconPreferences {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    public static volatile AliceIconPreferences sInstance;

    public final SharedPreferences mPreferences;

    /** SharedPreferences holds its listeners weakly, so this instance keeps its own alive. */
    public SharedPreferences.OnSharedPreferenceChangeListener mChangeListener;

    public AliceIconPreferences(final Context context, final int type) {
        // The type selects which preferences file backs this instance
        switch (type) {
            case 1:
                mPreferences = context.getSharedPreferences("application_update", 0);
                return;
            // Only type 1 opens "application_update"; every other value, including 0, opens
            // "AliceIconPreferences".
            default:
                mPreferences = context.getSharedPreferences("AliceIconPreferences", 0);
                return;
        }
    }

    public AliceIconPreferences(final Application application) {
        mPreferences = application.getSharedPreferences("yasearch_images_preferences", 0);
    }

    public AliceIconPreferences(final SharedPreferences preferences, final int type) {
        // Type 3 additionally listens for changes of the given preferences
        switch (type) {
            case 3:
                mPreferences = preferences;
                mChangeListener = new InformersDataPreferences$1(this);
                preferences.registerOnSharedPreferenceChangeListener(mChangeListener);
                return;
            // Any type other than 3 wraps the preferences without registering a listener.
            default:
                mPreferences = preferences;
                return;
        }
    }

    /**
     * Prefixes the rate id and appends " - ", so each rate gets its own keys: id 5 with
     * "yandex_bar_rates_trend" gives "5yandex_bar_rates_trend - ".
     */
    public static String getBarRatesDataKey(final int rateId, final String key) {
        return rateId + key + " - ";
    }

    /**
     * Only the first caller's context is used; later calls return the same instance whatever
     * context they pass.
     */
    public static AliceIconPreferences getInstance(final Context context) {
        if (sInstance == null) {
            synchronized (AliceIconPreferences.class) {
                // Checked again under the lock so two threads that both saw null create only one
                // instance.
                if (sInstance == null) {
                    sInstance = new AliceIconPreferences(context, 1);
                }
            }
        }
        return sInstance;
    }

    public void resetInformersLastUpdateAttemptTime() {
        CachePolicy$EnumUnboxingLocalUtility.m(mPreferences, "yandex_bar_last_update", 0L);
    }

    public void saveIconOwnerPackage(final String key, final String packageName) {
        CachePolicy$EnumUnboxingLocalUtility.m(mPreferences, key, packageName);
    }

    public void setYandexBarRateCurrency(final int rateId, final String value) {
        mPreferences.edit()
                        .putString(getBarRatesDataKey(rateId, "yandex_bar_rates_currency"), value)
                        .apply();
    }

    public void setYandexBarRateTrend(final int rateId, final String value) {
        mPreferences.edit()
                        .putString(getBarRatesDataKey(rateId, "yandex_bar_rates_trend"), value)
                        .apply();
    }

    public void setYandexBarRateValue(final Float numericValue, final String valueFormat, final int rateId) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        // Null clears the numeric value and its format together, so neither is left without the
        // other.
        if (numericValue == null) {
            editor.remove(getBarRatesDataKey(rateId, "yandex_bar_rates_numeric_value"));
            editor.remove(getBarRatesDataKey(rateId, "yandex_bar_rates_value_format"));
        } else {
            editor.putFloat(getBarRatesDataKey(rateId, "yandex_bar_rates_numeric_value"), numericValue);
            editor.putString(getBarRatesDataKey(rateId, "yandex_bar_rates_value_format"), valueFormat);
        }
        // One editor applies both changes together; apply writes to disk asynchronously.
        editor.apply();
    }

    public void setYandexBarWeatherTemp(final Integer temperature) {
        final SharedPreferences.Editor editor = mPreferences.edit();
        // Null removes the stored temperature instead of writing a placeholder.
        if (temperature == null) {
            editor.remove("yandex_bar_weather_value");
        } else {
            editor.putInt("yandex_bar_weather_value", temperature);
        }
        editor.apply();
    }

}
