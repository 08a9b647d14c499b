package com.yandex.pay.base.data.repositories.contacts;

import com.yandex.div.DivBaseBlock;

public final class ContactsRepositoryImpl extends DivBaseBlock {

    /**
     * This class holds no state of its own; both arguments go straight to DivBaseBlock.
     */
    public ContactsRepositoryImpl(Object o, int p) {
        super(o, p);
    }
}
