package com.yandex.pay.base.data.repositories.transaction;

import com.yandex.pay.base.data.repositories.StateRepository;
import com.yandex.pay.core.network.models.transaction.TransactionId;

public final class TransactionIdRepositoryImpl extends StateRepository<TransactionId> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public TransactionIdRepositoryImpl(Object o, int p) {
        super((TransactionId) o);
    }
}
