/*
 * An empty interface that declares no methods or constants.
 */
package com.yandex.pay.core.processing;

public interface GlobalPaymentLauncherProvider {



}
