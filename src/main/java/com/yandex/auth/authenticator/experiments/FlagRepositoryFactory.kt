/*
 * Builds a FlagRepositoryImpl from three experiments stores and an event logger. Each call to
 * create returns a new repository that shares the same store instances.
 */
package com.yandex.auth.authenticator.experiments

import com.yandex.auth.authenticator.metrics.EventLogger

class FlagRepositoryFactory(
    private val experiments: ExperimentsDataStore,
    private val experimentsOverrides: ExperimentsDataStore,
    private val experimentsCurrentSession: ExperimentsDataStore,
    private val eventLogger: EventLogger
) {
    fun create(): FlagRepository {
        return FlagRepositoryImpl(
            experiments = experiments,
            experimentsOverrides = experimentsOverrides,
            experimentsCurrentSession = experimentsCurrentSession,
            eventLogger = eventLogger
        )
    }
}
