package com.yandex.pay.base.data.repositories.operations;

import com.yandex.pay.base.data.repositories.StateRepository;

public final class OperationsRepositoryImpl extends StateRepository<Object> {

    /**
     * Holds the operations state, starting from o; p, the holder kind, is not used. The state type
     * is in no file, so it is held untyped (as DivBaseBlock's state-holder kind held it).
     */
    public OperationsRepositoryImpl(Object o, int p) {
        super(o);
    }
}
