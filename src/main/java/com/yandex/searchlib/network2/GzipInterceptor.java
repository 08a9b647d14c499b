/*
 * Decompresses the response body when the server reports gzip content encoding and returns any
 * other stream as it is. A single shared instance is used.
 */
package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class GzipInterceptor implements Interceptor {

    public static final GzipInterceptor instance = new GzipInterceptor();

    public GzipInterceptor() {}

    @Override
    public InputStream intercept(HttpURLConnection connection, Map<String, List<String>> headers,
                                 byte[] body, InputStream is) throws IOException {
        final String contentEncoding = connection.getContentEncoding();
        if ("gzip".equals(contentEncoding)) {
            // Skips wrapping when the stream already decompresses, so gzip is not decoded twice.
            if (!(is instanceof GZIPInputStream)) {
                is = new GZIPInputStream(is);
            }
        }
        return is;
    }
}
