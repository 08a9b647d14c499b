/*
 * Reads the stored authorization requests from the data source for callers that pass no arguments.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.data_source.IAuthorizationRequestsDataSource
import com.yandex.auth.authenticator.models.AuthorizationRequest

class LoadAuthorizationRequestsUseCase(
    private val authorizationRequestsDataSource: IAuthorizationRequestsDataSource
) : UseCase<Unit, List<AuthorizationRequest>> {

    override suspend fun execute(arguments: Unit): List<AuthorizationRequest> {
        // When the data source yields null, the elvis return hands back an empty list, so callers
        // never see null.
        return authorizationRequestsDataSource.load() ?: return emptyList()
    }
}
