/*
 * Builds a list of every installed package except this app, each turned into a
 * NativeApplicationInfo with its package name, label, numeric version code and a bitmask of
 * flagged permissions. collectApplications walks the PackageManager's installed applications and
 * calls two helpers for each package. Each helper makes its own getPackageInfo lookup. A failed
 * lookup gives an empty version string or an empty permission list instead of aborting the whole
 * scan.
 */
package com.yandex.browser.application_info;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.chromium.base.Log;

public final class ApplicationInfoUtils {

    /**
     * Reads the application context through Log.sApplicationContext, so that context must be set
     * before this is called. The result holds one entry per installed package minus this app's own
     * package.
     */
    public static List<NativeApplicationInfo> collectApplications() {
        final PackageManager packageManager = Log.sApplicationContext.getPackageManager();
        List<ApplicationInfo> applicationInfoList =
                packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
        List<NativeApplicationInfo> nativeApplicationInfos = new ArrayList<>();
        for (ApplicationInfo application : applicationInfoList) {
            if (application.packageName.equals(Log.sApplicationContext.getPackageName())) {
                // Exclude ourselves.
                continue;
            }
            nativeApplicationInfos.add(
                    new NativeApplicationInfo(
                            application.packageName,
                            application.loadLabel(packageManager).toString(),
                            getDisplayVersion(packageManager, application.packageName),
                            SuspiciousPermissions.fromManifestPermissions(requestedPermissions(packageManager,
                                    application.packageName))
                    )
            );
        }
        return nativeApplicationInfos;
    }

    /**
     * Returns the long version code as decimal text, so version code 1234 becomes "1234".
     */
    private static String getDisplayVersion(PackageManager packageManager, String applicationId) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(applicationId, 0);
            return String.valueOf(packageInfo.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException ex) {
            // A package the PackageManager no longer finds gets an empty version string instead of
            // an exception.
            return "";
        }
    }

    /**
     * Returns the permission names from the package manifest, so fromManifestPermissions always
     * gets a non-null list.
     */
    private static List<String> requestedPermissions(PackageManager packageManager, String applicationId) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    applicationId, PackageManager.GET_PERMISSIONS);
            // A package that requests no permissions has a null array, and it is treated the same
            // as a lookup failure: an empty list.
            if (packageInfo != null && packageInfo.requestedPermissions != null) {
                return Arrays.asList(packageInfo.requestedPermissions);
            } else {
                return new ArrayList<>();
            }
        } catch (PackageManager.NameNotFoundException e) {
            return new ArrayList<>();
        }
    }

}
