/*
 * Maps an int selector to a worker constructor. Each call builds a new worker for the given
 * CaptureState with the stored CaptureContext. The CaptureState subclasses pass an instance of
 * this class as their lazy worker factory.
 */
package com.yandex.camera.capturestate;

import com.yandex.camera.data.CaptureContext;

import kotlin.jvm.functions.Function1;

public final class CaptureState$WorkerFactory$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CaptureContext f$0;

    public /* synthetic */ CaptureState$WorkerFactory$$ExternalSyntheticLambda0(CaptureContext captureContext, int i) {
        this.$r8$classId = i;
        this.f$0 = captureContext;
    }

    @Override // kotlin.jvm.functions.Function1
    public final /* synthetic */ Object invoke(Object obj) {
        // Throws ClassCastException if invoked with anything but a CaptureState.
        CaptureState state = (CaptureState) obj;
        switch (this.$r8$classId) {
            case 0:
                return new AutoFocusWorker(state, this.f$0, 0);
            case 1:
                return new AutoFocusWorker(state, this.f$0, 1);
            case 2:
                return new FakePrecaptureWorker(state, this.f$0);
            case 3:
                // Selectors 3, 4 and 5 give IdleWorker variants 1, 2 and 0 in that order.
                return new IdleWorker(state, this.f$0, 1);
            case 4:
                return new IdleWorker(state, this.f$0, 2);
            case 5:
                return new IdleWorker(state, this.f$0, 0);
            // Selector 6 and any unlisted value both fall through to PreviewWorker.
            default:
                return new PreviewWorker(state, this.f$0);
        }
    }
}
