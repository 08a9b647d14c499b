/*
 * Turns account-deletion requests into follow-up bouncer actions: each DeleteAccount action is
 * paired with the latest bouncer state, its uid is looked up there, and the found account is
 * handed to the delete use case.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import coil.util.withLatestFrom
import com.yandex.passport.common.mvi.Actor
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance

internal class DeleteAccountActor(
    val deleteAccountUseCase: DeleteAccountUseCase,
) : Actor<BouncerAction, BouncerState> {
    override fun act(
        actions: Flow<BouncerAction>,
        state: StateFlow<BouncerState>
    ): Flow<BouncerAction> {
        return actions
            .filterIsInstance<BouncerAction.DeleteAccount>()
            .withLatestFrom(state) { action, state ->
                val currentAccount = state.masterAccount().getAccountByUid(action.uid)
                    ?: return@withLatestFrom BouncerAction.OnResult(AccountError.AccountNotFound)
                deleteAccountUseCase.execute(currentAccount)
                // Emitted once execute returns; its return value is not checked here.
                BouncerAction.OnAccountDelete
            }
    }
}
