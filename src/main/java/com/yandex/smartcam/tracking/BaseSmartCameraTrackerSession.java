/*
 * Base session that receives native image tracker callbacks and decides when to hand the tracker a
 * new anchor frame. Tracker callbacks (anchor updated or failed, homography updated) and camera
 * events (focus, preview start, refresh) change shared state: three fixed-size value queues and
 * failedHomographyCounter, all cleared together by resetValues$1, plus the retained
 * anchorImageToProcess. Subclasses supply the view size, processing status, homography handling
 * and the reset and finish hooks. reset$1 is the common teardown path for finish, refresh, focus
 * changes and anchor failure.
 */
package com.yandex.smartcam.tracking;

import android.os.Handler;
import android.util.Size;

import com.yandex.chatlist.UtilsKt$$ExternalSyntheticLambda1;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;

import io.appmetrica.analytics.impl.Hf$$ExternalSyntheticLambda0;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.yandex.smartcam.camera.CameraAngles;
import kotlin.jvm.functions.Function0;


import ru.yandex.mt.collections.FixedSizeQueue;
import ru.yandex.mt.core.BaseListenerHost;
import ru.yandex.mt.core.CoreUtils;
import ru.yandex.mt.image_tracker.CameraInfoProvider;
import ru.yandex.mt.image_tracker.HomographyMatrix;
import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.image_tracker.TrackerImage;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.mt.image_tracker.TrackerListener;
import ru.yandex.mt.timer.Timer;

public abstract class BaseSmartCameraTrackerSession extends BaseListenerHost implements TrackerListener {

    public final TrackerInterfaceImpl tracker;
    public final CameraInfoProvider cameraInfoProvider;
    public final AtomicInteger failedHomographyCounter;
    public final FixedSizeQueue contrastValues;
    public final FixedSizeQueue motionValues;
    public final FixedSizeQueue anchorSimValues;
    public final Timer startTimer;
    public final Timer cameraStabilizeTimer;
    public final Timer anchorTimer;
    public final TrackerConfig trackerConfig;
    public volatile boolean hasFocus;
    public final Handler uiHandler;
    public volatile boolean hasPendingAnchor;
    /**
     * Cleared on every reset, so a callback prepared before a reset is not kept.
     */
    public volatile Function0 pendingResultCallback;
    /**
     * Anchor frame held by this session; each replacement or reset releases the previous one
     * unless it is already released.
     */
    public TrackerImage anchorImageToProcess;
    public Size frameSize;
    public volatile boolean needToStartFindingAnchor;
    public volatile boolean previousFrameWasSuccessful;

    public BaseSmartCameraTrackerSession(TrackerInterfaceImpl trackerInterfaceImpl, CameraInfoProvider cameraInfoProvider, TrackerConfig config) {
        this.tracker = trackerInterfaceImpl;
        this.cameraInfoProvider = cameraInfoProvider;
        this.trackerConfig = config;
        this.failedHomographyCounter = new AtomicInteger();
        // The contrast history holds five values, while the motion and anchor-similarity
        // capacities come from TrackerConfig.
        this.contrastValues = new FixedSizeQueue(5);
        this.motionValues = new FixedSizeQueue(config.maxMotionValuesSize);
        this.anchorSimValues = new FixedSizeQueue(config.maxAnchorSimValuesSize);
        this.hasFocus = true;
        this.uiHandler = CoreUtils.newUiHandler();
        this.startTimer = new Timer(0);
        this.anchorTimer = new Timer(0);
        this.cameraStabilizeTimer = new Timer(0);
        this.frameSize = new Size(0, 0);
    }

    @Override
    public void destroy() {
        this.clearListeners();
        // Removing callbacks with a null token drops every pending message on uiHandler, so posted
        // UI work does not run after destroy.
        this.uiHandler.removeCallbacksAndMessages(null);
    }

    public final void finish() {
        // Resets with type 2 before onSessionFinished, then clears the tracker's listener so no
        // further callbacks reach this session.
        this.reset$1(2);
        this.onSessionFinished();
        TrackerInterfaceImpl t = this.tracker;
        t.listener = null;
    }

    public abstract Size getViewSize();

    public abstract boolean isProcessingImage();

    @Override
    public final void onAnchorFailed() {
        this.reset$1(4);
    }

    @Override
    public void onAnchorUpdated(TrackerImage it, boolean hasPendingAnchor2) {
        this.resetValues$1();
        this.hasPendingAnchor = hasPendingAnchor2;
        this.needToStartFindingAnchor = false;
        TrackerImage prevAnchor = this.anchorImageToProcess;
        // The previous anchor is released before the new one is retained; the isReleased check
        // avoids releasing an image twice.
        if (prevAnchor != null && !prevAnchor.isReleased) {
            prevAnchor.release();
        }
        this.anchorImageToProcess = null;
        it.use();
        this.anchorImageToProcess = it;
    }

    public final void onFocusStateChanged(boolean hasFocus2) {
        this.hasFocus = hasFocus2;
        if (hasFocus2) {
            // setAnchor$1 reads anchorTimer through isStarted() and getElapsed() for its 1000 ms
            // throttle. Every focus change, gained or lost, then resets the session with type 3.
            this.anchorTimer.stop();
        }
        this.reset$1(3);
    }

    public abstract void onFrameSizeChanged(int w, int h);

    public final void onFrameUpdated(TrackerImage trackerImage) {
        trackerImage.use(new TcaModule$$ExternalSyntheticLambda1(
            5, BaseSmartCameraTrackerSession.this, trackerImage
        ));
    }

    @Override
    public final void onHomographyMatrixUpdated(TrackerImage trackerImage, HomographyMatrix matrix) {
        trackerImage.use(new UtilsKt$$ExternalSyntheticLambda1(
            BaseSmartCameraTrackerSession.this,
            matrix,
            trackerImage,
            22
        ));
    }

    public final void onPreviewStarted() {
        this.hasFocus = true;
    }

    public abstract void onReadyToProcessAnchor(TrackerImage image);

    public abstract void onReset(int reset);

    public abstract void onSessionFinished();

    public final void postToUiThread(Function0 function0) {
        Hf$$ExternalSyntheticLambda0 runnableWrapper = new Hf$$ExternalSyntheticLambda0(
                15, function0
        );
        // Because reset$1 and destroy clear all uiHandler messages, work still queued here at that
        // point is discarded.
        CoreUtils.runOnUiThread(this.uiHandler, runnableWrapper);
    }

    public abstract void processHomography(HomographyMatrix homography);

    public final void refresh() {
        this.reset$1(3);
        this.frameSize = new Size(0, 0);
        this.startTimer.restart();
    }

    /**
     * Every type from 1 to 6 takes the same teardown and differs only in the value passed to
     * onReset; any other value reaches throw null, which raises a NullPointerException.
     */
    public final void reset$1(int type) {
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                TrackerInterfaceImpl trackerInterfaceImpl = this.tracker;
                trackerInterfaceImpl.reset();
                // The tracker is reset and pending UI work is dropped before state is cleared.
                // onReset runs last, so subclasses see an already cleared session.
                this.uiHandler.removeCallbacksAndMessages(null);
                this.resetValues$1();
                TrackerImage anchorImage = this.anchorImageToProcess;
                if (anchorImage != null && !anchorImage.isReleased) {
                    anchorImage.release();
                }
                this.anchorImageToProcess = null;
                this.hasPendingAnchor = false;
                this.pendingResultCallback = null;
                this.needToStartFindingAnchor = false;
                this.onReset(type);
                return;
            }
            default:
                throw null;
        }
    }

    public final void resetValues$1() {
        this.motionValues.reset();
        this.contrastValues.reset();
        this.anchorSimValues.reset();
        this.failedHomographyCounter.set(0);
        this.previousFrameWasSuccessful = false;
    }

    /**
     * Does nothing while a subclass is processing an image or while the tracker's state equals 4.
     */
    public final void setAnchor$1(TrackerImage image, HomographyMatrix homographyToAnchor) {
        int state = this.tracker.state.get();
        if (!this.isProcessingImage() && state != 4) {
            boolean anchorTimerStarted = this.anchorTimer.isStarted();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // An anchor is sent at most once per 1000 ms of anchorTimer, and only when
            // cameraStabilizeTimer is not started or has run over 80 ms. For example, 600 ms since
            // the last anchor skips the call, and so does 1200 ms with the stabilize timer at 50
            // ms.
            if (!anchorTimerStarted || this.anchorTimer.getElapsed(timeUnit) > 1000L) {
                if (!this.cameraStabilizeTimer.isStarted() || this.cameraStabilizeTimer.getElapsed(timeUnit) > 80L) {
                    this.anchorTimer.restart();
                    Size size = this.getViewSize();
                    int w = size.getWidth();
                    int h = size.getHeight();
                    int screenWidth = size.getWidth();
                    int screenHeight = size.getHeight();
                    // Orientation is the display rotation minus the sensor orientation, for
                    // example 0 − 90 = −90, passed through CameraAngles.normalizeAngle; the view
                    // width and height serve as both the anchor size and the screen size.
                    int screenOrientation = CameraAngles.normalizeAngle(this.cameraInfoProvider.getDisplayRotation() - this.cameraInfoProvider.getSensorOrientation());
                    this.tracker.setAnchor(
                        w, h, screenWidth, screenHeight, screenOrientation,
                        homographyToAnchor, image
                    );
                }
            }
        }
    }
}
