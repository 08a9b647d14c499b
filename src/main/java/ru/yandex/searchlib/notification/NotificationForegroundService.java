/*
 * Runs a brief foreground cycle and then stops itself. On creation it builds a
 * ForegroundServiceNotificationController from the SearchLibCommon components, cancels existing
 * notifications, and promotes the service to the foreground with the notification the controller
 * creates. It then clears the controller, drops foreground state and stops. onStartCommand and
 * onDestroy also clear the controller and stop the service, and it offers no binding.
 */
package ru.yandex.searchlib.notification;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.squareup.picasso.Dispatcher;
import com.yandex.browser.ComponentsUsage;

import org.threeten.bp.LocalTime$1;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;

public class NotificationForegroundService extends Service {
    /**
     * This field is reset to null at the end of onCreate, onStartCommand and onDestroy, so it
     * holds a controller only while onCreate runs.
     */
    public ForegroundServiceNotificationController mNotificationController;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
        if (this.mNotificationController == null) {
            ForegroundServiceNotificationController controller = new ForegroundServiceNotificationController(new LocalTime$1(22), SearchLibCommon.impl().mNotificationPreferences, SearchLibCommon.impl().mBarSettings, SearchLibCommon.impl().mInformersSettings, SearchLibCommon.impl().mBarTrendSettings, SearchLibCommon.impl().mClidManager, SearchLibCommon.impl().mVoiceEngine, SearchLibCommon.impl().mInformersUpdater, SearchLibCommon.impl().mUiConfig, SearchLibCommon.impl().mNotificationConfig, SearchLibCommon.impl().mLocalPreferencesHelper, SearchLibCommon.impl().mIsImageSearchAvailable);
            // This must be set before startForeground below, which is reached through
            // controller.mService.
            controller.mService = this;
            this.mNotificationController = controller;
        }
        ForegroundServiceNotificationController foregroundServiceNotificationController = this.mNotificationController;
        foregroundServiceNotificationController.cancelNotifications(this);
        Notification createNotification = foregroundServiceNotificationController.createNotification(this, (LocalTime$1) foregroundServiceNotificationController.failedActions, Dispatcher.getRenderer(this), new WidgetDeepLinkBuilder());
        // The notification is posted under the fixed id 19810816, and stopForeground(1) removes it
        // again a few lines later.
        foregroundServiceNotificationController.mService.startForeground(19810816, createNotification);
        SearchLibCommon.impl().mNotificationConfig.getClass();
        this.mNotificationController = null;
        // Flag 1 is STOP_FOREGROUND_REMOVE, so the notification shown at startForeground is
        // removed along with the foreground state.
        stopForeground(1);
        stopSelf();
    }

    @Override
    public final void onDestroy() {
        this.mNotificationController = null;
        // Flag 2 is STOP_FOREGROUND_DETACH, so any foreground notification stays visible after the
        // service leaves the foreground.
        stopForeground(2);
        stopSelf();
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        super.onStartCommand(intent, i, i2);
        // Whichever way this branch goes, the service then clears its controller and stops.
        if (intent == null || intent.getBooleanExtra("start", false)) {
            SearchLibCommon.impl().mNotificationConfig.getClass();
        }
        this.mNotificationController = null;
        stopForeground(1);
        stopSelf();
        // The value 2 is START_NOT_STICKY, so the system does not recreate the service after it is
        // killed.
        return 2;
    }
}
