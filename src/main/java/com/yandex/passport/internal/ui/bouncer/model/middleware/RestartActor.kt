package com.yandex.passport.internal.ui.bouncer.model.middleware

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import coil.util.withLatestFrom
import com.yandex.passport.common.mvi.Actor
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.filterIsInstance

internal class RestartActor :
    Actor<BouncerAction, BouncerState> {

    /**
     * Action payload is ignored; the accounts are reloaded with the login properties (account
     * filter, visual properties) of the latest state.
     */
    override fun act(
        actions: Flow<BouncerAction>,
        states: StateFlow<BouncerState>
    ): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.OnRestart>()
            .withLatestFrom(states) { _, state ->
                BouncerAction.LoadAccounts(state.loginProperties!!)
            }
}
