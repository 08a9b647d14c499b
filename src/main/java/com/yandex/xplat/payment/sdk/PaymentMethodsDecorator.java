/*
 * Asynchronously transforms a set of available payment methods, returning the result as a Kromise.
 */
package com.yandex.xplat.payment.sdk;

import com.yandex.xplat.common.Kromise;

public interface PaymentMethodsDecorator {

    Kromise<AvailableMethods> decorate(AvailableMethods methods);
}
