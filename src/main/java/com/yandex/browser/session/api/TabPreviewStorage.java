/*
 * Preview bitmap storage keyed by tab UUID; store and fetch return a Cancellable, and fetch hands
 * the bitmap to a Consumer.
 */
package com.yandex.browser.session.api;

import android.graphics.Bitmap;

import androidx.core.util.Consumer;

import com.yandex.browser.base.utils.async.Cancellable;

import java.util.UUID;

public interface TabPreviewStorage {
    void dropPreview(UUID uuid);

    Cancellable fetchPreview(UUID uuid, Consumer<Bitmap> callback);

    Cancellable storePreview(UUID uuid, Bitmap bitmap);
}
