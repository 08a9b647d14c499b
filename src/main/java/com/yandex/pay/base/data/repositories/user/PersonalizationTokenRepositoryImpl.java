package com.yandex.pay.base.data.repositories.user;

import com.yandex.div.DivBaseBlock;

/**
 * Adds no state or behaviour beyond what the superclass provides.
 */
public final class PersonalizationTokenRepositoryImpl extends DivBaseBlock {
    /**
     * Passes both arguments through to the superclass constructor unchanged.
     */
    public PersonalizationTokenRepositoryImpl(Object o, int i) {
        super(o, i);
    }
}
