/*
 * Pairs a CameraRequest with its RequestCallback as a value object, with equality, hashing and
 * text built from both fields.
 */
package com.yandex.camera.data;

import com.yandex.camera.CameraRequest;

import com.yandex.camera.RequestCallback;

public final class PendingRequest {
    public final CameraRequest request;
    public final RequestCallback callback;

    public PendingRequest(final CameraRequest request,
                          final RequestCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingRequest)) {
            return false;
        }
        PendingRequest that = (PendingRequest) o;
        // Both fields must be non-null here and in hashCode, or a NullPointerException is thrown.
        return request.equals(that.request) && callback.equals(that.callback);
    }

    @Override
    public int hashCode() {
        // For example, a request hash of 2 and a callback hash of 5 give 31 * 2 + 5 = 67.
        return 31 * request.hashCode() + callback.hashCode();
    }

    @Override
    public String toString() {
        return "PendingRequest(request=" + request + ", callback=" + callback + ')';
    }
}
