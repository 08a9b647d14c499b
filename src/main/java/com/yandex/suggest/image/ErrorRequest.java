/*
 * A request that fails immediately. loadAsync calls the listener's onError synchronously, before
 * returning, and hands back the shared EMPTY cancellable, so nothing is ever loaded.
 */
package com.yandex.suggest.image;

import com.yandex.suggest.div.DivUtils$$ExternalSyntheticLambda0;

class ErrorRequest implements SuggestImageLoaderRequest {

    public static final DivUtils$$ExternalSyntheticLambda0 EMPTY = new DivUtils$$ExternalSyntheticLambda0(24);

    public ErrorRequest() {
    }

    @Override
    public final Cancellable loadAsync(Listener listener) {
        new ImageLoadingException();
        listener.onError();
        return EMPTY;
    }
}
