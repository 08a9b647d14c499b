/*
 * One Callable type serves two steps of avatar loading, chosen by mode: a lookup in the client's
 * memory cache, which can yield null, or a blocking HTTP GET whose body is returned as a byte
 * array.
 */
package com.yandex.passport.internal.network.requester;

import android.graphics.Bitmap;

import com.yandex.passport.common.web.NetworkUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;

public final class AvatarLoadCallable implements Callable {

    // 0 reads the memory cache, any other value downloads the image bytes
    public final int mode;

    public final ImageLoadingClient imageLoadingClient;

    public final String url;

    public AvatarLoadCallable(ImageLoadingClient imageLoadingClient, String url, int mode) {
        this.mode = mode;
        this.imageLoadingClient = imageLoadingClient;
        this.url = url;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                return (Bitmap) this.imageLoadingClient.memoryCache.get(this.url);
            default:
                // The request carries the shared User-Agent value from NetworkUtil. execute() runs
                // synchronously on the calling thread and throws IOException on network failure,
                // which propagates out of call.
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(this.url);
                String userAgent = NetworkUtil.USER_AGENT_HEADER_VALUE;
                requestBuilder.addHeader("User-Agent", userAgent);
                return this.imageLoadingClient.client.newCall(requestBuilder.build()).execute().body().bytes();
        }
    }
}
