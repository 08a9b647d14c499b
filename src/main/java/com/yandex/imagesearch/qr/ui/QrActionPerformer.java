package com.yandex.imagesearch.qr.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.yandex.alicekit.core.interfaces.UriHandler;

/**
 * Carries out a QR result action on the activity that shows it.
 */
public abstract class QrActionPerformer {

    public abstract void perform(Activity activity);

    /** Performers that open links hand them to the host's handler first; others need the activity only. */
    public void perform(FragmentActivity fragmentActivity, UriHandler uriHandler) {
        perform(fragmentActivity);
    }

    /** Starts the intent; when no application handles it, nothing is started. */
    public static void safeStartIntent(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No application for this action on the device.
        }
    }
}
