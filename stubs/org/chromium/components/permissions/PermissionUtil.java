// Stand-in for the browser engine's PermissionUtil (its native library is not available).
package org.chromium.components.permissions;

public class PermissionUtil {
    // The engine's content-setting ids are in no file here: no setting asks for an Android permission.
    public static String[] getRequiredAndroidPermissionsForContentSetting(int p0) {
        return new String[0];
    }
}
