/*
 * Verification check result holding status, status code, 3DS URL, rrn and rc strings; unlike the
 * check-payment responses, it does not extend DiehardResponse.
 */
package com.yandex.xplat.payment.sdk;

public final class CheckVerificationResponse {
    public final String status;
    public final String statusCode;
    public final String url3DS;
    public final String rrn;
    public final String rc;

    public CheckVerificationResponse(
            String status,
            String statusCode,
            String url3DS,
            String rrn,
            String rc) {
        this.status = status;
        this.statusCode = statusCode;
        this.url3DS = url3DS;
        this.rrn = rrn;
        this.rc = rc;
    }
}
