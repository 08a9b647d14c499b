/*
 * Error handler for session background work that clears the session's busy flag. Kind 0 only
 * clears the flag. Any other kind also resets the object detector and installs a pending result
 * callback built from the session.
 */
package com.yandex.smartcam.tracking;

import androidx.core.util.Consumer;

import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;

public final class ProcessingResetConsumer implements Consumer {
    public final int kind;
    public final DetectorTrackingSession session;

    public ProcessingResetConsumer(DetectorTrackingSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0:
                Throwable e = (Throwable) value;
                session.isProcessing = false;
                return;
            default:
                Throwable error = (Throwable) value;
                session.isProcessing = false;
                session.objectDetector.reset();
                // Overwrites pendingResultCallback, which DetectionCallback also sets when
                // detection succeeds.
                session.pendingResultCallback = new CropImageView$$ExternalSyntheticLambda0(session, 11);
                return;
        }
    }
}
