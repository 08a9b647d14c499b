/*
 * Contract deciding whether paying with a given card requires its CVN.
 */
package com.yandex.payment.sdk.datasource.payment.interfaces;

import com.yandex.payment.sdk.core.data.PaymentMethod;

public interface CardCvnChecker {
    boolean needCvn(PaymentMethod.Card card);
}
