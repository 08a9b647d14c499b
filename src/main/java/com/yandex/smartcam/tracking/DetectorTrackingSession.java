/*
 * Links an image tracker to an object detector and a result view that shows tracking output. The
 * base class owns the tracker, and the tracker's callbacks land here. Most callbacks do nothing
 * themselves except post a task to the UI thread, so view, listener and logging work runs there.
 * Conversion and detection run on optional workers held in fields. Stopping a worker aborts it,
 * clears its field and resets the detector. start() sets this session as the tracker's listener
 * field.
 */
package com.yandex.smartcam.tracking;

import android.util.Size;

import com.yandex.alice.huawei.WakeupService$$ExternalSyntheticLambda0;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.analytics.LogsProviderImpl$$ExternalSyntheticLambda38;
import com.yandex.smartcam.core.CameraInfoProviderImpl;
import com.yandex.smartcam.detection.ObjectDetector;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;
import com.yandex.xplat.xflags.VersionVertex;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.image_tracker.HomographyMatrix;
import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.image_tracker.TrackerImage;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.mt.image_tracker.TrackerResultView;
import ru.yandex.mt.image_tracker.TrackerSessionAbsLambda2;

public final class DetectorTrackingSession extends BaseSmartCameraTrackerSession implements IDetectionTrackingSession {
    public final TrackerResultView resultView;
    public final TrackerImageConverter trackerImageProcessor;
    public final ObjectDetector objectDetector;
    public final AnchorListener anchorListener;
    public final TrackerAnchorsLogger trackerAnchorLogger;
    public final HistogramRecorder histogramRecorder;
    public final LogsProviderImpl logsProvider;
    public final VersionVertex externalAnchorProcessor;
    public final Function1 detectionImageReceiver;
    /**
     * Null when no conversion job is held; stopConversion() aborts it and sets it back to null.
     */
    public TinyWorker convertImageWorker;
    public TinyWorker detectImageWorker;

    /**
     * Returned by isProcessingImage(); abortTasks() sets it to false.
     */
    public boolean isProcessing;

    public DetectorTrackingSession(TrackerResultView trackerResultView, CameraInfoProviderImpl cameraInfoProvider, TrackerImageConverter trackerImageProcessor, ObjectDetector objectDetector, TrackerInterfaceImpl tracker,
                                   AnchorListener anchorListener, TrackerAnchorsLogger trackerAnchorLogger,
                                   HistogramRecorder histogramRecorder, LogsProviderImpl logsProvider,
                                   TrackerConfig trackerConfig, VersionVertex externalAnchorProcessor,
                                   Function1 detectionImageReceiver) {
        // The tracker, camera info and config go to the base class, which reads them as tracker
        // and its other inherited state.
        super(tracker, cameraInfoProvider, trackerConfig);
        this.resultView = trackerResultView;
        this.trackerImageProcessor = trackerImageProcessor;
        this.objectDetector = objectDetector;
        this.anchorListener = anchorListener;
        this.trackerAnchorLogger = trackerAnchorLogger;
        this.histogramRecorder = histogramRecorder;
        this.logsProvider = logsProvider;
        this.externalAnchorProcessor = externalAnchorProcessor;
        this.detectionImageReceiver = detectionImageReceiver;
    }

    @Override
    public final void destroy() {
        super.destroy();
        stopConversion();
        TinyWorker tinyWorker = this.detectImageWorker;
        if (tinyWorker != null) {
            tinyWorker.abort();
            this.detectImageWorker = null;
            this.objectDetector.reset();
        }
        // The image converter is destroyed last, after the workers have been aborted by the calls
        // above.
        this.trackerImageProcessor.destroy();
    }

    @Override
    public final void abortTasks() {
        stopConversion();
        stopConversion();
        // Cleared only after the workers have been stopped.
        this.isProcessing = false;
    }

    @Override
    public final boolean isProcessingImage() {
        return this.isProcessing;
    }

    @Override
    public final void start() {
        reset$1(1);
        this.startTimer.restart();
        this.hasFocus = true;
        this.resultView.setVisible(true);
        // Once this field points here, callbacks such as onAnchorUpdated, onReset and
        // processHomography reach this session.
        this.tracker.listener = this;
        this.needToStartFindingAnchor = true;
    }

    public final void stopConversion() {
        // Each worker is handled on its own: abort it, set its field to null, then reset the
        // detector. A field that is already null is skipped, so repeated calls do nothing further.
        TinyWorker convertWorker = this.convertImageWorker;
        if (convertWorker != null) {
            convertWorker.abort();
            this.convertImageWorker = null;
            this.objectDetector.reset();
        }
        TinyWorker detectWorker = this.detectImageWorker;
        if (detectWorker != null) {
            detectWorker.abort();
            this.detectImageWorker = null;
            this.objectDetector.reset();
        }
    }

    @Override
    public final Size getViewSize() {
        return new Size(this.resultView.getWidth(), this.resultView.getHeight());
    }

    @Override
    public final void onReadyToProcessAnchor(TrackerImage trackerImage) {
        // use() runs on the calling thread, before the image is handed to the task posted to the
        // UI thread.
        trackerImage.use();
        postToUiThread(new TcaModule$$ExternalSyntheticLambda1(8, this, trackerImage));
    }

    @Override
    public final void onReset(int reason) {
        // The reset reason is captured now and handed to the UI-thread task.
        postToUiThread(new WakeupService$$ExternalSyntheticLambda0(this, reason, 14));
    }

    @Override
    public final void onAnchorUpdated(TrackerImage trackerImage, boolean flag) {
        // The time and frame counters are read on the callback thread, before posting. The logged
        // event therefore carries the values from the moment of the update, not from when the UI
        // thread runs the task.
        long currentTimeMillis = System.currentTimeMillis();
        // checkCorrectness() is called before each read of frameCounter.
        trackerImage.checkCorrectness();
        long frameCounter = trackerImage.frameCounter;
        trackerImage.checkCorrectness();
        long secondFrameCounter = trackerImage.frameCounter;
        // The base class handles the update at once on this thread; only logging and listener
        // notification are deferred.
        super.onAnchorUpdated(trackerImage, flag);
        postToUiThread(new Function0() {
            @Override
            public final Object invoke() {
                DetectorTrackingSession detectorTrackingSession = DetectorTrackingSession.this;
                LogsProviderImpl logsProviderImpl = detectorTrackingSession.logsProvider;
                // logsProvider and anchorListener may be null; each is skipped then, and the task
                // still returns Unit.
                if (logsProviderImpl != null) {
                    logsProviderImpl.reportEvent("IMAGE_SEARCH_SMART_ANCHOR", new LogsProviderImpl$$ExternalSyntheticLambda38(currentTimeMillis, secondFrameCounter, frameCounter, null));
                }
                AnchorListener anchorListener = detectorTrackingSession.anchorListener;
                if (anchorListener != null) {
                    anchorListener.onAnchorUpdated();
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void onSessionFinished() {
    }

    @Override
    public final void onFrameSizeChanged(int width, int height) {
        // The new frame width and height are captured and handed to the UI-thread task.
        postToUiThread(new TrackerSessionAbsLambda2(this, width, height, 2));
    }

    @Override
    public final void onStateUpdated() {
    }

    @Override
    public final void processHomography(HomographyMatrix homographyMatrix) {
        // The homography matrix is captured and applied later on the UI thread, not on the
        // tracker's callback thread.
        postToUiThread(new TcaModule$$ExternalSyntheticLambda1(7, this, homographyMatrix));
    }
}
