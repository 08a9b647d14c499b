/*
 * Asks the Asus launcher to add a widget by sending a broadcast. Unlike the Alcatel installer, it
 * also overrides the span setters, and every extra it writes uses the widget_ prefix. It keeps the
 * base checkPermissions, so no extra permission is required.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.content.Intent;

import yads.ExpiringProtectionModule;

public final class AsusAppWidgetInstaller extends BaseAppWidgetInstallerByBroadcastReceiver {

    public static final ExpiringProtectionModule CAPABILITIES =
            new ExpiringProtectionModule(true, true, true, false, true);

    @Override
    public final String getLauncherPackageName() {
        return "com.asus.launcher";
    }

    @Override
    public final String getLauncherActivityName() {
        return "com.android.launcher3.Launcher";
    }

    @Override
    public final String getAppWidgetInstallerComponentName() {
        return "com.asus.launcher.AsusInstallWidgetReceiver";
    }

    @Override
    public final String getAppWidgetInstallAction() {
        return "com.asus.launcher.INSTALL_WIDGET_RECEIVER";
    }

    @Override
    public final void setAppWidgetScreenNum(int screenNum, Intent intent) {
        // The screen is widened to long, so 2 is stored as 2L and the receiver has to read a long
        // extra under this key.
        intent.putExtra("widget_screen", (long) screenNum);
    }

    @Override
    public final void setAppWidgetCellX(Intent intent) {
        // The cell is always column 0 and row 0; install gives these setters no value.
        intent.putExtra("widget_cellx", 0);
    }

    @Override
    public final void setAppWidgetCellY(Intent intent) {
        intent.putExtra("widget_celly", 0);
    }

    @Override
    public final void setAppWidgetSpanX(int spanX, Intent intent) {
        // spanX arrives already resolved by install: the caller's value if it is at least 1,
        // otherwise 1 when the span-required flag is set.
        intent.putExtra("widget_spanx", spanX);
    }

    @Override
    public final void setAppWidgetSpanY(int spanY, Intent intent) {
        intent.putExtra("widget_spany", spanY);
    }

    @Override
    public final void setAppWidgetComponent(Intent intent,
                                            String packageName,
                                            String className) {
        intent.putExtra("widget_package_name", packageName)
                .putExtra("widget_class_name", className);
    }

    @Override
    public final ExpiringProtectionModule getCapabilities() {
        return CAPABILITIES;
    }
}
