/*
 * Owns a dedicated thread named MT_CAMERA, running at maximum priority, and a Handler on its
 * looper to which camera work is posted. It also holds a volatile flag that tryCloseCamera raises
 * to interrupt an open in progress.
 */
package ru.yandex.mt.camera.api1;

import android.os.Handler;
import android.os.HandlerThread;

import yads.mx$$ExternalSyntheticLambda0;

public final class CameraHandler {

    public volatile boolean isOpeningInterrupted;

    public final HandlerThread handlerThread;
    public final Handler bgHandler;

    public CameraHandler() {
        handlerThread = new HandlerThread("MT_CAMERA");
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handlerThread.start();
        bgHandler = new Handler(handlerThread.getLooper());
    }

    public void throwIfOpeningInterrupted() {
        if (!isOpeningInterrupted) {
            return;
        }
        mx$$ExternalSyntheticLambda0.m();
    }
}
