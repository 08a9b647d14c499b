/*
 * Stores the base config repository passed to its constructor in a final field; the code here adds
 * no logic around it.
 */
package com.yandex.pay.token.session;

import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;

public final class SessionIdGenerator {
    public final BaseConfigRepositoryImpl baseConfigRepository;

    public SessionIdGenerator(BaseConfigRepositoryImpl baseConfigRepositoryImpl) {
        this.baseConfigRepository = baseConfigRepositoryImpl;
    }
}
