/*
 * Runs on the scheduler's handler and either postpones itself or starts the disk-cache trim of the
 * scheduler's ImageCache on its executor.
 */
package com.yandex.images;

import java.util.concurrent.ExecutorService;

import android.os.Handler;

public final class DiskCacheTrimSchedulerImpl$1 implements Runnable {
    public final DiskCacheTrimSchedulerImpl this$0;

    public DiskCacheTrimSchedulerImpl$1(DiskCacheTrimSchedulerImpl diskCacheTrimSchedulerImpl) {
        this.this$0 = diskCacheTrimSchedulerImpl;
    }

    @Override
    public final void run() {
        DiskCacheTrimSchedulerImpl diskCacheTrimSchedulerImpl = this.this$0;
        // While mForceRescheduleTrim is set, the flag is cleared and this runnable is re-posted
        // 300 ms later. The trim therefore runs only after a 300 ms window with no new force
        // request.
        if (diskCacheTrimSchedulerImpl.mForceRescheduleTrim) {
            diskCacheTrimSchedulerImpl.mForceRescheduleTrim = false;
            ((Handler) diskCacheTrimSchedulerImpl.mImageHandler).postDelayed(this, 300L);
            return;
        }
        ((ImageCache) diskCacheTrimSchedulerImpl.mImageCache).trimDiskCache((ExecutorService) diskCacheTrimSchedulerImpl.mExecutorService);
        // After handing the trim to the executor, resets the scheduling state to not scheduled
        // with zero new network images.
        diskCacheTrimSchedulerImpl.mIsTrimScheduled = false;
        diskCacheTrimSchedulerImpl.mNewNetworkImages = 0;
    }
}
