/*
 * Immutable snapshot of camera, full storage and partial storage permission flags, which
 * PermissionsLiveData publishes and ChooserPermissionManagerImpl reads.
 */
package com.yandex.attachments.chooser.permissions;

public final class PermissionsModel$Simple {
    public final boolean mHasCameraPermission;
    public final boolean mHasFullStoragePermission;
    public final boolean mHasPartialStoragePermission;

    public PermissionsModel$Simple(boolean mHasCameraPermission, boolean mHasFullStoragePermission, boolean mHasPartialStoragePermission) {
        this.mHasCameraPermission = mHasCameraPermission;
        this.mHasFullStoragePermission = mHasFullStoragePermission;
        this.mHasPartialStoragePermission = mHasPartialStoragePermission;
    }

    /**
     * Partial access alone counts, so bit 0x4 in createPermissionsRequest asks for nothing when
     * only partial access is held.
     */
    public final boolean hasStoragePermission() {
        return mHasFullStoragePermission || mHasPartialStoragePermission;
    }
}
