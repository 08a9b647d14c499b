/*
 * Immutable holder for the status, status code and status description shared by responses such as
 * BindSbpTokenResponse.
 */
package com.yandex.xplat.payment.sdk;

public class BaseSbpResponse {
    public final String status;
    public final String statusCode;
    public final String statusDescription;

    public BaseSbpResponse(String status,
                           String statusCode,
                           String statusDescription) {
        this.status = status;
        this.statusCode = statusCode;
        this.statusDescription = statusDescription;
    }
}
