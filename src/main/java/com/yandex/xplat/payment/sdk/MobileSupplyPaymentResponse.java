/*
 * Immutable pair of status and message code, stored exactly as passed to the constructor.
 */
package com.yandex.xplat.payment.sdk;

public final class MobileSupplyPaymentResponse {

    public final String messageCode;

    public final String status;

    public MobileSupplyPaymentResponse(String status, String messageCode) {
        this.status = status;
        this.messageCode = messageCode;
    }
}
