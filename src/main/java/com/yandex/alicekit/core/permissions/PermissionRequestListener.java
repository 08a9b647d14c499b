/*
 * Callback that receives the outcome of a permission request as a PermissionRequestResult.
 */
package com.yandex.alicekit.core.permissions;

public interface PermissionRequestListener {
    void onResult(PermissionRequestResult result);
}
