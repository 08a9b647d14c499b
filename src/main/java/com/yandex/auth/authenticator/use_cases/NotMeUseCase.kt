/*
 * Sends a "not me" report for a track and uid to the backend in the background, then returns the
 * stored authorization requests with that uid's requests removed. The network call is launched in
 * this class's own scope and is not awaited, so its outcome never affects the result. A null load
 * or any non-cancellation failure while loading gives null.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.data_source.IAuthorizationRequestsDataSource
import com.yandex.auth.authenticator.models.AuthorizationRequest
import com.yandex.auth.authenticator.models.TrackId
import com.yandex.auth.authenticator.models.Uid
import com.yandex.auth.authenticator.network.NetworkService

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 1. Отправляет "не я" в бэк
 * 2. Возвращает отфильтрованный список авторизационных запросов
 */
class NotMeUseCase(
    private val authorizationRequestsDataSource: IAuthorizationRequestsDataSource,
    private val networkService: NetworkService,
) : UseCase<NotMeUseCase.Arguments, List<AuthorizationRequest>?> {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later calls can still
     * launch.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName("com.yandex.auth.authenticator.NotMeScope"))

    override suspend fun execute(arguments: Arguments): List<AuthorizationRequest>? {
        // Execute does not wait for this job, and cancelling the caller does not cancel it.
        scope.launch {
            try {
                networkService.notMe(arguments.trackId, arguments.uid)
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the catch-all so a cancelled coroutine still
                // stops.
                throw e
            } catch (e: Throwable) {
                // network errors are ignored
            }
        }
        return try {
            // Requests for uids A, B, A with uid A leave only the B request.
            authorizationRequestsDataSource.load()?.filter { it.uid != arguments.uid }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    data class Arguments(
        val trackId: TrackId,
        val uid: Uid,
    )
}
