package com.yandex.pay.base.data.repositories.settings;

import com.yandex.div.DivBaseBlock;

public final class UserSettingsRepositoryImpl extends DivBaseBlock {

    /**
     * This class holds no state of its own; both arguments go straight to DivBaseBlock.
     */
    public UserSettingsRepositoryImpl(Object o, int p) {
        super(o, p);
    }
}
