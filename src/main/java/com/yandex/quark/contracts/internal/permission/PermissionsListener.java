/*
 * Callback that receives the PermissionGrant when a permission request completes.
 */
package com.yandex.quark.contracts.internal.permission;

import com.yandex.quark.permissions.PermissionGrant;

public interface PermissionsListener {
    void onPermissionRequestComplete(PermissionGrant permissionGrant);
}
