/*
 * On any broadcast, ignores the context and intent and only records that components were used.
 */
package ru.yandex.searchplugin.whocalls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yandex.browser.ComponentsUsage;

public class InternalWhoCallsNotificationReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
    }
}
