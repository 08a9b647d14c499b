/*
 * Stores the notification bar settings in the lazily opened "preferences" store. These cover
 * per-informer enable flags, install status codes, the bar-enabled flag and the bar install times.
 * Every read goes through getCommonPreferences, which creates the store once. Writes go through
 * edit(), which returns a NotificationBarController holding the store and this object, and nothing
 * is saved until the caller applies it. update() records the current time in local preferences and
 * then asks the sync strategy to sync the store under "NOTIFICATION_PREFERENCES".
 */
package ru.yandex.searchlib.notification;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import jason.statham.JasonCodeRunner;

import ru.rustore.sdk.appupdate.NotificationBarController;
import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.common.clid.ClidableCommonPreferences;
import ru.yandex.common.clid.CommonPreferences;
import ru.yandex.common.clid.SyncPreferencesStrategy;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.InformersSettings;
import ru.yandex.searchlib.stat.MetricaLogger;

public final class NotificationPreferences implements InformersSettings {
    /**
     * Maps informer ids to their enable-flag keys, for example currency to "rates-enabled";
     * getInformerKey builds a generated key for any id not listed here.
     */
    public static final ArrayMap STATIC_INFORMERS_ENABLED;
    /**
     * Maps informer ids to type names; only currency and trend differ from their ids ("rates",
     * "trends").
     */
    public static final ArrayMap STATIC_INFORMER_TYPES;
    public final Context mContext;
    public volatile ClidableCommonPreferences mCommonPreferences;
    public final NotificationConfig mNotificationConfig;
    public final MetricaLogger mMetricaLogger;
    public final b mSyncPreferencesStrategy;

    static {
        ArrayMap arrayMap = new ArrayMap(4);
        STATIC_INFORMERS_ENABLED = arrayMap;
        arrayMap.put("weather", "weather-enabled");
        STATIC_INFORMERS_ENABLED.put("traffic", "traffic-enabled");
        STATIC_INFORMERS_ENABLED.put("currency", "rates-enabled");
        STATIC_INFORMERS_ENABLED.put("trend", "trends-enabled");
        ArrayMap arrayMap2 = new ArrayMap(4);
        STATIC_INFORMER_TYPES = arrayMap2;
        arrayMap2.put("weather", "weather");
        STATIC_INFORMER_TYPES.put("traffic", "traffic");
        STATIC_INFORMER_TYPES.put("currency", "rates");
        STATIC_INFORMER_TYPES.put("trend", "trends");
    }

    public NotificationPreferences(Application application, NotificationConfig notificationConfig, MetricaLogger metricaLogger, b syncPreferencesStrategy) {
        this.mContext = application;
        this.mNotificationConfig = notificationConfig;
        this.mMetricaLogger = metricaLogger;
        this.mSyncPreferencesStrategy = syncPreferencesStrategy;
    }

    public static String getInformerKey(String str) {
        String str2 = (String) STATIC_INFORMERS_ENABLED.get(str);
        // For example, "weather" gives "weather-enabled", while an unlisted id is combined by the
        // helper with the prefix "side-informer-" and the suffix "-enabled".
        return str2 != null ? str2 : TLocalIoTSource$$ExternalSyntheticOutline0.m("side-informer-", str, "-enabled");
    }

    public static String getInstallComponentKey(int i, String str) {
        String str2;
        // A component type of 1 gives the bare name and any other type adds "widget-". For
        // example, (1, "notification-status-code") stays as is, and (2, ...) becomes
        // "widget-notification-status-code".
        if (i == 1) {
            str2 = "";
        } else {
            str2 = "widget-";
        }
        return str2.concat(str);
    }

    public final long checkAndGetBarInstallTimeWithoutPause() {
        // The value -1 marks a missing time. A stored pause-free install time is returned at once;
        // otherwise the plain install time is copied into it.
        long j = getCommonPreferences().getLong("key_bar_install_time_without_pause", -1);
        if (j != -1) {
            return j;
        }
        long j2 = getCommonPreferences().getLong("key_bar_install_time", -1);
        // If neither time is stored, the current time becomes the install time and is applied
        // first, before being copied into the pause-free key.
        if (j2 == -1) {
            j2 = System.currentTimeMillis();
            NotificationBarController edit = edit();
            edit.setBarInstallTime(j2);
            edit.apply();
        }
        NotificationBarController edit2 = edit();
        // The pause-free key is staged only when this check passes, but apply runs either way and
        // the method returns j2 in both cases.
        if (NotificationBarController.isValueChanged("key_bar_install_time_without_pause", Long.valueOf(-1L))) {
            edit2.getEditor().putLong("key_bar_install_time_without_pause", j2);
        }
        edit2.apply();
        return j2;
    }

    /**
     * Each call returns a new editor, with every staged value starting as null.
     */
    public final NotificationBarController edit() {
        ClidableCommonPreferences commonPreferences = getCommonPreferences();
        // The bar role of NotificationBarController: first holds the preferences, seventh this
        // object, and third to sixth the values staged for apply.
        NotificationBarController editor = new NotificationBarController(null, null, null, null, null, null, null);
        editor.seventh = this;
        editor.fourth = null;
        editor.fifth = null;
        editor.sixth = null;
        editor.third = null;
        editor.first = commonPreferences;
        return editor;
    }

    public final ClidableCommonPreferences getCommonPreferences() {
        // This is double-checked locking over a volatile field, so concurrent first callers still
        // create only one ClidableCommonPreferences.
        if (this.mCommonPreferences == null) {
            synchronized (this) {
                if (this.mCommonPreferences == null) {
                    this.mCommonPreferences = new ClidableCommonPreferences(this.mContext, "preferences", this.mSyncPreferencesStrategy);
                }
            }
        }
        return this.mCommonPreferences;
    }

    public final int getInstallStatus(int i) {
        // Returns 0 when no status code has been stored for that component type.
        return getCommonPreferences().getInt(getInstallComponentKey(i, "notification-status-code"), 0);
    }

    public final boolean isBarEnabled() {
        // The bar counts as disabled until the flag is stored, whereas an informer (below) counts
        // as enabled until it is stored as false.
        return getCommonPreferences().getBoolean("notification-enabled", false);
    }

    @Override
    public final boolean isInformerEnabled(String str) {
        return getCommonPreferences().getBoolean(getInformerKey(str), true);
    }

    @Override
    public final boolean showDescriptions() {
        return true;
    }

    public final void update() {
        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        JasonCodeRunner runner = SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences();
        long currentTimeMillis = System.currentTimeMillis();
        ((SharedPreferences) runner.debugger).edit()
                .putLong("key_last_notification_preferences_update_time", currentTimeMillis).apply();
        CommonPreferences commonPreferences = getCommonPreferences();
        ((SyncPreferencesStrategy) commonPreferences.mSyncStrategy).update("NOTIFICATION_PREFERENCES", commonPreferences.mFilename, commonPreferences);
    }
}
