/*
 * Preview state whose factory uses selector 6, which yields a PreviewWorker on first access.
 */
package com.yandex.camera.capturestate;

import com.yandex.camera.data.CaptureContext;

public final class CaptureState$Preview extends CaptureState {
    public CaptureState$Preview(final CaptureContext context) {
        super(new CaptureState$WorkerFactory$$ExternalSyntheticLambda0(context, 6));
    }
}
