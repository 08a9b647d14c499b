/*
 * Delivers the install request as a broadcast to the launcher's receiver. It supplies both
 * delivery hooks of BaseAppWidgetInstaller: finding that receiver and sending the intent to it.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public abstract class BaseAppWidgetInstallerByBroadcastReceiver extends BaseAppWidgetInstaller {

    @Override
    public final boolean checkAppWidgetInstaller(Context context,
                                                 String packageName,
                                                 String className,
                                                 String action) {
        // An explicit class plus the action means only that one receiver can match, so a non-empty
        // result shows the launcher exposes it.
        Intent intent = new Intent().setClassName(packageName, className).setAction(action);
        //noinspection deprecation
        List<ResolveInfo> resolveInfos = context.getPackageManager().
                queryBroadcastReceivers(intent, 0);
        return resolveInfos != null && !resolveInfos.isEmpty();
    }

    @Override
    public final boolean sendAppWidgetInstallIntent(Context context,
                                                    Intent intent) {
        try {
            // true means the broadcast was dispatched, not that the widget was added. A
            // SecurityException, for example when the receiver requires a permission, yields
            // false.
            context.sendBroadcast(intent);
            return true;
        } catch (SecurityException se) {
            return false;
        }
    }
}
