/*
 * Value wrapper around one ObjectSearchApi.Request. Equality, hash and string form are all
 * delegated to that request, so two wrappers are equal exactly when their requests are equal.
 */
package com.yandex.smartcamera.search.detection.online;

import com.yandex.smartcamera.search.ObjectSearchApi;

public final class ObjectInfoLoader$BuildRequestResult$PerformRequest {
    public final ObjectSearchApi.Request request;

    public ObjectInfoLoader$BuildRequestResult$PerformRequest(ObjectSearchApi.Request request) {
        this.request = request;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectInfoLoader$BuildRequestResult$PerformRequest)) {
            return false;
        }
        ObjectInfoLoader$BuildRequestResult$PerformRequest performRequest = (ObjectInfoLoader$BuildRequestResult$PerformRequest) obj;
        // The request is dereferenced here and in hashCode, so it must not be null for either
        // method to work.
        return this.request.equals(performRequest.request);
    }

    @Override
    public int hashCode() {
        return this.request.hashCode();
    }

    @Override
    public String toString() {
        return "PerformRequest(request=" + this.request + ")";
    }
}
