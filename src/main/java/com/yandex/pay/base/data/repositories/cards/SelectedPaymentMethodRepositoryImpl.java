package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.data.repositories.StateRepository;
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod;

public final class SelectedPaymentMethodRepositoryImpl extends StateRepository<SelectedPaymentMethod> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public SelectedPaymentMethodRepositoryImpl(Object o, int p) {
        super((SelectedPaymentMethod) o);
    }
}
