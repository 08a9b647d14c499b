/*
 * Defines two async services. One, when started, fills the config repository's state from storage.
 * The other keeps a reference to the Java authorization API and returns from start at once.
 */
package com.yandex.iot.storage.domain.config

import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.websync.WebSyncStatusManager
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl
import com.yandex.iot.report.domain.EventReporter
import kotlinx.coroutines.flow.StateFlow

internal class ConfigRepositoryPreloadService(
    private val configRepository: ConfigRepository,
) : AsyncService {
    override val name: String
        get() = "ConfigRepositoryStartService"

    override suspend fun start(
        params: ServiceParams
    ) {
        // Suspends until the stored config is loaded and merged under the repository's lock, so
        // this start call finishes only after the state is set.
        configRepository.preloadConfig()
    }
}

internal class WebAuthorizationSyncService(
    stateFlow: StateFlow<*>,
    authorizationFacade: AuthorizationFacade,
    private val authorizationApi: AuthorizationApiJavaImpl,
    webSyncStatusManager: WebSyncStatusManager,
    eventReporter: EventReporter,
) : AsyncService {
    override val name: String
        get() = "WebAuthorizationSyncService"

    override suspend fun start(
        params: ServiceParams
    ) {
        // Nothing to do on start.
    }
}
