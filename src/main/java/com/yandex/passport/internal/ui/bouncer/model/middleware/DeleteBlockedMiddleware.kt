/*
 * Handles DeletedAccountAuth actions by finding the uid among the retrieved modern accounts,
 * deleting that account and reporting a Forbidden result. Any failure becomes an Exception result,
 * while ordinary cancellation is passed through.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException
import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import java.util.concurrent.CancellationException

/**
 * Processes blocked account deletion
 */
internal class DeleteBlockedMiddleware(
    private val accountsRetriever: AccountsRetriever,
    private val deleteAccountUseCase: DeleteAccountUseCase,
) : Middleware<BouncerAction> {

    /**
     * All other action types are dropped, so this flow emits only deletion outcomes.
     */
    override fun accept(actions: Flow<BouncerAction>): Flow<BouncerAction> =
        actions
            .filterIsInstance<BouncerAction.DeletedAccountAuth>()
            .map { deleteBlocked(it) }

    private suspend fun deleteBlocked(action: BouncerAction.DeletedAccountAuth): BouncerAction = try {
        // A missing account is thrown as not-authorized so it reaches the generic Throwable branch
        // and is reported as an Exception result.
        val account = accountsRetriever.retrieve().getModernAccount(action.uid)
            ?: throw PassportAccountNotAuthorizedException()
        deleteAccountUseCase.execute(account)
        BouncerAction.OnResult(BouncerResult.Forbidden)
    } catch (e: TimeoutCancellationException) {
        BouncerAction.OnResult(BouncerResult.Exception(e))
    } catch (e: CancellationException) {
        // Other cancellations are rethrown so coroutine cancellation still stops the collector.
        throw e
    } catch (t: Throwable) {
        BouncerAction.OnResult(BouncerResult.Exception(t))
    }
}
