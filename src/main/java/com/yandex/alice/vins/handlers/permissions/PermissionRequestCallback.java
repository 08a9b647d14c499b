/*
 * Adapts a permission request result into one of two no-argument actions, unregistering itself
 * from the manager first.
 */
package com.yandex.alice.vins.handlers.permissions;

import com.yandex.alice.AlicePermissionManager;
import com.yandex.alicekit.core.permissions.PermissionRequestListener;
import com.yandex.alicekit.core.permissions.PermissionRequestResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionRequestCallback implements PermissionRequestListener {
    public final AlicePermissionManager manager;
    public final int requestCode;
    public final Function0<Unit> onGranted;
    public final Function0<Unit> onDenied;

    public PermissionRequestCallback(AlicePermissionManager alicePermissionManager, int permissionRequestCode, Function0<Unit> grantedAction, Function0<Unit> deniedAction) {
        manager = alicePermissionManager;
        requestCode = permissionRequestCode;
        onGranted = grantedAction;
        onDenied = deniedAction;
    }

    @Override // com.yandex.alicekit.core.permissions.PermissionRequestListener
    public final void onResult(PermissionRequestResult permissionRequestResult) {
        // Removes the listener for its own request code before running either action, so this
        // registration does not outlive the result it handles.
        manager.removeListener(requestCode);
        // Partial grants count as denial: onGranted runs only when every requested permission was
        // granted.
        if (permissionRequestResult.areAllPermissionsGranted()) {
            onGranted.invoke();
        } else {
            onDenied.invoke();
        }
    }
}
