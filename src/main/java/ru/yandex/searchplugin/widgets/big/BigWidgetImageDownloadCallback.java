/*
 * Adds reporting and tracking hooks to the image download callback. NO_OP overrides every callback
 * with an empty body, for callers that need a callback but no reaction.
 */
package ru.yandex.searchplugin.widgets.big;

import com.yandex.images.ImageDownloadCallback;
import com.yandex.images.CachedBitmap;

public abstract class BigWidgetImageDownloadCallback extends ImageDownloadCallback {
    public static final BigWidgetImageDownloadCallback NO_OP = new BigWidgetImageDownloadCallback() {
        @Override
        public final void onError() {
        }

        @Override
        public final void onScheduling() {
        }

        @Override
        public final void onSuccess(CachedBitmap cachedBitmap) {
        }

        @Override
        public final void reportImageDownload() {
        }

        @Override
        public final void startTracking() {
        }
    };

    public abstract void reportImageDownload();

    public abstract void startTracking();
}
