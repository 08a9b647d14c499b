package com.yandex.xplat.payment.sdk;

/**
 * Diehard's reply to an unbind-card request: only the inherited status, code and description.
 */
public final class UnbindCardResponse extends DiehardResponse {
    public UnbindCardResponse(String status, String statusCode, String statusDescription) {
        super(status, statusCode, statusDescription);
    }
}
