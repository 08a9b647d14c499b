/*
 * Hosts the camera preview in a FrameLayout, forwards CameraManager callbacks to a
 * CameraViewListener, and draws an animated focus ring over its children. startPreview opens the
 * camera through the manager, and the manager then reports back through onCameraOpen,
 * onPreviewStarted, onCameraFrame, onPictureTaken and the other callbacks. Most of those are
 * reposted to the UI thread through uiHandler, so tryStopPreview and destroy can cancel them. Each
 * frame goes to the CameraPreview, then to the listener, and then the preview draws it. The
 * manager and the preview can be swapped only while the camera is not opened, and both must be
 * present before startPreview does anything.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.UnsignedAppKt;


import ru.yandex.mt.camera.CameraBaseViewAbs;
import ru.yandex.mt.camera.CameraManager;
import ru.yandex.mt.camera.CameraPerfReporter;
import ru.yandex.mt.camera.CameraPreview;
import ru.yandex.mt.translate.camera.CameraSize;
import ru.yandex.mt.camera.CameraSizePredicate;
import ru.yandex.mt.camera.CameraView;
import ru.yandex.mt.camera.CameraViewListener;
import ru.yandex.mt.camera.MtCameraView;
import ru.yandex.mt.camera.MtCameraView$$ExternalSyntheticLambda0;
import ru.yandex.mt.core.CoreUtils;
import ru.yandex.mt.core.FixedSizeByteBufferPool;
import ru.yandex.mt.core.YuvFrame;
import ru.yandex.mt.image_tracker.FrameMeta;
import ru.yandex.mt.timer.FpsMeter;
import ru.yandex.mt.timer.Timer;
import ru.yandex.mt.translate.realtime.ocr.impl.R;

import yads.mx$$ExternalSyntheticLambda0;

public class CameraViewImpl extends FrameLayout implements CameraView {

    @NonNull
    private static final Paint.Style DEFAULT_FOCUS_PAINT_STYLE = Paint.Style.STROKE;
    /**
     * A value of 1 means the ring has finished growing; setFocusArea resets it to 0 to restart the
     * animation.
     */
    private static final float DEFAULT_FOCUS_PROGRESS = 1F;
    private static final float FOCUS_ALPHA_MAX = 1.0F;
    /**
     * Once growth ends, the alpha falls from 1 to 0 over this many milliseconds.
     */
    private static final float FOCUS_ALPHA_MILLISECONDS = 200.0F;
    private static final float FOCUS_ALPHA_MIN = 0.0F;
    /**
     * The ring radius grows from 0 to focusRadius over this many milliseconds.
     */
    private static final float FOCUS_PROGRESS_MILLISECONDS = 250.0F;
    @Nullable
    public CameraManager cameraManager;
    /**
     * Set in onCameraOpen from the manager's absolute rotation, or 0 without a manager; volatile
     * so writes are seen by readers on other threads.
     */
    public volatile int sensorOrientation = 0;
    /**
     * Always a multiple of 90 in 0..270, kept by the snapping in handleOrientationChange.
     */
    public volatile int deviceOrientation = 0;
    /**
     * Display rotation in degrees, refreshed by startPreview and handleOrientationChange and
     * pushed to the manager by updateCameraOrientation.
     */
    public volatile int displayRotation = 0;
    /**
     * Mode of the open camera; startPreview reopens when the requested mode differs, and
     * tryStopPreview resets it to false.
     */
    public boolean isRealtime;
    public final int focusLineColor;
    public float focusProgress = DEFAULT_FOCUS_PROGRESS;
    /**
     * Ring radius in pixels from styled attribute index 2, default 0.
     */
    public final int focusRadius;

    public final FpsMeter previewFpsMeter = new FpsMeter();

    /**
     * Uptime of the last animation step; drawChild advances the animation by the time since this
     * value.
     */
    public long invalidateTimeMillis;
    /**
     * Atomic so the listener can be replaced while camera callbacks read it from other threads.
     */
    public final AtomicReference<CameraViewListener> listenerRef = new AtomicReference<>();
    /**
     * Ring opacity from 0 to 1; the ring is drawn only while this is above 0 or the growth is
     * unfinished.
     */
    public float focusAlpha;

    public final AtomicReference<CameraPreview> cameraPreviewRef = new AtomicReference<>();
    @Nullable
    public MtCameraView.InnerOrientationEventListener orientationEventListener;

    /**
     * Reads the styled attributes by index: 0 is the line color (white by default), 1 is the line
     * thickness and 2 is the radius. zoomedFocusRadius starts equal to focusRadius until
     * setZoomMatrix rescales it.
     */
    public CameraViewImpl(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray ta = context.obtainStyledAttributes(attrs, com.yandex.yazeka.R.styleable.CameraViewImpl);
        try {
            focusRadius = ta.getDimensionPixelSize(2, 0);
            focusLineColor = ta.getColor(0, Color.WHITE);
            focusLineThickness = ta.getDimensionPixelSize(1, 0);

            zoomedFocusRadius = focusRadius;
        } finally {
            // Recycled in finally, so the TypedArray is returned even when reading an attribute
            // throws.
            ta.recycle();
        }
        // Runs after the attribute fields are assigned, because setupView copies the color and
        // thickness into focusPaint.
        setupView(context);
    }

    public void setListener(CameraViewListener listener) {
        listenerRef.set(listener);
    }

    @Override
    public final void toggleFlash(boolean enable) {
        if (this.cameraManager != null) {
            this.cameraManager.toggleFlash(enable);
        }
    }

    @Override
    public final void onCameraFrame(byte[] data, int dataLength, int cameraRotation, long frameTimestamp, FrameMeta meta, FixedSizeByteBufferPool pool) {
    }

    // Smaller devices get a smaller realtime preview.
    public static final float REALTIME_PREVIEW_MIN_SIZE_PIXELS =
            Runtime.getRuntime().availableProcessors() < 8 ? 480.0F : 720.0F;
    /**
     * focusRadius mapped through the inverse zoom. For example, a 2x zoom with a radius of 60
     * gives 30, and setFocusArea passes twice this, 60, as the area size.
     */
    public int zoomedFocusRadius;

    /**
     * Started by takePicture and stopped in onPictureTaken when data arrives.
     */
    public final Timer pictureTimer = new Timer(0);
    /**
     * Started just before openCamera; stopped by the first frame, by an error or by close.
     */
    public final Timer firstFrameTimer = new Timer(0);
    public final Handler uiHandler = CoreUtils.newUiHandler();
    public final int focusLineThickness;
    /**
     * Holds the tap in view coordinates for drawing the ring; setFocusArea also uses it briefly as
     * scratch space for the zoom-mapped point.
     */
    public final float[] focusPoint = new float[2];
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint focusPaint = new Paint(1);
    /**
     * Set by updatePreviewMatrix and read by getCropRect to find where the scaled preview lies.
     */
    public final Matrix cropMatrix = new Matrix();
    /**
     * Identity until setZoomMatrix stores the inverse of the zoom.
     */
    public final Matrix invertedZoomMatrix = new Matrix();

    /**
     * Converts the Surface.ROTATION_* constants 0..3 into degrees; with no display, for example
     * when the view is not attached, it returns 0.
     */
    private int getDisplayRotationInternal() {
        Display display = getDisplay();
        if (display == null) {
            return 0;
        } else {
            switch (display.getRotation()) {
            case 0:
            default:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            }
        }
    }

    @Override
    public int getOrientation() {
        return sensorOrientation;
    }

    @Override
    public int getDeviceOrientation() {
        return deviceOrientation;
    }

    @Override
    public int getDisplayRotation() {
        return displayRotation;
    }

    private CameraSize getPictureSize() {
        CameraManager manager = this.cameraManager;
        return manager == null ? null : manager.getPictureSize();
    }

    @Nullable
    private CameraSize getPreviewSize() {
        CameraManager manager = this.cameraManager;
        if (manager == null) {
            return null;
        } else {
            return manager.getPreviewSize();
        }
    }

    /**
     * The orientation listener is only created here; onPreviewStarted enables it and
     * onPreviewStopped disables it.
     */
    private void setupView(@NonNull Context context) {
        this.focusPaint.setColor(this.focusLineColor);
        this.focusPaint.setStyle(DEFAULT_FOCUS_PAINT_STYLE);
        this.focusPaint.setStrokeWidth(this.focusLineThickness);
        this.orientationEventListener = new MtCameraView.InnerOrientationEventListener(this, context, 2);
    }

    /**
     * Requires a manager, a preview and a preview that reports itself available; startPreview
     * returns early otherwise.
     */
    @Override
    public final boolean canStartPreview() {
        CameraPreview cameraPreview = cameraPreviewRef.get();
        return cameraManager != null && cameraPreview != null && cameraPreview.isAvailable();
    }

    /**
     * Returns a rect at the origin sized like the camera size, swapping the sides when the
     * manager's relative rotation is not a landscape angle. For example, 1280x720 with a
     * non-landscape rotation becomes 720 wide and 1280 tall. Without a manager the sides keep
     * their order; a null size gives null.
     */
    public final Rect convertCameraSizeToRect(CameraSize cs) {
        if (cs == null) {
            return null;
        }
        int height = cs.height;
        int width = cs.width;
        Rect r = new Rect();
        CameraManager manager = this.cameraManager;
        if (manager == null || UnsignedAppKt.isLandscapeAngle(manager.getRelativeRotation())) {
            r.right = width;
            r.bottom = height;
        } else {
            r.right = height;
            r.bottom = width;
        }
        return r;
    }

    /**
     * Stops the preview first, because setCameraPreview and setCameraManager return early while
     * the camera is open. Removing the handler callbacks last drops anything posted during
     * teardown.
     */
    @Override
    public final void destroy() {
        this.tryStopPreview(false);
        this.setListener(null);
        this.setCameraPreview(null);
        this.setCameraManager(null);
        this.uiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Draws the ring after each child so it sits on top. It first grows, then fades: with 100 ms
     * between steps, progress rises by 0.4 and is clamped at 1, after which alpha falls by 0.5 per
     * 100 ms. Each unfinished step calls invalidate to request the next frame.
     */
    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean invalidated = super.drawChild(canvas, child, drawingTime);
        if (focusAlpha > 0.0F || focusProgress < 1.0F) {
            long uptime = SystemClock.uptimeMillis();
            // The first step after setFocusArea measures from the time that method recorded.
            long elapsedTime = uptime - this.invalidateTimeMillis;
            this.invalidateTimeMillis = uptime;
            // Opacity 0..1 is scaled to Paint's 0..255 alpha.
            this.focusPaint.setAlpha((int) (this.focusAlpha * 255.0F));
            float radius = this.focusRadius * this.focusProgress;
            canvas.drawCircle((int) this.focusPoint[0], (int) this.focusPoint[1], radius, this.focusPaint);
            if (this.focusProgress < 1.0F) {
                this.focusProgress += (float) elapsedTime / FOCUS_PROGRESS_MILLISECONDS;
                if (this.focusProgress > DEFAULT_FOCUS_PROGRESS) {
                    this.focusProgress = DEFAULT_FOCUS_PROGRESS;
                }
                this.invalidate();
            } else if (this.focusAlpha > 0.0F) {
                this.focusAlpha -= (float) elapsedTime / FOCUS_ALPHA_MILLISECONDS;
                if (this.focusAlpha < FOCUS_ALPHA_MIN) {
                    this.focusAlpha = FOCUS_ALPHA_MIN;
                }
                this.invalidate();
            }
        }
        return invalidated;
    }

    /**
     * Maps the view bounds through cropMatrix to get the scaled preview's bounds, shifts the view
     * rect into that frame, and scales it to picture pixels. Example: view 1000x2000 with a 1.2
     * scale about the center gives bounds (-100,-200,1100,2200); the offset gives
     * (100,200,1100,2200), and a 3000x6000 picture (factor 2.5) gives (250,500,2750,5500).
     */
    @Nullable
    @Override
    public Rect getCropRect() {
        Rect pictureRect = getPictureRect();
        if (pictureRect == null) {
            return null;
        }

        Rect visibleRect = new Rect();
        int width = getWidth();
        int height = getHeight();
        visibleRect.set(0, 0, width, height);

        RectF boundsRectF = new RectF(0, 0, width, height);
        this.cropMatrix.mapRect(boundsRectF);

        // Shift into the coordinates of the scaled preview.
        visibleRect.offset((int) -boundsRectF.left, (int) -boundsRectF.top);

        // Picture pixels per scaled-preview pixel on each axis.
        float widthFactor = pictureRect.width() / boundsRectF.width();
        float heightFactor = pictureRect.height() / boundsRectF.height();
        visibleRect.top = (int) (visibleRect.top * heightFactor);
        visibleRect.left = (int) (visibleRect.left * widthFactor);
        visibleRect.right = (int) (visibleRect.right * widthFactor);
        visibleRect.bottom = (int) (visibleRect.bottom * heightFactor);

        return visibleRect;
    }

    @Override
    public Rect getPictureRect() {
        return this.convertCameraSizeToRect(this.getPictureSize());
    }

    public Rect getPreviewRect() {
        return this.convertCameraSizeToRect(this.getPreviewSize());
    }

    /**
     * Applies hysteresis, changing only when the new angle is at least 50 degrees from the current
     * one the short way round, then snaps to the nearest multiple of 90. From 0: an angle of 40
     * stays 0, 60 becomes (60+45)/90*90 = 90, 300 is 60 away and becomes 270, and 330 is 30 away
     * and stays 0. The display rotation is rechecked on every call.
     */
    public final void handleOrientationChange(int orientation) {
        int currentDeviceOrientation = deviceOrientation;
        int diff = Math.abs(orientation - currentDeviceOrientation);
        if (Math.min(diff, 360 - diff) >= 50) {
            // Adding 45 before the integer division rounds to the nearest quarter turn, and % 360
            // turns 360 back into 0.
            currentDeviceOrientation = orientation + 45;
            currentDeviceOrientation /= 90;
            currentDeviceOrientation *= 90;
            currentDeviceOrientation %= 360;
        }

        if (currentDeviceOrientation != deviceOrientation) {
            deviceOrientation = currentDeviceOrientation;
            CameraViewListener listener = listenerRef.get();
            if (listener != null) {
                listener.onDeviceOrientationChanged();
            }
        }

        int newDisplayRotation = getDisplayRotationInternal();
        if (displayRotation != newDisplayRotation) {
            displayRotation = newDisplayRotation;
            updateCameraOrientation();
        }
    }

    @Override
    public final boolean isFlashAvailable() {
        CameraManager manager = this.cameraManager;
        return manager != null && manager.canUseFlash();
    }

    @Override
    public final void onCameraClose() {
        pictureTimer.stop();
        firstFrameTimer.stop();
        postToUiThread(new Runnable() {
            public final void run() {
                CameraViewImpl.this.listenerRef.get();
            }
        });
    }

    /**
     * The listener is read when the error arrives, and its callback runs on the UI thread.
     */
    @Override
    public final void onCameraError() {
        firstFrameTimer.stop();
        CameraViewListener listener = this.listenerRef.get();
        if (listener != null) {
            this.postToUiThread(new Runnable() {
                public final void run() {
                    listener.onCameraError();
                }
            });
        }

    }

    @Override
    public final void onCameraFocus(boolean isFocused) {
        CameraViewListener listener = listenerRef.get();
        if (listener != null) {
            postToUiThread(new Runnable() {
                public final void run() {
                    listener.onCameraFocus(isFocused);
                }
            });
        }
    }

    /**
     * On the first frame after startPreview, stops the timer and posts a task carrying the elapsed
     * milliseconds when they are positive. The frame goes to the preview before the listener sees
     * it, and drawFrame runs only after the listener returns. The listener must be a
     * CameraBaseViewAbs here, or the cast throws.
     */
    @Override
    public final void onCameraFrame(long frameTimestamp, YuvFrame yuvFrame) {
        if (firstFrameTimer.isStarted()) {
            firstFrameTimer.stop();
            long elapsedMs = firstFrameTimer.getElapsed(TimeUnit.MILLISECONDS);
            if (elapsedMs > 0L) {
                this.postToUiThread(new MtCameraView$$ExternalSyntheticLambda0(this, elapsedMs, 5));
            }
        }

        previewFpsMeter.countFrame();
        CameraPreview preview = cameraPreviewRef.get();
        if (preview != null) {
            preview.putFrame(yuvFrame);
        }

        CameraViewListener listener = listenerRef.get();
        if (listener != null) {
            ((CameraBaseViewAbs) listener).onCameraFrame(frameTimestamp, yuvFrame);
        }
        if (preview != null) {
            preview.drawFrame();
        }

    }

    /**
     * All the work runs on the UI thread: it stores the sensor rotation, pushes orientation to the
     * manager and preview, resumes the preview, and then notifies the listener.
     */
    @Override
    public final void onCameraOpen() {
        this.postToUiThread(new Runnable() {
            public final void run() {
                CameraManager manager = CameraViewImpl.this.cameraManager;
                CameraViewImpl.this.sensorOrientation = manager == null ? 0 : manager.getCameraAbsoluteRotation();
                CameraViewImpl.this.updateCameraOrientation();
                CameraViewImpl.this.resumePreview();
                CameraViewListener listener = CameraViewImpl.this.listenerRef.get();
                if (listener != null) {
                    listener.onCameraOpen();
                }

            }
        });
    }

    /**
     * The listener must be a CameraBaseViewAbs; its presenter is told the camera is ready on the
     * UI thread.
     */
    @Override
    public final void onCameraPreviewAvailable() {
        CameraViewListener listener = listenerRef.get();
        if (listener != null) {
            postToUiThread(new Runnable() {
                public final void run() {
                    ((CameraBaseViewAbs) listener).requirePresenter().onCameraReady();
                }
            });
        }
    }

    /**
     * Orientation is pushed first, because getPreviewRect, which the matrix is built from, depends
     * on the relative rotation.
     */
    @Override
    public final void onCameraPreviewSizeChanged() {
        updateCameraOrientation();
        updatePreviewMatrix();
    }

    /**
     * The timer stops only for non-null data, but the listener receives the data on the UI thread
     * even when it is null.
     */
    @Override
    public final void onPictureTaken(final byte[] data) {
        if (data != null && pictureTimer.isStarted()) {
            pictureTimer.stop();
            long elapsedMs = pictureTimer.getElapsed(TimeUnit.MILLISECONDS);
            if (elapsedMs > 0L) {
                this.postToUiThread(new MtCameraView$$ExternalSyntheticLambda0(this, elapsedMs, 5));
            }
        }

        CameraViewListener listener = listenerRef.get();
        if (listener != null) {
            postToUiThread(new Runnable() {
                public final void run() {
                    listener.onPictureTaken(data);
                }
            });
        }
    }

    /**
     * Resets the FPS meter under its own lock, so onPreviewStopped averages only this session.
     * Calling handleOrientationChange(0) right after enabling picks up the current display
     * rotation at once.
     */
    @Override
    public final void onPreviewStarted() {
        FpsMeter meter = previewFpsMeter;
        synchronized (meter) {
            meter.frameCount = 0L;
            meter.allFramesTime = 0L;
            meter.lastFrameTime = 0L;
        }
        updatePreviewMatrix();
        if (orientationEventListener != null) {
            orientationEventListener.enable();
            handleOrientationChange(0);
        }
        CameraViewListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onPreviewStarted();
        }

    }

    /**
     * The average FPS is posted only when positive; the listener is then told directly on the
     * calling thread.
     */
    @Override
    public final void onPreviewStopped() {
        long fps = previewFpsMeter.getAverageFps();
        if (fps > 0L) {
            this.postToUiThread(new MtCameraView$$ExternalSyntheticLambda0(this, fps, 5));
        }

        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        CameraViewListener listener = listenerRef.get();
        if (listener != null) {
            listener.onPreviewStopped();
        }

    }

    @Override
    public final void pausePreview() {
        CameraManager manager = this.cameraManager;
        if (manager == null) {
            return;
        }
        manager.pausePreview();
    }

    /**
     * Uses uiHandler, so tryStopPreview and destroy can cancel any pending posts.
     */
    public final void postToUiThread(Runnable runnable) {
        CoreUtils.runOnUiThread(uiHandler, runnable);
    }

    @Override
    public final void resumePreview() {
        CameraManager manager = cameraManager;
        if (manager == null) {
            return;
        }
        manager.resumePreview();
    }

    /**
     * Refused while the current camera is opened; otherwise the old manager is destroyed before it
     * is replaced.
     */
    @Override
    public void setCameraManager(@Nullable CameraManager cameraManager) {
        CameraManager cm = this.cameraManager;
        if (cm != null && cm.isCameraOpened()) {
            mx$$ExternalSyntheticLambda0.m$2("Camera must be closed!");
            return;
        }

        if (this.cameraManager != null) {
            this.cameraManager.destroy();
        }

        this.cameraManager = cameraManager;
    }

    /**
     * Refused while the camera is opened; the old preview is detached and destroyed, and this view
     * becomes the new preview's listener.
     */
    @Override
    public void setCameraPreview(@Nullable CameraPreview preview) {
        CameraManager cm = this.cameraManager;
        if (cm != null && cm.isCameraOpened()) {
            mx$$ExternalSyntheticLambda0.m$2("Camera must be closed!");
            return;
        }

        CameraPreview oldCameraPreview = cameraPreviewRef.get();
        if (oldCameraPreview != null) {
            oldCameraPreview.setListener(null);
            oldCameraPreview.destroy();
        }
        cameraPreviewRef.set(preview);

        if (preview != null) {
            preview.setListener(this);
        }
    }

    /**
     * Maps the tap through the inverse zoom so the manager gets coordinates on the unzoomed
     * preview, with an area size of 2 * zoomedFocusRadius. focusPoint is then restored to the raw
     * tap because the ring is drawn in view coordinates. The animation starts only if the manager
     * accepted the area.
     */
    @Override
    public final void setFocusArea(float x, float y) {
        if (cameraManager != null) {
            float[] points = focusPoint;
            points[0] = x;
            points[1] = y;

            invertedZoomMatrix.mapPoints(points);

            boolean focusAreaSet = cameraManager.setFocusArea(getWidth(), getHeight(),
                    (int) points[0], (int) points[1], 2 * zoomedFocusRadius);

            points[0] = x;
            points[1] = y;

            if (focusAreaSet) {
                focusAlpha = FOCUS_ALPHA_MAX;
                focusProgress = 0.0F;
                invalidateTimeMillis = SystemClock.uptimeMillis();
                invalidate();
            }
        }
    }

    public void setHorizontalMirroringEnabled(boolean isMirroringEnabled) {
        CameraPreview cameraPreview = cameraPreviewRef.get();
        if (cameraPreview != null) {
            cameraPreview.setHorizontalMirroringEnabled(isMirroringEnabled);
        }
    }

    @Override
    public void setListener(Object listener) {
        setListener((CameraViewListener) listener);
    }

    public void setPerfReporter(@Nullable CameraPerfReporter perfReporter) {
    }

    /**
     * Keeps the inverse zoom for setFocusArea, forwards the zoom to the preview, and shrinks the
     * focus radius by the zoom.
     */
    @Override
    public void setZoomMatrix(@NonNull Matrix zoomMatrix) {
        zoomMatrix.invert(invertedZoomMatrix);

        CameraPreview cameraPreview = cameraPreviewRef.get();

        if (cameraPreview != null) {
            cameraPreview.setZoomMatrix(zoomMatrix);
        }

        zoomedFocusRadius = (int) invertedZoomMatrix.mapRadius(focusRadius);
    }

    /**
     * Acts only when the camera is not opened or the realtime mode changes. It stops any session,
     * registers for callbacks and opens the camera at the view size. In realtime mode the shorter
     * side is capped: a 1080x2340 view with a 720 cap becomes 720x1560, and with a 480 cap becomes
     * 480x1040.
     */
    @Override
    public final void startPreview(boolean isRealtime, @NonNull CameraSizePredicate sizePredicate) {
        if (!canStartPreview()) {
            return;
        }
        CameraManager manager = this.cameraManager;
        if (manager != null && (!manager.isCameraOpened() || isRealtime != this.isRealtime)) {
            this.tryStopPreview(false);
            this.isRealtime = isRealtime;
            this.cameraManager.setListener(this);

            displayRotation = getDisplayRotationInternal();
            Rect previewSize = new Rect();
            previewSize.right = getWidth();
            previewSize.bottom = getHeight();

            if (isRealtime) {
                int minSide = Math.min(previewSize.right, previewSize.bottom);
                float maxSide;
                float scale;
                if ((float) minSide > REALTIME_PREVIEW_MIN_SIZE_PIXELS) {
                    maxSide = REALTIME_PREVIEW_MIN_SIZE_PIXELS;
                    scale = maxSide / (float) minSide;
                    previewSize.right = (int) ((float) previewSize.right * scale);
                    previewSize.bottom = (int) ((float) previewSize.bottom * scale);
                }
            }

            // Started just before openCamera, so the measured time covers opening through the
            // first frame.
            this.firstFrameTimer.start();
            this.cameraManager.openCamera(previewSize.width(), previewSize.height(),
                    this.getDisplayRotation(), sizePredicate);
        }

    }

    @Override
    public final void stopPreview() {
        this.tryStopPreview(false);
    }

    @Override
    public final void stopPreviewImmediately() {
        this.tryStopPreview(true);
    }

    @Override
    public final void takePicture(final boolean lockFocus) {
        if (this.cameraManager != null) {
            this.pictureTimer.start();
            this.cameraManager.takePicture(lockFocus);
        }
    }

    /**
     * Returns the state that was requested, read from isFlashEnabled before toggling, not a state
     * confirmed afterwards.
     */
    @Override
    public final boolean toggleFlash() {
        CameraManager manager = cameraManager;
        if (manager == null) {
            return false;
        }
        boolean enabled = manager.isFlashEnabled();
        toggleFlash(!enabled);
        return !enabled;
    }

    /**
     * Pending UI posts are removed first, so queued callbacks cannot run after the stop. The
     * listener is detached only after the close call.
     */
    public final void tryStopPreview(boolean immediately) {
        uiHandler.removeCallbacksAndMessages(null);
        CameraManager cameraManager = this.cameraManager;
        if (cameraManager == null) {
            return;
        }
        isRealtime = false;
        if (immediately) {
            cameraManager.closeCameraImmediately();
        } else {
            cameraManager.closeCamera();
        }
        this.cameraManager.setListener(null);
    }

    /**
     * Sends the display rotation to the manager, then gives the preview the manager's resulting
     * relative rotation.
     */
    public final void updateCameraOrientation() {
        CameraManager cm = cameraManager;
        if (cm != null) {
            cm.setDisplayRotation(displayRotation);
            CameraPreview preview = cameraPreviewRef.get();
            if (preview != null) {
                preview.setCameraOrientation(this.cameraManager.getRelativeRotation());
            }
        }
    }

    /**
     * Builds a center-crop scale: the preview is scaled by the larger view-to-camera ratio, so it
     * covers the view and overflows on one axis. Example: view 1000x2000 and preview 1200x1600
     * give ratios 0.833 and 1.25, so scale is 1.25. The matrix factors are then 1500/1000 = 1.5 in
     * x and 2000/2000 = 1 in y, about the view center.
     */
    public final void updatePreviewMatrix() {
        Rect previewRect = getPreviewRect();
        if (previewRect == null) {
            return;
        }

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int cameraWidth = previewRect.width();
        int cameraHeight = previewRect.height();

        float viewWidthF = viewWidth;
        float viewHeightF = viewHeight;
        float cameraWidthF = cameraWidth;
        float cameraHeightF = cameraHeight;
        float scale = Math.max(viewWidthF / cameraWidthF, viewHeightF / cameraHeightF);

        cropMatrix.setScale(
                cameraWidthF * scale / viewWidthF,
                cameraHeightF * scale / viewHeightF,
                viewWidthF / 2F,
                viewHeightF / 2F
        );
    }

}
