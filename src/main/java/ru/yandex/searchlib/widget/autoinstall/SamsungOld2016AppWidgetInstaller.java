/*
 * Samsung broadcast installer that targets the launcher2 receiver and the BIND_WIDGET action
 * without the com.sec prefix. It keeps the inherited package and extras, and it drops the
 * permission requirement.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.content.Context;


public final class SamsungOld2016AppWidgetInstaller extends BaseSamsungNewAppWidgetInstaller {

    /**
     * A separate instance built with the same arguments as the one in
     * BaseSamsungNewAppWidgetInstaller.
     */
    public static final AppWidgetInstallerCapabilities CAPABILITIES =
            new AppWidgetInstallerCapabilities(true, false, true, true, 
                    false, false, false, false);

    @Override
    public final String getLauncherActivityName() {
        return "com.android.launcher2.Launcher";
    }

    @Override
    public final String getAppWidgetInstallerComponentName() {
        return "com.android.launcher2.BindWidgetReceiver";
    }

    @Override
    public final String getAppWidgetInstallAction() {
        return "com.android.launcher.action.BIND_WIDGET";
    }

    @Override
    public final AppWidgetInstallerCapabilities getCapabilities() {
        return CAPABILITIES;
    }

    @Override
    public final boolean checkPermissions(Context context) {
        // Returns true where the Samsung base requires BIND_WIDGET, so check for this launcher
        // needs no permission.
        return true;
    }
}
