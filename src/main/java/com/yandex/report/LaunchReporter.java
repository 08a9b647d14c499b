/*
 * Contract for reporting app launches: the status of a launch broadcast receiver and, for each
 * started activity, the intent and how it was handled.
 */
package com.yandex.report;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Logs how the application was launched.
 */
public interface LaunchReporter {
    void logAppLaunchBroadcastReceiverStatus(Context context, String status);

    void logApplicationStart(Activity activity, Intent intent, IntentHandleResult intentHandleResult);
}
