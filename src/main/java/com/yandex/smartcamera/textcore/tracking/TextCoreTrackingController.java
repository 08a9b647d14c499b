/*
 * Builds object-detection tracking sessions for the text camera on top of
 * BaseTrackingControllerWithFrameDump. The constructor only stores its collaborators and passes
 * the application context, frame-dump flag, native library loader and logs provider to the base
 * class. Each call to createTrackingSessionInternal assembles a new DetectorTrackingSession from a
 * camera info provider, an image converter, a native tracker of type ETrackerType.KLT and a fresh
 * anchors logger. Of the injected TrackerConfiguration, only resizeBeforeBlur is read; every other
 * tracker value is a literal.
 */
package com.yandex.smartcamera.textcore.tracking;

import android.app.Activity;
import android.content.Context;

import com.yandex.pulse.metrics.MetricsStateManager;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.camera.CameraControllerImpl;
import com.yandex.smartcam.core.CameraInfoProviderImpl;
import com.yandex.smartcam.detection.ObjectDetector;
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
import com.yandex.smartcamera.stories.StoriesKt$$ExternalSyntheticLambda2;
import com.yandex.smartcamera.tracking.NativeTrackerConfig;


import okhttp3.ConnectionPoolApp;

import ru.rustore.sdk.pushclient.delivery.l;
import ru.yandex.dict.mt.libs.mobile.android.ETrackerType;
import ru.yandex.mt.image_tracker.NativeTracker;
import ru.yandex.mt.image_tracker.TrackerConfig;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor;

public final class TextCoreTrackingController extends BaseTrackingControllerWithFrameDump {
    public final Activity activity;
    public final MetricsStateManager anchorListener;
    public final CameraControllerImpl cameraController;
    public final ObjectDetector objectDetector;
    public final ConnectionPoolApp trackerAnchorsLoggerFactory;
    public final TrackerConfiguration trackerConfiguration;
    public final l trackerImageConverterFactory;
    public final TrackingResultsView trackingView;
    public final HistogramRecorder histogramRecorder;

    public TextCoreTrackingController(Activity activity, CameraControllerImpl cameraController, TrackingResultsView trackingView, ObjectDetector objectDetector, MetricsStateManager anchorListener, ConnectionPoolApp trackerAnchorsLoggerFactory, l trackerImageConverterFactory, HistogramRecorder histogramRecorder, TrackerConfiguration trackerConfiguration, NativeLibLoader nativeLibLoader, LogsProviderImpl logsProviderImpl, boolean frameDumpEnabled) {
        // The base class gets the application context rather than the activity; the activity
        // itself is kept for creating anchors loggers.
        super(activity.getApplicationContext(), frameDumpEnabled, nativeLibLoader, logsProviderImpl);
        this.activity = activity;
        this.cameraController = cameraController;
        this.trackingView = trackingView;
        this.objectDetector = objectDetector;
        this.anchorListener = anchorListener;
        this.trackerAnchorsLoggerFactory = trackerAnchorsLoggerFactory;
        this.trackerImageConverterFactory = trackerImageConverterFactory;
        this.histogramRecorder = histogramRecorder;
        this.trackerConfiguration = trackerConfiguration;
    }

    @Override // com.yandex.smartcam.tracking.BaseTrackingControllerWithFrameDump
    public final IDetectionTrackingSession createTrackingSessionInternal() {
        CameraInfoProviderImpl cameraInfoProviderImpl = new CameraInfoProviderImpl(this.cameraController);
        TrackerConfig trackerConfig = new TrackerConfig(0.35f, 0.75f, 0.2f, 0.03f, 5, 5, 0L, false);
        // To change tracking behaviour for this controller, edit these literal arguments; the
        // injected configuration only decides whether images are resized before blurring.
        NativeTrackerConfig nativeTrackerConfig = new NativeTrackerConfig(90, 1.4f, 3, 3, 330, 440, ETrackerType.KLT, 16, 0.001d, true, true, 0.8d, 0.7d, false, true, false, this.trackerConfiguration.resizeBeforeBlur);
        l imageConverterFactory = this.trackerImageConverterFactory;
        // The converter's recorder, context and image processor are read by cast from fields of
        // trackerImageConverterFactory, so a field holding another type would throw
        // ClassCastException when a session is created.
        HistogramRecorder converterRecorder = (HistogramRecorder) imageConverterFactory.c;
        Context context = (Context) imageConverterFactory.a;
        SmartCameraImageProcessor imageProcessor = (SmartCameraImageProcessor) imageConverterFactory.b;
        // Use the native image processor when it is available
        TrackerImageConverter trackerImageConverter = imageProcessor.enabled() ? new TrackerImageConverterWithLib(imageProcessor, converterRecorder, true) : new TrackerImageConverterImpl(context, converterRecorder, true);
        // create is called once per session with the activity.
        TrackerAnchorsLogger anchorsLogger = this.trackerAnchorsLoggerFactory.create(this.activity);
        // The same trackingView, objectDetector, anchorListener and histogramRecorder instances go
        // to every session, unlike the per-call objects built above.
        return new DetectorTrackingSession(this.trackingView, cameraInfoProviderImpl, trackerImageConverter, this.objectDetector, new TrackerInterfaceImpl(new NativeTracker(nativeTrackerConfig)), this.anchorListener, anchorsLogger, this.histogramRecorder, null, trackerConfig, null, new StoriesKt$$ExternalSyntheticLambda2(this, 21));
    }
}
