/*
 * Drives a legacy android.hardware.Camera for a preview surface. It opens the camera with delayed
 * retries on a background Handler, picks preview, picture and fps settings, feeds preview frames
 * to a CameraListener through a pool of reusable buffers, and closes the camera again.
 * tryOpenCamera posts each open attempt to the Handler in cameraHandler.mediaCodec and hands the
 * result to the main thread, where setupPreview and then startPreview run; tryCloseCamera undoes
 * this through stopPreview and releaseCamera. The camera, its info, the sizes, the pool and the
 * listener live in AtomicReference fields. setupPreview only fills them while they are empty and
 * stopPreview and tryCloseCamera reset them to null, so a second open needs a close first. Taken
 * pictures are processed on the Handler in cameraHandler.inputSurface and reported back on the
 * main thread.
 */
package com.yandex.smartcam.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import androidx.core.util.Consumer;

import com.yandex.searchlib.reactive.Observable.MainThreadExecutor;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.videoeditor.pipeline.VideoEncoder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;


import ru.yandex.mt.core.FixedSizeByteBufferPool;
import ru.yandex.mt.translate.camera.CameraListener;
import ru.yandex.mt.translate.camera.CameraSize;

/**
 * The instance is its own camera callback: setupPreview registers it as the buffered preview
 * callback, so onPreviewFrame receives every frame.
 */
@SuppressWarnings("deprecation")
public final class SmartcamCameraManager implements Camera.PreviewCallback, Camera.AutoFocusCallback, Camera.PictureCallback, ExtendedCameraManager {

    public final Context context;
    public final VideoEncoder cameraHandler;
    /**
     * Number of callback buffers queued in setupPreview, fixed to 4 by the constructor;
     * onPreviewFrame queues one fresh buffer per delivered frame, which keeps that count in
     * flight.
     */
    public final int buffersCount;
    /**
     * Set only when startPreview succeeds while a listener is present; stopPreview checks it so
     * onPreviewStopped is sent once per running preview.
     */
    public boolean previewIsRunning = false;

    /**
     * Non-null only from a successful open until tryCloseCamera swaps it back to null; most public
     * methods return early while it is null.
     */
    public final AtomicReference<Camera> cameraRef = new AtomicReference<>();
    public final AtomicReference<Camera.CameraInfo> cameraInfoRef = new AtomicReference<>();
    public final AtomicReference<CameraSize> previewSizeRef = new AtomicReference<>();
    public final AtomicReference<CameraSize> pictureSizeRef = new AtomicReference<>();
    public final AtomicReference<FixedSizeByteBufferPool> bufferPoolRef = new AtomicReference<>();
    public final AtomicReference<CameraListener> cameraListenerRef = new AtomicReference<>();
    /**
     * Subtracted from the sensor orientation in getRelativeRotation; starts at Surface.ROTATION_0.
     */
    public final AtomicInteger displayRotation = new AtomicInteger(Surface.ROTATION_0);
    /**
     * Uses identity, not array contents, so two equal byte arrays stay separate keys; stopPreview
     * empties it.
     */
    public final IdentityHashMap<Object, ByteBuffer> bytesToByteBuffer = new IdentityHashMap<>();

    /**
     * Count of open attempts made so far; tryOpenCamera reads it to pick the delay and stops at 5.
     */
    public int retryCounter;
    public boolean pictureInProgress;
    /**
     * Counts as "opened" in isCameraOpened; clearOpenTask resets it.
     */
    public boolean openingInProgess;

    /**
     * The hw flag and logsProvider are used only to build the VideoEncoder whose Handler fields do
     * the background work.
     */
    public SmartcamCameraManager(Context context, boolean hw,  LogsProviderImpl logsProvider) {
        this.context = context;
        buffersCount = 4;
        cameraHandler = new VideoEncoder(hw, logsProvider);
    }

    @Override
    public void destroy() {
        // Closing asynchronously posts the release before the HandlerThread in cameraHandler.muxer
        // is quit; quitSafely still runs messages that are already due.
        tryCloseCamera(false);
        ((HandlerThread) cameraHandler.muxer).quitSafely();
    }

    /**
     * A missing camera or a failing getParameters reads as off; only FLASH_MODE_TORCH counts as
     * on.
     */
    public boolean isFlashEnabled() {
        Camera camera = cameraRef.get();
        if (camera == null) {
            return false;
        }

        Camera.Parameters cameraParameters = null;
        try {
            cameraParameters = camera.getParameters();
        } catch (Exception ignored) {
        }
        return cameraParameters != null && Camera.Parameters.FLASH_MODE_TORCH.equals(cameraParameters.getFlashMode());
    }

    public void toggleFlash(boolean enabled) {
        Camera camera = cameraRef.get();
        if (camera == null) {
            return;
        }

        // Skipping an unchanged state avoids a needless setParameters call; setCameraParams
        // swallows errors, so a rejected mode leaves the flash as it was without notice.
        if (enabled != isFlashEnabled()) {
            Camera.Parameters cameraParameters = null;
            try {
                cameraParameters = camera.getParameters();
            } catch (Exception ignored) {
            }
            if (cameraParameters == null) {
                return;
            }

            cameraParameters.setFlashMode(enabled
                    ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF
            );

            setCameraParams(camera, cameraParameters);
        }
    }

    public boolean isCameraOpened() {
        return cameraRef.get() != null || openingInProgess;
    }

    /**
     * Returns 0 until a camera has been opened, because cameraInfoRef is set only in the open
     * success path and cleared on close.
     */
    public int getRelativeRotation() {
        // Получаем устройство и ориентацию
        Camera.CameraInfo cameraInfo = cameraInfoRef.get();
        int rotation = displayRotation.get();
        if (cameraInfo == null) {
            return 0;
        }

        // Получаем угол поворота камеры с учетом ориентации устройства
        return CameraAngles.normalizeAngle(cameraInfo.orientation - rotation);
    }

    @Override
    public void setListener(Object object) {
        // A non-CameraListener object fails the cast; a null clears the listener, after which
        // every callback to it is skipped.
        CameraListener cameraListener = (CameraListener) object;
        cameraListenerRef.set(cameraListener);
    }

    /**
     * Each call schedules one open attempt. A failure sends the same params back here on the main
     * thread through onFail, so the chain ends in onSuccess or in onCameraError. Retries reuse the
     * same cameraParams and are delayed by attempt * 500 ms.
     */
    public void tryOpenCamera(SmartcamCameraManager$CameraParams cameraParams) {
        int attempt = retryCounter;
        // Give up after 5 attempts
        if (attempt >= 5) {
            // Also drops any work still queued, so no late attempt can succeed after the error is
            // reported.
            clearOpenTask();
            final CameraListener cameraListener = cameraListenerRef.get();
            if (cameraListener != null) {
                cameraListener.onCameraError();
            }
            return;
        }

        Consumer<SmartcamCameraManager$CameraParams> onFail = failedParams -> tryOpenCamera(failedParams);
        Consumer<CameraOpenResult> onSuccess = res -> {

            Camera camera = res.camera;

            // The loop leaves only when the slot was empty; if another camera is already stored,
            // it throws instead of overwriting it.
            while (!cameraRef.compareAndSet(null, camera)) {
                if (cameraRef.get() != null) {
                    throw new IllegalStateException("Camera is already initialized!");
                }
            }

            cameraInfoRef.set(res.cameraInfo);
            // Removes any other pending open attempt before this camera is wired up.
            clearOpenTask();
            // Sizes and the buffer pool are ready before onCameraOpen, and onPreviewStarted from
            // startPreview follows onCameraOpen.
            setupPreview(camera);
            final CameraListener cameraListener = cameraListenerRef.get();
            if (cameraListener != null) {
                cameraListener.onCameraOpen();
            }
            startPreview(camera);
        };

        // Bumped before posting, so the onFail call made by this attempt sees the next attempt
        // number.
        retryCounter = attempt + 1;
        VideoEncoder handler = cameraHandler;
        // Each retry is delayed a bit longer than the previous one
        ((Handler) handler.mediaCodec).postDelayed(() -> {
            int id = cameraParams.id;
            int surfaceWidth = cameraParams.width;
            int surfaceHeight = cameraParams.height;
            int displayOrientation = cameraParams.orientation;
            SurfaceTexture previewTexture = cameraParams.previewTexture;

            // Finish if camera open explicitly canceled
            if (handler.forceStop) {
                return;
            }

            // Attempt to open camera
            Camera camera = null;
            try {
                camera = Camera.open(id);
            } catch (Exception ignored) {
            }
            // Camera.open throws when the device is busy or missing; this counts as a failed
            // attempt and triggers a retry.
            if (camera == null) {
                MainThreadExecutor.INSTANCE.execute(() -> onFail.accept(cameraParams));
                return;
            }
            final Camera openedCamera = camera;

            // Get actual params
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            // The sensor orientation read here is what getRelativeRotation later uses.
            Camera.getCameraInfo(id, cameraInfo);
            Camera.Parameters cameraParameters = null;
            try {
                cameraParameters = openedCamera.getParameters();
            } catch (Exception ignored) {
            }
            if (cameraParameters == null) {
                releaseCamera(openedCamera);
                MainThreadExecutor.INSTANCE.execute(() -> onFail.accept(cameraParams));
                return;
            }

            // Set actual camera display orientation for preview
            openedCamera.setDisplayOrientation(displayOrientation);
            // Pick preview and picture sizes that suit the surface
            SmartcamCameraManager$PreviewSizeHolder previewSizeHolder =
                    findPreviewSize(openedCamera, surfaceWidth, surfaceHeight, displayOrientation);
            // With no suitable size, the camera keeps its default preview size, which setupPreview
            // reads back later.
            CameraSize previewSize = previewSizeHolder == null ? null : previewSizeHolder.previewSize;
            if (previewSize != null) {
                cameraParameters.setPreviewSize(previewSize.width, previewSize.height);
                CameraSize pictureSize = findPictureSize(openedCamera, previewSize);
                if (pictureSize != null) {
                    cameraParameters.setPictureSize(pictureSize.width, pictureSize.height);
                }
            }
            // Fps is set on the same Parameters object, so one setParameters call applies the
            // sizes and the fps range together.
            updatePreviewFps(cameraParameters);

            // A rejected combination is swallowed and the camera keeps its previous settings; the
            // open still goes on.
            setCameraParams(openedCamera, cameraParameters);
            try {
                openedCamera.setPreviewTexture(previewTexture);
            } catch (Exception e) {
                releaseCamera(openedCamera);
                MainThreadExecutor.INSTANCE.execute(() -> onFail.accept(cameraParams));
                return;
            }

            // Finish if camera open explicitly canceled
            if (handler.forceStop) {
                releaseCamera(openedCamera);
                return;
            }
            // onSuccess runs on the main thread, as do all onFail calls, so the retry chain and
            // setup stay off the camera Handler.
            MainThreadExecutor.INSTANCE.execute(() -> onSuccess.accept(new CameraOpenResult(openedCamera, cameraInfo)));
        }, attempt * 500);
    }

    /**
     * The focus mode is changed only when cancelAutoFocus succeeded. If getParameters failed,
     * setCameraParams receives null and does nothing.
     */
    public void startPreview(Camera camera) {
        // Auto focus
        boolean autoFocusCancelled;
        try {
            camera.cancelAutoFocus();
            autoFocusCancelled = true;
        } catch (Exception ignored) {
            autoFocusCancelled = false;
        }
        if (autoFocusCancelled) {
            Camera.Parameters parameters = null;
            try {
                parameters = camera.getParameters();
            } catch (Exception ignored) {
            }
            if (parameters != null) {
                List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                // Without continuous-picture support, the unchanged parameters are written back.
                if ((supportedFocusModes != null) && supportedFocusModes.contains(
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(
                            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
            }
            setCameraParams(camera, parameters);
        }

        // Start preview mode
        CameraListener previewHolder = cameraListenerRef.get();
        // previewIsRunning is set only with a listener present, so with no listener stopPreview
        // later sends no onPreviewStopped.
        try {
            camera.startPreview();
            if (previewHolder != null) {
                previewIsRunning = true;
                previewHolder.onPreviewStarted();
            }
        } catch (Exception e) {
            if (previewHolder != null) {
                previewHolder.onCameraError();
            }
            // The error is reported before closing, so the listener sees onCameraError and then
            // onCameraClose.
            tryCloseCamera(false);
            previewIsRunning = false;
        }
    }

    /**
     * The frame callback is detached first, so no frame arrives after the pool is cleared;
     * onPreviewFrame also returns early on a null pool. Resetting the refs lets setupPreview fill
     * them again on the next open.
     */
    public void stopPreview(Camera camera) {
        camera.setPreviewCallbackWithBuffer(null);
        camera.stopPreview();
        bufferPoolRef.set(null);
        previewSizeRef.set(null);
        pictureSizeRef.set(null);
        bytesToByteBuffer.clear();
        if (previewIsRunning) {
            previewIsRunning = false;
            CameraListener cameraListener = cameraListenerRef.get();
            // Only a CameraListenerEx is told the preview stopped.
            if (cameraListener instanceof CameraListenerEx) {
                ((CameraListenerEx) cameraListener).onPreviewStopped();
            }
        }
    }

    /**
     * Called with one of the queued buffers; a fresh buffer from the pool is queued at once, so
     * the camera keeps buffersCount buffers while the listener holds the frame.
     */
    @Override
    public void onPreviewFrame(final byte[] bytes, Camera camera) {
        FixedSizeByteBufferPool bufferPool = bufferPoolRef.get();
        if (bufferPool == null) {
            // Preview buffers are not set up
            return;
        }

        camera.addCallbackBuffer(bufferPool.nextBuffer());

        CameraListener cameraListener = cameraListenerRef.get();
        if (cameraListener == null) {
            // No listener, return the buffer to the pool
            bufferPool.releaseBuffer(bytes);
            return;
        }

        CameraSize previewSize = previewSizeRef.get();
        // Width and height stay 0 if the preview size has already been cleared.
        int width = 0, height = 0;
        if (previewSize != null) {
            width = previewSize.width;
            height = previewSize.height;
        }

        // The pool is passed along so the listener can return the array; this path does not
        // release it.
        cameraListener.onCameraFrame(bytes, width, height, bufferPool);

    }

    /**
     * getAndSet makes the teardown run once even if close is called twice; a repeat call only
     * clears the open task. With sync false, the release is posted to the same Handler that opens
     * cameras, after clearOpenTask has emptied it, so the release itself is not removed.
     */
    public void tryCloseCamera(boolean sync) {
        clearOpenTask();
        Camera camera = cameraRef.getAndSet(null);
        if (camera != null) {
            stopPreview(camera);
            cameraInfoRef.set(null);
            if (sync) {
                releaseCamera(camera);
            } else {
                ((Handler) cameraHandler.mediaCodec).post(() -> releaseCamera(camera));
            }
            // Resets the picture flag because the pending picture steps were dropped by
            // clearOpenTask.
            pictureInProgress = false;
            CameraListener cameraListener = cameraListenerRef.get();
            if (cameraListener != null) {
                cameraListener.onCameraClose();
            }
        }
    }

    /**
     * forceStop makes a running attempt stop at its next check. Removing all messages drops
     * delayed open attempts on one Handler and pending picture steps on the other.
     */
    public void clearOpenTask() {
        VideoEncoder handler = cameraHandler;
        handler.forceStop = true;
        ((Handler) handler.mediaCodec).removeCallbacksAndMessages(null);
        ((Handler) handler.inputSurface).removeCallbacksAndMessages(null);
        openingInProgess = false;
    }

    /**
     * Reads the sizes back from the camera instead of using the requested ones, since
     * setParameters may have been rejected. It throws if a size is missing or a ref is already
     * set, which happens on an open without a prior stopPreview.
     */
    public void setupPreview(Camera camera) {
        Camera.Parameters cameraParameters = null;
        try {
            cameraParameters = camera.getParameters();
        } catch (Exception ignored) {
        }

        CameraSize previewSize = null;
        if (cameraParameters != null) {
            Camera.Size previewParamsSize = cameraParameters.getPreviewSize();
            if (previewParamsSize != null) {
                previewSize = new CameraSize(previewParamsSize.width, previewParamsSize.height);
            }
        }

        if (previewSize == null) {
            throw new IllegalStateException("Preview is not initialized!");
        }

        // compareAndSet fails only when the ref is non-null, so the loop either stores once or
        // throws.
        while (true) {
            if (previewSizeRef.compareAndSet(null, previewSize)) {
                break;
            }
            if (previewSizeRef.get() != null) {
                throw new IllegalStateException("Preview is not initialized!");
            }
        }

        Camera.Parameters pictureParameters = null;
        try {
            pictureParameters = camera.getParameters();
        } catch (Exception ignored) {
        }

        CameraSize pictureSize = null;
        if (pictureParameters != null) {
            Camera.Size pictureParamsSize = pictureParameters.getPictureSize();
            if (pictureParamsSize != null) {
                pictureSize = new CameraSize(pictureParamsSize.width, pictureParamsSize.height);
            }
        }

        if (pictureSize == null) {
            throw new IllegalStateException("Picture is not initialized!");
        }

        while (true) {
            if (pictureSizeRef.compareAndSet(null, pictureSize)) {
                break;
            }
            if (pictureSizeRef.get() != null) {
                throw new IllegalStateException("Picture is not initialized!");
            }
        }

        // NV21 uses 12 bits per pixel, so each buffer holds width*height*3/2 bytes: 1280x720 gives
        // 1280*720*12/8 = 1,382,400 bytes.
        FixedSizeByteBufferPool bufferPool = new FixedSizeByteBufferPool(
                previewSize.width * previewSize.height
                        * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8
        );

        while (true) {
            if (bufferPoolRef.compareAndSet(null, bufferPool)) {
                break;
            }

            if (bufferPoolRef.get() != null) {
                throw new IllegalStateException("Buffer pool is already initialized!");
            }
        }

        // Buffers are queued before the callback is set, so the first frames have somewhere to
        // land.
        for (int i = 0; i < buffersCount; i++) {
            camera.addCallbackBuffer(bufferPool.nextBuffer());
        }

        camera.setPreviewCallbackWithBuffer(this);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        CameraListener cameraListener = cameraListenerRef.get();
        if (cameraListener != null) {
            cameraListener.onCameraFocus(success);
        }
    }

    /**
     * Accepts null and swallows any exception from either call, so callers need no checks.
     */
    public static void releaseCamera(Camera camera) {
        if (camera != null) {
            try {
                camera.setPreviewTexture(null);
                camera.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * A null is a no-op and a rejected set is swallowed; callers cannot tell whether the
     * parameters took effect.
     */
    public static void setCameraParams(Camera camera, Camera.Parameters params) {
        if (params == null) {
            return;
        }

        try {
            camera.setParameters(params);
        } catch (Exception ignored) {
        }
    }

    /**
     * 4:3 is about 1.333 and 16:9 about 1.778; sizes match a ratio when they are within 0.01 of
     * it.
     */
    public static final List<Float> REQUIRED_ASPECT_RATIOS =
            Arrays.asList(
                    4.0f / 3f, 16.0f / 9f
            );

    // Picks the smallest picture size wider than the given size with the same aspect ratio,
    // or the widest matching one if none is wider
    private static CameraSize findPictureSize(Camera camera, CameraSize size) {
        int width = size.width;
        CameraSize result = null;
        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
        } catch (Exception ignored) {
        }
        if (parameters == null) {
            return result;
        }

        float aspectRatio = (float) width / size.height;
        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        List<CameraSize> pictureSizes;
        if (supportedPictureSizes == null) {
            pictureSizes = Collections.emptyList();
        } else {
            pictureSizes = new ArrayList<>(supportedPictureSizes.size());
            for (Camera.Size pictureSize : supportedPictureSizes) {
                pictureSizes.add(new CameraSize(pictureSize.width, pictureSize.height));
            }
        }
        // Sorted by ascending width, so the first match wider than the preview is the smallest
        // such size. Otherwise result ends as the widest match that is not wider, or null if none
        // match. Preview 1280x720 with 640x360, 1280x720, 1920x1080 gives 1920x1080; without the
        // last one it gives 1280x720.
        Collections.sort(pictureSizes, (fst, snd) -> Integer.compare(fst.width, snd.width));
        for (CameraSize pictureSize : pictureSizes) {
            if (Math.abs(aspectRatio - (float) pictureSize.width / pictureSize.height) < 0.01f) {
                if (pictureSize.width > width) {
                    return pictureSize;
                }
                result = pictureSize;
            }
        }
        return result;
    }

    // Picks a preview size whose aspect ratio is one of the required ones supported for pictures:
    // the smallest one covering the surface, or else the largest one
    private static SmartcamCameraManager$PreviewSizeHolder findPreviewSize(Camera camera, int width, int height,
            int orientation) {
        SmartcamCameraManager$PreviewSizeHolder result = null;
        Camera.Parameters parameters = null;
        try {
            parameters = camera.getParameters();
        } catch (Exception ignored) {
        }
        if (parameters == null) {
            return result;
        }

        // Camera sizes are in landscape, so swap the surface sides for portrait orientation
        if (orientation % 180 != 0) {
            int swap = height;
            height = width;
            width = swap;
        }
        float surfaceWidth = width;
        float surfaceHeight = height;
        float surfaceAspectRatio = surfaceWidth / surfaceHeight;
        List<Float> pictureAspectRatios = new ArrayList<>();
        List<SmartcamCameraManager$PreviewSizeHolder> smallerSizes = new ArrayList<>();
        List<SmartcamCameraManager$PreviewSizeHolder> coveringSizes = new ArrayList<>();

        List<Camera.Size> supportedPictureSizes = parameters.getSupportedPictureSizes();
        List<CameraSize> pictureSizes;
        if (supportedPictureSizes == null) {
            pictureSizes = Collections.emptyList();
        } else {
            pictureSizes = new ArrayList<>(supportedPictureSizes.size());
            for (Camera.Size size : supportedPictureSizes) {
                pictureSizes.add(new CameraSize(size.width, size.height));
            }
        }
        List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
        List<CameraSize> previewSizes;
        if (supportedPreviewSizes == null) {
            previewSizes = Collections.emptyList();
        } else {
            previewSizes = new ArrayList<>(supportedPreviewSizes.size());
            for (Camera.Size size : supportedPreviewSizes) {
                previewSizes.add(new CameraSize(size.width, size.height));
            }
        }

        // Keeps the picture ratios near 4:3 or 16:9; duplicates are harmless because the inner
        // preview loop breaks on the first match.
        for (CameraSize size : pictureSizes) {
            float aspectRatio = (float) size.width / size.height;
            for (Float requiredAspectRatio : REQUIRED_ASPECT_RATIOS) {
                if (Math.abs(aspectRatio - requiredAspectRatio) < 0.01f) {
                    pictureAspectRatios.add(aspectRatio);
                    break;
                }
            }
        }

        for (CameraSize size : previewSizes) {
            float previewHeight = size.height;
            float aspectRatio = size.width / previewHeight;
            for (Float pictureAspectRatio : pictureAspectRatios) {
                if (Math.abs(aspectRatio - pictureAspectRatio) < 0.01f) {
                    // The factor a preview must be scaled by to cover the surface in both
                    // directions; above 1 means the preview is smaller than the surface.
                    float scaleRatio = Math.max(surfaceWidth / size.width, surfaceHeight / previewHeight);
                    float aspectDiff = Math.abs(surfaceAspectRatio - aspectRatio);
                    // Factors within 0.01 of 1 count as covering. Example: surface 1080x1920 at
                    // orientation 90 becomes 1920x1080; 1280x720 scores 1.5 and is smaller, while
                    // 1920x1080 scores 1.0 and 3840x2160 scores 0.5, both covering.
                    if (!(scaleRatio < 1f) && !(Math.abs(scaleRatio - 1f) < 0.01f)) {
                        smallerSizes.add(new SmartcamCameraManager$PreviewSizeHolder(scaleRatio, aspectDiff, size));
                        break;
                    }
                    coveringSizes.add(new SmartcamCameraManager$PreviewSizeHolder(scaleRatio, aspectDiff, size));
                    break;
                }
            }
        }

        Comparator<SmartcamCameraManager$PreviewSizeHolder> byScaleRatio =
                (fst, snd) -> Float.compare(fst.scaleRatio, snd.scaleRatio);
        // The largest factor among covering sizes is the smallest covering preview, 1920x1080 in
        // the example. Otherwise the smallest factor among smaller sizes is the largest preview.
        // With no match the result is null.
        if (!coveringSizes.isEmpty()) {
            result = Collections.max(coveringSizes, byScaleRatio);
        } else if (!smallerSizes.isEmpty()) {
            result = Collections.min(smallerSizes, byScaleRatio);
        }
        return result;
    }

    /**
     * With null parameters it reports [0, 0] and an empty supported list; otherwise it sends the
     * current range and all supported ranges in one event.
     */
    private static void logPreviewFps(LogsProviderImpl logsProvider, Camera.Parameters parameters, boolean afterUpdate) {
        int[] fpsRange = new int[2];
        if (parameters != null) {
            parameters.getPreviewFpsRange(fpsRange);
        }
        List<int[]> supportedFpsRanges = parameters == null
                ? Collections.emptyList()
                : parameters.getSupportedPreviewFpsRange();
        logsProvider.reportEvent("CAMERA_PREVIEW_FPS_RANGE", eventParams -> {
            StringBuilder supported = new StringBuilder();
            if (supportedFpsRanges != null) {
                for (int[] range : supportedFpsRanges) {
                    supported.append(Arrays.toString(range));
                }
            }
            eventParams.put("fps_range", Arrays.toString(fpsRange));
            eventParams.put("supported_fps_ranges", supported.toString());
            eventParams.put("after_update", afterUpdate);
            return Unit.INSTANCE;
        });
    }

    // Chooses the range with a minimum of at least 30 fps and the lowest maximum
    private static void updatePreviewFps(Camera.Parameters parameters) {
        if (parameters == null) {
            return;
        }
        int[] bestRange = new int[2];
        // Ranges are in fps times 1000. For [15000,30000], [30000,30000] and [30000,60000], the
        // first is skipped, the second is taken, and the third is skipped because 30000 <= 60000.
        for (int[] range : parameters.getSupportedPreviewFpsRange()) {
            int min = range[0];
            if (min >= 30000) {
                int bestMax = bestRange[1];
                if (bestMax != 0 && bestMax <= range[1]) {
                    continue;
                }
                bestRange[0] = min;
                bestRange[1] = range[1];
            }
        }
        // If no range starts at 30 fps or more, bestRange stays zero and the camera keeps its
        // current range.
        if (bestRange[0] > 0) {
            parameters.setPreviewFpsRange(bestRange[0], bestRange[1]);
        }
    }

    @Override
    public void onPictureTaken(final byte[] picture, Camera camera) {
        ((Handler) cameraHandler.inputSurface).post(() -> {
            VideoEncoder handler = cameraHandler;
            final Transition<byte[], Object> pictureTask = (Transition<byte[], Object>) handler.lastSize;
            final Transition<Object, byte[]> imageTask = (Transition<Object, byte[]>) handler.previousSourceBits;
            final Object pictureResult = pictureTask.apply(picture);
            MainThreadExecutor.INSTANCE.execute(() -> {
                byte[] bytes = imageTask.apply(pictureResult);
                Camera currentCamera = cameraRef.get();
                if (currentCamera != null) {
                    startPreview(currentCamera);
                }

                final CameraListener cameraListener = cameraListenerRef.get();
                if (cameraListener != null) {
                    cameraListener.onPictureTaken(bytes);
                }
                ((Handler) handler.inputSurface).post(() -> {
                    pictureInProgress = false;
                    if (cameraListener != null) {
                        cameraListener.onPictureProcessed();
                    }
                });
            });
        });
    }
}
