package com.yandex.pay.base.data.repositories.transaction;

import com.yandex.div.DivBaseBlock;

public final class TransactionIdRepositoryImpl extends DivBaseBlock {

    /**
     * This class holds no state of its own; both arguments go straight to DivBaseBlock.
     */
    public TransactionIdRepositoryImpl(Object o, int p) {
        super(o, p);
    }
}
