// Stand-in for the browser engine's PayerDetail (its native library is not available).
package org.chromium.payments.mojom;

public class PayerDetail {
    public PayerDetail() {
    }
}
