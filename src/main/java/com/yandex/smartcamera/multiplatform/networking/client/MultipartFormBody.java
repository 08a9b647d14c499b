/*
 * RequestBody made of an ordered list of parts, stored as given.
 */
package com.yandex.smartcamera.multiplatform.networking.client;

import java.util.List;

public final class MultipartFormBody implements RequestBody {
    public final List parts;

    public MultipartFormBody(List parts) {
        this.parts = parts;
    }
}
