// Stand-in for the browser engine's PaymentResponse (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentResponse {
    public String methodName;

    public String stringifiedDetails;

    public PayerDetail payer;

    public PaymentResponse() {
    }
}
