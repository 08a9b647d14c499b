/*
 * A background looper thread named CameraBackground; run() lets the looper work as usual and, once
 * the looper returns, closes the picture reader held by the session's surface controller.
 */
package com.yandex.imagesearch.preview;

import android.os.HandlerThread;


import com.yandex.camera.CameraImageReader;

import yads.CameraApiSessionController;

public final class CameraApiSessionController$1 extends HandlerThread {
    public final CameraApiSessionController this$0;

    public CameraApiSessionController$1(CameraApiSessionController controller) {
        // The looper starts when start() invokes run() on the new thread.
        super("CameraBackground");
        this.this$0 = controller;
    }

    @Override
    public final void run() {
        super.run();
        // The looper has quit: release the image reader
        CameraSurfaceController surfaceController = (CameraSurfaceController) this.this$0.imageReaderHolder;
        CameraImageReader imageReader = surfaceController.pictureReader;
        if (imageReader != null) {
            imageReader.close();
            // Clearing the field after closing means a later pass finds null and does not close
            // the reader twice.
            surfaceController.pictureReader = null;
        }
    }
}
