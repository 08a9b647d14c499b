// Stand-in for the browser engine's PaymentValidationErrors (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentValidationErrors {
}
