package com.yandex.pay.base.data.repositories.cards;

import com.yandex.div.DivBaseBlock;

public final class DefaultUserPaymentMethodRepository extends DivBaseBlock {

    /**
     * This class holds no state of its own; both arguments go straight to DivBaseBlock.
     */
    public DefaultUserPaymentMethodRepository(Object o, int p) {
        super(o, p);
    }
}
