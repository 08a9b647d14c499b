package com.yandex.browser.session.api;

import android.graphics.Bitmap;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;

import java.util.UUID;

/**
 * fetch and store return Cancellable handles; dropPreview returns nothing to cancel.
 */
public interface TabPreviewStorage {
    void dropPreview(UUID uuid);

    Cancellable fetchPreview(UUID uuid, BookReaderInfobarController$$ExternalSyntheticLambda0 bookReaderInfobarController$$ExternalSyntheticLambda0);

    Cancellable storePreview(UUID uuid, Bitmap bitmap);
}
