package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.data.repositories.StateRepository;

public final class DefaultUserPaymentMethodRepository extends StateRepository<DefaultPaymentMethodRepositoryState> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public DefaultUserPaymentMethodRepository(Object o, int p) {
        super((DefaultPaymentMethodRepositoryState) o);
    }
}
