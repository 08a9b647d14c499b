/*
 * Describes one HTTP call: URL, method, optional body and content type, extra headers, and the
 * parser.
 */
package com.yandex.searchlib.network2;

import android.net.Uri;

import java.util.Map;

public interface Request<R extends Response> {

    Uri getUrl();

    String getMethod();

    /**
     * A null body means nothing is written and no Content-Type is set.
     */
    byte[] getBody();

    Parser<R> getResponseParser();

    String getContentType();

    Map<String, String> getAdditionalHeaders();

}
