/*
 * RequestBody holding text as given; JsonSerializer.serialize produces one from encoded JSON.
 */
package com.yandex.smartcamera.multiplatform.networking.client;

public final class StringRequestBody implements RequestBody {
    public final String value;

    public StringRequestBody(String value) {
        this.value = value;
    }
}
