package com.yandex.images;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;

/**
 * Waits for the targets of image requests to be garbage collected and tells the manager's handler,
 * so the requests left for them are dropped.
 */
public final class ReferenceCleanupThread extends Thread {
    private final ReferenceQueue mReferenceQueue;
    private final Handler mHandler;

    public ReferenceCleanupThread(ReferenceQueue referenceQueue, Handler handler) {
        super("ImageManager-refQueue");
        mReferenceQueue = referenceQueue;
        mHandler = handler;
        setDaemon(true);
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                mReferenceQueue.remove();
                mHandler.sendEmptyMessage(ImageManagerHandler.TARGET_COLLECTED);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
