/*
 * Holder that pairs the DKPaymentMethods object with the payment settings, a raw list of methods
 * and a flag saying whether the Plus card should be opened.
 */
package com.yandex.payment.divkit.usecases;

import com.yandex.payment.divkit.select.DKPaymentMethods;
import com.yandex.payment.sdk.core.data.PaymentSettings;

import java.util.ArrayList;

public final class ObservePaymentMethodsUseCase$PaymentAndPlusCardState {

    public final DKPaymentMethods dkMethods;

    public final ArrayList methods;

    public final PaymentSettings paymentSettings;
    public final boolean shouldOpenPlusCard;

    /**
     * Arguments come as methods object, settings, list, flag, which differs from the order the
     * fields are declared.
     */
    public ObservePaymentMethodsUseCase$PaymentAndPlusCardState(DKPaymentMethods dkMethods, PaymentSettings paymentSettings, ArrayList methods, boolean shouldOpenPlusCard) {
        this.dkMethods = dkMethods;
        this.paymentSettings = paymentSettings;
        this.methods = methods;
        this.shouldOpenPlusCard = shouldOpenPlusCard;
    }
}
