/*
 * Works out what is needed to open a camera: the sensor orientation and stream configuration map
 * come from the camera info, and the display rotation and size come from the window manager. From
 * these it picks a preview size, a YUV analysis size and a JPEG picture size. It then builds
 * matrices that relate the preview and analysis streams to view coordinates, and packs everything
 * into an OpeningCameraStateData. A per-model preview size in DeviceWorkaroundManager, when one
 * exists, replaces the computed preview size.
 */
package com.yandex.camera.util;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import com.yandex.camera.RequestCallback;
import com.yandex.camera.CameraParams;
import com.yandex.camera.data.OpeningCameraStateData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public abstract class CameraUtil {
    public static final Size PICTURE_SIZE_LOW_RES = new Size(1280, 960);

    /**
     * Throws CameraAccessException when the camera has no stream configuration map. The map must
     * offer at least one JPEG size, since Collections.max and rawSizes[0] below need a non-empty
     * array.
     */
    public static OpeningCameraStateData createCameraOpeningStateData(
        WindowUtil windowUtil,
        CameraInfo camera,
        int viewWidth,
        int viewHeight,
        Size pictureSize,
        RequestCallback stillCaptureRequestCallbacks) throws CameraAccessException {

        int sensorOrientation = camera.sensorOrientation;
        StreamConfigurationMap map = camera.streamConfigurationMap;
        if (map == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_ERROR, "Can't get SCALER_STREAM_CONFIGURATION_MAP");
        }

        int deviceOrientation = windowUtil.mWindowManager.getDefaultDisplay().getRotation();
        // Width and height are swapped when the sensor is rotated a quarter turn relative to the display
        boolean swappedDimensions;
        // Display rotation is counted in quarter turns from 0 to 3; for example, rotation 0 with a
        // sensor at 90 swaps the dimensions, so the view's width and height trade places.
        if (deviceOrientation == 0 || deviceOrientation == 2) {
            swappedDimensions = sensorOrientation == 90 || sensorOrientation == 270;
        } else if (deviceOrientation == 1 || deviceOrientation == 3) {
            swappedDimensions = sensorOrientation == 0 || sensorOrientation == 180;
        } else {
            swappedDimensions = false;
        }
        Point displaySize = new Point();
        windowUtil.mWindowManager.getDefaultDisplay().getSize(displaySize);

        int width = swappedDimensions ? viewHeight : viewWidth;
        int height = swappedDimensions ? viewWidth : viewHeight;
        // Caps the preview bounds at 1920x1080 in sensor-aligned order; for example, a 1080x2340
        // display with swapped dimensions gives min(2340,1920)=1920 by min(1080,1080)=1080.
        int maxPreviewWidth = Math.min(swappedDimensions ? displaySize.y : displaySize.x, 1920);
        int maxPreviewHeight = Math.min(swappedDimensions ? displaySize.x : displaySize.y, 1080);

        Size[] rawSizes = map.getOutputSizes(ImageFormat.JPEG);

        // Largest JPEG size whose aspect ratio is close to the preview bounds, or the largest overall
        Size maxPreviewSize = new Size(maxPreviewWidth, maxPreviewHeight);
        ArrayList nearestAspectRatioSizes = new ArrayList();
        for (Size size : rawSizes) {
            // The tolerance is 8% of the bound's ratio: for 1920x1080 (1.778) it is about 0.142,
            // so 4000x2250 passes and 4000x3000 (1.333) does not.
            float aspectRatio = (float) maxPreviewSize.getWidth() / maxPreviewSize.getHeight();
            if (Math.abs(aspectRatio - (float) size.getWidth() / size.getHeight()) <= aspectRatio * 0.08F) {
                nearestAspectRatioSizes.add(size);
            }
        }
        Size maximalSize;
        if (!nearestAspectRatioSizes.isEmpty()) {
            maximalSize = (Size) Collections.max(nearestAspectRatioSizes, SizeHelper.SIZE_COMPARATOR);
        } else {
            // Falls back to the largest JPEG size of any ratio when none is close to the preview
            // bounds.
            maximalSize = (Size) Collections.max(Arrays.asList(Arrays.copyOf(rawSizes, rawSizes.length)), SizeHelper.SIZE_COMPARATOR);
        }

        // The lookup key is the model lowercased with Locale.US, so workaround entries must be
        // lowercase.
        Size previewSize = (Size) DeviceWorkaroundManager.previewSizes.get(DeviceWorkaroundManager.model);
        if (previewSize == null) {
            previewSize = SizeHelper.chooseOptimalSize(
                map.getOutputSizes(SurfaceTexture.class),
                width,
                height,
                maxPreviewWidth,
                maxPreviewHeight,
                maximalSize,
                0.08F
                );
        }

        // Same helper as for the preview, but aimed at 360x360, using previewSize as the reference
        // size and a 0.01 tolerance.
        Size analysisSize = SizeHelper.chooseOptimalSize(
            map.getOutputSizes(ImageFormat.YUV_420_888),
            360,
            360,
            maxPreviewWidth,
            maxPreviewHeight,
            previewSize,
            0.01F
        );

        // Holds quarter turns, not degrees: a sensor at 270 gives 3.
        int rotationDegrees = sensorOrientation / 90;
        int previewWidth = previewSize.getWidth();
        int previewHeight = previewSize.getHeight();

        //  sensor coordinates -> view coordinates matrix
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        // Centres the view rectangle on the origin so that the rect-to-rect mapping scales about
        // the centre.
        viewRect.offset(-viewRect.centerX(), -viewRect.centerY());

        // On odd quarter turns the preview dimensions are swapped to match the view; for example,
        // 1440x1080 with a sensor at 90 becomes 1080x1440.
        if (rotationDegrees % 2 != 0) {
            int xOld = previewWidth;
            previewWidth = previewHeight;
            previewHeight = xOld;
        }

        RectF previewRect = new RectF(0, 0, previewWidth, previewHeight);
        previewRect.offset(-previewRect.centerX(), -previewRect.centerY());

        Matrix matrix = new Matrix();
        matrix.setRectToRect(viewRect, previewRect, Matrix.ScaleToFit.FILL);
        // preTranslate makes the shift run first, so top-left-origin view pixels are centred
        // before being scaled onto the centred preview rectangle.
        matrix.preTranslate(-viewRect.width() / 2, -viewRect.height() / 2);

        Matrix previewMatrix = SizeHelper.convertStreamToView(deviceOrientation,
            viewWidth, viewHeight, 0, previewWidth, previewHeight);
        previewMatrix.postTranslate(viewWidth / 2.0F, viewHeight / 2.0F);
        // Because of preConcat, a point goes through matrix first, then the convertStreamToView
        // result, then the shift to the view centre.
        previewMatrix.preConcat(matrix);


        //  analysis coordinates -> view coordinates
        Matrix analysisMatrix = SizeHelper.convertStreamToView(
            deviceOrientation,
            viewWidth,
            viewHeight,
            rotationDegrees,
            analysisSize.getWidth(),
            analysisSize.getHeight());
        // Analysis pixels are centred first, then rotated and scaled by the given quarter turns,
        // then moved to the view centre.
        analysisMatrix.preTranslate(-analysisSize.getWidth() / 2.0F, -analysisSize.getHeight() / 2.0F);
        analysisMatrix.postTranslate(viewWidth / 2.0F, viewHeight / 2.0F);

        Size viewSize = new Size(viewWidth, viewHeight);
        int displaySideDimension = Math.max(displaySize.x, displaySize.y);
        // Low resolution applies only when the longest display side is under 1920 and the
        // requested width is no larger than the default width.
        boolean useLowResolution = displaySideDimension >= 0 && displaySideDimension < 1920 &&
            pictureSize.getWidth() <= CameraParams.DEFAULT_SIZE.getWidth();
        Size _pictureSize = useLowResolution ? CameraUtil.PICTURE_SIZE_LOW_RES : pictureSize;
        ArrayList ratioWidthList = new ArrayList();
        ArrayList ratioHeightList = new ArrayList();
        ArrayList smallerWidthList = new ArrayList();

        Size exactSize = null;
        // Stops at an exact match; otherwise it sorts each size into the lists for fitting inside
        // the target, and for near-ratio sizes that fit (ratioHeightList) or exceed it
        // (ratioWidthList).
        for (Size size : rawSizes) {
            if (size.getWidth() == _pictureSize.getWidth() && size.getHeight() == _pictureSize.getHeight()) {
                exactSize = size;
                break;
            }

            boolean isSmaller = size.getWidth() <= _pictureSize.getWidth() && size.getHeight() <= _pictureSize.getHeight();
            if (isSmaller) {
                smallerWidthList.add(size);
            }

            float aspectRatio = (float) _pictureSize.getWidth() / _pictureSize.getHeight();
            float inequality = Math.abs(aspectRatio - (float) size.getWidth() / size.getHeight());
            if (inequality <= aspectRatio * 0.08F) {
                if (isSmaller) {
                    ratioHeightList.add(size);
                } else {
                    ratioWidthList.add(size);
                }
            }
        }

        // Priority: an exact match, then the smallest larger near-ratio size (skipped in low
        // resolution), then the largest fitting near-ratio size, then the largest fitting size,
        // then the first JPEG size. For example, a request for 4000x3000 with 4032x3024 and
        // 3264x2448 offered picks 4032x3024.
        if (exactSize != null) {
            pictureSize = exactSize;
        } else if (!useLowResolution && !ratioWidthList.isEmpty()) {
            pictureSize = (Size) Collections.min(ratioWidthList, SizeHelper.SIZE_COMPARATOR);
        } else if (!ratioHeightList.isEmpty()) {
            pictureSize = (Size) Collections.max(ratioHeightList, SizeHelper.SIZE_COMPARATOR);
        } else if (!smallerWidthList.isEmpty()) {
            pictureSize = (Size) Collections.max(smallerWidthList, SizeHelper.SIZE_COMPARATOR);
        } else {
            pictureSize = rawSizes[0];
        }

        return new OpeningCameraStateData(camera,
            viewSize,
            previewSize,
            pictureSize,
            analysisSize,
            previewMatrix,
            analysisMatrix,
            rotationDegrees,
            stillCaptureRequestCallbacks);
    }
}
