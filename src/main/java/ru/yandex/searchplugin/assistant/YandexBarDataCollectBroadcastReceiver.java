/*
 * Handles the broadcast that starts bar data collection. Components usage is recorded for every
 * intent, even ignored ones.
 */
package ru.yandex.searchplugin.assistant;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.browser.ComponentsUsage;

import ru.rustore.sdk.pushclient.credentials.d;

public class YandexBarDataCollectBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        String action = intent != null ? intent.getAction() : null;

        if (action == null) {
            return;
        }

        // Intents without an action or a valid widget id stop here.
        int yandexBarWidgetId = intent.getIntExtra("EXTRA_APP_WIDGET_ID", AppWidgetManager.INVALID_APPWIDGET_ID);

        if (yandexBarWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return;
        }

        if (Fragment$5$$ExternalSyntheticOutline0.m(context, new StringBuilder(),
                ".action.support.SUPPORT_ACTION_COLLECT_BAR_DATA").equals(action)) {
            // Only the action built from the context starts collection for that widget id, with
            // false as the flag.
            d.getInstance(context).startYandexBarDataCollection(yandexBarWidgetId, false);
        } else {
            intent.getAction();
        }
    }
}
