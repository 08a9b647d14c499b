/*
 * Routes each OnAccountSelected action to the step after an account is chosen, reading the latest
 * bouncer state. The checks run in order. An active team turbo-app auth finishes at once, and
 * picking the account that is already current starts auto-login. Otherwise the current-account
 * manager is told of the change, and the flow either finishes or logs in, depending on the slab
 * extra's canBeAddFinished flag.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import coil.util.withLatestFrom
import com.yandex.passport.common.mvi.Actor
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.filterIsInstance

internal class RouteActor(
    val currentAccountManager: CurrentAccountManager
) : Actor<BouncerAction, BouncerState> {

    override fun act(
        actions: Flow<BouncerAction>,
        states: StateFlow<BouncerState>
    ): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.OnAccountSelected>()
            .withLatestFrom(states) { action, state ->
                if (state.middlewareData.isTeamTurboAppAuthActive) {
                    // This branch returns before loginProperties is read, so it works even when
                    // they are unset.
                    return@withLatestFrom BouncerAction.FinishWithSuccess(null, action.uid, action.modernAccount, null)
                }

                val loginProperties = state.loginProperties!!
                val udid = loginProperties.filter.primaryEnvironment.experimentsOrFallback.udid

                // Re-selecting the current account returns here, before the change notification
                // below.
                if (state.currentAccountId == action.uid) {
                    return@withLatestFrom BouncerAction.AutoLoginForSelectedAccount(
                        uid = action.uid,
                        loginProperties = loginProperties,
                        visualProperties = state.visualProperties,
                        preselectedAccount = state.slab.modernAccounts.find { it.uid == action.uid }
                    )
                }

                // Reached only on the finish and login paths, before their action is emitted.
                currentAccountManager.notifyCurrentAccountChanged(action.uid)

                if (state.slabExtra.canBeAddFinished) {
                    BouncerAction.FinishWithSuccess(
                        responseType = null,
                        uid = action.uid,
                        modernAccount = action.modernAccount,
                        technicalDomain = null
                    )
                } else {
                    // The preselected account is the slab's modern account with the same UID, or
                    // null if the slab has none.
                    BouncerAction.Login(
                        uid = action.uid,
                        loginProperties = loginProperties,
                        visualProperties = state.visualProperties,
                        preselectedAccount = state.slab.modernAccounts.find { it.uid == action.uid },
                        udid = udid,
                        shouldReport = true,
                        isAsTeamMember = action.isAsTeamMember
                    )
                }
            }
}
