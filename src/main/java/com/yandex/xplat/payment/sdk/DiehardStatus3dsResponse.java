/*
 * Adds a 3DS status string to DiehardResponse; the check-payment and check-binding responses
 * extend it.
 */
package com.yandex.xplat.payment.sdk;

public class DiehardStatus3dsResponse extends DiehardResponse {
    public final String status3ds;

    public DiehardStatus3dsResponse(String status, String statusCode, String statusDescription, String status3ds) {
        super(status, statusCode, statusDescription);
        this.status3ds = status3ds;
    }
}
