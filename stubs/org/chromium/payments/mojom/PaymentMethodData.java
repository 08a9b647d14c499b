// Stand-in for the browser engine's PaymentMethodData (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentMethodData {
    public String supportedMethod;

    public String stringifiedData;
}
