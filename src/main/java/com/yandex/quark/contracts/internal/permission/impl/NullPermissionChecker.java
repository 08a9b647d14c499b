/*
 * Answers each requested permission with a PermissionGrant built with the flags false and true,
 * without consulting any other source.
 */
package com.yandex.quark.contracts.internal.permission.impl;

import com.yandex.quark.permissions.Permission;
import com.yandex.quark.permissions.PermissionChecker;
import com.yandex.quark.permissions.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class NullPermissionChecker implements PermissionChecker {
    public final List checkPermissions(List list) {
        Iterable<Permission> iterable = list;
        // A List is a Collection, so the result is presized to the input's size; grants keep input
        // order, and an empty input gives an empty list.
        ArrayList grants = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Permission permission : iterable) {
            grants.add(new PermissionGrant(permission, false, true));
        }
        return grants;
    }
}
