// Stand-in for the browser engine's PaymentRequest (its native library is not available).
package org.chromium.payments.mojom;

public interface PaymentRequest {
}
