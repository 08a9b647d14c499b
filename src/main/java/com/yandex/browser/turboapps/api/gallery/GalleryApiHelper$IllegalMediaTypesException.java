/*
 * Signals a media type outside SUPPORTED_MEDIA_TYPES; the query callback reports it as error code
 * 6.
 */
package com.yandex.browser.turboapps.api.gallery;

public final class GalleryApiHelper$IllegalMediaTypesException extends IllegalArgumentException {
    public GalleryApiHelper$IllegalMediaTypesException(String message) {
        super(message);
    }
}
