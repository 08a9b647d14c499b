/*
 * Builds detection tracking sessions for the search camera mode by combining a camera info
 * provider, fixed tracker thresholds, an image converter, a native tracker and two callbacks into
 * a DetectorTrackingSession. The constructor only stores dependencies; the base class receives the
 * application context, the frame-dump flag, the native lib loader and the logs provider. Each
 * createTrackingSessionInternal call builds a fresh logger, converter and native tracker. The
 * view, detector, anchor listener, histogram recorder and logs provider are the same instances in
 * every session.
 */
package com.yandex.smartcamera.search.tracking;

import android.app.Activity;

import com.facebook.internal.Utility;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.camera.CameraControllerImpl;
import com.yandex.smartcam.core.CameraInfoProviderImpl;
import com.yandex.smartcam.tracking.BaseTrackingControllerWithFrameDump;
import com.yandex.smartcam.tracking.DetectorTrackingSession;
import com.yandex.smartcam.tracking.IDetectionTrackingSession;
import com.yandex.smartcam.tracking.NativeLibLoader;
import com.yandex.smartcam.tracking.TrackerAnchorsLogger;
import com.yandex.smartcam.tracking.TrackerConfiguration;
import com.yandex.smartcam.tracking.TrackerImageConverter;
import com.yandex.smartcam.tracking.TrackerImageConverterImpl;
import com.yandex.smartcam.tracking.TrackerImageConverterWithLib;
import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcamera.search.SearchCameraModeFacade;
import com.yandex.smartcamera.search.barcode.BarcodeScannerController;
import com.yandex.smartcamera.search.detection.online.OnlineObjectDetector;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda3;
import com.yandex.smartcamera.tracking.NativeTrackerConfig;
import com.yandex.xplat.xflags.VersionVertex;

import flex.parser.DecoderError;

import okhttp3.ConnectionPoolApp;

import ru.yandex.mt.image_tracker.NativeTracker;
import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor;

public final class SearchModeTrackingController extends BaseTrackingControllerWithFrameDump {

    public final Activity activity;
    public final CameraControllerImpl cameraController;
    public final TrackingResultsView trackingView;
    public final OnlineObjectDetector objectDetector;
    public final ConnectionPoolApp anchorListener;
    public final ConnectionPoolApp trackerAnchorsLoggerFactory;
    public final HistogramRecorder histogramRecorder;
    public final LogsProviderImpl logsProvider;
    public final TrackerConfiguration trackerConfiguration;
    public final DecoderError trackerImageConverterFactory;
    public final BarcodeScannerController barcodeScannerController;
    public final boolean isAutoLandscapeEnabled;

    public SearchModeTrackingController(
            Activity activity,
            CameraControllerImpl cameraController,
            TrackingResultsView trackingView,
            OnlineObjectDetector objectDetector,
            ConnectionPoolApp anchorListener,
            ConnectionPoolApp trackerAnchorsLoggerFactory,
            DecoderError trackerImageConverterFactory,
            HistogramRecorder histogramRecorder,
            boolean isFrameDumpEnabled,
            LogsProviderImpl logsProvider,
            TrackerConfiguration trackerConfiguration,
            BarcodeScannerController barcodeScannerController,
            NativeLibLoader nativeLibLoader) {
        // The base class gets the application context, while the activity itself is kept and
        // handed to the logger factory for each session.
        super(activity.getApplicationContext(), isFrameDumpEnabled, nativeLibLoader, logsProvider);
        this.activity = activity;
        this.cameraController = cameraController;
        this.trackingView = trackingView;
        this.objectDetector = objectDetector;
        this.anchorListener = anchorListener;
        this.trackerAnchorsLoggerFactory = trackerAnchorsLoggerFactory;
        this.trackerImageConverterFactory = trackerImageConverterFactory;
        this.histogramRecorder = histogramRecorder;
        this.logsProvider = logsProvider;
        this.trackerConfiguration = trackerConfiguration;
        this.barcodeScannerController = barcodeScannerController;
        // Always true in this class; it becomes the last TrackerConfig argument of every session.
        isAutoLandscapeEnabled = true;
    }

    @Override
    public final IDetectionTrackingSession createTrackingSessionInternal() {
        // A new anchors logger is created for every session, built from the activity.
        final TrackerAnchorsLogger trackingEventLogger = trackerAnchorsLoggerFactory
                .create(activity);
        final CameraInfoProviderImpl cameraInfoProvider = new CameraInfoProviderImpl(cameraController);
        // The numeric thresholds are fixed constants; only the auto-landscape flag comes from this
        // controller.
        final TrackerConfig trackerConfig = new TrackerConfig(
                0.35f, 0.75f, 0.2f, 0.03f, 5, 5, 0, isAutoLandscapeEnabled);
        // The native tracker config depends only on the resizeBeforeBlur setting of the tracker
        // configuration.
        final NativeTrackerConfig nativeTrackerConfig = Utility.getTrackerConfig(trackerConfiguration.resizeBeforeBlur);
        // The factory's message and cause fields are cast to the facade and the image processor;
        // any other runtime type throws ClassCastException before a session is built.
        final SearchCameraModeFacade facade = (SearchCameraModeFacade) trackerImageConverterFactory.message;
        final SmartCameraImageProcessor imageProcessor = (SmartCameraImageProcessor) trackerImageConverterFactory.cause;
        // Use the native image processor when it is available
        final TrackerImageConverter imageConverter = imageProcessor.enabled()
                ? new TrackerImageConverterWithLib(imageProcessor, facade.histogramRecorder, false)
                : new TrackerImageConverterImpl(facade.activity, facade.histogramRecorder, false);
        // Each session wraps its own NativeTracker built from the config above.
        final TrackerInterfaceImpl interfaceImpl = new TrackerInterfaceImpl(new NativeTracker(nativeTrackerConfig));
        // Both callbacks capture this controller, so the session can call back into it when an
        // object is detected or lost.
        final VersionVertex onObjectDetected = new VersionVertex(this, 19);
        final TcaModule$$ExternalSyntheticLambda3 onObjectLost = new TcaModule$$ExternalSyntheticLambda3(this, 14);

        // The trackerConfig built above carries the fixed thresholds into the session alongside
        // the shared detector and listeners.
        return new DetectorTrackingSession(trackingView,
                cameraInfoProvider,
                imageConverter,
                objectDetector,
                interfaceImpl, anchorListener, trackingEventLogger, histogramRecorder, logsProvider, trackerConfig,
                onObjectDetected, onObjectLost);
    }
}
