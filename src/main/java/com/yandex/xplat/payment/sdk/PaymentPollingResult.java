package com.yandex.xplat.payment.sdk;

/**
 * How a payment stands once status polling ends: paid, or still being processed. Its readers map
 * it by ordinal onto the payment kit's own PaymentPollingResult (0 success, 1 waiting).
 */
public enum PaymentPollingResult {
    SUCCESS,
    WAIT_FOR_PROCESSING,
}
