/*
 * Common status fields of backend responses: status, status code and description, set once by the
 * constructor; DiehardStatus3dsResponse adds status3ds.
 */
package com.yandex.xplat.payment.sdk;

public class DiehardResponse {
    public final String status;
    public final String statusCode;
    public final String statusDescription;

    public DiehardResponse(String status, String statusCode, String statusDescription) {
        this.status = status;
        this.statusCode = statusCode;
        this.statusDescription = statusDescription;
    }
}
