/*
 * Shared settings for the newer Samsung launcher receivers: the package, a default activity and
 * action, the component as a flattened string, span extras and the BIND_WIDGET permission.
 * Subclasses supply the receiver class name, and they may override the activity, the action, the
 * capabilities or the permission check.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.util.Uris;


public abstract class BaseSamsungNewAppWidgetInstaller extends BaseAppWidgetInstallerByBroadcastReceiver {

    /**
     * Used by any subclass that does not override getCapabilities.
     */
    public static final AppWidgetInstallerCapabilities CAPABILITIES =
            new AppWidgetInstallerCapabilities(true, false, true, true, 
                    false, false, false, false);

    @Override
    public final String getLauncherPackageName() {
        return "com.sec.android.app.launcher";
    }

    @Override
    public String getLauncherActivityName() {
        return "com.sec.android.app.launcher.activities.LauncherActivity";
    }

    @Override
    public String getAppWidgetInstallAction() {
        return "com.sec.android.launcher.action.BIND_WIDGET";
    }

    @Override
    public final void setAppWidgetComponent(Intent intent,
                                            String packageName,
                                            String className) {
        // flattenToString uses full names separated by a slash, for example "a.b/a.b.W".
        intent.putExtra("componentName", new ComponentName(packageName, className).flattenToString());
    }

    @Override
    public final void setAppWidgetSpanX(int spanX, Intent intent) {
        intent.putExtra("spanX", spanX);
    }

    @Override
    public final void setAppWidgetSpanY(int spanY, Intent intent) {
        intent.putExtra("spanY", spanY);
    }

    @Override
    public AppWidgetInstallerCapabilities getCapabilities() {
        return CAPABILITIES;
    }

    @Override
    public boolean checkPermissions(Context context) {
        // check fails unless Uris.checkPermission reports this launcher permission for the
        // context.
        return Uris.checkPermission(context, "com.sec.android.launcher.permission.BIND_WIDGET");
    }
}
