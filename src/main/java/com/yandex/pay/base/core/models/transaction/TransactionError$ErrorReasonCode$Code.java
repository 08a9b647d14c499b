/*
 * Lists the reason codes a transaction error can carry. Each constant sets a fixed isUserError
 * flag through the constructor.
 */
package com.yandex.pay.base.core.models.transaction;

public enum TransactionError$ErrorReasonCode$Code {
    ORDER_EXPIRED_ERROR(true),
    ORDER_TTL_REACHED(true),
    ORDER_NOT_FOUND_ERROR(false),
    REFUNDED(true),
    PARTIALLY_REFUNDED(true),
    NOT_ENOUGH_FUNDS(true),
    CARD_LIMIT_EXCEEDED(true),
    CARD_EXPIRED(true),
    CARD_OPERATION_NOT_AVAILABLE(true),
    TRANSACTION_ACQUIRING_ERROR(false),
    INVALID_CONFIRMATION_CODE(true),
    AUTHORIZATION_REJECT(false),
    THREEDS_ERROR(false),
    PAYMENT_TIMEOUT(true),
    PROCESSING_TIMEOUT(false),
    INVALID_AMOUNT(false),
    RECEIPT_ERROR(false);
    
    /**
     * Set once per constant. It is true for codes such as NOT_ENOUGH_FUNDS or CARD_EXPIRED and
     * false for codes such as THREEDS_ERROR or RECEIPT_ERROR.
     */
    public final boolean isUserError;

    TransactionError$ErrorReasonCode$Code(boolean isUserError) {
        this.isUserError = isUserError;
    }
}
