// Stand-in for the browser engine's PaymentRequest (its native library is not available).
package org.chromium.payments.mojom;

public interface PaymentRequest extends org.chromium.mojo.bindings.Interface {
    public default void abort() {
    }

    public default void canMakePayment() {
    }

    public default void close() {
    }

    public default void complete(int p0) {
    }

    public default void hasEnrolledInstrument() {
    }

    public default void init(org.chromium.payments.mojom.PaymentRequestClient_Internal$Proxy p0, org.chromium.payments.mojom.PaymentMethodData[] p1, org.chromium.payments.mojom.PaymentDetails p2, org.chromium.payments.mojom.PaymentOptions p3) {
    }

    public default void onConnectionError(org.chromium.mojo.system.MojoException p0) {
    }

    public default void onPaymentDetailsNotUpdated() {
    }

    public default void retry(org.chromium.payments.mojom.PaymentValidationErrors p0) {
    }

    /**
     * This Object overload has no counterpart in the engine's interface, whose show takes two
     * booleans and whose methods are abstract, not empty defaults.
     */
    public default Object show(Object p0, Object p1) {
        return null;
    }

    public default void show(boolean p0, boolean p1) {
    }

    public default void updateWith(org.chromium.payments.mojom.PaymentDetails p0) {
    }
}
