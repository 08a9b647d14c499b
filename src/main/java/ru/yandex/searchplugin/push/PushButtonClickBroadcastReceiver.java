/*
 * Handles taps on push notification buttons. It ignores anything but the package-specific click
 * action, logs the click from the extras, and, when the intent has a data URI, uses that URI's
 * authority as the notification tag to cancel the pending expiry and then the notification itself.
 */
package ru.yandex.searchplugin.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.ComponentsUsage;

import java.util.Objects;

import kotlin.TuplesAppKt;

import org.threeten.bp.jdk8.Jdk8MethodsApp;

import ru.yandex.searchplugin.service.push.PushNotificationCancelReceiver;

public class PushButtonClickBroadcastReceiver extends BroadcastReceiver {

    public static String getPushButtonClickAction(@NonNull Context context) {
        // For a package "com.example" this gives "com.example.action.ACTION_PUSH_BUTTON_CLICK", so
        // the action is unique to the app.
        return context.getPackageName() + ".action.ACTION_PUSH_BUTTON_CLICK";
    }

    @Override
    public final void onReceive(final Context context, @Nullable final Intent intent) {
        ComponentsUsage.setComponentsUsed();
        // Records this background launch before the intent is checked, so ignored broadcasts are
        // counted too.
        TuplesAppKt.getApplicationStartComponent()
                .cacheAppPerformanceStatsManagerImpl()
                .trackBackgroundLaunchStatus("BROADCAST_RECEIVER_PushButtonClickBroadcastReceiver");
        if (Log.isEnabled()) {
            Objects.toString(intent);
        }
        // Null intents and other actions stop here, before anything is logged or cancelled.
        if (intent == null || !TextUtils.equals(intent.getAction(), getPushButtonClickAction(context))) {
            return;
        }
        Jdk8MethodsApp.tryLogPushButtonClick(intent.getExtras());
        final Uri data = intent.getData();
        if (data != null) {
            final String tag = data.getAuthority();
            // The expiry is cancelled before the notification is removed, both by the same tag.
            PushNotificationCancelReceiver.cancelNotificationExpire(context, tag);
            PushNotificationCancelReceiver.cancelNotification(context,
                    TuplesAppKt.getApplicationStartComponent().getPushPreferences(), tag);
        }

    }
}
