/*
 * Empty marker interface; implementers have nothing to provide.
 */
package com.yandex.payment.common.di;

public interface IPaymentDeps {
}
