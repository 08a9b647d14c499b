package com.yandex.pay.data.repositories.paymentresult;

import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;

public abstract class PaymentResultRepositoryImpl_Factory$InstanceHolder {
    /**
     * Shared id-28 factory: each get() builds a PaymentResultRepositoryImpl starting at Cancelled.
     */
    public static final BoltTypeHolder_Factory INSTANCE = new BoltTypeHolder_Factory(28);
}
