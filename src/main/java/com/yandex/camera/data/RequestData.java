/*
 * Bundles a CameraRequest with three outcome callbacks: success, cancel, and error taking the
 * Exception. Equality, hashing and text all cover all four fields.
 */
package com.yandex.camera.data;

import com.yandex.camera.CameraRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RequestData {
    public final CameraRequest request;
    public final Function0<Unit> successCallback;
    public final Function0<Unit> cancelCallback;
    /**
     * Receives the Exception that ended the request.
     */
    public final Function1<Exception, Unit> errorCallback;

    public RequestData(final CameraRequest request,
                       final Function0<Unit> successCallback,
                       final Function0<Unit> cancelCallback,
                       final Function1<Exception, Unit> errorCallback) {
        this.request = request;
        this.successCallback = successCallback;
        this.cancelCallback = cancelCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequestData)) {
            return false;
        }
        RequestData that = (RequestData) o;
        // Two instances are equal only when the request and all three callbacks are equal by their
        // own equals. Any null field throws a NullPointerException here.
        return request.equals(that.request) &&
                successCallback.equals(that.successCallback) &&
                cancelCallback.equals(that.cancelCallback) &&
                errorCallback.equals(that.errorCallback);
    }

    @Override
    public int hashCode() {
        // Folds the four hashes with multiplier 31. For example, hashes 1, 2, 3 and 4 give 31 *
        // (31 * (31 * 1 + 2) + 3) + 4 = 31810.
        return 31 * (31 * (31 * request.hashCode() + successCallback.hashCode()) +
                             cancelCallback.hashCode()) + errorCallback.hashCode();
    }

    @Override
    public String toString() {
        // Lists all four fields in declaration order, using each one's own toString.
        return "RequestData(" +
                "request=" + request +
                ", successCallback=" + successCallback +
                ", cancelCallback=" + cancelCallback +
                ", errorCallback=" + errorCallback +
                ')';
    }
}
