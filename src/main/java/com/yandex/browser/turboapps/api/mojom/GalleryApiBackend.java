/*
 * Declares the gallery backend operations: fetching one item, fetching its thumbnail within a
 * maximum width and height, querying items, and reading capabilities, each answering through a
 * responder callback.
 */
package com.yandex.browser.turboapps.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface GalleryApiBackend extends Interface {
    void getItem(String itemId, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void getItemThumb(String itemId, int maxWidth, int maxHeight, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void queryItems(GalleryQuery query, AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);

    void getCapabilities(AuthBackend_Internal$AuthBackendIdentifyResponseParamsProxyToResponder callback);
}
