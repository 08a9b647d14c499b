package com.yandex.alice.vins.handlers.permissions;

import com.yandex.alicekit.core.permissions.Permission;

import java.util.List;

/**
 * The permissions a directive's payload asks for, as the handler delegate reads them: both lists
 * go into one PermissionRequest, the first as its permissions and the second as its required ones.
 */
public final class DirectivePermissions {
    public final List<Permission> permissions;
    public final List<Permission> requiredPermissions;

    public DirectivePermissions(List<Permission> permissions, List<Permission> requiredPermissions) {
        this.permissions = permissions;
        this.requiredPermissions = requiredPermissions;
    }
}
