package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.pay.base.core.models.cashback.CashbackBatch;
import com.yandex.pay.base.data.repositories.StateRepository;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class CashbackBatchRepositoryImpl extends StateRepository<CashbackBatch> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public CashbackBatchRepositoryImpl(Object o, int p) {
        super((CashbackBatch) o);
    }

    public StateFlow<CashbackBatch> getCashbackBatch() {
        return action;
    }

    public MutableStateFlow<CashbackBatch> getMutableCashbackBatch() {
        return mBlockId;
    }
}
