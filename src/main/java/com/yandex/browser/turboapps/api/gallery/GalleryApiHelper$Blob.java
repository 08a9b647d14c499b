/*
 * Pairs encoded bytes with their MIME type; ThumbnailTask fills it with JPEG data and
 * "image/jpeg".
 */
package com.yandex.browser.turboapps.api.gallery;

public final class GalleryApiHelper$Blob {
    public final String contentType;
    public final byte[] data;

    public GalleryApiHelper$Blob(byte[] data, String contentType) {
        this.data = data;
        this.contentType = contentType;
    }
}
