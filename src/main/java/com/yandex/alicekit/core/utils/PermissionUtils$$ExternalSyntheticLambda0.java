/*
 * A dialog click listener that opens the system app-details settings screen for the activity's own
 * package. The classId selects a switch case, but both cases build and start the same intent, so
 * any value behaves the same way.
 */
package com.yandex.alicekit.core.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class PermissionUtils$$ExternalSyntheticLambda0 implements DialogInterface.OnClickListener {
    public final int classId;

    public PermissionUtils$$ExternalSyntheticLambda0(Activity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    public final Activity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.classId) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Activity activity = this.activity;
                // The package URI scopes the settings screen to this app, and
                // FLAG_ACTIVITY_NEW_TASK starts that screen in its own task.
                activity.startActivity(intent.setData(Uri.fromParts("package", activity.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            default:
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Activity activity2 = this.activity;
                activity2.startActivity(intent2.setData(Uri.fromParts("package", activity2.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
        }
    }
}
