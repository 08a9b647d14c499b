/*
 * Handles the alarm set by DeviceInfoLogger.setupLoggingAlarm. It records the background launch,
 * takes the logger from the application component and hands the reporting work to the logger's
 * executor instead of doing it in onReceive.
 */
package ru.yandex.searchplugin.log.deviceinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.android.log.SessionLoggerJob;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;

import kotlin.TuplesAppKt;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public class DeviceInfoLoggerBroadcastReceiver extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        // The tag string records that this receiver started the process in the background.
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus("BROADCAST_RECEIVER_DeviceInfoLoggerBroadcastReceiver");
        DeviceInfoLogger deviceInfoLogger = ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).getDeviceInfoLogger();
        // The preferences object is resolved here on the receiver's thread and passed into the job
        // along with the logger.
        final AppPreferencesManagerImpl appPreferencesManagerImpl = (AppPreferencesManagerImpl) deviceInfoLogger.mAppPreferencesManagerProvider.get();
        deviceInfoLogger.mExecutorService.execute(new SessionLoggerJob(deviceInfoLogger, appPreferencesManagerImpl));
    }
}
