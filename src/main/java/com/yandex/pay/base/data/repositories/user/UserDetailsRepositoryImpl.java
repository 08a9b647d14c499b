package com.yandex.pay.base.data.repositories.user;

import com.yandex.pay.base.core.repositories.user.UserDetailsState;
import com.yandex.pay.base.data.repositories.StateRepository;

/**
 * A state repository of the pay flow.
 */
public final class UserDetailsRepositoryImpl extends StateRepository<UserDetailsState> {
    /**
     * Holds one state value, starting from o; i, the holder kind (7), is not used.
     */
    public UserDetailsRepositoryImpl(Object o, int i) {
        super((UserDetailsState) o);
    }
}
