package com.yandex.images;

import java.lang.ref.WeakReference;

import yads.AnalyticsEvent2;

/**
 * One request for an image: what to show it in, and what to do once it is loaded or has failed.
 * The target is held weakly, through the manager's reference queue, so a view that goes away does
 * not keep the request alive.
 */
public abstract class Action {
    public final ImageManagerImpl mImageManager;
    public final WeakReference mTarget;
    public final NetImage mNetImage;
    public final String mKey;
    /** The request's image group, as its loader tagged the net image; null when untagged. */
    public final String mGroup;
    public boolean mIsCancelled;
    /** Set while a failed load is going to be tried again. */
    public boolean mWillReplay;

    public Action(ImageManagerImpl imageManager, Object target, NetImage netImage, String key) {
        mImageManager = imageManager;
        mTarget = target == null ? null : new WeakReference(target, imageManager.mReferenceQueue);
        mNetImage = netImage;
        mKey = key;
        mGroup = netImage == null ? null : netImage.mImageGroup;
    }

    public abstract void complete(CachedBitmap cachedBitmap);

    public abstract void error(AnalyticsEvent2 error);

    public Object getTarget() {
        return mTarget == null ? null : mTarget.get();
    }

    public void cancel() {
        mIsCancelled = true;
    }
}
