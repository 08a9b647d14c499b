/*
 * Read-only outcome of a permission request, with checks for granted, blocked and canceled
 * permissions and the set of blocked permission names.
 */
package com.yandex.alicekit.core.permissions;

import androidx.annotation.NonNull;

import java.util.Set;

public interface PermissionRequestResult {

    boolean areAllPermissionsGranted();

    boolean isPermissionGranted();

    boolean isPermissionBlocked();

    boolean isPermissionCanceled();

    boolean isAnyPermissionBlocked();

    @NonNull
    Set<String> getBlockedPermissions();
}
