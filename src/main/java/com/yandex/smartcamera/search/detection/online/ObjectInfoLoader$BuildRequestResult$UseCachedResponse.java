/*
 * Pairs a CbirId with a SearchApiResponse in final public fields, and builds equals, hashCode and
 * toString from both, so instances with equal parts compare and hash alike.
 */
package com.yandex.smartcamera.search.detection.online;

import com.yandex.smartcamera.search.SearchApiResponse;
import com.yandex.smartcamera.search.detection.CbirId;

/**
 * A cached response together with the cbir id it was paired with.
 */
public final class ObjectInfoLoader$BuildRequestResult$UseCachedResponse {
    public final CbirId cbirId;
    public final SearchApiResponse searchApiResponse;

    public ObjectInfoLoader$BuildRequestResult$UseCachedResponse(CbirId cbirId, SearchApiResponse searchApiResponse) {
        this.cbirId = cbirId;
        this.searchApiResponse = searchApiResponse;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectInfoLoader$BuildRequestResult$UseCachedResponse)) {
            return false;
        }
        ObjectInfoLoader$BuildRequestResult$UseCachedResponse useCachedResponse = (ObjectInfoLoader$BuildRequestResult$UseCachedResponse) obj;
        // Both fields must match; the response is compared only when the cbir ids are equal.
        return this.cbirId.equals(useCachedResponse.cbirId) && this.searchApiResponse.equals(useCachedResponse.searchApiResponse);
    }

    @Override
    public int hashCode() {
        // Computes 31 * cbirId hash + response hash with wrapping int arithmetic; for example,
        // hashes 2 and 5 give 67.
        return this.searchApiResponse.hashCode() + (this.cbirId.hashCode() * 31);
    }

    @Override
    public String toString() {
        // Each field is rendered through its own toString.
        return "UseCachedResponse(cbirId=" + this.cbirId + ", searchApiResponse=" + this.searchApiResponse + ")";
    }
}
