/*
 * Builds a request for a network image described by a NetImage holding the URL, target size,
 * transformation, priority and force-cache flag. The request can be fetched synchronously with
 * get() or scheduled with intoImpl. Both paths check the manager's image cache first, and both
 * name the cache file by createFilename(), or by the URL when that is null. intoImpl keeps its
 * CallbackAction in mAction and submits it to the manager; cancel() cancels that action and the
 * manager's request for its target. Creators order themselves by priority.
 */
package com.yandex.images;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.images.utils.BitmapUtils;

import java.io.IOException;

/**
 * Comparable is raw and compareTo casts its argument, so comparing with anything but a
 * NetImageCreator throws ClassCastException.
 */
@SuppressWarnings({ "unused", "WeakerAccess" })
public final class NetImageCreator extends BaseImageCreator implements Comparable {

    public final NetImage mNetImage;
    // Action scheduled by the last intoImpl; null when none is pending or after cancel().
    public Action mAction = null;

    @Override
    public void cancel() {
        // Cancels the action, then the manager's request for its target; clearing mAction makes
        // repeat calls no-ops.
        if (mAction != null) {
            mAction.cancel();
            mImageManager.cancelExistingRequest(mAction.getTarget());
            mAction = null;
        }
    }

    public NetImageCreator(final String url, final ImageManagerImpl imageManagerImpl) {
        super(imageManagerImpl);
        this.mNetImage = new NetImage(url);
    }

    @Override
    public BaseImageCreator width(final int px) {
        // Only recorded in the NetImage; get() uses width and height to downscale when
        // mForceDownscale is set.
        mNetImage.mWidth = px;
        return this;
    }

    @Override
    public BaseImageCreator height(final int px) {
        mNetImage.mHeight = px;
        return this;
    }

    public BaseImageCreator resize(final int width, final int height) {
        width(width);
        return height(height);
    }

    @Override
    public BaseImageCreator forceCache() {
        mNetImage.mForceCache = true;
        return this;
    }

    @Override
    public BaseImageCreator transformation(final ImageHandlerManagerImpl transformation) {
        mNetImage.mTransformation = transformation;
        return this;
    }

    @Override
    public BaseImageCreator priority() {
        // compareTo orders creators by this value.
        mNetImage.mPriority = 5;
        return this;
    }

    // Blocks the calling thread while the hunter fetches the image. Returns null on a miss or an
    // IOException.
    public CachedBitmap get() {
        String filename = mNetImage.createFilename();
        if (filename == null) {
            filename = mNetImage.mUrl;
        }
        final ImageCache cache = mImageManager.mImageCache;
        final ImageDispatcher dispatcher = mImageManager.mImageDispatcher;
        final ImageHandlerManagerImpl handlerManager = mImageManager.mImageHandlerManager;
        final CachedBitmap cached = cache.getImageBitmap(mNetImage, true);
        if (cached != null) {
            return cached;
        }
        // The GetAction has no target, since the caller takes the result directly.
        final BitmapHunter hunter = handlerManager.hunterForAction(dispatcher, cache, new GetAction(mImageManager, null, mNetImage, filename));
        try {
            final DivContainerBlock$Frame resultFrame = hunter.hunt();
            if (resultFrame == null) {
                return null;
            }
            // The result frame carries raw response bytes in style and a decoded bitmap in color.
            final byte[] responseData = (byte[]) resultFrame.style;
            final Bitmap bitmap = (Bitmap) resultFrame.color;
            if (bitmap == null && responseData == null) {
                return null;
            }
            Bitmap resultBitmap;
            if (bitmap != null) {
                // A decoded bitmap is cached under the filename, kept only in memory when the
                // handler says so.
                cache.storeImage(filename, bitmap, hunter.mNetImageHandler.onlyInMemory());
                resultBitmap = bitmap;
            } else {
                // Raw bytes are cached against the NetImage. With forceCache they also go to the
                // memory cache, and they are decoded at full size unless mForceDownscale is set.
                cache.storeImage(mNetImage, responseData);
                if (mNetImage.mForceCache) {
                    cache.putCachedImageToMemoryCache(mNetImage);
                }
                if (!mNetImage.mForceDownscale) {
                    resultBitmap = BitmapUtils.decodeByteArray(responseData, null);
                } else {
                    resultBitmap = BitmapUtils.decodeByteArray(mNetImage.mWidth, mNetImage.mHeight, responseData);
                }
            }
            return new CachedBitmap(resultBitmap, null, hunter.mResultUri, hunter.mLoadedFrom);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Uri intoUri(final ImageDownloadCallback callback) {
        final Uri localFile = intoImpl(null, callback);
        // Null (scheduled) or Uri.EMPTY (hit with no URI) falls back to the cache's URI for this
        // NetImage.
        if (localFile == null || Uri.EMPTY.equals(localFile)) {
            return mImageManager.mImageCache.getImageUri(mNetImage);
        }
        return localFile;
    }

    @Override
    public Uri intoImpl(final ImageView imageView, final ImageDownloadCallback imageDownloadCallback) {
        // Cancelling first leaves at most one action in flight per creator, even when the call
        // then returns early for having no target.
        cancel();
        if (imageView == null && imageDownloadCallback == null) {
            return null;
        }
        final ImageCache cache = mImageManager.mImageCache;
        final CachedBitmap cachedImage = cache.getImageBitmap(mNetImage, true);
        if (cachedImage != null) {
            UiThreadHandler.executeOnMainThread(() -> applyResult(imageView, imageDownloadCallback, cachedImage));
            final Uri uri = cachedImage.mCacheUri;
            return uri != null ? uri : Uri.EMPTY;
        }
        if (imageDownloadCallback != null) {
            // onScheduling runs on the main thread, and only on a cache miss.
            UiThreadHandler.executeOnMainThread(imageDownloadCallback::onScheduling);
        }
        final ImageManagerImpl manager = mImageManager;
        String filename = mNetImage.createFilename();
        if (filename == null) {
            filename = mNetImage.mUrl;
        }
        // The action targets the view when there is one, and the callback otherwise; in both cases
        // the callback is attached.
        if (imageView != null) {
            final CallbackAction action = new CallbackAction(manager, imageView, mNetImage, filename, 1);
            action.mImageDownloadCallback = imageDownloadCallback;
            mAction = action;
        } else {
            final CallbackAction action = new CallbackAction(manager, imageDownloadCallback, mNetImage, filename, 0);
            action.mImageDownloadCallback = imageDownloadCallback;
            mAction = action;
        }
        // The result arrives through the action, so null is returned here.
        manager.enqueueAndSubmit(mAction);
        return null;
    }

    @Override
    public int compareTo(final Object o) {
        final NetImageCreator creator = (NetImageCreator) o;
        // Ascending by priority: for example, 5 against 0 gives 1, and equal priorities give 0.
        return mNetImage.mPriority < creator.mNetImage.mPriority ? -1 : mNetImage.mPriority == creator.mNetImage.mPriority ? 0 : 1;
    }

    @Override
    public String toString() {
        return "NetImageCreator: " + mNetImage.toString();
    }
}
