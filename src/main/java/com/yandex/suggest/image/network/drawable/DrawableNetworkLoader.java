package com.yandex.suggest.image.network.drawable;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.Cancellable;

/**
 * Loads a picture from the network by its url.
 */
public interface DrawableNetworkLoader {
    @NonNull
    Cancellable loadAsync(@NonNull String url, @NonNull DrawableNetworkLoaderListener listener);
}
