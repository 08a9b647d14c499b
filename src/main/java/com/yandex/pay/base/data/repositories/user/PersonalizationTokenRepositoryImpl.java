package com.yandex.pay.base.data.repositories.user;

import com.yandex.pay.base.core.repositories.user.PersonalizationTokenRepository$State;
import com.yandex.pay.base.data.repositories.StateRepository;

/**
 * A state repository of the pay flow.
 */
public final class PersonalizationTokenRepositoryImpl extends StateRepository<PersonalizationTokenRepository$State> {
    /**
     * Holds one state value, starting from o; i, the holder kind (7), is not used.
     */
    public PersonalizationTokenRepositoryImpl(Object o, int i) {
        super((PersonalizationTokenRepository$State) o);
    }
}
