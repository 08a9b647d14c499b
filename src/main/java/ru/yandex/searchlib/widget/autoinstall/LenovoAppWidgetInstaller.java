/*
 * Broadcast installer for the launcher3 package that works only on devices whose manufacturer is
 * Lenovo. It sends the widget component as a ComponentName extra and sets no placement extras of
 * its own.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import yads.ExpiringProtectionModule;

public final class LenovoAppWidgetInstaller extends BaseAppWidgetInstallerByBroadcastReceiver {

    public static final ExpiringProtectionModule CAPABILITIES =
            new ExpiringProtectionModule(false, false, false, false, false);

    @Override
    public final boolean check(Context context) {
        // The manufacturer test comes first and ignores case, so on other brands the package
        // lookups in the base check never run.
        return "LENOVO".equalsIgnoreCase(Build.MANUFACTURER) && super.check(context);
    }

    @Override
    public final String getLauncherPackageName() {
        return "com.android.launcher3";
    }

    @Override
    public final String getLauncherActivityName() {
        // The resolved default home must match both this activity class and the launcher3 package
        // from the method above.
        return "com.android.launcher2.Launcher";
    }

    @Override
    public final String getAppWidgetInstallerComponentName() {
        return "com.android.launcher2.InstallWidgetReceiver";
    }

    @Override
    public final String getAppWidgetInstallAction() {
        return "com.android.launcher.action.INSTALL_WIDGET";
    }

    @Override
    public final void setAppWidgetComponent(Intent intent,
                                            String packageName,
                                            String className) {
        // The component goes in as a parcelable ComponentName, unlike the flattened string the
        // newer Samsung installers use.
        intent.putExtra("com.android.launcher.extra.widget.COMPONENT", new ComponentName(packageName, className));
    }

    @Override
    public final ExpiringProtectionModule getCapabilities() {
        return CAPABILITIES;
    }
}
