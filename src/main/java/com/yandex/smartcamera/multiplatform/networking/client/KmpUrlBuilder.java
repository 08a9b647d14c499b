/*
 * Mutable holder for a URL under construction: a base string that starts empty, ordered query
 * parameters and path segments.
 */
package com.yandex.smartcamera.multiplatform.networking.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class KmpUrlBuilder {
    public final LinkedHashMap queryParams;
    public String urlString;
    public final ArrayList pathSegments;

    public KmpUrlBuilder() {
        this.urlString = "";
        this.queryParams = new LinkedHashMap();
        this.pathSegments = new ArrayList();
    }

    /**
     * Replaces an earlier value for the same name while keeping its original position, so each
     * name carries one value.
     */
    public final void queryParam(String name, String value) {
        this.queryParams.put(name, value);
    }
}
