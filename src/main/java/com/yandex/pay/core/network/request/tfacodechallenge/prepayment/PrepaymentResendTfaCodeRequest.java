/*
 * Asks for the two-factor code to be sent again for one order, using the same transaction path
 * prefix and body encoding as the code-check request but a different final operation segment.
 */
package com.yandex.pay.core.network.request.tfacodechallenge.prepayment;

import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

public final class PrepaymentResendTfaCodeRequest extends Request {

    public final String requestName;
    public final int method;
    public final String requestPath;
    public final RequestEncoding$Body requestEncoding;

    /**
     * Unlike the check request, no DTO is taken and params() is not overridden, so any body comes
     * from the Request defaults.
     */
    public PrepaymentResendTfaCodeRequest(String orderId) {
        super(null);

        this.requestName = "prepayment_resend_tfa_code";
        this.method = 2;
        this.requestPath = "api/v1/transactions/" + orderId + "/operations/passport_tfa_retry_init_challenge";
        this.requestEncoding = RequestEncoding$Body.INSTANCE;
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
