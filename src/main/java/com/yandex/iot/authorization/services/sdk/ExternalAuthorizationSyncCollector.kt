/*
 * Maps each emitted external uid onto authorization requests. A null uid triggers an external
 * logout. A non-null uid triggers an external login, followed by a logout when that login returns
 * null. The facade comes from casting the service's dispatchers property.
 */
package com.yandex.iot.authorization.services.sdk

import com.yandex.iot.authorization.domain.AuthorizationFacade
import com.yandex.iot.authorization.domain.AuthorizationRequest
import com.yandex.iot.general.domain.ClearSharedFilesService
import com.yandex.iot.interfaces.auth.AuthorizationUid

import kotlinx.coroutines.flow.FlowCollector

internal class ExternalAuthorizationSyncCollector internal constructor(
    private val service: ClearSharedFilesService,
) : FlowCollector<AuthorizationUid?> {
    override suspend fun emit(value: AuthorizationUid?) {
        // The second branch runs the login request inside its condition. For uid u, a null result
        // from login(u) leads to logout, and any other result ends the when.
        when {
            value == null -> (service.dispatchers as AuthorizationFacade)
                .processAuthorizationRequest(AuthorizationRequest.ExternalLogout)
            (service.dispatchers as AuthorizationFacade)
                .processAuthorizationRequest(AuthorizationRequest.ExternalLogin(value)) == null ->
                (service.dispatchers as AuthorizationFacade)
                    .processAuthorizationRequest(AuthorizationRequest.ExternalLogout)
        }
    }
}
