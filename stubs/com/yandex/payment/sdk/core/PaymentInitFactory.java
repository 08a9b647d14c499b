// Plain stand-in for the payment kit's init settings (billing client): holds what it is given.
package com.yandex.payment.sdk.core;

import android.content.Context;

import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment;

/**
 * Plain stand-in for the payment kit's init settings (part of the billing service's client): it
 * keeps the context, environment, logging mode and metrica init mode that the kit's module reads.
 */
public final class PaymentInitFactory {

    public final Context appContext;
    public final PaymentSdkEnvironment environment;
    public final ConsoleLoggingMode consoleLoggingMode;
    public final int metricaInitMode;

    public PaymentInitFactory(Context appContext, PaymentSdkEnvironment environment,
            ConsoleLoggingMode consoleLoggingMode, int metricaInitMode) {
        this.appContext = appContext;
        this.environment = environment;
        this.consoleLoggingMode = consoleLoggingMode;
        this.metricaInitMode = metricaInitMode;
    }
}
