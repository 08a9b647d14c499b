/*
 * Handles storage-permission checks and requests for a turbo app through a PermissionResolver.
 * Each outcome goes to a PermissionResultCallback as an int: 0 when access is available and 1 when
 * it is not. Checks and the may-request test use the storage list, while the request itself asks
 * for that list plus media location. requesting is set once a system request starts, and
 * enabledResponse turns false when the connection closes or fails.
 */
package com.yandex.browser.turboapps.gallery;

import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.turboapps.api.systempermissions.PermissionResultCallback;
import com.yandex.android.permissions.StoragePermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.chromium.content_public.browser.WebContents;

public final class TurboAppGalleryAccessDelegate implements SystemPermissionsDelegate {
    public final PermissionResolver permissionResolver;
    public final List storagePermissionList;
    public final ArrayList storageAndLocationPermissionList;
    public boolean enabledResponse;
    public boolean requesting;

    public TurboAppGalleryAccessDelegate(PermissionResolver permissionResolver) {
        this.permissionResolver = permissionResolver;
        enabledResponse = true;
        storagePermissionList = StoragePermissions.storagePermissionList(new int[]{2, 1});
        // The combined list is a separate copy, so adding media location leaves
        // storagePermissionList unchanged for the query and may-request checks.
        ArrayList arrayList = new ArrayList((Collection) storagePermissionList);
        arrayList.add("android.permission.ACCESS_MEDIA_LOCATION");
        storageAndLocationPermissionList = arrayList;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final boolean getRequesting() {
        return this.requesting;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionClose() {
        this.enabledResponse = false;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void onConnectionError() {
        this.enabledResponse = false;
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void query(PermissionResultCallback permissionResultCallback) {
        // Granted storage makes valueOf false, so the callback gets 0; missing storage gives 1.
        boolean hasPermissions = this.permissionResolver.hasPermissions((Collection) this.storagePermissionList);
        Boolean valueOf = Boolean.valueOf(!hasPermissions);
        permissionResultCallback.accept(valueOf.booleanValue() ? 1 : 0);
    }

    @Override // com.yandex.browser.turboapps.api.systempermissions.SystemPermissionsDelegate
    public final void request(WebContents webContents, String str, PermissionResultCallback permissionResultCallback) {
        boolean mayRequestPermissions = this.permissionResolver.mayRequestPermissions((Collection) this.storagePermissionList);
        Boolean valueOf = Boolean.valueOf(!mayRequestPermissions);
        if (mayRequestPermissions) {
            // Set before handing off to the resolver, so getRequesting already reports true when
            // the request begins; the Barrier receives this delegate and the callback.
            this.requesting = true;
            this.permissionResolver.requestPermissions(new Barrier(this, permissionResultCallback, false), this.storageAndLocationPermissionList);
            return;
        }
        // Reached only when a request may not be made, so valueOf is true and the callback always
        // gets 1 without any system prompt.
        permissionResultCallback.accept(valueOf.booleanValue() ? 1 : 0);
    }
}
