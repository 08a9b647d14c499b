/*
 * Successful outcome of Result, holding an untyped value that callers must cast.
 */
package com.yandex.payment.sdk.core.data;

public final class Result$Success extends com.yandex.payment.sdk.core.data.Result {
    public final java.lang.Object value;

    public Result$Success(Object value) {
        this.value = value;
    }
}
