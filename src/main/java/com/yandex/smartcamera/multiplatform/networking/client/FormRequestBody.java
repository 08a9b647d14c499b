/*
 * RequestBody for form parameters; the constructor takes a Map but exposes it typed as Object.
 */
package com.yandex.smartcamera.multiplatform.networking.client;

import java.util.Map;

public final class FormRequestBody implements RequestBody {
    public final Object params;

    public FormRequestBody(Map params) {
        this.params = params;
    }
}
