/*
 * Single-method contract: intercept receives a NetworkRequest and returns a Kromise.
 */
package com.yandex.xplat.common;

public interface NetworkInterceptor {
    Kromise intercept(NetworkRequest request);
}
