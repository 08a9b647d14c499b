/*
 * Request executor factory that forwards all six settings unchanged to its base class. It also
 * exposes default tag and timeout constants for callers to pass in.
 */
package ru.yandex.searchlib.network;

import com.yandex.searchlib.network2.HttpRequestExecutorFactory;
import com.yandex.searchlib.network2.Logger;

public final class SLHttpRequestExecutorFactory extends HttpRequestExecutorFactory {

    /**
     * Packs two characters into one int: 'S' is 83 and 'L' is 76, so 83 << 16 = 5439488, and OR 76
     * gives 5439564.
     */
    public static final int TRAFFIC_TAG = ('S' << 16) | 'L';
    public static final int CONNECT_TIMEOUT = (int) 30000L;
    /**
     * The read timeout reuses the connect value of 30000.
     */
    public static final int READ_TIMEOUT = CONNECT_TIMEOUT;

    public SLHttpRequestExecutorFactory(final int trafficTag, final int connectTimeout, final int readTimeout, final boolean isLoggable, final Logger logger, final boolean useCache) {
        super(trafficTag, connectTimeout, readTimeout, isLoggable, logger, useCache);
    }
}
