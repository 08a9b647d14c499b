/*
 * Handles OnAccountSelectedByUid by looking the UID up among stored accounts; the state is not
 * read. A found account is marked selected in the member account repository, and SelectAccount is
 * then emitted. Team environments use the team-member call and all others use the plain call. An
 * unknown UID yields AccountNotFoundError instead.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import coil.util.withLatestFrom
import com.yandex.passport.common.mvi.Actor
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerState
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Selects the account with the UID carried by the action.
 */
internal class SelectAccountByUidActor(
    val accountsRetriever: AccountsRetriever,
    val memberAccountRepository: MemberAccountRepository
) : Actor<BouncerAction, BouncerState> {

    override fun act(
        actions: Flow<BouncerAction>,
        states: StateFlow<BouncerState>
    ): Flow<BouncerAction> =
        actions.filterIsInstance<BouncerAction.OnAccountSelectedByUid>()
            .withLatestFrom(states) { action, _ ->
                val savedAccounts = accountsRetriever.retrieve()
                val account = savedAccounts.findByUid(action.uid)?.account
                // The repository call is made before SelectAccount is returned.
                if (account != null) {
                    // Both calls take the environment and the numeric UID value; only the
                    // environment's team flag decides between them.
                    if (account.uid.environment.isTeam) {
                        memberAccountRepository.selectTeamMemberAccount(
                            account.uid.environment,
                            account.uid.value
                        )
                    } else {
                        memberAccountRepository.selectAccount(
                            account.uid.environment,
                            account.uid.value
                        )
                    }
                    BouncerAction.SelectAccount(action.uid)
                } else {
                    BouncerAction.ShowTextError.AccountNotFoundError
                }
            }
}
