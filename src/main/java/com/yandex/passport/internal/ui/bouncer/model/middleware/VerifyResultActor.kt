/*
 * Answers each VerifyResult action with a Finish action that carries the same result. act narrows
 * the incoming action stream to VerifyResult actions, then pairs each one with the bouncer state
 * through withLatestFrom before mapping it to Finish.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import coil.util._Lifecycles
import com.yandex.passport.common.mvi.Actor
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.filter.AccountFilterRepository
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance

internal class VerifyResultActor(
    private val flagRepository: FlagRepository,
    private val urlDispatcher: BaseUrlDispatcher,
    private val currentAccountManager: CurrentAccountManager,
    private val accountFilterRepository: AccountFilterRepository,
) : Actor<BouncerAction, BouncerState> {

    /**
     * Any action that is not a VerifyResult is filtered out before the pairing. As a result, the
     * only actions this actor emits are Finish actions, each built from a VerifyResult's result
     * passed on unchanged.
     */
    override fun act(
        actions: Flow<BouncerAction>,
        state: StateFlow<BouncerState>
    ): Flow<BouncerAction> {
        // Combines each verify request with the latest bouncer state
        return _Lifecycles.withLatestFrom(
            actions.filterIsInstance<BouncerAction.VerifyResult>(),
            state,
        ) { action, _ ->
            BouncerAction.Finish(action.result)
        }
    }
}
