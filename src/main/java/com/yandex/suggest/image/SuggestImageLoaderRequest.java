/*
 * An asynchronous image load that reports through a Listener and returns a Cancellable. ERROR is a
 * shared request that always fails.
 */
package com.yandex.suggest.image;

public interface SuggestImageLoaderRequest {
    public static final SuggestImageLoaderRequest ERROR = new ErrorRequest();

    interface Listener {
        void onError();

        void onSuccess(SuggestImage image);
    }

    Cancellable loadAsync(Listener listener);
}
