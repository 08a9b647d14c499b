package com.yandex.searchlib.network2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

/**
 * Interceptors are chained: each receives the previous one's stream and returns the stream the
 * next one reads.
 */
public interface Interceptor {

    /**
     * @param connection connection the response is read from
     * @param headers request headers
     * @param body request body, may be null
     * @param is response stream
     * @return some stream to chain with others or the same stream if no modification is needed
     * @exception IOException if the stream can't be read or wrapped
     */
    InputStream intercept(HttpURLConnection connection, Map<String, List<String>> headers,
                          byte[] body, InputStream is) throws IOException;
}
