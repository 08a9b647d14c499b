/*
 * Turns each OnRelogin action into the next step of signing in again, using the latest bouncer
 * state. The account is looked up by the action's UID. If it needs a phone number bound, a
 * StartRegistration action is emitted with native-only login properties. Otherwise a Login action
 * is emitted that reports and keeps the action's team-member flag. The state must already hold
 * login properties when a relogin arrives, or the `!!` below throws.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import coil.util.withLatestFrom
import com.yandex.passport.common.mvi.Actor
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.Properties
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.filterIsInstance

internal class ReloginActor(
    val properties: Properties,
    val accountsRetriever: AccountsRetriever,
    val flagsRepository: FlagRepository,
) : Actor<BouncerAction, BouncerState> {

    override fun act(
        actions: Flow<BouncerAction>,
        states: StateFlow<BouncerState>
    ): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.OnRelogin>()
            .withLatestFrom(states) { action, state ->
                val loginProperties = state.loginProperties!!
                // The UDID comes from the experiments of the filter's primary environment, or
                // their fallback, and is used only in the Login branch.
                val udid = loginProperties.filter.primaryEnvironment.experimentsOrFallback.udid
                val nextAccount = accountsRetriever.retrieve().findByUid(action.uid)
                // An account missing from storage gives null here, which counts as not needing
                // registration. So an unknown UID still goes to Login rather than failing.
                val shouldPerformRegistration = nextAccount?.isPhoneBindingRequired(
                    properties = properties,
                    flagRepository = flagsRepository
                ) ?: false
                if (!shouldPerformRegistration) {
                    BouncerAction.Login(
                        uid = action.uid,
                        loginProperties = loginProperties,
                        visualProperties = state.visualProperties,
                        preselectedAccount = null,
                        udid = udid,
                        shouldReport = true,
                        isAsTeamMember = action.isAsTeamMember,
                    )
                } else {
                    val savedAccounts = accountsRetriever.retrieve().accounts
                    val accountToRegister = nextAccount?.account
                        ?: savedAccounts.find { it.uid == action.uid }
                        ?: error("account with ${action.uid.value} not found")
                    // The login properties passed on have forceNative switched on in their filter.
                    // Visual properties here come from the login properties, not from the state as
                    // in the Login branch.
                    BouncerAction.StartRegistration(
                        uid = action.uid,
                        account = accountToRegister,
                        modernAccount = nextAccount,
                        forceRegistration = false,
                        loginProperties = loginProperties.toBuilder { filter.forceNative = true },
                        visualProperties = loginProperties.visualProperties,
                        action = action,
                        state = state
                    )
                }
            }
}
