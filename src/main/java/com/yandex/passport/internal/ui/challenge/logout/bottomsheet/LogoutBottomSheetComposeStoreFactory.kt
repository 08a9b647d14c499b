/*
 * Builds the MVI pieces for a logout bottom sheet: a single Init action, an executor that loads
 * the account and decides which options to offer, and messages that carry either the resulting
 * parameters or an error. On Init the executor reads an accounts snapshot and finds the account
 * for its uid. When a flag allows, it gathers that account's member accounts. It then works out
 * whether deletion is possible, and either dispatches sheet parameters or publishes a token-drop
 * effect. Exceptions from the executor end up as a SetError message.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.arkivanov.mvikotlin.core.store.StoreFactory

import com.yandex.passport.api.exception.PassportAccountNotFoundException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.mvi.SafeCoroutineExecutor
import com.yandex.passport.internal.core.accounts.AccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties

class LogoutBottomSheetComposeStoreFactory(
    storeFactory: StoreFactory,
    val accountsRetriever: AccountsRetriever,
    val flagRepository: FlagRepository,
    val memberAccountRepository: MemberAccountRepository,
    val logoutProperties: LogoutProperties,
    val isWhiteLabel: Boolean,
) {

    sealed interface Action {

        object Init : Action {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                return other is Init
            }

            override fun hashCode(): Int {
                // Init is a singleton and equals matches any Init, so a fixed hash keeps equals
                // and hashCode consistent.
                return 409053289
            }

            override fun toString(): String {
                return "Init"
            }
        }
    }

    class ExecutorImpl(
        val accountsRetriever: AccountsRetriever,
        val flagRepository: FlagRepository,
        val memberAccountRepository: MemberAccountRepository,
        val uid: Uid,
        val canLogoutOnDevice: Boolean,
        val isWhiteLabel: Boolean,
    ) : SafeCoroutineExecutor<Action, Unit, LogoutBottomSheetComposeState, Msg, LogoutBottomSheetComposeViewModel.Effect>() {

        override suspend fun executeActionSafe(action: Action) {
            when (action) {
                Action.Init -> {
                    // Every later step reads this one snapshot, so the account, its members and
                    // the uid filter all see the same account list.
                    val snapshot = accountsRetriever.retrieve()
                    // If the uid has no modern account here, nothing is dispatched from this
                    // branch and the exception leaves the method.
                    val modernAccount = snapshot.getModernAccount(uid) ?: throw PassportAccountNotFoundException(uid)
                    // Uids of all modern accounts in the snapshot, used below to keep only members
                    // that are present on this device.
                    val uids = snapshot.getModernAccounts().map { it.uid }
                    val showMasterMembers: Boolean = flagRepository.get(PassportFlags.SHOW_MASTER_MEMBERS)
                    var masterUid: Uid? = modernAccount.masterUid
                    // With the flag off, the master uid is cleared so the member list stays empty.
                    // The parameters below still receive the account's own master uid either way.
                    if (!showMasterMembers) {
                        masterUid = null
                    }
                    val memberAccounts = if (masterUid != null) {
                        memberAccountRepository.getMemberAccounts(masterUid, snapshot).filter { uids.contains(it.uid) }
                    } else {
                        emptyList()
                    }
                    val environment = modernAccount.uid.environment
                    // Deletion is ruled out for mailish accounts, for primary alias type 7 and for
                    // both team environments.
                    val canDelete = !(modernAccount.isMailish() || modernAccount.userInfo.primaryAliasType == 7 || environment == Environment.TEAM_PRODUCTION || environment == Environment.TEAM_TESTING)
                    val canLogoutOnDevice = this.canLogoutOnDevice
                    // Example: a mailish account with canLogoutOnDevice false has no option left
                    // to offer, so the client token is dropped instead of showing the sheet.
                    if (!canLogoutOnDevice && !canDelete) {
                        publish(LogoutBottomSheetComposeViewModel.Effect.DropClientToken)
                    } else {
                        // The third argument is the inverse of isWhiteLabel, and memberAccounts is
                        // the filtered list, or empty when the flag is off or there is no master.
                        dispatch(Msg.SetBottomSheetParameters(LogoutBottomSheetParameters(uid, modernAccount.masterUid, !isWhiteLabel, canDelete, canLogoutOnDevice, memberAccounts)))
                    }
                }
            }
        }

        override suspend fun onUnhandledException(e: Throwable) {
            // Any failure from the executor becomes a SetError message.
            dispatch(Msg.SetError(e))
        }
    }

    sealed interface Msg {

        /**
         * Equality and hash follow the wrapped parameters, so two messages with equal parameters
         * compare equal.
         */
        class SetBottomSheetParameters(val value: LogoutBottomSheetParameters) : Msg {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is SetBottomSheetParameters) {
                    return false
                }
                return value == other.value
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "SetBottomSheetParameters(value=$value)"
            }
        }

        class SetError(val value: Throwable) : Msg {

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is SetError) {
                    return false
                }
                // Throwable does not override equals, so two SetError messages are equal only when
                // they wrap the same exception object.
                return value == other.value
            }

            override fun hashCode(): Int {
                return value.hashCode()
            }

            override fun toString(): String {
                return "SetError(value=$value)"
            }
        }
    }
}
