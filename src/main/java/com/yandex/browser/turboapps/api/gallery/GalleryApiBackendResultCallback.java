/*
 * Sends the outcome of a gallery query back through the Mojo responder. callbackType picks the
 * branch: 0 forwards the GalleryQueryResult as is, and any other value treats the argument as an
 * Exception and maps it to a GalleryError code. Neither branch replies once the backend's
 * mConnectionLost flag is set.
 */
package com.yandex.browser.turboapps.api.gallery;

import com.yandex.browser.turboapps.api.mojom.AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder;
import com.yandex.browser.turboapps.api.mojom.GalleryQueryResult;

import java.io.IOException;

import org.chromium.base.Callback;

public final class GalleryApiBackendResultCallback implements Callback {
    public final int callbackType;
    public final GalleryApiBackendImpl backend;
    public final AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder;

    public GalleryApiBackendResultCallback(GalleryApiBackendImpl galleryApiBackendImpl, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder responder, int callbackType) {
        this.callbackType = callbackType;
        this.backend = galleryApiBackendImpl;
        this.responder = responder;
    }

    @Override // org.chromium.base.Callback
    public final void onResult(Object result) {
        switch (this.callbackType) {
            case 0:
                GalleryQueryResult galleryQueryResult = (GalleryQueryResult) result;
                GalleryApiBackendImpl galleryApiBackendImpl = this.backend;
                if (galleryApiBackendImpl.mConnectionLost) {
                    return;
                }
                this.responder.call(galleryQueryResult, null);
                return;
            default:
                // IOException maps to code 1, GalleryApiHelper$IllegalMediaTypesException to 6,
                // and any other exception to 0. Each error reply has a null result and an empty
                // info string.
                Exception exception = (Exception) result;
                GalleryApiBackendImpl backend = this.backend;
                if (exception instanceof IOException) {
                    if (!backend.mConnectionLost) {
                        this.responder.call((GalleryQueryResult) null, GalleryApiBackendImpl.buildError(1, ""));
                    }
                } else if (exception instanceof GalleryApiHelper$IllegalMediaTypesException) {
                    if (!backend.mConnectionLost) {
                        this.responder.call((GalleryQueryResult) null, GalleryApiBackendImpl.buildError(6, ""));
                    }
                } else if (!backend.mConnectionLost) {
                    this.responder.call((GalleryQueryResult) null, GalleryApiBackendImpl.buildError(0, ""));
                }
                return;
        }
    }
}
