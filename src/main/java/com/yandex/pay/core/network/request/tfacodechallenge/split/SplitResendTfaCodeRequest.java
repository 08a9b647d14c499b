/*
 * Describes the call that asks for the split-payment two-factor code to be sent again for one
 * transaction. It uses the same method code 2 and body encoding as the check request, but it
 * carries no DTO and does not override params(). All values are fixed in the constructor and
 * returned unchanged by the getters.
 */
package com.yandex.pay.core.network.request.tfacodechallenge.split;

import com.yandex.pay.core.network.request.Request;
import com.yandex.pay.core.network.request.RequestEncoding;
import com.yandex.pay.core.network.request.RequestEncoding$Body;

import org.jetbrains.annotations.NotNull;

public final class SplitResendTfaCodeRequest extends Request {

    public final String requestPath;

    public final String requestName;

    public final int method;

    public final RequestEncoding$Body requestEncoding;

    public SplitResendTfaCodeRequest(@NotNull String transactionId) {
        super(null);

        requestName = "split_resend_tfa_code";
        method = 2;
        // Example: transaction "t1" yields
        // "api/v1/transactions/t1/operations/split_tfa_retry_init_challenge".
        requestPath = "api/v1/transactions/" + transactionId + "/operations/split_tfa_retry_init_challenge";
        requestEncoding = RequestEncoding$Body.INSTANCE;
    }

    @Override
    public int getMethod() {
        return method;
    }

    @Override
    @NotNull
    public RequestEncoding getRequestEncoding() {
        return requestEncoding;
    }

    @Override
    @NotNull
    public String getRequestName() {
        return requestName;
    }

    @Override
    @NotNull
    public String getRequestPath() {
        return requestPath;
    }
}
