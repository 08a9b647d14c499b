// Stand-in for the browser engine's PermissionUtil (its native library is not available).
package org.chromium.components.permissions;

public class PermissionUtil {
    public static Object getRequiredAndroidPermissionsForContentSetting(int p0) {
        return null;
    }
}
