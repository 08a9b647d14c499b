/*
 * Handles the dismiss broadcast for a push notification. It records that the app was started by a
 * broadcast and logs the dismissal once per push id for the life of the process. It then cancels
 * the pending expiry for the notification whose id is the authority of the intent data.
 */
package ru.yandex.searchplugin.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArraySet;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.ComponentsUsage;

import flex.command.Command;

import java.util.Objects;

import kotlin.TuplesAppKt;

import ru.yandex.searchplugin.service.push.PushNotificationCancelReceiver;

public class PushDismissedBroadcastReceiver extends BroadcastReceiver {
    /**
     * Holds the ids already logged as dismissed; it is static and nothing here clears it, so
     * repeat broadcasts for one id are logged only once per process.
     */
    public static final ArraySet<String> LOGGED_PUSH_IDS = new ArraySet<>(0);

    /**
     * The package-name prefix keeps the action specific to this app; a sender must build the same
     * string, or onReceive ignores its intent.
     */
    public static String getOnPushDismissAction(Context context) {
        return context.getPackageName() + ".action.ACTION_ON_PUSH_DISMISS";
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus("BROADCAST_RECEIVER_PushDismissedBroadcastReceiver");
        if (Log.isEnabled()) {
            Objects.toString(intent);
        }

        if (intent != null && TextUtils.equals(intent.getAction(), getOnPushDismissAction(context))) {
            String pushId = intent.getStringExtra("PUSH_ID");
            // A null id bypasses the set, so each broadcast without an id is logged again.
            if (pushId == null) {
                Command.getLogsProvider().logPushDismiss(null);
            } else if (!LOGGED_PUSH_IDS.contains(pushId)) {
                LOGGED_PUSH_IDS.add(pushId);
                Command.getLogsProvider().logPushDismiss(pushId);
            }

            Uri data = intent.getData();
            if (data != null) {
                String authority = data.getAuthority();
                PushNotificationCancelReceiver.cancelNotificationExpire(context, authority);
            }
        }
    }
}
