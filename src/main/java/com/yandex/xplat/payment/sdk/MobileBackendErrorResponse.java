/*
 * Immutable error reply from the mobile backend with an int code, an optional Integer subcode, a
 * status, a request id and a message.
 */
package com.yandex.xplat.payment.sdk;

public final class MobileBackendErrorResponse {
    public final String status;
    public final int code;
    public final String reqID;
    public final String message;
    public final Integer subcode;

    /**
     * The parameter order (code, subcode, status, reqID, message) differs from the field order, so
     * callers must follow the constructor.
     */
    public MobileBackendErrorResponse(int code, Integer subcode, String status, String reqID, String message) {
        this.status = status;
        this.code = code;
        this.reqID = reqID;
        this.message = message;
        this.subcode = subcode;
    }
}
