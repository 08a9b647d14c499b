package com.yandex.pay.base.data.repositories.cashback;

import com.yandex.div.DivBaseBlock;

public final class CashbackBatchRepositoryImpl extends DivBaseBlock {

    /**
     * This class holds no state of its own; both arguments go straight to DivBaseBlock.
     */
    public CashbackBatchRepositoryImpl(Object o, int p) {
        super(o, p);
    }
}
