/*
 * Payment-methods decorator that sets cash availability from a flag fixed at construction.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.Kromise;
import com.yandex.xplat.common.KromiseKt;

public final class EnableCashDecorator implements PaymentMethodsDecorator {
    public final boolean enableCashPayments;

    public EnableCashDecorator(boolean enableCashPayments) {
        this.enableCashPayments = enableCashPayments;
    }

    @Override
    public Kromise<AvailableMethods> decorate(AvailableMethods methods) {
        AvailableMethodsBuilder builder = methods.builder();
        // Overrides the incoming value both to true and to false; everything else is copied
        // through builder(), and the result comes back in an already resolved Kromise.
        builder.isCashAvailable = enableCashPayments;
        return KromiseKt.resolve(builder.build());
    }
}
