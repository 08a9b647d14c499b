/*
 * Keeps the collaborators for device-info reporting and schedules a one-shot wall-clock alarm that
 * fires DeviceInfoLoggerBroadcastReceiver one day after the last recorded send. setupLoggingAlarm
 * reads the stored last-sent timestamp, cancels any alarm already set for the same receiver
 * intent, and then sets the new one. The receiver in this package later reads
 * mAppPreferencesManagerProvider and mExecutorService to run the reporting job.
 */
package ru.yandex.searchplugin.log.deviceinfo;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.camera.core.LoggerApp;

import com.yandex.android.assistant.AssistantHelper;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;

import ru.yandex.common.clid.ClidChanger;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class DeviceInfoLogger {
    public final ClidChanger mDefaultBrowserInfoProvider;
    /**
     * Lazy providers build their object only when get() is first called, so holding them here
     * costs nothing until an alarm or report needs them.
     */
    public final Lazy mAccountProvider;
    public final AssistantHelper mAssistantHelper;
    public final Context mContext;
    public final PostTaskExecutors$ExecutorServiceWrapper mExecutorService;
    public final Lazy mAppPreferencesManagerProvider;
    public final Lazy mAppRuntimeInfoProvider;
    public final PlusSubscriptionInfoProviderImpl mPlusSubscriptionInfoProvider;

    public final void setupLoggingAlarm() {
        Context context = this.mContext;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // Gives -1 when no report has ever been sent.
        long lastSentTime = ((AppPreferencesManagerImpl) this.mAppPreferencesManagerProvider.get()).mSharedPreferences.mSharedPreferences.getLong("device_info_log_last_sent_time", -1L);
        // Built from the same receiver intent and request code 0 on every call, so each call
        // targets the same broadcast.
        PendingIntent broadcast = LoggerApp.getBroadcast(context, 0, new Intent(context, DeviceInfoLoggerBroadcastReceiver.class), 0);
        // Either value may be null, and any exception from cancel or set is swallowed, so
        // scheduling never throws to the caller.
        if (alarmManager != null && broadcast != null) {
            try {
                alarmManager.cancel(broadcast);
            } catch (Exception unused) {
            }
        }
        // Next report is due one day after the last one
        long nextTime = lastSentTime + 86400000L;
        if (alarmManager != null && broadcast != null) {
            try {
                // Type 1 is AlarmManager.RTC, a wall-clock time that does not wake a sleeping
                // device.
                alarmManager.set(1, nextTime, broadcast);
            } catch (Exception unused2) {
            }
        }
    }

    public DeviceInfoLogger(Context context, Lazy appPreferencesManagerProvider, Lazy accountProvider, AssistantHelper assistantHelper, PostTaskExecutors$ExecutorServiceWrapper executorService, Lazy appRuntimeInfoProvider, ClidChanger defaultBrowserInfoProvider, PlusSubscriptionInfoProviderImpl plusSubscriptionInfoProvider) {
        this.mContext = context;
        this.mAppPreferencesManagerProvider = appPreferencesManagerProvider;
        this.mAccountProvider = accountProvider;
        this.mAssistantHelper = assistantHelper;
        this.mExecutorService = executorService;
        this.mAppRuntimeInfoProvider = appRuntimeInfoProvider;
        this.mDefaultBrowserInfoProvider = defaultBrowserInfoProvider;
        this.mPlusSubscriptionInfoProvider = plusSubscriptionInfoProvider;
    }
}
