/*
 * Caches the current camera and storage permission state as a PermissionsModel$Simple. It
 * publishes a new value only when that state changes or a refresh is forced.
 */
package com.yandex.attachments.chooser.permissions;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LiveData;

import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionManager;

public final class PermissionsLiveData extends LiveData {
    public final Context mContext;

    public PermissionsLiveData(Application application) {
        mContext = application;
    }

    /**
     * Builds the model from PermissionManager checks. Without force, an unchanged model is not
     * republished, so observers see no duplicate updates; setValue follows the LiveData rule of
     * main-thread use.
     */
    public final void updateData(PermissionManager permissionManager, boolean force) {
        boolean hasCameraPermission = permissionManager.hasPermission(Permission.CAMERA);
        boolean hasFullStoragePermission;

        // Full storage needs both the SDK and the target at 33 or above; otherwise
        // WRITE_EXTERNAL_STORAGE decides.
        if (Build.VERSION.SDK_INT >= 33 && mContext.getApplicationInfo().targetSdkVersion >= 33) {
            hasFullStoragePermission = permissionManager.hasPermissions(new Permission[]{Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO});
        } else {
            hasFullStoragePermission = permissionManager.hasPermissions(new Permission[]{Permission.WRITE_EXTERNAL_STORAGE});
        }

        boolean hasPartialStoragePermission = false;

        // Partial access depends only on the device SDK, not the target; below 34 it stays false.
        if (Build.VERSION.SDK_INT >= 34) {
            hasPartialStoragePermission = permissionManager.hasPermissions(new Permission[]{Permission.READ_MEDIA_VISUAL_USER_SELECTED});
        }

        PermissionsModel$Simple model = new PermissionsModel$Simple(hasCameraPermission, hasFullStoragePermission, hasPartialStoragePermission);

        PermissionsModel$Simple currentModel = (PermissionsModel$Simple) getValue();

        // Example: with force false and a cached model of camera true, full false, partial false,
        // a new check giving the same three values returns without notifying anyone.
        if (!force && currentModel != null) {
            if (
                    currentModel.mHasCameraPermission == hasCameraPermission &&
                            currentModel.mHasFullStoragePermission == hasFullStoragePermission &&
                            currentModel.mHasPartialStoragePermission == hasPartialStoragePermission) {
                return;
            }
        }

        setValue(model);
    }
}
