/*
 * Hosts a TextureView camera preview, drives the camera manager through start and stop, and
 * forwards camera callbacks to one replaceable listener. startPreview sizes a capped surface and
 * asks the manager to open the camera. The manager's open, frame and preview callbacks come back
 * to this view. Each frame is copied into the preview's Y and UV buffers, and rotation changes are
 * pushed both to the camera parameters and to the preview's frame matrix. The view shares the zoom
 * arrays, the mirror flag and the camera orientation with cameraPreview. drawChild both posts work
 * to the render thread and animates a focus circle. Until setCameraManager is given a manager, the
 * start, crop and orientation methods return early or return null; destroy stops the preview and
 * tears down both the preview and the manager.
 */
package com.yandex.smartcam.camera.preview;

import com.yandex.smartcam.camera.SmartcamCameraManager$CameraParams;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcam.camera.CameraListenerEx;
import com.yandex.smartcam.camera.ExtendedCameraManager;
import com.yandex.smartcam.camera.SmartcamCameraManager;
import com.yandex.videoeditor.pipeline.VideoEncoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

import com.yandex.smartcam.camera.CameraAngles;

import ru.yandex.mt.camera.MtCameraView;
import ru.yandex.mt.camera.api1.RotationParametersConsumer;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.core.FixedSizeByteBufferPool;
import ru.yandex.mt.core.Listenable;
import ru.yandex.mt.translate.camera.CameraListener;
import ru.yandex.mt.translate.camera.CameraSize;
import ru.yandex.mt.translate.camera.CameraViewListener;
import ru.yandex.mt.translate.camera.impl.R$styleable;

@SuppressWarnings("deprecation")
public class SmartcamCameraView extends FrameLayout
        implements Listenable<CameraViewListener>, Destroyable,
        CameraListener, CameraListenerEx {

    /**
     * Cap for the shorter side of the preview surface: 480 px on devices with fewer than 8
     * processors, 720 px otherwise.
     */
    public static final float REALTIME_PREVIEW_MIN_SIZE = Runtime.getRuntime().availableProcessors() < 8 ? 480.f : 720.f;

    public int cameraId;

    public final TextureView textureView;

    public final SmartcamCameraPreview cameraPreview;

    public boolean isRealtime;

    /**
     * Each callback reads this once into a local, so its null check and its call see the same
     * listener even if setListener runs in between.
     */
    public final AtomicReference<CameraViewListener> listenerRef = new AtomicReference<>();

    public MtCameraView.InnerOrientationEventListener orientationEventListener;

    public SurfaceTexture surfaceTexture;

    public ExtendedCameraManager cameraManager;

    /**
     * Scales the texture about its centre so the preview fills the view; updatePreviewMatrix sets
     * it and getCropRect reads it.
     */
    public final Matrix cropMatrix = new Matrix();

    /**
     * Inverse of the last zoom passed to setZoomMatrix, used to map focusRadius into zoomed
     * coordinates.
     */
    public final Matrix invertedZoomMatrix = new Matrix();

    @Nullable
    public WindowManager windowManager;

    public int displayRotation;

    public int deviceRotation;

    /**
     * Growth of the focus circle from 0 to 1; 1 means the circle has finished growing.
     */
    public float focusProgress = 1.f;

    /**
     * Opacity of the focus circle from 0 to 1; it starts fading only after focusProgress reaches
     * 1.
     */
    public float focusAlpha;

    public final int focusRadius;
    public final int lineThickness;
    /**
     * focusRadius mapped through the inverted zoom, e.g. 40 px under a 2x zoom becomes 20 px.
     */
    public int zoomedFocusRadius;

    public final float[] focusPoint = new float[2];
    public final Paint focusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Uptime of the previous animated draw, used to measure how much to advance the focus
     * animation.
     */
    public long invalidateTime;

    public SmartcamCameraView(@NonNull final Context context, @NonNull final AttributeSet attrs) {
        super(context, attrs);

        // Attribute indexes 0 and 1 hold the focus radius and the stroke width, and both default
        // to 0 px; the array is recycled in finally even if a lookup throws.
        final TypedArray arr = context.obtainStyledAttributes(attrs, R$styleable.MtCameraView);
        try {
            focusRadius = arr.getDimensionPixelSize(0, 0);
            lineThickness = arr.getDimensionPixelSize(1, 0);
            zoomedFocusRadius = focusRadius;
        } finally {
            arr.recycle();
        }

        // Must run after lineThickness is assigned, because setupView reads it for the stroke
        // width.
        setupView(context);

        textureView = new TextureView(context);
        cameraPreview = new SmartcamCameraPreview(textureView);
        // Registers this view as the preview's listener before the texture view is attached.
        cameraPreview.listener = this;

        addView(textureView);
    }

    @Override
    public void setListener(@Nullable final CameraViewListener listener) {
        this.listenerRef.set(listener);
    }

    public void setZoomMatrix(@NonNull final Matrix matrix) {
        // The inverse is computed first and is kept even when the view has no size yet.
        matrix.invert(invertedZoomMatrix);

        final float[] zoomMatrixValues = cameraPreview.zoomMatrixValues;
        final float[] zoomMatrix = cameraPreview.zoomMatrix;
        android.opengl.Matrix.setIdentityM(zoomMatrix, 0);

        final View previewView = cameraPreview.textureView;
        final int width = previewView.getWidth();
        final int height = previewView.getHeight();
        // With a zero-sized view the GL zoom stays at the identity just set, and nothing is posted
        // to the render thread.
        if (width != 0 && height != 0) {
            matrix.getValues(zoomMatrixValues);
            final float skewY = zoomMatrixValues[Matrix.MSKEW_Y];
            final float scaleX = zoomMatrixValues[Matrix.MSCALE_X];
            // The uniform scale is the length of the first column, so a rotated 2x zoom still
            // yields 2.
            final float scale = (float)Math.sqrt(skewY * skewY + scaleX * scaleX);

            // Translation is converted from view pixels to GL clip space, scaling is done around the top-left corner
            android.opengl.Matrix.translateM(zoomMatrix, 0, zoomMatrixValues[Matrix.MTRANS_X] / width * 2f,
                    -zoomMatrixValues[Matrix.MTRANS_Y] / height * 2f, 0f);
            // These three steps scale about the top-left corner (-1, 1) in clip space, matching
            // the view matrix whose scale pivots at pixel (0, 0). For example, a translation of
            // -100 px in a 400 px wide view becomes -0.5 in clip space.
            android.opengl.Matrix.translateM(zoomMatrix, 0, -1f, 1f, 0f);
            android.opengl.Matrix.scaleM(zoomMatrix, 0, scale, scale, 1f);
            android.opengl.Matrix.translateM(zoomMatrix, 0, 1f, -1f, 0f);

            final SmartcamCameraPreviewRenderThread renderThread = cameraPreview.renderThread;
            // The render thread reads the shared zoom array, so the action is posted only after
            // the array is fully written.
            renderThread.handler.post(new RenderThreadAction(renderThread, 1));
        }

        // Recomputed on every call, including the zero-size case.
        zoomedFocusRadius = (int)invertedZoomMatrix.mapRadius(focusRadius);
    }

    /**
     * Posts a render-thread action on every draw, then overlays the focus circle on top of the
     * child.
     */
    @Override
    public final boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        final SmartcamCameraPreviewRenderThread renderThread = cameraPreview.renderThread;
        renderThread.handler.post(new RenderThreadAction(renderThread, 1));

        final boolean more = super.drawChild(canvas, child, drawingTime);

        // While the animation runs, each draw advances it by the real time elapsed since the
        // previous draw and calls invalidate to request the next frame.
        if (focusAlpha > 0 || focusProgress < 1f) {
            final long now = SystemClock.uptimeMillis();
            final long dt = now - invalidateTime;
            invalidateTime = now;

            // Maps alpha 0..1 to 0..255, e.g. 0.5 gives 127.
            final int argb = (int)(focusAlpha * 255);

            focusPaint.setAlpha(argb);
            canvas.drawCircle((int)focusPoint[0], (int)focusPoint[1], focusRadius * focusProgress, focusPaint);

            if (focusProgress < 1f) {
                // The circle takes 250 ms to grow; a 16 ms frame adds 0.064. The sum is clamped at
                // 1 so the circle never exceeds focusRadius.
                focusProgress += (float)dt / 250;
                if (focusProgress > 1f) {
                    focusProgress = 1f;
                }
                invalidate();
            } else if (focusAlpha > 0) {
                // Fading takes 200 ms and starts only once the circle has finished growing; alpha
                // is clamped at 0, which stops the animation.
                focusAlpha -= (float)dt / 200;
                if (focusAlpha < 0) {
                    focusAlpha = 0;
                }
                invalidate();
            }
        }

        return more;
    }

    private void setupView(@NonNull final Context context) {
        // Draws a half-transparent white outline.
        focusPaint.setColor(0x80FFFFFF);
        focusPaint.setStyle(Paint.Style.STROKE);
        focusPaint.setStrokeWidth(lineThickness);

        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // Created here but only enabled once the preview starts.
        orientationEventListener = new MtCameraView.InnerOrientationEventListener(this, context, 1);
    }

    @Override
    public final void destroy() {
        // Stops the preview first, so the listener is still set when the manager closes the
        // camera.
        tryStopPreview(false);

        setListener(null);

        cameraPreview.destroy();

        if (null != cameraManager) {
            ((SmartcamCameraManager)cameraManager).destroy();
            cameraManager = null;
        }
    }

    public void setCameraManager(@Nullable final ExtendedCameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public int getCameraId() {
        return cameraId;
    }

    public int getDeviceRotation() {
        return deviceRotation;
    }

    public int getDisplayRotation() {
        return displayRotation;
    }

    /**
     * Converts the display's Surface rotation constant to degrees; with no window manager it
     * returns 0.
     */
    public final int getDisplayRotationInternal() {
        if (null == windowManager) {
            return 0;
        }

        final int rotation = windowManager.getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            case Surface.ROTATION_0:
            default:
                return 0;
        }
    }

    /**
     * Sensor orientation from the manager's cached camera info; returns 0 when there is no manager
     * or no info yet.
     */
    public int getOrientation() {
        if (null == cameraManager) {
            return 0;
        }

        final Camera.CameraInfo cameraInfo =
                (Camera.CameraInfo)((SmartcamCameraManager)cameraManager).cameraInfoRef.get();
        return null == cameraInfo ? 0 : cameraInfo.orientation;
    }

    /**
     * Maps the visible part of the view into picture pixels. Example: view 1000x2000, preview rect
     * 1500x2000, picture 3000x4000. The crop matrix widens the texture 1.5x about x=500, so
     * textureRect is (-250, 0, 1250, 2000). The offset gives (250, 0, 1250, 2000), and scaling by
     * 2 gives (500, 0, 2500, 4000).
     */
    public Rect getCropRect() {
        final Rect pictureRect = getPictureRect();
        if (null == pictureRect) {
            return null;
        }

        final Rect cropRect = new Rect();
        final int textureWidth = textureView.getWidth();
        final int textureHeight = textureView.getHeight();
        cropRect.set(0, 0, textureWidth, textureHeight);

        final RectF textureRect = new RectF(0, 0, textureWidth, textureHeight);
        cropMatrix.mapRect(textureRect);

        // The mapped rect's left and top are negative when it overflows the view, so this offset
        // moves the crop to the visible window.
        cropRect.offset((int)-textureRect.left, (int)-textureRect.top);

        // Picture pixels per pixel of the scaled texture.
        final float scaleX = (float)pictureRect.width() / textureRect.width();
        final float scaleY = (float)pictureRect.height() / textureRect.height();

        cropRect.top = (int)(cropRect.top * scaleY);
        cropRect.left = (int)(cropRect.left * scaleX);
        cropRect.right = (int)(cropRect.right * scaleX);
        cropRect.bottom = (int)(cropRect.bottom * scaleY);

        return cropRect;
    }

    public Rect getPreviewRect() {
        return convertCameraSizeToRect(getPreviewSize());
    }

    public Rect getPictureRect() {
        return convertCameraSizeToRect(getPictureSize());
    }

    private CameraSize getPreviewSize() {
        return null == cameraManager ? null : (CameraSize)((SmartcamCameraManager)cameraManager).previewSizeRef.get();
    }

    private CameraSize getPictureSize() {
        return null == cameraManager ? null : (CameraSize)((SmartcamCameraManager)cameraManager).pictureSizeRef.get();
    }

    /**
     * Returns null when there is no size. When there is no manager, or isLandscapeAngle rejects
     * the relative rotation, width and height are swapped, e.g. 1920x1080 becomes a 1080 wide,
     * 1920 tall rect.
     */
    public final Rect convertCameraSizeToRect(final CameraSize size) {
        if (null == size) {
            return null;
        }

        final int width = size.width;
        final int height = size.height;

        final Rect rect = new Rect();
        if (null == cameraManager
                || !CameraAngles.isLandscapeAngle(((SmartcamCameraManager)cameraManager).getRelativeRotation())) {
            rect.right = height;
            rect.bottom = width;
        } else {
            rect.right = width;
            rect.bottom = height;
        }
        return rect;
    }

    /**
     * Updates the rotations and the camera only when the device rotation or the display rotation
     * has changed, which avoids posting the same parameter update again.
     */
    public final void handleOrientationChange(final int screenOrientation) {
        final int displayRotation = getDisplayRotationInternal();
        if (deviceRotation == screenOrientation && this.displayRotation == displayRotation) {
            return;
        }

        this.displayRotation = displayRotation;
        this.deviceRotation = screenOrientation;
        updateCameraOrientation();
    }

    /**
     * True only when a manager exists, its camera is open and it already has a preview size.
     */
    public final boolean isPreviewRunning() {
        return null != cameraManager
                && ((SmartcamCameraManager)cameraManager).isCameraOpened()
                && !(cameraManager instanceof SmartcamCameraManager
                && ((SmartcamCameraManager)cameraManager).isCameraOpened()
                && null == ((SmartcamCameraManager)cameraManager).previewSizeRef.get());
    }

    public final void startPreview() {
        // Returns early when there is no manager, when the preview is not available yet, or when
        // the camera is open and a realtime preview is already running.
        if (null == cameraManager
                || !cameraPreview.available
                || (((SmartcamCameraManager)cameraManager).isCameraOpened() && true == isRealtime)) {
            return;
        }

        // Closes any earlier session and releases its surface texture before the new one is
        // created; tryStopPreview clears isRealtime, so the flag is set again after it.
        tryStopPreview(false);
        isRealtime = true;

        ((SmartcamCameraManager)cameraManager).setListener(this);

        final Rect surfaceRect = new Rect();
        surfaceRect.right = textureView.getWidth();
        surfaceRect.bottom = textureView.getHeight();

        // Shrinks the surface so its shorter side equals the cap. For example, 1080x1920 with a
        // 720 cap gives a ratio of 0.667 and about 720x1280, truncated to int.
        if (Math.min(surfaceRect.right, surfaceRect.bottom) > REALTIME_PREVIEW_MIN_SIZE) {
            final float ratio = REALTIME_PREVIEW_MIN_SIZE / (Math.min(surfaceRect.right, surfaceRect.bottom));
            surfaceRect.right *= ratio;
            surfaceRect.bottom *= ratio;
        }

        surfaceTexture = new SurfaceTexture(4568);

        displayRotation = getDisplayRotationInternal();

        final SmartcamCameraManager manager = (SmartcamCameraManager)cameraManager;
        // The open request carries the camera id, the capped surface size, the current display
        // rotation and the new texture. It is sent only when the camera is not already open, with
        // the retry counter and the in-progress flag reset first.
        if (!manager.isCameraOpened()) {
            manager.retryCounter = 0;
            manager.openingInProgess = true;
            manager.displayRotation.set(displayRotation);
            manager.tryOpenCamera(new SmartcamCameraManager$CameraParams(cameraId, surfaceRect.width(),
                    surfaceRect.height(), displayRotation, surfaceTexture));
        }
    }

    /**
     * Does nothing without a manager; otherwise it closes the camera, detaches this view from the
     * manager and drops the surface texture.
     */
    public final void tryStopPreview(final boolean silently) {
        if (null == cameraManager) {
            return;
        }

        isRealtime = false;

        if (silently) {
            ((SmartcamCameraManager)cameraManager).tryCloseCamera(true);
        } else {
            ((SmartcamCameraManager)cameraManager).tryCloseCamera(false);
        }

        ((SmartcamCameraManager)cameraManager).setListener(null);
        // The texture is released after the manager has been told to close the camera.
        if (null != surfaceTexture) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
    }

    /**
     * Builds a centre-crop scale: the preview is scaled by the larger of the two view-to-preview
     * ratios so it covers the view, and the overflow is expressed relative to the view size. For
     * example, view 1000x2000 and preview 1500x2000 give a scale of 1, so scaleX is 1.5 and scaleY
     * is 1.
     */
    public final void updatePreviewMatrix() {
        final Rect previewRect = getPreviewRect();
        if (null == previewRect) {
            return;
        }

        final int viewWidth = textureView.getWidth();
        final int viewHeight = textureView.getHeight();
        final int width = previewRect.width();
        final int height = previewRect.height();

        final float scale = Math.max((float)viewWidth / width, (float)viewHeight / height);
        final float targetWidth = width * scale;
        final float targetHeight = height * scale;
        final float scaleX = targetWidth / viewWidth;
        final float scaleY = targetHeight / viewHeight;

        cropMatrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
    }

    // implements CameraListener
    @Override
    public final void onCameraOpen() {
        // Orientation is updated before the crop matrix, because getPreviewRect swaps width and
        // height based on the manager's relative rotation.
        updateCameraOrientation();
        updatePreviewMatrix();

        final CameraListener listener = listenerRef.get();
        if (null != listener) {
            listener.onCameraOpen();
        }
    }

    @Override
    public final void onCameraClose() {
        final CameraListener listener = listenerRef.get();
        if (null != listener) {
            listener.onCameraClose();
        }
    }

    @Override
    public final void onCameraFrame(final byte[] data, final int size, final int frame, final FixedSizeByteBufferPool pool) {
        final CameraListener listener = listenerRef.get();
        if (null != listener) {
            listener.onCameraFrame(data, size, frame, pool);
        }

        // Holding the preview's lock keeps the frame size and the contents of both buffers
        // changing together.
        synchronized (cameraPreview) {
            cameraPreview.handleFrameSize(size, frame);

            // Y plane, then the interleaved UV plane of half that size
            final ByteBuffer frameYBuffer = cameraPreview.frameYBuffer;
            if (null != frameYBuffer) {
                // For a 640x480 frame this copies 307200 Y bytes, then resets the position so a
                // reader starts from the beginning.
                frameYBuffer.put(data, 0, cameraPreview.frameWidth * cameraPreview.frameHeight);
                ((Buffer)frameYBuffer).position(0);
            }

            final ByteBuffer frameUvBuffer = cameraPreview.frameUvBuffer;
            if (null != frameUvBuffer) {
                // The UV data starts right after the Y plane; for 640x480 that is 153600 bytes
                // from offset 307200.
                frameUvBuffer.put(data, cameraPreview.frameWidth * cameraPreview.frameHeight,
                        cameraPreview.frameWidth * cameraPreview.frameHeight / 2);
                ((Buffer)frameUvBuffer).position(0);
            }
        }
        // postInvalidate is used because frames may arrive off the UI thread; the resulting
        // drawChild posts the render action.
        postInvalidate();
    }

    @Override
    public final void onPictureTaken(final byte[] data) {
        final CameraListener listener = listenerRef.get();
        if (null != listener) {
            listener.onPictureTaken(data);
        }
    }

    @Override
    public final void onCameraError() {
        final CameraListener listener = listenerRef.get();
        if (null != listener) {
            listener.onCameraError();
        }
    }

    @Override
    public final void onPreviewStarted() {
        // Enables rotation tracking and syncs at once, passing the display rotation as the initial
        // device rotation.
        if (null != orientationEventListener) {
            orientationEventListener.enable();
            handleOrientationChange(getDisplayRotationInternal());
        }

        final CameraViewListener listener = listenerRef.get();
        if (null != listener) {
            listener.onPreviewStarted();
        }
    }

    @Override
    public final void onPreviewStopped() {
        if (null != orientationEventListener) {
            orientationEventListener.disable();
        }

        final CameraViewListener listener = listenerRef.get();
        // Only listeners that implement RealtimeDetectionModeController.CameraListener are told
        // the preview stopped.
        if (null != listener && listener instanceof RealtimeDetectionModeController.CameraListener) {
            ((RealtimeDetectionModeController.CameraListener)listener).onPreviewStopped();
        }
    }

    @Override
    public final void onCameraFocus(final boolean isCompleted) {
        final CameraListener listener = listenerRef.get();
        if (null != listener) {
            listener.onCameraFocus(isCompleted);
        }
    }

    /**
     * Does nothing until the manager has a preview size. It pushes the stored displayRotation to
     * the manager, then reapplies the rotation to the camera parameters and to the preview's frame
     * matrix.
     */
    public final void updateCameraOrientation() {
        if (null == cameraManager || null == ((SmartcamCameraManager)cameraManager).previewSizeRef.get()) {
            return;
        }

        final int displayRotation = getDisplayRotation();
        final SmartcamCameraManager manager = (SmartcamCameraManager)cameraManager;
        manager.displayRotation.set(displayRotation);

        final Camera camera = (Camera)manager.cameraRef.get();
        if (null != camera) {
            final int relativeRotation = manager.getRelativeRotation();
            final VideoEncoder cameraHandler = manager.cameraHandler;
            final RotationParametersConsumer rotationAction = new RotationParametersConsumer(relativeRotation);
            ((Handler)cameraHandler.mediaCodec).post(() -> {
                Camera.Parameters params = null;
                try {
                    params = camera.getParameters();
                } catch (Exception ignored) {
                }
                if (params == null) {
                    return;
                }
                rotationAction.accept(params);
                SmartcamCameraManager.setCameraParams(camera, params);
            });
        }

        final int orientation = ((SmartcamCameraManager)cameraManager).getRelativeRotation();
        // The preview's frame matrix is rebuilt only when the relative rotation actually changes.
        if (orientation != cameraPreview.cameraOrientation) {
            cameraPreview.cameraOrientation = orientation;
            cameraPreview.updateFrameMatrix();
        }
    }

    /**
     * Only stores the id; it takes effect the next time startPreview opens the camera.
     */
    public void setCameraId(final int cameraId) {
        if (this.cameraId == cameraId) {
            return;
        }

        this.cameraId = cameraId;
    }

    public void setMirrorHorizontally(final boolean mirrorHorizontally) {
        if (mirrorHorizontally == cameraPreview.mirrorHorizontally) {
            return;
        }

        // The preview's frame matrix is rebuilt only when the mirror flag changes.
        cameraPreview.mirrorHorizontally = mirrorHorizontally;
        cameraPreview.updateFrameMatrix();
    }

}
