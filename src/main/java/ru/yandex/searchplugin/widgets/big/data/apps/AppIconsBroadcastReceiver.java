/*
 * Broadcast receiver that, on any intent, only calls ComponentsUsage.setComponentsUsed and never
 * reads the intent or context.
 */
package ru.yandex.searchplugin.widgets.big.data.apps;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.ComponentsUsage;

public class AppIconsBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        ComponentsUsage.setComponentsUsed();
    }
}
