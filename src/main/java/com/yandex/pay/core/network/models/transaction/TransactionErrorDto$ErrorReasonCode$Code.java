package com.yandex.pay.core.network.models.transaction;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reason codes of a failed transaction as the backend sends them, one per model code of
 * TransactionError$ErrorReasonCode$Code.
 */
public enum TransactionErrorDto$ErrorReasonCode$Code {
    ORDER_EXPIRED_ERROR,
    ORDER_TTL_REACHED,
    ORDER_NOT_FOUND_ERROR,
    REFUNDED,
    PARTIALLY_REFUNDED,
    NOT_ENOUGH_FUNDS,
    CARD_LIMIT_EXCEEDED,
    CARD_EXPIRED,
    CARD_OPERATION_NOT_AVAILABLE,
    TRANSACTION_ACQUIRING_ERROR,
    INVALID_CONFIRMATION_CODE,
    AUTHORIZATION_REJECT,
    THREEDS_ERROR,
    PAYMENT_TIMEOUT,
    PROCESSING_TIMEOUT,
    INVALID_AMOUNT,
    RECEIPT_ERROR;

    /** Each code by the backend's reason code string, which is the code's name. */
    public static final Map<String, TransactionErrorDto$ErrorReasonCode$Code> reasonCodeMap;

    static {
        Map<String, TransactionErrorDto$ErrorReasonCode$Code> map = new HashMap<>();
        for (TransactionErrorDto$ErrorReasonCode$Code code : values()) {
            map.put(code.name(), code);
        }
        reasonCodeMap = Collections.unmodifiableMap(map);
    }
}
