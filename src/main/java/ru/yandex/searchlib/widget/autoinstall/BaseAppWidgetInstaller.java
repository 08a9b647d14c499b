/*
 * Template for launcher-specific widget installers. check resolves the default home activity and
 * requires an exact package and activity match. It then asks the subclass whether the launcher's
 * install component answers, and finally checks permissions. install runs check again, builds an
 * intent aimed at that component, and fills it through hook setters. Each setter is called only
 * when the capability flags say the launcher understands that detail. Subclasses decide how the
 * component is found and how the intent is delivered.
 */
package ru.yandex.searchlib.widget.autoinstall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;


public abstract class BaseAppWidgetInstaller implements AppWidgetInstallerInternal {

    /**
     * Проверяет, можно ли установить с помощью этого метода виджет на лончер по умолчанию.
     *
     * @param context - Контекст
     * @return true - если можно установить виджет на лончер по умолчанию, иначе - false.
     */
    @Override
    public boolean check(Context context) {
        String launcherPackageName = getLauncherPackageName();
        String launcherActivityName = getLauncherActivityName();
        ArrayList<?> appWidgetInstallers = AppWidgetUtils.APP_WIDGET_INSTALLERS;
        Intent intent = new Intent().setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // MATCH_DEFAULT_ONLY yields the home app the user would actually get. If no single default
        // is set, the system chooser is resolved instead; its names do not match, so check returns
        // false.
        final ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // The && chain stops at the first failure, so the component lookup and the permission test
        // run only for the launcher this subclass describes.
        return resolveInfo != null
                && launcherPackageName.equals(resolveInfo.activityInfo.packageName) &&
                launcherActivityName.equals(resolveInfo.activityInfo.name) &&
                checkAppWidgetInstaller(context, launcherPackageName,
                        getAppWidgetInstallerComponentName(), getAppWidgetInstallAction())
                && checkPermissions(context);

    }

    /**
     * Проверяет наличие необходимых разрешений.
     *
     * @param context контекст приложения
     * @return результат проверки
     */
    public boolean checkPermissions(Context context) {
        // Allows by default; subclasses whose launcher needs a permission override this.
        return true;
    }

    public abstract boolean checkAppWidgetInstaller(Context context,
                                                    String packageName,
                                                    String className,
                                                    String action);

    public abstract boolean sendAppWidgetInstallIntent(Context context, Intent intent);

    /**
     * Пытается отправить системный запрос на установку виджета на лончер по умолчанию.
     *
     * @return - Возвращает true, если интент был отправлен без ошибок.
     */
    @Override
    public final boolean install(Context context,
                                 String packageName,
                                 String className,
                                 int defaultScreenIfNotSpecified,
                                 int defaultSpanXIfNotSpecified,
                                 int defaultSpanYIfNotSpecified,
                                 int defaultWidthIfNotSpecified,
                                 int defaultHeightIfNotSpecified) {
        // check is repeated so install can be called on its own; false means no intent was built
        // or sent.
        if (check(context)) {
            String launcherPackageName = getLauncherPackageName();
            Intent intent = new Intent()
                    .setClassName(launcherPackageName,
                            getAppWidgetInstallerComponentName())
                    .setAction(getAppWidgetInstallAction());
            // The widget component is always written, whatever the capability flags say.
            setAppWidgetComponent(intent, packageName, className);
            AppWidgetInstallerCapabilities capabilities = getCapabilities();
            // screen number supported
            if (capabilities.checkCapability(1)) {
                if (defaultScreenIfNotSpecified >= 0) {
                    setAppWidgetScreenNum(defaultScreenIfNotSpecified, intent);
                } else if (capabilities.checkCapability(2)) {
                    setAppWidgetScreenNum(0, intent);
                }
            }
            // cell coordinates supported
            if (capabilities.checkCapability(4)) {
                setAppWidgetCellX(intent);
                setAppWidgetCellY(intent);
            }
            // span supported
            if (capabilities.checkCapability(16)) {
                // Values below 1 count as unspecified. Flag 32 turns them into 1; without it the
                // extra is left out. For example, spanX 0 and spanY 2 with flag 32 give spans 1
                // and 2, and without flag 32 give only spanY 2.
                boolean spanRequired = capabilities.checkCapability(32);
                if (defaultSpanXIfNotSpecified >= 1) {
                    setAppWidgetSpanX(defaultSpanXIfNotSpecified, intent);
                } else if (spanRequired) {
                    setAppWidgetSpanX(1, intent);
                }
                if (defaultSpanYIfNotSpecified >= 1) {
                    setAppWidgetSpanY(defaultSpanYIfNotSpecified, intent);
                } else if (spanRequired) {
                    setAppWidgetSpanY(1, intent);
                }
            }
            // size supported
            if (capabilities.checkCapability(64)) {
                // Width and height follow the same rule as span, using flag 128 to force 1 in
                // place of an unspecified value.
                boolean sizeRequired = capabilities.checkCapability(128);
                if (defaultWidthIfNotSpecified >= 1) {
                    setAppWidgetWidth(defaultWidthIfNotSpecified, intent);
                } else if (sizeRequired) {
                    setAppWidgetWidth(1, intent);
                }
                if (defaultHeightIfNotSpecified >= 1) {
                    setAppWidgetHeight(defaultHeightIfNotSpecified, intent);
                } else if (sizeRequired) {
                    setAppWidgetHeight(1, intent);
                }
            }
            // The result depends only on whether delivery failed, not on whether the launcher
            // actually placed the widget.
            return sendAppWidgetInstallIntent(context, intent);
        } else {
            return false;
        }
    }

    public abstract String getAppWidgetInstallAction();

    public abstract String getAppWidgetInstallerComponentName();

    public abstract String getLauncherActivityName();

    /**
     * The hook setters below do nothing by default, so a capability flag without a matching
     * override adds no extra.
     */
    public void setAppWidgetScreenNum(int screenNum, Intent intent) {

    }

    public void setAppWidgetCellX(Intent intent) {

    }

    public void setAppWidgetCellY(Intent intent) {

    }

    public abstract void setAppWidgetComponent(Intent intent,
                                               String packageName,
                                               String className);

    public void setAppWidgetSpanX(int spanX, Intent intent) {

    }

    public void setAppWidgetSpanY(int spanY, Intent intent) {

    }

    public void setAppWidgetWidth(int width, Intent intent) {
    }

    public void setAppWidgetHeight(int height, Intent intent) {
    }
}
