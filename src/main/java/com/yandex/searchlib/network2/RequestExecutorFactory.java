package com.yandex.searchlib.network2;

/**
 * Makes the executor that runs the network requests.
 */
public interface RequestExecutorFactory {
    HttpRequestExecutor get();
}
