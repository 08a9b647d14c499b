/*
 * Builds HttpRequestExecutor instances from stored settings. When logging is on, it adds a
 * LoggingInterceptor as the only extra interceptor. It refuses traffic tags of zero or in the
 * reserved negative range.
 */
package com.yandex.searchlib.network2;

import java.util.ArrayList;

public abstract class HttpRequestExecutorFactory implements RequestExecutorFactory {

    public final int trafficTag;
    public final int connectTimeout;
    public final int readTimeout;
    public final boolean loggingEnabled;
    public final Logger logger;
    public final boolean collectStats;

    public HttpRequestExecutorFactory(int trafficTag, int connectTimeout, int readTimeout,
                                      boolean loggingEnabled, Logger logger,
                                      boolean collectStats) {
        this.trafficTag = trafficTag;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.loggingEnabled = loggingEnabled;
        this.logger = logger;
        this.collectStats = collectStats;
    }

    public final HttpRequestExecutor get() {
        HttpRequestExecutor.Builder builder = new HttpRequestExecutor.Builder();
        builder.trafficTag = trafficTag;
        builder.connectTimeout = connectTimeout;
        builder.readTimeout = readTimeout;

        if (loggingEnabled) {
            final LoggingInterceptor loggingInterceptor = new LoggingInterceptor(logger);
            // The builder's list starts as null, so without logging the executor receives null and
            // has no extra interceptors.
            if (builder.interceptors == null) {
                builder.interceptors = new ArrayList<>();
            }
            builder.interceptors.add(loggingInterceptor);
        }

        final int trafficTag = builder.trafficTag;
        // As an int literal, 0xffffff00 is -256, so this rejects 0 and -256 through -1; with
        // assertions disabled, such tags make get return null.
        if (trafficTag == 0 || (trafficTag >= 0xffffff00 && trafficTag < 0)) {
            assert false : "TrafficTag should be set and shouldn't be 0 or between 0xFFFFFF00 and 0xFFFFFFFF";
            return null;
        }
        return new HttpRequestExecutor(trafficTag, builder.connectTimeout, builder.readTimeout,
                collectStats, builder.interceptors, logger);
    }
}
