/*
 * Handles notification update requests on the IntentService worker thread. It reads the
 * "update_preferences" and "force_update_notification" extras, which count as false when they are
 * absent or the intent is null. It passes them to updateNotification on the current notification
 * controller, the same call the job runnable makes, but with no job to finish afterwards.
 */
package ru.yandex.searchlib.notification;

import android.app.IntentService;
import android.content.Intent;
import android.os.IBinder;

import com.yandex.browser.ComponentsUsage;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;

public class NotificationService extends IntentService {
    public NotificationService() {
        // The string given to the superclass names the worker thread.
        super("[SL:NotificationService]");
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        ComponentsUsage.setComponentsUsed();
        super.onCreate();
    }

    @Override
    public final void onDestroy() {
        getPackageName();
        super.onDestroy();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        SearchLibInternalCommon.logStart(intent, "NotificationService", "onHandleIntent");
        boolean z = false;
        // A null intent leaves both flags false, so updateNotification still runs, just without
        // preference or forced updates.
        boolean booleanExtra = intent != null && intent.getBooleanExtra("update_preferences", false);
        if (intent != null && intent.getBooleanExtra("force_update_notification", false)) {
            z = true;
        }
        SearchLibCommon.impl().mBarComponent.getClass();
        NotificationControllers.getNotificationController().updateNotification(this, booleanExtra, z);
    }
}
