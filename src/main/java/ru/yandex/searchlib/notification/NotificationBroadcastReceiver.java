/*
 * Decides whether to try showing the notification after a system or notification event, and passes
 * a NotificationStarter.Params built for that event to DeviceBan.maybeStartNotification. Only
 * three actions lead anywhere: device boot, locale change and "notification_cancelled". Each of
 * them first writes its own preference or metrica side effects, then picks the Params flags. A
 * null intent, an empty action, any other action, or a delegate that refuses auto-showing ends the
 * method before any of this.
 */
package ru.yandex.searchlib.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.browser.ComponentsUsage;

import java.util.Map;

import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchplugin.searchlib.SearchLibNotificationConfig;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.logStart(intent, "NotificationBroadcastReceiver", "onReceive");
        context.getPackageName();
        if (intent != null) {
            String action = intent.getAction();
            // Both checks guard every branch, so a delegate that refuses auto-showing also stops
            // the boot, locale and dismissal preference writes and logging.
            if (!TextUtils.isEmpty(action) && SearchLibCommon.impl().mNotificationDelegate.allowNotificationAutoShowing()) {
                NotificationStarter.Params notificationStarter$Params;
                switch (action) {
                    case "android.intent.action.BOOT_COMPLETED":
                        // One timestamp serves two purposes: it is reported to DeviceBan with the
                        // reason "reboot" and also stored as the after-reboot session id, so the
                        // two values always match.
                        long currentTimeMillis = System.currentTimeMillis();
                        DeviceBan.report(currentTimeMillis, "reboot");
                        ((SharedPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().debugger)
                                .edit().putLong("key_notification_draw_after_reboot_session_id", currentTimeMillis)
                                .apply();
                        // The fourth Params flag is true only when the configured notification
                        // config is a SearchLibNotificationConfig instance.
                        boolean z = SearchLibCommon.impl().mNotificationConfig instanceof SearchLibNotificationConfig;
                        notificationStarter$Params = new NotificationStarter.Params(null, false, false, z);
                        break;
                    case "android.intent.action.LOCALE_CHANGED":
                        Utils.getMainLocale(context).getLanguage();
                        AliceIconPreferences openPreferences = (AliceIconPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().context;
                        // The invalid flag is written before the network check, so it is set even
                        // when the network state is not 1.
                        openPreferences.mPreferences.edit().putBoolean("yandex_bar_data_invalid", true).apply();
                        if (Uris.getNetworkState(context) == 1) {
                            SearchLibCommon.impl().getClass();
                            // Putting null for a string key removes it in a SharedPreferences
                            // editor, so the weather and traffic descriptions are cleared rather
                            // than set to empty.
                            openPreferences.mPreferences.edit().putLong("bar_scheduled_update_time", 0L)
                                    .putString("yandex_bar_weather_description", null)
                                    .putString("yandex_bar_traffic_description", null).apply();
                        }
                        // This is the only case that passes true as the third flag, and it always
                        // passes false as the fourth.
                        notificationStarter$Params = new NotificationStarter.Params(null, false, true, false);
                        break;
                    case "notification_cancelled":
                        // If auto-showing on dismiss is not allowed, the method returns before
                        // logging the metrica event.
                        if (SearchLibCommon.impl().mNotificationDelegate.allowNotificationAutoShowingOnDismiss()) {
                            long currentTimeMillis2 = System.currentTimeMillis();
                            MetricaLogger metricaLogger = SearchLibCommon.impl().mMetricaLogger;
                            metricaLogger.getClass();
                            ParamsBuilder createParamsBuilder = MetricaLogger.createParamsBuilder(2);
                            Map params = createParamsBuilder.mParams;
                            params.put("step", "delete notification attempt");
                            params.put("id", currentTimeMillis2);
                            metricaLogger.reportEvent("searchlib_after_on_notification_delete", createParamsBuilder);
                            boolean z2 = SearchLibCommon.impl().mNotificationConfig instanceof SearchLibNotificationConfig;
                            notificationStarter$Params = new NotificationStarter.Params(null, false, false, z2);
                            break;
                        } else {
                            return;
                        }
                    default:
                        return;
                }
                // Every path that reaches this line has assigned the Params, because the default
                // case and the refused-dismiss branch return earlier.
                DeviceBan.maybeStartNotification(context, notificationStarter$Params, false);
            }
        }
    }
}
