package com.yandex.images;

import java.util.concurrent.ExecutorService;

import android.os.Handler;

/**
 * The disk trim scheduler. Its other two roles (the FlexLogger holder and the track selector for
 * one renderer, with disableRenderer, getSelection and getTrackGroups) are cut: no file creates
 * them. The Object fields keep the types the trim constructor stores.
 */
public final class DiskCacheTrimSchedulerImpl {
    public final Object mImageCache;
    public int mNewNetworkImages;
    public Object mImageHandler;
    public Object mExecutorService;
    public Object mTrimRunnable;
    public boolean mForceRescheduleTrim;
    public boolean mIsTrimScheduled;

    /**
     * The trim runnable is bound to this instance. mNewNetworkImages starts at -1 and both flags
     * start false.
     */
    public DiskCacheTrimSchedulerImpl(ImageCache imageCache, Handler delayedTaskHandler, ExecutorService executorService) {
        this.mTrimRunnable = new DiskCacheTrimSchedulerImpl$1(this);
        this.mNewNetworkImages = -1;
        this.mForceRescheduleTrim = false;
        this.mIsTrimScheduled = false;
        this.mImageCache = imageCache;
        this.mImageHandler = delayedTaskHandler;
        this.mExecutorService = executorService;
    }
}
