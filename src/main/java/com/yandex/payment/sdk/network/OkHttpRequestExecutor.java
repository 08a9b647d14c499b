/*
 * Declares a final class with no fields or methods beyond the implicit constructor.
 */
package com.yandex.payment.sdk.network;

public final class OkHttpRequestExecutor {
}
