/*
 * Serves as one Consumer for three separate completions, chosen by kind. Kind 0 finishes an
 * object-detection pass for a DetectorTrackingSession, kind 1 passes detected document points to
 * the dewarper's listeners, and any other kind passes a detection error to them. The session
 * constructor always sets kind 0 with the image and rotation, while the dewarper constructor takes
 * kind from its caller. Each constructor fixes what owner, payload and index hold, and accept
 * casts them back according to kind.
 */
package com.yandex.smartcam.tracking;

import androidx.core.util.Consumer;

import com.yandex.smartcam.detection.DetectionResult;
import com.yandex.smartcam.imageutils.WrappedImage;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperDetectConfig;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperListener;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperPoints;
import com.yandex.smartcamera.docscanner.dewarper.impl.YandexImageDewarper;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;

import java.util.ArrayList;

import ru.yandex.mt.core.BaseListenerHost;

import yads.ThrowHelper;

public final class DetectionCallback implements Consumer {
    /**
     * Selects the branch in accept: 0 for session detection, 1 for dewarper points, anything else
     * for a dewarper error.
     */
    public final int kind;
    public final BaseListenerHost owner;
    /**
     * Holds the WrappedImage for kind 0 and the request's ImageDewarperDetectConfig for the other
     * kinds.
     */
    public final Object payload;
    /**
     * Rotation in degrees for kind 0, the dewarper request id for the other kinds.
     */
    public final int index;

    /**
     * Handles the detection result of the tracking session.
     * @param owner session that started the detection
     * @param image detected image
     * @param rotation image rotation
     */
    public DetectionCallback(DetectorTrackingSession owner, WrappedImage image, int rotation) {
        this.kind = 0;
        this.owner = owner;
        this.payload = image;
        this.index = rotation;
    }

    /**
     * Forwards a dewarper detection outcome to the dewarper's listeners.
     * @param owner dewarper whose listeners are notified
     * @param id request ID
     * @param requestPayload detection config of the request
     */
    public DetectionCallback(YandexImageDewarper owner, int id, ImageDewarperDetectConfig requestPayload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = id;
        this.payload = requestPayload;
    }

    @Override
    public final void accept(Object result) {
        int i = this.kind;
        Object host = this.owner;
        switch (i) {
            case 0: {
                DetectorTrackingSession session = (DetectorTrackingSession) host;
                WrappedImage image = (WrappedImage) this.payload;
                int rotation = this.index;
                DetectionResult detectionResult = (DetectionResult) result;
                // The image goes to the receiver before the result is checked, so this runs even
                // when detection produced null.
                session.detectionImageReceiver.invoke(image);
                // Clearing the busy flag lets isProcessingImage report false again, so another
                // frame can be taken.
                session.isProcessing = false;
                if (detectionResult != null) {
                    // Undoes the rotation applied before detection. For example, a rotation of 90
                    // gives -90, and a result with rotation 0 is rebuilt with rotation -90. A
                    // rotation of 0 keeps the result unchanged.
                    int negativeRotation = -rotation;
                    DetectionResult baseResult = detectionResult;
                    if (negativeRotation != 0) {
                        Class resultClass = baseResult.getClass();
                        Class baseClass = DetectionResult.class;
                        // Only an exact DetectionResult is copied with the new rotation; any
                        // subclass goes to ThrowHelper.throwUnsupported instead.
                        if (resultClass == baseClass) {
                            baseResult = new DetectionResult(baseResult.objects, baseResult.srcWidth, baseResult.srcHeight, baseResult.maxClassProb, baseResult.focus, negativeRotation + baseResult.rotation, null, null, 192);
                        } else {
                            ThrowHelper.throwUnsupported("Rotation is only supported for base DetectionResult");
                            baseResult = null;
                        }
                    }
                    // The result is stored as a deferred callback on the session rather than
                    // delivered now. A null detection result leaves any earlier pending callback
                    // in place.
                    session.pendingResultCallback = new TcaModule$$ExternalSyntheticLambda1(6, session, baseResult);
                }
                break;
            }
            case 1: {// notify dewarper listeners of detected points
                YandexImageDewarper dewarper = (YandexImageDewarper) host;
                int requestId = this.index;
                ImageDewarperDetectConfig callback = (ImageDewarperDetectConfig) this.payload;
                ImageDewarperPoints detectionResult = (ImageDewarperPoints) result;
                // Walks the list from getListenersCopy by index and calls each listener in order
                // with the same request id, config and points.
                ArrayList list = dewarper.getListenersCopy();
                int size = list.size();
                int position = 0;
                while (position < size) {
                    ImageDewarperListener listener = (ImageDewarperListener) list.get(position);
                    position++;
                    listener.onDetectionResult(requestId, callback, detectionResult);
                }
                break;
            }
            // notify dewarper listeners of a detection error
            default: {
                YandexImageDewarper dewarper = (YandexImageDewarper) host;
                int requestId = this.index;
                ImageDewarperDetectConfig callback = (ImageDewarperDetectConfig) this.payload;
                // On this path the consumer value is the failure, so it is cast to Throwable and
                // passed to each listener.
                Throwable throwable = (Throwable) result;
                ArrayList list = dewarper.getListenersCopy();
                int size = list.size();
                int position = 0;
                while (position < size) {
                    ImageDewarperListener listener = (ImageDewarperListener) list.get(position);
                    position++;
                    listener.onDetectionError(requestId, callback, throwable);
                }
                break;
            }
        }
    }
}
