// Stand-in for the browser engine's PaymentRequest_Internal (its native library is not available).
package org.chromium.payments.mojom;

public class PaymentRequest_Internal {
    public static Object MANAGER;

    public static Object MANAGER$1;
}
