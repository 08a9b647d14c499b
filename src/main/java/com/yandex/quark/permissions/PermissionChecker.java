/*
 * Checks a list of permission items and returns a list of results.
 */
package com.yandex.quark.permissions;

import java.util.List;

public interface PermissionChecker {
    List checkPermissions(List permissionCheckItem);
}
