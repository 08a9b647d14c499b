/*
 * Makes the account in each SetCurrentAccount action current through the use case, by its UID,
 * then emits OnCurrentAccountSet with the same account.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Sets the current account for each SetCurrentAccount action.
 */
internal class SetCurrentAccountMiddleware(
    val setCurrentAccountUseCase: SetCurrentAccountUseCase,
) : Middleware<BouncerAction> {

    override fun accept(
        actions: Flow<BouncerAction>
    ): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.SetCurrentAccount>()
            .map { action ->
                setCurrentAccount(action.modernAccount)
                // Emitted only after the suspending use-case call returns. If that call throws,
                // the exception leaves the flow and no confirmation is emitted.
                BouncerAction.OnCurrentAccountSet(action.modernAccount)
            }

    private suspend fun setCurrentAccount(account: ModernAccount) =
        setCurrentAccountUseCase.execute(account.uid)
}
