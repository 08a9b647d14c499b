package com.yandex.pay.base.data.repositories.contacts;

import com.yandex.div.DivBaseBlock;

public final class BillingContactsRepositoryImpl extends DivBaseBlock {

    /**
     * This class holds no state of its own; both arguments go straight to DivBaseBlock.
     */
    public BillingContactsRepositoryImpl(Object o, int p) {
        super(o, p);
    }
}
