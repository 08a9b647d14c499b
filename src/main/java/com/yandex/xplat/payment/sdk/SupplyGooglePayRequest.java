/*
 * Extends SupplyPaymentDataRequest by adding up to two entries to the parameters built by the
 * superclass; classId picks which keys the two stored strings are written under. With classId 0
 * they go out as google_pay_token and payment_method, with any other value as payment_method and
 * cvn.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.MapJSONItem;

public final class SupplyGooglePayRequest extends SupplyPaymentDataRequest {

    public final String googlePayToken;
    public final String paymentMethod;
    public final int classId;

    public SupplyGooglePayRequest(String purchaseToken, String email, String orderTag, int i, String googlePayToken, String paymentMethod) {
        super(purchaseToken, email, orderTag);
        this.classId = i;
        this.googlePayToken = googlePayToken;
        this.paymentMethod = paymentMethod;
    }

    @Override
    public final MapJSONItem wrappedParams() {
        switch (this.classId) {
            case 0:
                // Each value is added only when non-null, so a null token or method leaves that
                // key out of the map.
                MapJSONItem wrappedParams = super.wrappedParams();
                String token = this.googlePayToken;
                if (token != null) {
                    wrappedParams.putString("google_pay_token", token);
                }
                String method = this.paymentMethod;
                if (method != null) {
                    wrappedParams.putString("payment_method", method);
                }
                return wrappedParams;
            default:
                // Here googlePayToken holds the payment method id and paymentMethod the CVN
                MapJSONItem wrappedParams2 = super.wrappedParams();
                // The id is put without a null check here, while cvn is added only when present.
                wrappedParams2.putString("payment_method", this.googlePayToken);
                String cvn = this.paymentMethod;
                if (cvn != null) {
                    wrappedParams2.putString("cvn", cvn);
                }
                return wrappedParams2;
        }
    }
}
