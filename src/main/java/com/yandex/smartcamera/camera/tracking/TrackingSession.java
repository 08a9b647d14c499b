/*
 * Bridges the native image tracker to actionHandler. Tracker callbacks land on this session, and
 * most are re-posted to the UI thread, where they become TrackerFeature actions. start() must run
 * first, because it announces the session and installs this object as the tracker's listener.
 */
package com.yandex.smartcamera.camera.tracking;

import android.util.Size;

import com.yandex.alice.huawei.WakeupService$$ExternalSyntheticLambda0;
import com.yandex.smartcam.tracking.BaseSmartCameraTrackerSession;
import com.yandex.smartcam.tracking.IDetectionTrackingSession;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;
import com.yandex.smartcamera.search2.di.TrackerModule$provideTrackerFeatureActionHandler$1;

import kotlin.Unit;
import com.yandex.smartcam.camera.CameraAngles;
import kotlin.jvm.functions.Function0;

import ru.yandex.mt.image_tracker.CameraInfoProvider;
import ru.yandex.mt.image_tracker.HomographyMatrix;
import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.image_tracker.TrackerImage;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.mt.image_tracker.TrackerResultView;
import ru.yandex.mt.image_tracker.TrackerSessionAbsLambda2;

public final class TrackingSession extends BaseSmartCameraTrackerSession implements IDetectionTrackingSession {
    public final TrackerModule$provideTrackerFeatureActionHandler$1 actionHandler;
    public final TrackerResultView resultView;

    public TrackingSession(TrackerInterfaceImpl trackerInterfaceImpl, TrackerConfig trackerConfig, CameraInfoProvider cameraInfoProvider, 
            TrackerModule$provideTrackerFeatureActionHandler$1 actionHandler, TrackerResultView trackerResultView) {
        super(trackerInterfaceImpl, cameraInfoProvider, trackerConfig);
        this.actionHandler = actionHandler;
        this.resultView = trackerResultView;
    }

    @Override
    public final void abortTasks() {
    }

    @Override
    public final Size getViewSize() {
        // Built fresh on each call from resultView's current width and height, so it follows later
        // layout changes.
        return new Size(this.resultView.getWidth(), this.resultView.getHeight());
    }

    @Override
    public final boolean isProcessingImage() {
        // Always false here, because nothing in this class tracks in-flight image work.
        return false;
    }

    @Override
    public final void onFrameSizeChanged(int width, int height) {
        postToUiThread(new TrackerSessionAbsLambda2(this, width, height, 3));
    }

    @Override
    public final void onReadyToProcessAnchor(TrackerImage image) {
        // Paired with image.release() in the posted task, so the image stays held across the hop
        // to the UI thread.
        image.use();
        // Device orientation counts only when trackerConfig.autoLandscape is set; otherwise it is
        // 0.
        final int deviceOrientation = trackerConfig.autoLandscape ? this.cameraInfoProvider.getDeviceOrientation() : 0;
        // Example: if the inner call yields 180 and deviceOrientation is 90, the outer call
        // receives 180 - 90 + 360 = 450. The added 360 keeps that argument non-negative for any
        // inner result of at least 0.
        final int normalizeAngle = CameraAngles.normalizeAngle(CameraAngles.normalizeAngle(this.cameraInfoProvider.getDisplayRotation() - this.cameraInfoProvider.getSensorOrientation()) - deviceOrientation + 360);
        postToUiThread(new Function0() {
			public final Object invoke() {
				actionHandler.handle(new TrackerFeature.Action.OnNewAnchor(image, deviceOrientation, normalizeAngle));
				image.release();
				return Unit.INSTANCE;
			}
		});
    }

    @Override
    public final void onReset(int i) {
        postToUiThread(new WakeupService$$ExternalSyntheticLambda0(this, i, 15));
    }

    @Override
    public final void onSessionFinished() {
        // Unlike the other callbacks, this one is not posted, so the handler runs on whichever
        // thread reports the finish.
        actionHandler.handle(TrackerFeature.Action.OnSessionFinished.INSTANCE);
    }

    @Override
    public final void onStateUpdated() {
    }

    @Override
    public final void processHomography(HomographyMatrix homographyMatrix) {
        postToUiThread(new TcaModule$$ExternalSyntheticLambda1(10, this, homographyMatrix));
    }

    @Override
    public final void start() {
        // Order matters: state is reset and the start timer restarted before the handler sees
        // OnSessionStarted, and the listener is set only after that.
        reset$1(1);
        this.startTimer.restart();
        this.hasFocus = true;
        this.actionHandler.handle(TrackerFeature.Action.OnSessionStarted.INSTANCE);
        TrackerInterfaceImpl trackerInterfaceImpl = this.tracker;
        // Throws NullPointerException here if tracker is null, before any listener is assigned.
        trackerInterfaceImpl.getClass();
        trackerInterfaceImpl.listener = this;
        this.needToStartFindingAnchor = true;
    }
}
