package com.yandex.pay.base.data.repositories.order;

import com.yandex.pay.base.core.models.renderdetails.RequiredFields;
import com.yandex.pay.base.data.repositories.StateRepository;

public final class RequiredFieldsRepositoryImpl extends StateRepository<RequiredFields> {

    /**
     * Holds one state value, starting from o; p, the holder kind (7), is not used.
     */
    public RequiredFieldsRepositoryImpl(Object o, int p) {
        super((RequiredFields) o);
    }
}
