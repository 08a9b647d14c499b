package com.yandex.xplat.payment.sdk;

/**
 * How the payment network service handles a failed request: give up at once, or send it one more
 * time with noRetry.
 */
public enum NetworkServiceRetryingStrategy {
    noRetry,
    retryOnce
}
