/*
 * Opens this app's page in an app store by sending a market-scheme view intent from the given
 * activity. If no activity can handle the intent, or the launch throws SecurityException, the
 * error is logged and a short toast is shown, so the exception does not propagate.
 */
package com.yandex.smartcam.screen.navigation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.yandex.smartcam.screen.SmartCameraScreenLogger;

public final class AppStoreNavigatorImpl {
    public final Activity activity;
    public final SmartCameraScreenLogger screenLogger;

    public AppStoreNavigatorImpl(Activity activity, SmartCameraScreenLogger smartCameraScreenLogger) {
        this.activity = activity;
        this.screenLogger = smartCameraScreenLogger;
    }

    public final void openAppDetails() {
        SmartCameraScreenLogger smartCameraScreenLogger = this.screenLogger;
        // Builds a market-scheme URI with authority details and the query id set to the activity's
        // own package name.
        Uri build = new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", this.activity.getPackageName()).build();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(build);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the store opens in its own task.
        intent.setFlags(268435456);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            smartCameraScreenLogger.logError("Unable to launch app market", e);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, "Fail to launch application store", 0).show();
        } catch (SecurityException e2) {
            smartCameraScreenLogger.logError("Unable to launch app market", e2);
            Toast.makeText(this.activity, "Fail to launch application store", 0).show();
        }
    }
}
