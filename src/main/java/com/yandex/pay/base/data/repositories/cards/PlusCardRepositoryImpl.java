package com.yandex.pay.base.data.repositories.cards;

import com.yandex.div.DivBaseBlock;

public final class PlusCardRepositoryImpl extends DivBaseBlock {

    /**
     * This class holds no state of its own; both arguments go straight to DivBaseBlock.
     */
    public PlusCardRepositoryImpl(Object o, int p) {
        super(o, p);
    }
}
