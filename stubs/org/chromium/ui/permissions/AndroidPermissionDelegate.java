// Stand-in for the browser engine's AndroidPermissionDelegate (its native library is not available).
package org.chromium.ui.permissions;

public interface AndroidPermissionDelegate {
    public default boolean canRequestPermission(String p0) {
        return false;
    }

    public default boolean hasPermission(String p0) {
        return false;
    }

    public default boolean isPermissionRevokedByPolicy(String p0) {
        return false;
    }

    public default void requestPermissions(String[] p0, org.chromium.ui.permissions.PermissionCallback p1) {
    }
}
