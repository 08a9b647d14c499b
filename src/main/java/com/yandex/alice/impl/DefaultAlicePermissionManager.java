/*
 * Adapts a PermissionManager to the AlicePermissionManager interface, mostly by forwarding calls
 * unchanged. Two checks bypass the generic permission API. Record-audio status is read from the
 * context through ContextCompat, and the blocked check looks at the notification permission on the
 * manager's activity. Per-request listeners live in the manager's SparseArray under an int key the
 * caller chooses, so setListener and removeListener must use the same key.
 */
package com.yandex.alice.impl;

import android.content.Context;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.AlicePermissionManager;
import com.yandex.alicekit.core.permissions.ActivityPermissionsKt;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.alicekit.core.permissions.PermissionRequest;
import com.yandex.alicekit.core.permissions.PermissionRequestListener;
import com.yandex.yazeka.R;

public final class DefaultAlicePermissionManager implements AlicePermissionManager {
    public final Context context;
    public final PermissionManager permissionManager;

    public DefaultAlicePermissionManager(Context context, PermissionManager permissionManager) {
        this.context = context;
        this.permissionManager = permissionManager;
    }

    @Override
    public final void addAnyRequestListener(PermissionRequestListener listener) {
        PermissionManager permissionManager = this.permissionManager;
        // Any-request listeners go to a separate observer list that is not keyed by int, and this
        // class offers no way to remove them.
        permissionManager.anyRequestListeners.addObserver(listener);
    }

    @Override
    public final boolean hasPermission(Permission permission) {
        return this.permissionManager.hasPermission(permission);
    }

    @Override
    public final boolean hasRecordAudioPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED; any other result counts as not granted.
        return ContextCompat.checkSelfPermission(this.context, "android.permission.RECORD_AUDIO") == 0;
    }

    @Override
    public final boolean isPermissionBlocked() {
        // True when the notification permission was denied with don't-ask; no other permission is
        // consulted.
        return ActivityPermissionsKt.isDeniedWithDontAsk(this.permissionManager.activity, "android.permission.POST_NOTIFICATIONS");
    }

    @Override
    public final void removeListener(int i) {
        // The key must be the one given to setListener; removing an absent key changes nothing.
        this.permissionManager.listeners.remove(i);
    }

    @Override
    public final void requestPermissions(PermissionRequest permissionRequest) {
        this.permissionManager.requestPermissions(permissionRequest);
    }

    @Override
    public final void setListener(int hashCode, PermissionRequestListener listener) {
        PermissionManager permissionManager = this.permissionManager;
        permissionManager.getClass();
        SparseArray sparseArray = permissionManager.listeners;
        sparseArray.get(hashCode);
        DBUtilApp.assertsAreIgnored();
        // put replaces any listener already stored under the key, so each key holds at most one
        // listener.
        sparseArray.put(hashCode, listener);
    }

    @Override
    public final void showBlockedMessage(int i) {
        // i is passed through as the message argument; the dialog buttons use the settings and
        // cancel string resources.
        ActivityPermissionsKt.showRequiredPermissionsBlockedMessage(this.permissionManager.activity, i, R.string.button_settings, R.string.button_cancel);
    }
}
