package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.core.models.cards.UserCardState;
import com.yandex.pay.base.data.repositories.StateRepository;

public final class UserCardsRepositoryImpl extends StateRepository<UserCardState> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public UserCardsRepositoryImpl(Object o, int p) {
        super((UserCardState) o);
    }
}
