/*
 * On each broadcast, marks components used and records a background launch status. It then gets
 * the d instance for the context and requests both widget and bar data collection, passing false
 * for every flag.
 */
package ru.yandex.searchplugin.assistant.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.ComponentsUsage;

import kotlin.TuplesAppKt;

import ru.rustore.sdk.pushclient.credentials.d;

public class AssistantOnBootBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus("BROADCAST_RECEIVER_AssistantOnBootBroadcastReceiver");
        d dataCollector = d.getInstance(context);
        dataCollector.requestWidgetDataCollection(false, false);
        dataCollector.requestYandexBarDataCollection(false);
    }
}
