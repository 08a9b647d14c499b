/*
 * Holds the QuarkModule list given at construction and handles completed permission requests by
 * looping over it.
 */
package com.yandex.quark.contracts.internal.permission.impl;

import com.yandex.quark.contracts.QuarkModule;
import com.yandex.quark.contracts.internal.permission.PermissionsListener;
import com.yandex.quark.permissions.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

public final class PermissionGrantListener implements PermissionsListener {
    public final List modules;

    /**
     * The caller's list is stored by reference, not copied, so later changes to it show up in the
     * loop, and an element that is not a QuarkModule fails the cast there.
     */
    public PermissionGrantListener(ArrayList arrayList) {
        this.modules = arrayList;
    }

    public final void onPermissionRequestComplete(PermissionGrant permissionGrant) {
        // Modules are iterated, but none of them is notified
        for (QuarkModule quarkModule : (List<QuarkModule>) this.modules) {
        }
    }
}
