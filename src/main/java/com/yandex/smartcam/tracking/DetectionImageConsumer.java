/*
 * Receives an image built from a tracker frame and starts object detection on it in the background
 * for a DetectorTrackingSession. A TinyWorker is built from the session's detector and the image.
 * Before it starts, it is given a success callback (a DetectionCallback carrying the rotation), an
 * error handler (ProcessingResetConsumer kind 1) and a release step carrying a TimedAction. It is
 * then stored on the session so stopConversion can abort it.
 */
package com.yandex.smartcam.tracking;

import androidx.core.util.Consumer;

import com.google.mlkit.vision.common.internal.zza;
import com.yandex.clid.ClidStorage$$ExternalSyntheticLambda2;
import com.yandex.smartcam.detection.ObjectDetector;
import com.yandex.smartcam.imageutils.WrappedImage;

import ru.yandex.mt.async.TinyWorker;

public final class DetectionImageConsumer implements Consumer {
    public final DetectorTrackingSession session;
    public final int rotation;
    public final long startNanos;

    public DetectionImageConsumer(DetectorTrackingSession session, int rotation, long startNanos) {
        this.session = session;
        this.rotation = rotation;
        this.startNanos = startNanos;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        DetectorTrackingSession session = this.session;
        final WrappedImage image = (WrappedImage) value;
        // Kind 0 measures the total online-detection time from startNanos to when it runs.
        TimedAction action = new TimedAction(session, this.startNanos, 0);
        final ObjectDetector detector = session.objectDetector;
        TinyWorker tinyWorker = TinyWorker.async(new zza(2, detector, image));

        final DetectorTrackingSession session2 = this.session;
        final TimedAction timedAction = action;
        tinyWorker.accept(new DetectionCallback(session2, image, this.rotation));
        tinyWorker.capture(new ProcessingResetConsumer(session2, 1));
        tinyWorker.release(new ClidStorage$$ExternalSyntheticLambda2(session2, timedAction, image, 27));
        tinyWorker.apply();
        session2.detectImageWorker = tinyWorker;
    }
}
