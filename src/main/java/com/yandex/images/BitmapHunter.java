package com.yandex.images;

import android.graphics.Bitmap;
import android.net.Uri;

import com.yandex.div.DivContainerBlock$Frame;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import yads.AnalyticsEvent2;

/**
 * Loads one image through the handler that accepts it, on the dispatcher's executor, for every
 * action that asked for that image. The result (or the error) is handed back to the dispatcher.
 */
public final class BitmapHunter implements Runnable {
    /** Source code of a result that came from its handler rather than from the cache. */
    public static final int FROM_NETWORK = 3;

    private static final AtomicInteger SEQUENCE_GENERATOR = new AtomicInteger();

    public final ImageDispatcher mDispatcher;
    public final ImageCache mImageCache;
    public final NetImage mNetImage;
    public final String mKey;
    public final NetImageHandler mNetImageHandler;
    public final ArrayList mActions = new ArrayList();
    /** Tasks of equal priority run in the order their hunters were made. */
    public final int mSequence;
    public int mPriority;
    public int mRetryCount;
    public Future mFuture;
    public DivContainerBlock$Frame mResult;
    public AnalyticsEvent2 mError;
    public Uri mResultUri;
    public int mLoadedFrom;

    public BitmapHunter(ImageDispatcher dispatcher, ImageCache imageCache, Action action, NetImageHandler netImageHandler) {
        mDispatcher = dispatcher;
        mImageCache = imageCache;
        mNetImage = action.mNetImage;
        mKey = action.mKey;
        mNetImageHandler = netImageHandler;
        mActions.add(action);
        mPriority = action.mNetImage.mPriority;
        mRetryCount = netImageHandler.getRetryCount();
        mSequence = SEQUENCE_GENERATOR.incrementAndGet();
    }

    /**
     * Loads the image on the calling thread. A result that the cache keeps on disk gets the uri of
     * its cache file.
     */
    public DivContainerBlock$Frame hunt() throws IOException {
        final DivContainerBlock$Frame frame = mNetImageHandler.load(mNetImage);
        if (frame != null) {
            mLoadedFrom = FROM_NETWORK;
            mResultUri = mNetImageHandler.onlyInMemory() ? null : mImageCache.getImageUri(mNetImage);
        }
        return frame;
    }

    @Override
    public void run() {
        mError = null;
        try {
            mResult = hunt();
            if (mResult != null) {
                store(mResult);
            }
        } catch (HttpException e) {
            mResult = null;
            mError = new ImageLoadError$HTTP(e.code);
        } catch (IOException e) {
            mResult = null;
            mError = AnalyticsEvent2.fromException(e);
        } catch (OutOfMemoryError e) {
            mResult = null;
            mError = ImageLoadError$BANNED.OUT_OF_MEMORY;
            final ImagesLogger.Backend backend = ImagesLogger.sBackend;
            if (backend != null) {
                backend.logException(e);
            }
        }
        mDispatcher.handler.sendMessage(mDispatcher.handler.obtainMessage(
                mResult != null ? ImageDispatcher.HUNTER_COMPLETE : ImageDispatcher.HUNTER_FAILED, this));
    }

    /** Keeps a loaded image in the cache: a decoded bitmap under the key, raw bytes as the image's file. */
    private void store(DivContainerBlock$Frame result) {
        if (result.color != null) {
            mImageCache.storeImage(mKey, (Bitmap) result.color, mNetImageHandler.onlyInMemory());
        } else if (result.style != null) {
            mImageCache.storeImage(mNetImage, (byte[]) result.style);
            if (mNetImage.mForceCache) {
                mImageCache.putCachedImageToMemoryCache(mNetImage);
            }
        }
    }

    /** A later action for the same image joins this load; the highest priority asked for wins. */
    public void attach(Action action) {
        mActions.add(action);
        mPriority = Math.max(mPriority, action.mNetImage.mPriority);
    }

    public void detach(Action action) {
        mActions.remove(action);
    }

    /** Stops the load once no action waits for it. Returns whether it was stopped. */
    public boolean cancel() {
        return mActions.isEmpty() && mFuture != null && mFuture.cancel(false);
    }

    public boolean isCancelled() {
        return mFuture != null && mFuture.isCancelled();
    }
}
