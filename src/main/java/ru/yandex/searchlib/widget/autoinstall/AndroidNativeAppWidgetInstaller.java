/*
 * Asks the system to pin a widget through AppWidgetManager, instead of talking to one specific
 * launcher, so it does not depend on which home app is installed. check decides from the current
 * device whether pinning may be used, and install sends nothing unless check passes. A true result
 * from install only means the pin request was accepted, and the user still confirms it in the
 * system's own prompt.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.annotation.TargetApi;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import ru.yandex.searchlib.util.Uris;

import yads.ExpiringProtectionModule;

public final class AndroidNativeAppWidgetInstaller implements AppWidgetInstallerInternal {

    /**
     * Built once per instance in the constructor; callers read it through getCapabilities, and
     * install in this class does not consult it.
     */
    public final ExpiringProtectionModule mCapabilities;

    public AndroidNativeAppWidgetInstaller() {
        this.mCapabilities = new ExpiringProtectionModule(false, false, false, false, true);
    }

    @Override
    public String getLauncherPackageName() {
        return "";
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public final boolean check(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // isRequestPinAppWidgetSupported exists only from API 26, which is what the TargetApi
        // annotations mark, so callers must not reach this on older releases.
        boolean pinSupported = appWidgetManager.isRequestPinAppWidgetSupported();
        // Pinning is not used on Xiaomi and Meizu devices
        return !(Uris.isXiaomiDevice() || Build.MANUFACTURER.equalsIgnoreCase("meizu"))
                && pinSupported;
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public final boolean install(Context context,
                                 String packageName,
                                 String className,
                                 int defaultScreenIfNotSpecified,
                                 int defaultSpanXIfNotSpecified,
                                 int defaultSpanYIfNotSpecified,
                                 int defaultWidthIfNotSpecified,
                                 int defaultHeightIfNotSpecified) {
        if (check(context)) {
            try {
                // The component is built in this app's own package from the context, so only
                // className selects the widget.
                ComponentName resultInfo = new ComponentName(context, className);
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // The request carries an empty options bundle and no success callback, so nothing
                // here learns whether the user accepted.
                return appWidgetManager.requestPinAppWidget(resultInfo, new Bundle(), null);
            } catch (IllegalStateException e) {
                // requestPinAppWidget may throw IllegalStateException, and that case is reported
                // as false instead of being propagated.
                return false;
            }

        } else {
            return false;
        }
    }

    @Override
    public final ExpiringProtectionModule getCapabilities() {
        return mCapabilities;
    }
}
