/*
 * Loads a drawable resource, or an image already cached under a given key, and delivers it to an
 * ImageView and/or a download callback. intoImpl checks the manager's image cache first; on a hit
 * it posts the result to the main thread and returns the cached URI. On a miss it wraps the
 * callback in a cancelable wrapper. Called from the UI thread, it hands the load to the manager's
 * executor; called from any other thread, it loads at once through loadLocalBitmap and posts the
 * result. Decoded bitmaps are stored in the shared cache under mKey. Resizing, transformations and
 * priority are rejected.
 */
package com.yandex.images;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;

import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.alicekit.core.utils.LooperHandler;
import com.yandex.div.zoom.ZoomState$EnumUnboxingLocalUtility;
import com.yandex.images.utils.BitmapUtils;
import com.yandex.images.utils.ThreadUtils;

public final class LocalImageCreator extends BaseImageCreator {

    public final Context mContext;
    public final String mKey;
    public final int mDrawableRes;
    /**
     * Bit flags: bit 1 picks the second argument of the cache lookup in loadFromCacheSynchronous,
     * and bit 2 makes loadLocalBitmap stop after a cache miss.
     */
    public int mSourcePolicy = 0;
    /**
     * Wrapper of the pending load; cancel() flags it and then drops it.
     */
    public LocalImageCreator$CancelableCallbackWrapper mCallbackWrapper;

    public LocalImageCreator(final Context context, final ImageManagerImpl imageManagerImpl, final int resId) {
        super(imageManagerImpl);
        mContext = context;
        // The key is derived from resId with the "drawable_resource_" text, so the same resource
        // always maps to one cache entry.
        mKey = TLocalIoTSource$$ExternalSyntheticOutline0.m(resId, "drawable_resource_");
        mDrawableRes = resId;
        // Resource creators get an extra policy bit from getIndex, which changes the checks made
        // in loadFromCacheSynchronous and loadLocalBitmap.
        mSourcePolicy |= ZoomState$EnumUnboxingLocalUtility.getIndex(1);
    }

    public LocalImageCreator(final Context context, final ImageManagerImpl imageManagerImpl, final String key) {
        super(imageManagerImpl);
        mContext = context;
        mKey = key;
        // With no resource id, loadLocalBitmap skips decoding, and mSourcePolicy stays 0, so only
        // a cache hit can give a result.
        mDrawableRes = 0;
    }

    @Override
    public void cancel() {
        // The flag is set before the reference is dropped, so a load already running with this
        // wrapper still sees the cancellation; a second call does nothing.
        if (mCallbackWrapper != null) {
            mCallbackWrapper.mCanceled = true;
            mCallbackWrapper = null;
        }
    }

    @Override
    public BaseImageCreator width(final int px) {
        // Local images cannot be resized, transformed or prioritized, so these builder calls throw
        // instead of being ignored.
        throw new UnsupportedOperationException("picasso has now very basic support for loading local images");
    }

    @Override
    public BaseImageCreator height(final int px) {
        throw new UnsupportedOperationException("picasso has now very basic support for loading local images");
    }

    @Override
    public BaseImageCreator forceCache() {
        // Accepted as a no-op and returns this, so call chains still work.
        return this;
    }

    @Override
    public BaseImageCreator transformation(final ImageHandlerManagerImpl transformation) {
        throw new UnsupportedOperationException("picasso has now very basic support for loading local images");
    }

    @Override
    public BaseImageCreator priority() {
        throw new UnsupportedOperationException("picasso has now very basic support for loading local images");
    }

    @Override
    public Uri intoImpl(final ImageView imageView, final ImageDownloadCallback callback) {
        // With no view and no callback there is nothing to deliver.
        if (imageView == null && callback == null) {
            return null;
        }
        final CachedBitmap cachedImage = mImageManager.mImageCache.getImageBitmap(mKey, true);
        if (cachedImage != null) {
            // A cache hit is always delivered on the main thread, even when intoImpl runs on
            // another thread.
            UiThreadHandler.executeOnMainThread(new LocalImageResultRunnable(this, imageView, callback,
                    cachedImage, 1));
            final Uri uri = cachedImage.mCacheUri;
            // A hit returns its cache URI, or Uri.EMPTY when it has none, so callers can tell a
            // hit from the null returned for a miss.
            return uri != null ? uri : Uri.EMPTY;
        }
        mCallbackWrapper = new LocalImageCreator$CancelableCallbackWrapper(callback);
        final LooperHandler uiHandler = UiThreadHandler.INSTANCE$1;
        // Called from the UI thread: load on the executor instead of blocking it.
        if (ThreadUtils.isOnUiThread()) {
            // The executor task gets the wrapper, so cancel() still reaches it; null is returned
            // at once because the result comes later.
            mImageManager.mExecutorService.execute(new ImageManagerImpl$1(this, imageView, mCallbackWrapper));
            return null;
        }
        // A local copy keeps the posted runnables tied to this wrapper even if cancel() clears the
        // field meanwhile.
        final LocalImageCreator$CancelableCallbackWrapper callbackWrapper = mCallbackWrapper;
        final CachedBitmap image = loadLocalBitmap();
        if (image == null) {
            // A failed load is still posted, with no view and no image, so the callback wrapper
            // gets an answer on the UI thread.
            uiHandler.post(new LocalImageResultRunnable(this, null, callbackWrapper, null, 0));
            return null;
        }
        uiHandler.post(new LocalImageResultRunnable(this, imageView, callbackWrapper, image, 2));
        return null;
    }

    /**
     * Order: cache lookup, then stop if policy bit 2 is set, then decode the resource. A key-only
     * creator that misses the cache returns null.
     */
    public CachedBitmap loadLocalBitmap() {
        CachedBitmap cachedImage = loadFromCacheSynchronous();
        if (cachedImage != null) {
            return cachedImage;
        }
        if ((mSourcePolicy & 2) != 0) {
            return null;
        }
        if (mDrawableRes != 0) {
            Bitmap bitmap;
            try {
                Drawable drawable = AppCompatResources.getDrawable(mContext, mDrawableRes);
                // When getDrawable returns null, the stub bitmap is drawn instead, so a missing
                // resource still yields a bitmap.
                bitmap = BitmapUtils.drawableToBitmap(drawable != null ? drawable
                        : new BitmapDrawable(mContext.getResources(), DrawableProvider.STUB_BITMAP));
            } catch (final OutOfMemoryError e) {
                // On OutOfMemoryError the error is logged only if a backend is set, and the stub
                // bitmap is used instead.
                if (ImagesLogger.sBackend != null) {
                    ImagesLogger.sBackend.logException(e);
                }
                bitmap = DrawableProvider.STUB_BITMAP;
            }
            // A null bitmap is not cached and falls through to the null return.
            if (bitmap != null) {
                // Storing under mKey makes later intoImpl lookups with the same key hit.
                mImageManager.mImageCache.storeImage(mKey, bitmap, true);
                cachedImage = new CachedBitmap(bitmap, null, null, 2);
                return cachedImage;
            }
        }
        return null;
    }

    /**
     * Returns a Drawable: a hit is wrapped in a BitmapDrawable, and a miss returns the loaded
     * drawable itself and caches a bitmap copy. Unlike loadLocalBitmap, it has no source-policy
     * check and no OutOfMemoryError fallback.
     */
    public Drawable loadResourceDrawableSynchronous() {
        final CachedBitmap resultBitmap = this.loadFromCacheSynchronous();
        if (resultBitmap != null) {
            return new BitmapDrawable(this.mContext.getResources(), resultBitmap.mBitmap);
        }
        Drawable d = DrawableProvider.getDrawable(this.mContext, mDrawableRes);
        final Bitmap b = BitmapUtils.drawableToBitmap(d);
        if (b != null) {
            mImageManager.mImageCache.storeImage(mKey, b, true);
        }
        return d;
    }

    public CachedBitmap loadFromCacheSynchronous() {
        // intoImpl always passes true here; this path lets policy bit 1 decide.
        return mImageManager.mImageCache.getImageBitmap(mKey, (mSourcePolicy & 1) != 0);
    }

    @Override
    public Uri intoUri(final ImageDownloadCallback callback) {
        // Returns the same values as intoImpl: the cache URI, Uri.EMPTY, or null.
        return intoImpl(null, callback);
    }
}
