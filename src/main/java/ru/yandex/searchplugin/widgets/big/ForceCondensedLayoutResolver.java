/*
 * Decides whether widgets must use the condensed layout on a few known device setups.
 * shouldForceCondensedLayout walks a static list of setups. It returns true at the first entry
 * whose manufacturer and model match Build, ignoring case, and whose launcher package equals the
 * package of the default home activity. When no entry matches, it returns false.
 */
package ru.yandex.searchplugin.widgets.big;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ForceCondensedLayoutResolver {
    public static final ArrayList ENVIRONMENT_INFOS_TO_FORCE_CONDENSED_LAYOUT;

    static {
        ArrayList arrayList = new ArrayList(2);
        ENVIRONMENT_INFOS_TO_FORCE_CONDENSED_LAYOUT = arrayList;
        arrayList.add(new ForceCondensedLayoutResolver$EnvironmentInfo("lenovo", "lenovo k900_row", "com.lenovo.launcher"));
        arrayList.add(new ForceCondensedLayoutResolver$EnvironmentInfo("acer", "e39", "com.acer.shell.home"));
        arrayList.add(new ForceCondensedLayoutResolver$EnvironmentInfo("huawei", "stf-l09", "com.huawei.android.launcher"));
    }

    public static boolean shouldForceCondensedLayout(Context context) {
        boolean matches;
        String homePackage;
        Iterator it = ENVIRONMENT_INFOS_TO_FORCE_CONDENSED_LAYOUT.iterator();
        while (true) {
            if (!it.hasNext()) {
                return false;
            }
            ForceCondensedLayoutResolver$EnvironmentInfo info = (ForceCondensedLayoutResolver$EnvironmentInfo) it.next();
            // Build is compared first, so the package manager is queried only when manufacturer
            // and model already match.
            if (!info.manufacturer.equalsIgnoreCase(Build.MANUFACTURER) || !info.model.equalsIgnoreCase(Build.MODEL)) {
                matches = false;
            } else {
                String launcherPackage = info.launcherPackage;
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only the default HOME handler is
                // resolved.
                ResolveInfo resolveActivity = context.getPackageManager().resolveActivity(intent, 65536);
                // When nothing resolves, homePackage is null and equals returns false, so the
                // entry does not match.
                if (resolveActivity == null) {
                    homePackage = null;
                } else {
                    homePackage = resolveActivity.activityInfo.packageName;
                }
                // Example: a huawei stf-l09 whose home is com.huawei.android.launcher matches; the
                // same phone with another launcher does not, and the loop moves on.
                matches = launcherPackage.equals(homePackage);
            }
            if (matches) {
                return true;
            }
        }
    }
}
