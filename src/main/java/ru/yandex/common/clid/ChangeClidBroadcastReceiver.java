/*
 * Routes two clid broadcasts to ChangeClidService. A change request enables the service component
 * and starts the service in the foreground with the request's data and extras. A finished signal
 * asks the running service to stop. The service's notification sends the finished broadcast back
 * into this receiver, so both start and stop pass through here.
 */
package ru.yandex.common.clid;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.yandex.browser.ComponentsUsage;

import ru.yandex.searchlib.SearchLibInternalCommon;

public class ChangeClidBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        ComponentsUsage.setComponentsUsed();
        SearchLibInternalCommon.logStart(intent,
                ChangeClidBroadcastReceiver.class.getSimpleName(),
                "onReceive");
        final String action = intent.getAction();
        // Intents with a null or empty action are ignored, and actions other than the two cases
        // fall through the switch with no effect.
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "com.yandex.clid.action.CHANGE_CLID": {
                    context.getPackageName();

                    // Enable the service component before starting it; give up if that fails.
                    try {
                        // The service is enabled first because its own stop path disables it, and
                        // a disabled component cannot be started; if enabling throws, nothing is
                        // started.
                        context.getPackageManager().setComponentEnabledSetting(
                                new ComponentName(context, ChangeClidService.class),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP
                        );
                    } catch (RuntimeException ignored) {
                        return;
                    }
                    // The data URI and all extras are copied onto the explicit service intent,
                    // because the service verifies and parses that URI.
                    context.startForegroundService(
                            new Intent(context.getApplicationContext(), ChangeClidService.class)
                                    .setAction(ChangeClidService.ACTION_START)
                                    .setData(intent.getData())
                                    .putExtras(intent)
                    );
                    break;
                }
                case "com.yandex.clid.action.CHANGE_CLID_FINISHED": {
                    // Sends STOP marked as coming from a broadcast; the service then leaves the
                    // foreground, disables itself and stops.
                    context.startService(
                            new Intent(context.getApplicationContext(), ChangeClidService.class)
                                    .setAction(ChangeClidService.ACTION_STOP)
                                    .putExtra(ChangeClidService.EXTRA_STOP_FROM,
                                            ChangeClidService.STOP_FROM_BROADCAST)
                    );
                    break;
                }
            }
        }
    }

}
