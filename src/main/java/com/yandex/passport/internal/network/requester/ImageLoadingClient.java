/*
 * Pairs an OkHttpClient with an LRU bitmap memory cache keyed by URL. downloadAvatar starts a task
 * chain that checks the cache first and downloads only on a miss.
 */
package com.yandex.passport.internal.network.requester;

import com.yandex.images.SharedBitmapLruCache$lruCache$1;
import com.yandex.passport.legacy.lx.Task$1;
import com.yandex.passport.legacy.lx.Task$3;

import okhttp3.OkHttpClient;

public final class ImageLoadingClient {

    public final SharedBitmapLruCache$lruCache$1 memoryCache;

    public final OkHttpClient client;

    public ImageLoadingClient(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
        // The cache is created per client, so two ImageLoadingClient instances do not share cached
        // avatars.
        this.memoryCache = new SharedBitmapLruCache$lruCache$1(4194304, 1);
    }

    public final Task$1 downloadAvatar(String url) {
        AvatarLoadCallable avatarLoadCallable = new AvatarLoadCallable(this, url, 0);
        Task$3 cacheLookupTask = new Task$3(avatarLoadCallable);
        // The AvatarCacheAction is the next step, and its call_2 turns the cache result, a Bitmap
        // or null, into a task for either a hit or a download.
        return new Task$1(cacheLookupTask, cacheLookupTask, new AvatarCacheAction(this, url), 0);
    }
}
