/*
 * Abstract PermissionChecker base that declares no members, so concrete subclasses must supply the
 * checks.
 */
package com.yandex.quark.contracts.internal.permission.impl;

import com.yandex.quark.permissions.PermissionChecker;

public abstract class DefaultPermissionChecker implements PermissionChecker {
}
