package com.yandex.pay.di.session;

import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;

/**
 * The session's merchant data provider: its readers ask the held config repository for the
 * current merchant data on each use, so a change of merchant shows up on the next read.
 */
public final class SessionModule$Companion$$ExternalSyntheticLambda0 {
    public final BaseConfigRepositoryImpl f$0;

    public SessionModule$Companion$$ExternalSyntheticLambda0(BaseConfigRepositoryImpl baseConfigRepository) {
        this.f$0 = baseConfigRepository;
    }
}
