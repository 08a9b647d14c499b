/*
 * Installer for the old Samsung launcher, which starts the launcher activity itself instead of
 * sending a broadcast. check finds the install target by resolving an activity. install can pass
 * width and height extras, and no span or screen extras. The component is sent under a com.sec
 * extra key as a ComponentName.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;


public final class SamsungOldAppWidgetInstaller extends BaseAppWidgetInstaller {

    public static final AppWidgetInstallerCapabilities CAPABILITIES =
            new AppWidgetInstallerCapabilities(false, false, false, false, true, true, false, false);

    @Override
    public final String getLauncherPackageName() {
        return "com.sec.android.app.launcher";
    }

    @Override
    public final String getLauncherActivityName() {
        return "com.android.launcher2.Launcher";
    }

    @Override
    public final String getAppWidgetInstallerComponentName() {
        // The install target is the launcher activity itself, the same class that
        // getLauncherActivityName returns, so check looks up that activity with the install
        // action.
        return "com.android.launcher2.Launcher";
    }

    @Override
    public final boolean checkAppWidgetInstaller(Context context,
                                                 String packageName,
                                                 String className,
                                                 String action) {
        Intent intent = new Intent().setClassName(packageName, className).setAction(action);
        // Flags 0 rather than MATCH_DEFAULT_ONLY, so any activity that handles the explicit intent
        // counts as found.
        ResolveInfo resolveInfo = context.getPackageManager().
                resolveActivity(intent, 0);
        return resolveInfo != null;
    }

    @Override
    public final String getAppWidgetInstallAction() {
        return "com.sec.launcher.action.INSTALL_WIDGET";
    }

    @Override
    public final void setAppWidgetComponent(Intent intent,
                                            String packageName,
                                            String className) {
        intent.putExtra("com.sec.launcher.intent.extra.COMPONENT", new ComponentName(packageName, className));
    }

    @Override
    public final boolean sendAppWidgetInstallIntent(Context context,
                                                    Intent intent) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start it. NO_HISTORY
            // and EXCLUDE_FROM_RECENTS keep the started screen out of the back stack and the
            // recents list.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            context.startActivity(intent);
            return true;
        } catch (SecurityException se) {
            return false;
        }
    }

    @Override
    public final void setAppWidgetWidth(int width, Intent intent) {
        // width arrives already resolved by install: the caller's value if it is at least 1,
        // otherwise 1 when size is required.
        intent.putExtra("com.sec.launcher.intent.extra.sizeX", width);
    }

    @Override
    public final void setAppWidgetHeight(int height, Intent intent) {
        intent.putExtra("com.sec.launcher.intent.extra.sizeY", height);
    }

    @Override
    public final AppWidgetInstallerCapabilities getCapabilities() {
        return CAPABILITIES;
    }
}
