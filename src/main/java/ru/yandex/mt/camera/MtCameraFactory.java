/*
 * Builds camera managers on the android.hardware.Camera API for a stored Context. create() derives
 * a target facing from a fixed ordinal and scans camera ids for the first one with that facing.
 * When none matches it falls back to the last id, and it passes the chosen id to MtCameraManager.
 */
package ru.yandex.mt.camera;

import android.content.Context;
import android.hardware.Camera;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.smartcamera.docscanner.di.DocScannerCameraModule$provideCameraFactoryConfig$1;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.reflect.KFunction;

import ru.yandex.mt.camera.api1.MtCameraManager;

public final class MtCameraFactory implements CameraManagerFactory {
    public final Context context;
    public final DocScannerCameraModule$provideCameraFactoryConfig$1 config;

    public MtCameraFactory(Context context, DocScannerCameraModule$provideCameraFactoryConfig$1 docScannerCameraModule$provideCameraFactoryConfig$1) {
        this.context = context;
        this.config = docScannerCameraModule$provideCameraFactoryConfig$1;
        ArrayList listR = new ArrayList();
        listR.add(Integer.valueOf(3));
        listR.add(Integer.valueOf(1));
        listR.add(Integer.valueOf(0));
        listR.add(Integer.valueOf(2));
        listR.add(Integer.valueOf(4));
        CollectionsKt.toList(listR);

        CollectionsKt.listOf(new KFunction[]{
                new FunctionReferenceImpl(1, this, MtCameraFactory.class, "supportedLevel", "supportedLevel(Landroid/hardware/camera2/CameraCharacteristics;)Z", 0),
                new FunctionReferenceImpl(1, this, MtCameraFactory.class, "partialCount", "partialCount(Landroid/hardware/camera2/CameraCharacteristics;)Z", 0),
                new FunctionReferenceImpl(1, this, MtCameraFactory.class, "afRegions", "afRegions(Landroid/hardware/camera2/CameraCharacteristics;)Z", 0)});
    }

    @Override
    public final CameraManager create() {
        DocScannerCameraModule$provideCameraFactoryConfig$1 config = this.config;
        // getClass() throws NullPointerException when config is null, before any camera is
        // queried.
        config.getClass();
        int iOrdinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(2);
        // Camera facing to look for
        int i = 1;
        // An ordinal of 0 keeps facing 1 (CAMERA_FACING_FRONT). Any other ordinal selects 0
        // (CAMERA_FACING_BACK).
        if (iOrdinal != 0) {
            i = 0;
        }

        int cameraId = Camera.getNumberOfCameras();
        // Fallback when no camera matches: the last id, for example 2 with three cameras, or -1
        // when the device reports none.
        int cameraId2 = cameraId - 1;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i2 = 0; i2 < cameraId; i2++) {
            try {
                // A camera whose info cannot be read is skipped rather than failing the whole
                // scan.
                Camera.getCameraInfo(i2, cameraInfo);
            } catch (Exception unused) {
                continue;
            }
            // The first matching id wins. For example, with cameras ordered back, front, front and
            // a target facing of 1, the result is 1.
            if (cameraInfo.facing == i) {
                cameraId2 = i2;
                break;
            }
        }
        if (config == null) {
            throw null;
        }
        return new MtCameraManager(this.context, cameraId2);
    }
}
