/*
 * Declares an empty final class with no state or behavior.
 */
package com.yandex.pay.core.network.config;

public final class BackendUrlProvider {
}
