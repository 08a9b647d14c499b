/*
 * Loads an image by trying the wrapped requests one after another: the first success reaches the
 * caller's listener, each error starts the next request, and running out ends in a single onError.
 * One iterator is shared across the chained attempts.
 */
package com.yandex.suggest.image.ssdk.composite;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.Cancellable;
import com.yandex.suggest.image.Cancellables;
import com.yandex.suggest.image.ImageLoadingException;
import com.yandex.suggest.image.SuggestImage;
import com.yandex.suggest.image.SuggestImageLoaderRequest;

import java.util.ArrayList;
import java.util.Iterator;

class SuggestImageLoaderCompositeRequest implements SuggestImageLoaderRequest {

    public final ArrayList<SuggestImageLoaderRequest> mRequests;

    public SuggestImageLoaderCompositeRequest(ArrayList<SuggestImageLoaderRequest> providers) {
        mRequests = providers;
    }

    @Override
    public final Cancellable loadAsync(@NonNull Listener listener) {
        return loadAsync(mRequests.iterator(), listener);
    }

    /**
     * Example with requests A and B: A fails, so B starts; if B also fails the iterator is empty
     * and the listener gets onError. The returned Cancellable is that of the first attempt.
     */
    public final Cancellable loadAsync(final Iterator<SuggestImageLoaderRequest> iterator,
                                       final Listener listener) {
        if (!iterator.hasNext()) {
            new ImageLoadingException();
            listener.onError();
            return Cancellables.EMPTY;
        }
        // On error fall through to the next request
        return iterator.next()
                .loadAsync(new Listener() {
                    @Override
                    public void onSuccess(@NonNull SuggestImage suggestImage) {
                        listener.onSuccess(suggestImage);
                    }

                    @Override
                    public void onError() {
                        loadAsync(iterator, listener);
                    }
                });
    }
}
