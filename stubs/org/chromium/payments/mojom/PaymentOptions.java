// Stand-in for the browser engine's PaymentOptions (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentOptions {
}
