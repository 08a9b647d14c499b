/*
 * Carries a payment SDK failure whose error code is always PAY_SDK_ERROR; the SDK's error kind and
 * message are stored exactly as given.
 */
package com.yandex.iot.interfaces.payment;

public final class AddPaymentCardError$PaymentSdkError extends AddPaymentCardError {
    public final String paySdkErrorKind;
    public final String errorMessage;

    public AddPaymentCardError$PaymentSdkError(String paySdkErrorKind, String errorMessage) {
        super("PAY_SDK_ERROR");
        this.paySdkErrorKind = paySdkErrorKind;
        this.errorMessage = errorMessage;
    }
}
