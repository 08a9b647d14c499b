package com.yandex.pay.base.data.repositories.order;

import com.yandex.div.DivBaseBlock;

public final class RequiredFieldsRepositoryImpl extends DivBaseBlock {

    /**
     * This class holds no state of its own; both arguments go straight to DivBaseBlock.
     */
    public RequiredFieldsRepositoryImpl(Object o, int p) {
        super(o, p);
    }
}
