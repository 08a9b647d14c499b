/*
 * Runs an async service whose start call keeps asking the authorization facade to perform pending
 * requests, stopping once the calling coroutine is no longer active.
 */
package com.yandex.iot.authorization.services.sdk

import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class AuthorizationRequestProcessingService(
    private val authorizationFacade: AuthorizationFacade,
) : AsyncService {
    override val name: String
        get() = "AuthorizationRequestProcessingService"

    override suspend fun start(
        params: ServiceParams
    ) {
        // Keep processing pending requests while the coroutine is active.
        while (CoroutineScope(coroutineContext).isActive) {
            // Activity is checked only between calls, so after cancellation the loop ends only
            // once the current call returns or throws.
            authorizationFacade.performPendingRequests()
        }
    }
}
