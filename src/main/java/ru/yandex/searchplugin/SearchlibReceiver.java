/*
 * Broadcast receiver that first records a background launch and then acts only on the
 * informer-update action. For that action it starts the widget events handler with the
 * cancel-update action and requests bar data collection. A null or empty action, or any other
 * action, does nothing more once the launch is recorded.
 */
package ru.yandex.searchplugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yandex.browser.ComponentsUsage;

import kotlin.TuplesAppKt;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;

public class SearchlibReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus("BROADCAST_RECEIVER_SearchlibReceiver");
        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "ru.yandex.searchlib.informers.UPDATE_INFORMERS":
                    WidgetExtEventsHandler.start(context, "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE");
                    d.getInstance(context).requestYandexBarDataCollection(false);
                    return;
                default:
                    return;
            }
        }
    }
}
