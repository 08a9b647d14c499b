/*
 * Entry point of the image loader. Each load overload returns a creator bound to this manager, and
 * enqueueAndSubmit hands actions to the dispatcher as handler messages. mTargetToActionMap keeps
 * at most one live action per target, so submitting a new action for a target first cancels the
 * old one. The constructor gives the dispatcher its own fixed pool of three threads. It also wires
 * a disk-cache trim scheduler to the shared cache and handler, and starts a thread that watches
 * the reference queue.
 */
package com.yandex.images;

import android.content.Context;
import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

import ru.yandex.searchlib.util.SlExecutors$1;


public final class ImageManagerImpl implements ImageManager {
 
    public final ImageCache mImageCache;

    public final DiskCacheTrimSchedulerImpl mDiskCacheTrimScheduler;

    public final ImageDispatcher mImageDispatcher;
    public final ExecutorService mExecutorService;

    public final ReferenceQueue mReferenceQueue = new ReferenceQueue();

    public final ImageHandlerManagerImpl mImageHandlerManager;
    /**
     * Weak keys let an entry go once its target is no longer referenced elsewhere. The
     * synchronized wrapper makes each single get, put or remove atomic.
     */
    public final Map mTargetToActionMap = Collections.synchronizedMap(new WeakHashMap());
    public final Context mContext;
    public final ImageManagerHandler mHandler;

    public ImageManagerImpl(final Context context, final ImageHandlerManagerImpl imageHandlerManager, final ExecutorService executorService, final ImageHandlerManagerImpl imageHandlerManager2, final ImagesParams imagesParams, final ImageCache imageCache) {
        this.mContext = context;
        this.mExecutorService = executorService;
        this.mHandler = new ImageManagerHandler(this);
        this.mImageCache = imageCache;
        // Three core threads, three maximum and zero keep-alive make a fixed pool. Waiting tasks
        // sit in a PriorityBlockingQueue, which orders them by their natural ordering rather than
        // by arrival.
        this.mImageDispatcher = new ImageDispatcher(context, imageHandlerManager, imagesParams, this.mImageCache, this.mHandler, new ImageThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new PriorityBlockingQueue(), new SlExecutors$1(7), 0));

        this.mDiskCacheTrimScheduler = new DiskCacheTrimSchedulerImpl(this.mImageCache, this.mHandler, this.mExecutorService);
        this.mImageHandlerManager = imageHandlerManager2;
        // One cleanup thread is started per manager instance. It reads mReferenceQueue and is
        // given the manager's handler.
        new ReferenceCleanupThread(this.mReferenceQueue, this.mHandler).start();
    }

    public final void cancelExistingRequest(final Object o) {
        // The entry is removed before cancelling, so a second call for the same target finds
        // nothing and does nothing. The action is also marked cancelled here, so deliverActions
        // skips it even if the dispatcher has already finished.
        final Action action = (Action) this.mTargetToActionMap.remove(o);
        if (action != null) {
            action.cancel();
            final Handler handler = this.mImageDispatcher.handler;
            // message 1 asks the dispatcher to drop the action
            handler.sendMessage(handler.obtainMessage(1, action));
        }
    }

    public final void enqueueAndSubmit(final Action action) {
        final Object target = action.getTarget();
        // The identity check stops an action that is resubmitted for its own target from
        // cancelling itself. A null target is never tracked, but the action is still sent.
        if (target != null && this.mTargetToActionMap.get(target) != action) {
            this.cancelExistingRequest(target);
            this.mTargetToActionMap.put(target, action);
        }
        final Handler handler = this.mImageDispatcher.handler;
        // message 0 asks the dispatcher to run the action
        handler.sendMessage(handler.obtainMessage(0, action));
    }

    /**
     * Completes each action in the list that is not cancelled with the same CachedBitmap. An empty
     * list does nothing.
     */
    public static void deliverActions(final List list, final CachedBitmap cachedBitmap) {
        for (int i = 0, size = list.size (); i < size; i++) {
            final Action action = (Action) list.get(i);
            if (!action.mIsCancelled) {
                action.complete(cachedBitmap);
            }
        }
    }

    public final NetImageCreator load(final String url) {
        return new NetImageCreator(url, this);
    }

    public final LocalImageCreator load(final int n) {
        return new LocalImageCreator(this.mContext, this, n);
    }
}
