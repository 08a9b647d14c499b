// Stand-in for the browser engine's PaymentAddress (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentAddress {
}
