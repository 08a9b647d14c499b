/*
 * Answers gallery requests from Turbo Apps over a Mojo interface. getCapabilities replies at once.
 * getItem, getItemThumb and queryItems each run a task through YPay.runAsync and reply from the
 * success or failure callback of the returned promise. close and onConnectionError only set
 * mConnectionLost, which GalleryApiBackendResultCallback checks before every reply so that nothing
 * is sent on a connection that is gone.
 */
package com.yandex.browser.turboapps.api.gallery;

import com.yandex.browser.tabs.ErrorCallback;
import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.GalleryApiBackend;
import com.yandex.browser.turboapps.api.mojom.GalleryCapabilities;
import com.yandex.browser.turboapps.api.mojom.GalleryError;
import com.yandex.browser.turboapps.api.mojom.GalleryQuery;
import com.yandex.io.ItemTask;
import com.yandex.pay.base.api.YPay;

import io.appmetrica.analytics.impl.Y$$ExternalSyntheticLambda0;

import org.chromium.base.Promise$$ExternalSyntheticLambda1;
import org.chromium.mojo.system.MojoException;

public final class GalleryApiBackendImpl implements GalleryApiBackend {
    /**
     * Only ever set to true in this class, so after a close or a pipe error the query callbacks
     * stay silent for the rest of this instance's life.
     */
    public boolean mConnectionLost;

    /**
     * Packs a numeric code and an info text into a GalleryError. GalleryApiBackendResultCallback
     * uses codes 0, 1 and 6 with an empty info string.
     */
    public static GalleryError buildError(int errorCode, String errorInfo) {
        GalleryError galleryError = new GalleryError(0);
        galleryError.errorCode = errorCode;
        galleryError.errorInfo = errorInfo;
        return galleryError;
    }

    @Override
    public final void close() {
        this.mConnectionLost = true;
    }

    @Override // com.yandex.browser.turboapps.api.mojom.GalleryApiBackend
    public final void getCapabilities(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // Advertises the same type list that ThumbnailTask checks ids against, and the reply
        // carries no error.
        GalleryCapabilities galleryCapabilities = new GalleryCapabilities(0);
        galleryCapabilities.mediaTypes = GalleryApiHelper.SUPPORTED_MEDIA_TYPES;
        responder.call(galleryCapabilities, null);
    }

    @Override // com.yandex.browser.turboapps.api.mojom.GalleryApiBackend
    public final void getItem(String itemId, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        YPay.runAsync(new ItemTask(itemId, 3), 2).then(new Promise$$ExternalSyntheticLambda1(26, this, responder), new ErrorCallback(this, responder, itemId, 16));
    }

    @Override // com.yandex.browser.turboapps.api.mojom.GalleryApiBackend
    public final void getItemThumb(String itemId, int width, int height, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // ThumbnailTask produces the JPEG blob. Its exceptions, including the unsupported media
        // type one, go to the ErrorCallback together with the item id.
        YPay.runAsync(new ThumbnailTask(itemId, width, height), 2).then(new Promise$$ExternalSyntheticLambda1(25, this, responder), new ErrorCallback(this, responder, itemId, 15));
    }

    @Override
    public final void onConnectionError(MojoException mojoException) {
        this.mConnectionLost = true;
    }

    @Override // com.yandex.browser.turboapps.api.mojom.GalleryApiBackend
    public final void queryItems(GalleryQuery galleryQuery, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder) {
        // One callback class covers both promise branches: type 0 handles the result and type 1
        // handles the failure.
        YPay.runAsync(new Y$$ExternalSyntheticLambda0(galleryQuery, 17), 2).then(new GalleryApiBackendResultCallback(this, responder, 0), new GalleryApiBackendResultCallback(this, responder, 1));
    }
}
