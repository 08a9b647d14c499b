package com.yandex.iot.interfaces.payment;

/**
 * Причина ошибки при процессе добавления карты.
 *
 * @see AddPaymentCardError$Unexpected
 * @see AddPaymentCardError$PaymentSdkError
 *
 * @property errorCode код ошибки
 */
public abstract class AddPaymentCardError {
    /**
     * Set once per instance. Each subclass chooses the code in its constructor.
     */
    public final String errorCode;

    public AddPaymentCardError(String errorCode) {
        this.errorCode = errorCode;
    }
}
