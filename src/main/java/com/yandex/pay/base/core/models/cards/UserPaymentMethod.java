package com.yandex.pay.base.core.models.cards;

public interface UserPaymentMethod {

    /**
     * Whether this payment method is a plus card; each implementation decides.
     */
    boolean isPlusCard();
}
