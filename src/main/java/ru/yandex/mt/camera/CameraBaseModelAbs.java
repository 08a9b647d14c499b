package ru.yandex.mt.camera;

import android.graphics.Rect;

import ru.yandex.mt.async.TinyWorker;
import ru.yandex.mt.core.Destroyable;
import ru.yandex.mt.ui.MtUiActionRunnable;

/**
 * The camera screens' model: crops a taken picture off the main thread and hands it to the
 * presenter as an image Uri (a photo that can't be cropped or converted is reported as null).
 */
public abstract class CameraBaseModelAbs implements Destroyable {
    public final CameraBasePresenter basePresenter;
    public final CameraImageConverter baseImageConverter;
    // The running crop; cleared when it ends (MtUiActionRunnable kind 11) and aborted on destroy.
    public TinyWorker cropTask;

    protected CameraBaseModelAbs(CameraBasePresenter presenter, CameraImageConverter imageConverter) {
        this.basePresenter = presenter;
        this.baseImageConverter = imageConverter;
    }

    public final void cropImage(byte[] data, Rect proposedSize, Rect outputSize) {
        // Only the latest picture is reported: a crop still running is aborted.
        if (cropTask != null) {
            cropTask.abort();
        }
        TinyWorker worker = TinyWorker.async(new CameraImageCropTask(data, proposedSize, outputSize));
        worker.accept(new CameraBaseModelAbs$$ExternalSyntheticLambda3(this, 0));
        worker.capture(new CameraBaseModelAbs$$ExternalSyntheticLambda3(this, 1));
        worker.release(new MtUiActionRunnable(this, 11));
        cropTask = worker;
        worker.apply();
    }
}
