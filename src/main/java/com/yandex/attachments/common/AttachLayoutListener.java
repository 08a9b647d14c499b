/*
 * Starts the chooser's camera flow and logs the tap to analytics. The abstract listener keeps the
 * chooser config, an analytics wrapper and a menu action holder passed to its constructor, plus a
 * delegate field assigned later from outside. onCameraRequested goes through that delegate to
 * reach the camera controller, so the field must be set before the first call. The call picks
 * photo or video capture, configures the camera, registers its result callback, then opens the
 * camera or asks for permission, and finally logs the chosen mode.
 */
package com.yandex.attachments.common;

import android.content.Context;

import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.attachments.activity.ChooserActivityHolder;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.chooser.ActivityDelegate;
import com.yandex.attachments.chooser.AttachLayoutController;
import com.yandex.attachments.chooser.CameraResultCallback;
import com.yandex.attachments.chooser.OnAttachListener;
import com.yandex.attachments.chooser.camera.AttachCameraController;
import com.yandex.attachments.chooser.camera.CaptureConfig;
import com.yandex.attachments.chooser.config.ChooserConfig;
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl;
import com.yandex.images.ImagesLogger;
import com.yandex.yazeka.R;

import io.appmetrica.analytics.IReporter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class AttachLayoutListener implements OnAttachListener {

    /**
     * Only its media mode is read here, as the fallback when the tapped item does not itself fix
     * photo or video.
     */
    public final ChooserConfig mChooserConfig;
    /**
     * Not set by the constructor; onCameraRequested dereferences it, so it must be assigned before
     * that method runs.
     */
    public zza mAttachDelegate;
    public final Metrica mMetrica;
    public final ChooserActivityHolder mChooserMenuActionDelegate;
    public final boolean mGalleryPermissionsAvailable;

    public AttachLayoutListener(Context context,
                                ChooserConfig chooserConfig,
                                Metrica metrica,
                                ChooserActivityHolder chooserMenuActionDelegate) {
        mChooserConfig = chooserConfig;
        mMetrica = metrica;
        mChooserMenuActionDelegate = chooserMenuActionDelegate;
        // Evaluated once, from the context given at construction.
        mGalleryPermissionsAvailable = ImagesLogger.hasReadStoragePermissionInManifest(context);
    }

    /**
     * Examples: the photo container id always gives photo; the video container id gives video; -1
     * or the camera container with media mode 2 gives video; any other id, or -1 with another
     * media mode, falls back to photo.
     */
    public final void onCameraRequested(int nextMenuId) {
        final int mediaMode = mChooserConfig.mMediaMode;

        // Capture mode 1 is photo, 2 is video; -1 is handled like the camera container
        final CaptureConfig captureConfig;
        if (nextMenuId == R.id.attach_photo_container
                || ((nextMenuId == -1 || nextMenuId == R.id.attach_camera_container) && mediaMode == 1)) {
            captureConfig = CaptureConfig.from(1);
        } else if (nextMenuId == R.id.attach_video_container
                || ((nextMenuId == -1 || nextMenuId == R.id.attach_camera_container) && mediaMode == 2)) {
            captureConfig = CaptureConfig.from(2);
        } else {
            captureConfig = CaptureConfig.from(1);
        }

        final AttachCameraController cameraDelegate = ((AttachLayoutController) mAttachDelegate.zza).mCameraDelegate;
        cameraDelegate.mCaptureConfig = captureConfig;
        // Called after the assignment so that it works on the newly chosen capture mode.
        cameraDelegate.ensureCaptureConfig();
        final ActivityDelegate activityDelegate = cameraDelegate.mActivityDelegate;
        // Result callback registered under the camera's activity request code
        activityDelegate.mStartActivityForResultCallbacks.put(2562, new CameraResultCallback(cameraDelegate, 1));
        final ChooserPermissionManagerImpl permissionManager = cameraDelegate.mPermissionManager;
        // If the camera permission is already granted the camera opens at once; otherwise an
        // observer is stored on the controller and registered before the request is made.
        if (permissionManager.hasCameraPermission()) {
            cameraDelegate.showCamera();
        } else {
            permissionManager.observe(cameraDelegate.mPermissionsObserver =
                    new ForwardingLiveData$$ExternalSyntheticLambda0(cameraDelegate, 8));
            permissionManager.requestPermissions(
                    ImagesLogger.hasReadStoragePermissionInManifest(cameraDelegate.mContext) ? 6 : 2);
        }

        // Any mode other than 1 is reported as video.
        final String source = captureConfig.mMode == 1 ? "photo" : "video";
        final IReporter appMetrica = mMetrica.appMetrica;
        // With no reporter, only the event is skipped; the camera flow above has already run.
        if (appMetrica != null) {
            appMetrica.reportEvent("camera button tap", MapsKt.mapOf(
                    new Pair<String, Object>("type", source)
            ));
        }
    }
}
