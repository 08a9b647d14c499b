// Stand-in for the browser engine's PaymentDetails (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentDetails {
}
