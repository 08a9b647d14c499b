package com.yandex.suggest.image.ssdk.network.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.ImageLoadingException;

/**
 * Runs on a worker thread while the cache is also read on the caller's thread, which LruCache's
 * internal locking allows.
 */
class SsdkDrawableNetworkLoaderSync {

    @NonNull public final SsdkDrawableNetworkSourceLocal mLocalSource;
    @NonNull public final SsdkDrawableNetworkSourceRemote mNetworkSource;

    public SsdkDrawableNetworkLoaderSync(@NonNull SsdkDrawableNetworkSourceLocal iconSource,
                                         @NonNull SsdkDrawableNetworkSourceRemote networkSource) {
        mLocalSource = iconSource;
        mNetworkSource = networkSource;
    }

    /**
     * Checking cache first, then loading from network.
     *
     * @param url url for hash key and url source
     * @return drawable from cache or loaded from network
     * @throws ImageLoadingException if something gone wrong
     */
    @NonNull
    Drawable load(@NonNull String url) throws ImageLoadingException {
        // checking cache again, may be already updated
        Drawable drawable = mLocalSource.get(url);
        if (drawable != null) {
            return drawable;
        }
        // try to load from network
        drawable = mNetworkSource.load(url);
        // and then put in cache
        mLocalSource.put(url, drawable);
        // Two loads of the same URL that both miss will both fetch it; the later put replaces the
        // earlier entry.
        return drawable;
    }
}
