/*
 * Checks and requests the coarse and fine location permissions for a turbo app. query asks
 * MordaPermissionsController whether location permissions are granted and passes 0 when they are
 * and 1 when they are not. request asks the PermissionResolver and hands the outcome to
 * NetworkFetchTask$1 along with this delegate and the callback. It sets requesting once a system
 * request starts. Connection close and error are ignored.
 */
package com.yandex.browser.turboapps.geolocation;

import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.morda.permissions.MordaPermissionsController;
import com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate;
import com.yandex.browser.utils.NetworkFetchTask$1;
import com.yandex.browser.turboapps.api.systempermissions.PermissionResultCallback;

import java.util.Arrays;
import java.util.List;

import org.chromium.content_public.browser.WebContents;

public final class TurboAppLocationAccessDelegate implements SystemPermissionsDelegate {
    public final MordaPermissionsController controller;
    public final PermissionResolver permissionResolver;
    public boolean requesting;

    public TurboAppLocationAccessDelegate(MordaPermissionsController mordaPermissionsController, PermissionResolver permissionResolver) {
        this.controller = mordaPermissionsController;
        this.permissionResolver = permissionResolver;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final boolean getRequesting() {
        return this.requesting;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionClose() {
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionError() {
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void query(PermissionResultCallback permissionResultCallback) {
        boolean isLocationPermissionsGranted = this.controller.isLocationPermissionsGranted();
        Boolean valueOf = Boolean.valueOf(!isLocationPermissionsGranted);
        permissionResultCallback.accept(valueOf.booleanValue() ? 1 : 0);
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void request(WebContents webContents, String str, PermissionResultCallback permissionResultCallback) {
        String[] permissions = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
        PermissionResolver permissionResolver = this.permissionResolver;
        // Both permissions are checked together, and a request is made only when the resolver
        // allows asking for the pair.
        boolean mayRequestPermissions = permissionResolver.mayRequestPermissions(Arrays.asList(permissions));
        Boolean valueOf = Boolean.valueOf(!mayRequestPermissions);
        if (mayRequestPermissions) {
            // Set before the request, so getRequesting is already true when the resolver starts
            // asking.
            this.requesting = true;
            // The same two permissions are requested, in the same order as in the check above.
            permissionResolver.requestPermissions(new NetworkFetchTask$1(this, permissionResultCallback, false), (List) Arrays.asList("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"));
            return;
        }
        // Reached only when asking is not allowed, so valueOf is true and the callback gets 1
        // without a prompt.
        permissionResultCallback.accept(valueOf.booleanValue() ? 1 : 0);
    }
}
