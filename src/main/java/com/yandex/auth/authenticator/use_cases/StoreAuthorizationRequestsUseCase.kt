/*
 * Saves authorization requests after dropping stale ones and returns exactly the list it saved, so
 * callers see what was kept.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.data_source.IAuthorizationRequestsDataSource
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.clearedOfStale
import com.yandex.auth.authenticator.timer.IClock

class StoreAuthorizationRequestsUseCase(
    private val dataSource: IAuthorizationRequestsDataSource,
    private val clock: IClock,
) : UseCase<List<AuthorizationRequest>, List<AuthorizationRequest>> {

    override suspend fun execute(arguments: List<AuthorizationRequest>): List<AuthorizationRequest> {
        // Filtering runs before storing, so stale requests passed in are never written; the clock
        // is handed to clearedOfStale for that check.
        val filteredRequests = arguments.clearedOfStale(clock)
        dataSource.store(filteredRequests)
        return filteredRequests
    }
}
