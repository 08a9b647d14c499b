/*
 * Works out which camera and storage permissions a chooser action still needs, asks for them
 * through PermissionManager and tracks the outcome. createPermissionsRequest turns a bit mask into
 * a PermissionRequest with code 569, picking storage permissions by platform and target SDK level,
 * or returns null when nothing is missing. requestPermissions sends that request. On a result, it
 * saves the result in mLatestResult and refreshes mPermissionsLiveData, whose value drives the
 * camera and storage checks and which observers added through observe follow.
 * showBlockedMessageIfNeeded acts only after such a result, showing a settings dialog when
 * PermissionManager reports the still-missing permissions as blocked.
 */
package com.yandex.attachments.chooser.permissions;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.Observer;
import androidx.room.util.DBUtilApp;

import com.yandex.alicekit.core.permissions.ActivityPermissionsKt;
import com.yandex.alicekit.core.permissions.Permission;
import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.alicekit.core.permissions.PermissionRequest;
import com.yandex.alicekit.core.permissions.PermissionRequestListener;
import com.yandex.alicekit.core.permissions.PermissionRequestResult;
import com.yandex.images.ImagesLogger;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import yads.bl0$$ExternalSyntheticLambda0;

public final class ChooserPermissionManagerImpl {
    public final Context mContext;
    public final String mStoragePermissionExplainMessage;
    public final PermissionManager mPermissionManager;
    public final PermissionsLiveData mPermissionsLiveData;
    public PermissionRequestResult mLatestResult;

    public ChooserPermissionManagerImpl(Activity context, PermissionManager permissionManager, PermissionsLiveData permissionsLiveData, String storagePermissionExplanation) {
        mContext = context;
        mPermissionManager = permissionManager;
        mPermissionsLiveData = permissionsLiveData;
        mStoragePermissionExplainMessage = storagePermissionExplanation;
        // Refreshes the live data at construction; hasCameraPermission and
        // createPermissionsRequest throw a NullPointerException whenever its value is null.
        permissionsLiveData.updateData(mPermissionManager, false);
    }

    // Mask bits: 0x2 camera, 0x4 storage when not yet granted, 0x8 storage unconditionally.
    public final PermissionRequest createPermissionsRequest(int requestedPermissions) {
        int requiredPermissions = 0;
        // A requested bit adds its permission only if that permission is still missing, while bit
        // 0x8 skips the granted check for storage.
        boolean shouldCheckCamera = (requestedPermissions & 0x2) == 0x2 && !hasCameraPermission();
        boolean forceStorage = (requestedPermissions & 0x8) == 0x8;
        boolean shouldCheckWriteStorage = (requestedPermissions & 0x4) == 0x4
                && !Objects.requireNonNull((PermissionsModel$Simple) mPermissionsLiveData.getValue()).hasStoragePermission();
        boolean shouldCheckStorage;
        if (shouldCheckWriteStorage | forceStorage) {
            shouldCheckStorage = true;
        } else {
            shouldCheckStorage = false;
        }
        // Storage is dropped entirely unless the manifest check passes, even when bit 0x8 forces
        // it.
        shouldCheckStorage &= ImagesLogger.hasReadStoragePermissionInManifest(this.mContext);

        // Example: mask 0x2 with the camera already granted returns null, so requestPermissions
        // does nothing and showBlockedMessageIfNeeded shows nothing.
        if ((!shouldCheckCamera) && (!shouldCheckStorage)) {
            return null;
        }
        ArrayList permissions = new ArrayList();
        ArrayList optionalPermissions = new ArrayList();
        if (shouldCheckCamera) {
            permissions.add(Permission.CAMERA);
        }
        if (shouldCheckStorage) {
            Permission[] array;
            // Example: on SDK 33 with target 33, mask 0x2|0x8 and no camera grant yields CAMERA,
            // READ_MEDIA_IMAGES and READ_MEDIA_VIDEO; when either level is below 33, storage means
            // only WRITE_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= 34 && this.mContext.getApplicationInfo().targetSdkVersion >= 34) {
                array = new Permission[] { Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_VISUAL_USER_SELECTED };
            } else if (Build.VERSION.SDK_INT >= 33 && this.mContext.getApplicationInfo().targetSdkVersion >= 33) {
                array = new Permission[] { Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO };
            } else {
                array = new Permission[] { Permission.WRITE_EXTERNAL_STORAGE };
            }
            Permission[] array2 = array;
            // requiredPermissions, still 0 at this point, serves as the loop index.
            for (int length = (array2).length; requiredPermissions < length; ++requiredPermissions) {
                Permission ele = array2[requiredPermissions];
                permissions.add(ele);
            }
        }
        // The explanation text is attached only when storage is asked for through bit 0x4 without
        // 0x8; setting 0x8 clears it even if 0x4 is also set.
        String explainMessage = shouldCheckStorage && !forceStorage ? mStoragePermissionExplainMessage : null;
        List required = CollectionsKt.toList(permissions);
        List optional = CollectionsKt.toList(optionalPermissions);
        // Request code 569 must match the listener key used in requestPermissions.
        return new PermissionRequest(569, explainMessage, required, optional);
    }

    public final boolean hasCameraPermission() {
        PermissionsModel$Simple value = (PermissionsModel$Simple) mPermissionsLiveData.getValue();
        Objects.requireNonNull(value);
        return value.mHasCameraPermission;
    }

    /**
     * observeForever has no lifecycle owner, so each observer stays registered until
     * removeObserver is called with it.
     */
    public final void observe(Observer observer) {
        mPermissionsLiveData.observeForever(observer);
    }

    public final void removeObserver(Observer observer) {
        mPermissionsLiveData.removeObserver(observer);
    }

    /**
     * Returns early when nothing is missing, so mLatestResult keeps its previous value.
     */
    public final void requestPermissions(int mask) {
        PermissionRequest request = this.createPermissionsRequest(mask);
        if(request == null) {
            return;
        }
        PermissionManager permissionManager = this.mPermissionManager;
        // The result is kept for showBlockedMessageIfNeeded, and observers see the new permissions.
        PermissionRequestListener observer = result -> {
            mLatestResult = result;
            mPermissionsLiveData.updateData(mPermissionManager, true);
        };
        ChooserPermissionRequestListener callback = new ChooserPermissionRequestListener(observer);
        permissionManager.getClass();
        permissionManager.listeners.get(569);
        DBUtilApp.assertsAreIgnored();
        // Registering under 569 replaces any earlier listener for that code, so only the callback
        // from the latest call receives the result.
        permissionManager.listeners.put(569, callback);
        permissionManager.requestPermissions(request);
    }

    /**
     * Handles only the single masks 2 and 4; the request is rebuilt so that only permissions still
     * missing are checked against the saved result.
     */
    public final void showBlockedMessageIfNeeded(int permission) {
        PermissionRequestResult latestResult = this.mLatestResult;
        if(latestResult == null) {
            return;
        }

        PermissionRequest permissions = this.createPermissionsRequest(permission);
        if(permissions == null) {
            return;
        }

        int resId;
        switch(permission) {
            case 2: {
                resId = R.string.attachments_chooser_camera_permission_blocked_message;
                break;
            }
            case 4: {
                resId = R.string.attachments_chooser_write_permission_blocked_message;
                break;
            }
            default: {
                // Any other mask that still yields a request lands here and returns without
                // showing a dialog.
                bl0$$ExternalSyntheticLambda0.m$1(TLocalIoTSource$$ExternalSyntheticOutline0.m(permission,
                        "Unexpected permission value: "));
                return;
            }
        }

        latestResult = this.mLatestResult;
        PermissionManager permissionManager = this.mPermissionManager;
        permissionManager.getClass();
        // The dialog shows resId as its text, with a settings button and a cancel button.
        if(PermissionManager.shouldShowBlockedMessage(latestResult, (Collection) permissions.requiredPermissions)) {
            ActivityPermissionsKt.showRequiredPermissionsBlockedMessage(permissionManager.activity, resId, R.string.button_settings, R.string.button_cancel);
        }
    }
}
