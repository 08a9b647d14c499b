package ru.yandex.mt.translate.realtime.ocr.base.camera;

/**
 * The camera view's connection-error retry action, shown on the error view by the presenters'
 * onConnectionError: a click asks the view's presenter to retry the connection. Kind 1 is the only
 * kind any file creates.
 */
public final class RealtimeOcrCameraViewAbs$$ExternalSyntheticLambda0 implements Runnable {
    public final RealtimeOcrCameraViewAbs view;
    public final int kind;

    public RealtimeOcrCameraViewAbs$$ExternalSyntheticLambda0(RealtimeOcrCameraViewAbs view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                view.requirePresenter_2().onConnectionRetryRequest();
                return;
            default:
                // No file creates another kind.
                throw new IllegalStateException("kind " + kind + ": created by no file");
        }
    }
}
