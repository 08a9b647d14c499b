/*
 * Pairs a form field name with its part data for a multipart body.
 */
package com.yandex.android.websearch.net;

public final class MultipartPayload$Builder$Item {
    public final String name;
    public final ByteArrayBody mPartData;

    public MultipartPayload$Builder$Item(String name, ByteArrayBody partData) {
        this.name = name;
        this.mPartData = partData;
    }
}
