package com.yandex.pay.base.data.repositories.banks;

import dagger.internal.Factory;

/**
 * Builds the session's banks repository, starting, like the other session repositories, from its
 * Initial state.
 */
public final class AvailablePaymentsBanksRepository_Factory implements Factory {
    public static final AvailablePaymentsBanksRepository_Factory INSTANCE = new AvailablePaymentsBanksRepository_Factory();

    @Override
    public final Object get() {
        return new AvailablePaymentsBanksRepository(AvailablePaymentsBanksRepository.State.Initial.INSTANCE, 7);
    }
}
