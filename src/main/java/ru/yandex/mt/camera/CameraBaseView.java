/*
 * View side of the camera screen: camera info, view and container callbacks, and permission
 * results, plus camera status, permission code and PermissionManager.
 */
package ru.yandex.mt.camera;

import androidx.core.app.ActivityCompat;

import ru.yandex.mt.image_tracker.CameraInfoProvider;
import ru.yandex.mt.permissions.PermissionManager;

public interface CameraBaseView extends CameraInfoProvider, CameraViewListener, CameraContainerListener, ActivityCompat.OnRequestPermissionsResultCallback {
    int getCameraStatus();

    int provideCameraPermissionCode();

    PermissionManager providePermissionManager();
}
