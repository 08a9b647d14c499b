/*
 * One load ends in exactly one of these two calls.
 */
package com.yandex.suggest.image.network.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.yandex.suggest.image.ImageLoadingException;

/**
 * Hears how a network picture load ended.
 */
public interface DrawableNetworkLoaderListener {
    /**
     * Receives the loaded picture.
     */
    void onSuccess(@NonNull Drawable drawable);

    /**
     * Receives why the load failed.
     */
    void onError(@NonNull ImageLoadingException error);
}
