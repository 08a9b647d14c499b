// Stand-in for the browser engine's NotificationIntentInterceptor (its native library is not available).
package org.chromium.chrome.browser.notifications;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class NotificationIntentInterceptor {
    static final String EXTRA_PENDING_INTENT = "notifications.NotificationIntentInterceptor.EXTRA_PENDING_INTENT";

    /** Sends on the notification's own intent that the intercepted one carries, if any. */
    static void forward(Intent intent) {
        PendingIntent pending = intent == null ? null : intent.getParcelableExtra(EXTRA_PENDING_INTENT);
        if (pending == null) return;
        try {
            pending.send();
        } catch (PendingIntent.CanceledException ignored) {
        }
    }

    /** Receives the intercepted dismissals and button actions. */
    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            forward(intent);
        }
    }

    /** Receives the intercepted content clicks and closes at once. */
    public static class TrampolineActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            forward(getIntent());
            finish();
        }
    }
}
