/*
 * Opens the overlay window permission screen from settings: run logs a settings event and starts
 * OverlayWindowPermissionActivity with a "feature" extra chosen by kind.
 */
package com.yandex.browser.preferences.views.overlaywindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.overlaywindow.OverlayWindowPermissionActivity;
import com.yandex.report.ReportManager;

public final class OpenPermissionsRunnable implements Runnable {
    /**
     * Selects the log label and the feature extra; values 0 and 1 behave the same, and any other
     * value takes the default branch.
     */
    public final int kind;
    public final Activity activity;

    public OpenPermissionsRunnable(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.kind;
        // The activity is the Context for both the intent and startActivity, so no new-task flag
        // is needed.
        Context context = this.activity;
        // Example: kind 1 logs "pip full" and passes feature 2, while kind 5 logs "fab tab" and
        // passes feature 0.
        switch (i) {
            case 0:
                ReportManager.getReporter("main").logEvent("settings", "pip full", "to permissions");
                Intent intent = new Intent(context, OverlayWindowPermissionActivity.class);
                intent.putExtra("feature", 2);
                context.startActivity(intent);
                break;
            case 1:
                ReportManager.getReporter("main").logEvent("settings", "pip full", "to permissions");
                Intent intent2 = new Intent(context, OverlayWindowPermissionActivity.class);
                intent2.putExtra("feature", 2);
                context.startActivity(intent2);
                break;
            default:
                ReportManager.getReporter("main").logEvent("settings", "fab tab", "to permissions");
                Intent intent3 = new Intent(context, OverlayWindowPermissionActivity.class);
                intent3.putExtra("feature", 0);
                context.startActivity(intent3);
                break;
        }
    }
}
