package com.yandex.pay.base.data.repositories.user;

import com.yandex.div.DivBaseBlock;

/**
 * Adds no state or behaviour beyond what the superclass provides.
 */
public final class UserDetailsRepositoryImpl extends DivBaseBlock {
    /**
     * Passes both arguments through to the superclass constructor unchanged.
     */
    public UserDetailsRepositoryImpl(Object o, int i) {
        super(o, i);
    }
}
