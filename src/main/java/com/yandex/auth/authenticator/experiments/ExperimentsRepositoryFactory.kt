/*
 * Builds an ExperimentsRepositoryImpl from the clock, network service and data store, with a new
 * parser and a filter whose excluder compares against Platform.buildNumber; each create call
 * builds new instances.
 */
package com.yandex.auth.authenticator.experiments

import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.platform.Platform
import com.yandex.auth.authenticator.timer.IClock

internal class ExperimentsRepositoryFactory(
    private val clock: IClock,
    private val networkService: NetworkService,
    private val experimentsStored: ExperimentsDataStore
) {
    fun create(): ExperimentsRepository = ExperimentsRepositoryImpl(
        clock,
        experimentsStored,
        networkService,
        ExperimentsParser(),
        ExperimentsFilter(
            ExperimentsExcluder(Platform.buildNumber)
        )
    )
}
