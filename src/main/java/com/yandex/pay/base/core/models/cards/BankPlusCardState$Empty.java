package com.yandex.pay.base.core.models.cards;

/**
 * Состояние если плюс карта отсутствует.
 */
public final class BankPlusCardState$Empty {

    /**
     * Shared stateless instance; equals is not overridden, so comparisons use identity.
     */
    public static final BankPlusCardState$Empty INSTANCE = new BankPlusCardState$Empty();

}
