package com.yandex.pay.base.data.repositories.settings;

import com.yandex.pay.base.core.models.settings.UserSettingsState;
import com.yandex.pay.base.data.repositories.StateRepository;

public final class UserSettingsRepositoryImpl extends StateRepository<UserSettingsState> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public UserSettingsRepositoryImpl(Object o, int p) {
        super((UserSettingsState) o);
    }
}
