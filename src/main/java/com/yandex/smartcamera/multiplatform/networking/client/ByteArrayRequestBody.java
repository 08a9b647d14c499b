/*
 * RequestBody holding raw bytes; the array is stored as given, not copied.
 */
package com.yandex.smartcamera.multiplatform.networking.client;

public final class ByteArrayRequestBody implements RequestBody {
    public final byte[] value;

    public ByteArrayRequestBody(byte[] value) {
        this.value = value;
    }
}
