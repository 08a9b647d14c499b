/*
 * Polling settings: a timeout in milliseconds, boxed as Long so it may be null.
 */
package com.yandex.xplat.payment.sdk;

public final class CheckPaymentPollingConfig {
    public final Long timeoutMs;

    public CheckPaymentPollingConfig(Long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }
}
