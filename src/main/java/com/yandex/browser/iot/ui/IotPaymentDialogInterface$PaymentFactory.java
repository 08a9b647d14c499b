package com.yandex.browser.iot.ui;

import android.content.Context;

import com.yandex.payment.sdk.core.PaymentInitFactory;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;

/**
 * The payment dialog's factory settings: value holds the context and type the environment.
 * Moved, body unchanged, out of com.yandex.div.DivSizeTrait (kind 25).
 */
public final class IotPaymentDialogInterface$PaymentFactory {
    public final Object value;
    public final Object type;

    public IotPaymentDialogInterface$PaymentFactory(Context context, PaymentSdkEnvironment environment) {
        this.value = context;
        this.type = environment;
        new PaymentInitFactory(context, environment, ConsoleLoggingMode.AUTOMATIC, 2);
    }
}
