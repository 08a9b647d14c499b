/*
 * Describes several read-only endpoint calls with one class. Each constructor fixes a request
 * name, method code, relative path and query encoding into final fields, and the four overridden
 * getters hand those values unchanged to the Request base. The int constructor picks the endpoint
 * by classId, while the String constructor builds the transaction-check call around a
 * caller-supplied id.
 */
package com.yandex.pay.core.network.request.common;

import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Query;

public final class BankLogosRequest extends Request {
    // Identifies which endpoint this request describes.
    public final int classId;
    public final String requestName;
    public final int method;
    public final String requestPath;
    public final RequestEncoding$Query requestEncoding;

    /**
     * Sets classId to 2 and appends the id to the transactions path, so "abc" yields
     * "api/v1/transactions/abc"; String.concat throws NullPointerException on a null id.
     */
    public BankLogosRequest(String transactionId) {
        super(null);
        this.classId = 2;
        this.requestName = "check_transaction";
        this.method = 1;
        this.requestPath = "api/v1/transactions/".concat(transactionId);
        this.requestEncoding = RequestEncoding$Query.INSTANCE;
    }

    /**
     * Only 1, 3, 4 and 5 map to their own endpoints; every other value, including 2, falls through
     * to the bank-logos endpoint, so the transaction check is reachable only through the String
     * constructor. For example, 4 gives "user_cards" at "api/mobile/v1/user_cards".
     */
    public BankLogosRequest(int classId) {
        super(null);
        this.classId = classId;
        switch (classId) {
            case 1:
                this.requestName = "available_payments_banks";
                this.method = 1;
                this.requestPath = "api/v1/sbp_members";
                this.requestEncoding = RequestEncoding$Query.INSTANCE;
                break;
            case 3:
                this.requestName = "user_info";
                this.method = 1;
                this.requestPath = "web-api/mobile/v1/user_info";
                this.requestEncoding = RequestEncoding$Query.INSTANCE;
                break;
            case 4:
                this.requestName = "user_cards";
                this.method = 1;
                this.requestPath = "api/mobile/v1/user_cards";
                this.requestEncoding = RequestEncoding$Query.INSTANCE;
                break;
            case 5:
                this.requestName = "user_settings";
                this.method = 1;
                this.requestPath = "api/mobile/v1/user_settings";
                this.requestEncoding = RequestEncoding$Query.INSTANCE;
                break;
            default:
                this.requestName = "bank_logos";
                this.method = 1;
                this.requestPath = "web-api/mobile/v3/bank_logos";
                this.requestEncoding = RequestEncoding$Query.INSTANCE;
                break;
        }
    }

    @Override
    public String getRequestName() {
        return requestName;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    public String getRequestPath() {
        return requestPath;
    }

    @Override
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }
}
