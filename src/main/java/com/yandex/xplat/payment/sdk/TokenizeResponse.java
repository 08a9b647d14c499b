package com.yandex.xplat.payment.sdk;

/**
 * The tokenize reply: its "result" object, as decoded.
 */
public final class TokenizeResponse {
    public final TokenizeResult result;

    public TokenizeResponse(TokenizeResult result) {
        this.result = result;
    }
}
