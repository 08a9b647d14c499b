package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.data.repositories.StateRepository;
import kotlinx.coroutines.flow.StateFlow;

public final class PlusCardRepositoryImpl extends StateRepository<Object> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public PlusCardRepositoryImpl(Object o, int p) {
        super(o);
    }

    public StateFlow<Object> getPlusCardState() {
        return action;
    }
}
