package com.yandex.pay.base.data.repositories.cards;

import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository;
import com.yandex.pay.base.data.repositories.StateRepository;

public final class UserSbpTokensRepositoryImpl extends StateRepository<UserSbpTokensRepository.State> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public UserSbpTokensRepositoryImpl(Object o, int p) {
        super((UserSbpTokensRepository.State) o);
    }
}
