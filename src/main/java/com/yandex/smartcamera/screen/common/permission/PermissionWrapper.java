/*
 * Pairs a permission name with the PermissionsHelper whose activity it is checked against; a
 * rationale and a request launcher are stored alongside. hasPermission queries ContextCompat on
 * every call, so the answer is never cached.
 */
package com.yandex.smartcamera.screen.common.permission;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;

public final class PermissionWrapper {
    public final Function0 permissionRequestLauncher;
    public final PermissionsHelper permissionHelper;
    public final String permission;
    public final PermissionRationale rationale;

    public PermissionWrapper(PermissionsHelper permissionsHelper, String permission, PermissionRationale rationale, Function0 permissionRequestLauncher) {
        this.permissionHelper = permissionsHelper;
        this.permission = permission;
        this.rationale = rationale;
        this.permissionRequestLauncher = permissionRequestLauncher;
    }

    public final boolean hasPermission() {
        PermissionsHelper permissionsHelper = this.permissionHelper;
        String permission = this.permission;
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED), so only a
        // grant yields true.
        return ContextCompat.checkSelfPermission(permissionsHelper.activity, permission) == 0;
    }
}
