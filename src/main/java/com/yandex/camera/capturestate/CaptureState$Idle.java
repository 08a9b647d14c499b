/*
 * Idle capture state whose worker factory is chosen by its constructor. The factory runs lazily
 * when the base class first reads the worker. It gets a TakePictureWorker for a flash mode, or an
 * IdleWorker variant by an int code.
 */
package com.yandex.camera.capturestate;

import com.yandex.camera.FlashMode;
import com.yandex.camera.data.CaptureContext;

import kotlin.jvm.functions.Function1;

public final class CaptureState$Idle extends CaptureState {
    public CaptureState$Idle(final CaptureContext context, final FlashMode flashMode) {
        super(state -> new TakePictureWorker((CaptureState) state, context, flashMode));
    }

    public CaptureState$Idle(final CaptureContext context, final int i) {
        this(createFactory(context, i));
    }

    public CaptureState$Idle(final Function1 workerFactory) {
        super(workerFactory);
    }

    // Picks the worker factory for the given idle variant
    private static Function1 createFactory(final CaptureContext context, final int i) {
        switch (i) {
            case 2:
                return new CaptureState$WorkerFactory$$ExternalSyntheticLambda0(context, 3);
            case 7:
                // context.flashMode is read once here, so later changes to that field do not reach
                // workers built by this factory.
                final FlashMode flashMode = context.flashMode;
                return state -> new TakePictureWorker((CaptureState) state, context, flashMode);
            default:
                return new CaptureState$WorkerFactory$$ExternalSyntheticLambda0(context, 5);
        }
    }
}
