/*
 * Turns camera view callbacks into actions for the camera feature and frames for the object
 * tracker. Focus, error, close, preview-start and picture callbacks each become a `CameraFeature`
 * action passed straight to the action handler, while camera-ready is posted onto the main thread
 * first. Each non-empty frame is wrapped in a `TrackerImage` with a rising sequence number and
 * handed to the current tracking session, if one exists. Frame buffers come from a pool, and every
 * path in `onCameraFrame` gives them back, either directly or through the image's release.
 */
package com.yandex.smartcamera.camera;

import android.os.Handler;
import android.os.Looper;

import com.yandex.smartcam.tracking.BaseSmartCameraTrackerSession;
import com.yandex.smartcamera.camera.tracking.TrackerFeature;
import com.yandex.smartcamera.camera.tracking.TrackingSession;
import com.yandex.smartcamera.search2.di.CameraModule$provideCameraFeatureActionHandler$1;
import com.yandex.smartcamera.search2.di.CameraModule$provideCameraFrameHandler$1;

import io.appmetrica.analytics.impl.C0$$ExternalSyntheticLambda0;

import java.util.concurrent.atomic.AtomicLong;

import ru.yandex.mt.core.FixedSizeByteBufferPool;
import ru.yandex.mt.image_tracker.FrameMeta;
import ru.yandex.mt.image_tracker.TrackerImage;
import ru.yandex.mt.translate.camera.CameraViewListener;

public final class CameraListener implements CameraViewListener {
    public final CameraModule$provideCameraFeatureActionHandler$1 actionHandler;
    public final CameraModule$provideCameraFrameHandler$1 cameraFrameHandler;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread whichever
     * thread delivered the callback.
     */
    public final Handler uiHandler;
    /**
     * Gives frames sequence numbers starting at 0; being atomic, it never hands out the same
     * number twice even if frames arrive on different threads.
     */
    public final AtomicLong counter;
    public boolean wasFirstFrame;

    public CameraListener(final CameraModule$provideCameraFeatureActionHandler$1 actionHandler,
                          final CameraModule$provideCameraFrameHandler$1 cameraFrameHandler) {
        this.actionHandler = actionHandler;
        this.cameraFrameHandler = cameraFrameHandler;
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.counter = new AtomicLong(0);
    }

    @Override
    public final void onCameraOpen() {

    }

    @Override
    public final void onCameraReady() {
        // The ready event is posted, not handled inline, so it runs later on the main thread
        // instead of on the camera callback's thread.
        uiHandler.post(new C0$$ExternalSyntheticLambda0(this, 9));
    }

    @Override
    public final void onCameraFocus(boolean focused) {
        actionHandler.handle(new CameraFeature.Action.FocusChanged(focused));
    }

    @Override
    public final void onCameraFrame(
            byte[] bytes,
            int width,
            int height,
            FixedSizeByteBufferPool fixedSizeByteBufferPool) {

        // A frame with zero width or height is dropped, and its buffer goes back to the pool at
        // once so the buffer is not lost.
        if (width == 0 || height == 0) {
            fixedSizeByteBufferPool.releaseBuffer(bytes);
            return;
        }

        // `getAndIncrement` gives the first frame number 0 and the next 1, and so on; a dropped
        // empty frame uses no number.
        TrackerImage trackerImage = new TrackerImage(
                2,
                bytes,
                width,
                height,
                width,
                counter.getAndIncrement(),
                FrameMeta.MOVING.UNKNOWN_STATE,
                fixedSizeByteBufferPool
        );
        // `use()` here and `release()` below bracket the session call, so the image keeps its
        // pooled buffer while the session reads it.
        trackerImage.use();

        // The tracker feature is looked up on every frame, and its session reference may hold null
        // when no tracking session is active; the frame is then skipped.
        BaseSmartCameraTrackerSession session = (TrackingSession) ((TrackerFeature) cameraFrameHandler.$trackerComponent.trackerFeatureProvider.get()).trackerSessionWrapper.sessionRef
                .get();
        if (session != null) {
            session.onFrameUpdated(trackerImage);
        }

        // Runs whether or not a session received the frame, so the buffer is given back on both
        // paths.
        trackerImage.release();

        if (!wasFirstFrame) {
            wasFirstFrame = true;
        }
    }

    @Override
    public final void onCameraError() {
        actionHandler.handle(CameraFeature.Action.OnError.INSTANCE);
    }

    @Override
    public final void onCameraClose() {
        actionHandler.handle(CameraFeature.Action.CameraClosed.INSTANCE);
    }

    @Override
    public final void onPreviewStarted() {
        actionHandler.handle(CameraFeature.Action.PreviewStarted.INSTANCE);
    }

    @Override
    public final void onPictureTaken(byte[] photoData) {
        // The raw photo bytes are handed on as-is inside the action.
        actionHandler.handle(new CameraFeature.Action.PictureTaken(photoData));
    }
}
