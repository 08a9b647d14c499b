/*
 * Wraps one BaseConfigRepositoryImpl, fixed at construction and exposed through a final public
 * field.
 */
package com.yandex.pay.di.session;

import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;

public final class BaseConfigRepositoryWrapper {
    public final BaseConfigRepositoryImpl repository;

    public BaseConfigRepositoryWrapper(BaseConfigRepositoryImpl repository) {
        this.repository = repository;
    }
}
