/*
 * Holds one response's URL, HTTP status code, inside type and data builder in final fields that
 * the constructor assigns once, without checks.
 */
package com.yandex.browser.inside.net;

import com.yandex.browser.inside.model.InsideData$InsideDataBuilder;

public final class InsideResponse {

    public final int httpResponseCode;
    public final String insideType;
    public final InsideData$InsideDataBuilder dataBuilder;
    public final String url;

    public InsideResponse(final String url, final int httpResponseCode, final String insideType,
                          final InsideData$InsideDataBuilder dataBuilder) {
        this.url = url;
        this.httpResponseCode = httpResponseCode;
        this.insideType = insideType;
        this.dataBuilder = dataBuilder;
    }

}
