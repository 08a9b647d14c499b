/*
 * Lists the messages the bouncer model passes between its stages: restarts and user events,
 * loading, sorting and routing accounts, the steps of login, registration and deletion, and the
 * final result or error. The data objects carry nothing. The data classes compare by their fields,
 * so two actions built from equal values are equal.
 */
package com.yandex.passport.internal.ui.bouncer.model

import android.accounts.Account
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.VisualProperties
import com.yandex.passport.sloth.data.SlothParams

/** The bouncer model's actions: its actors and middlewares take some and answer with others. */
internal sealed interface BouncerAction {
    data object OnRestart : BouncerAction
    data object OnAccountDelete : BouncerAction
    data object OnBackFromMansion : BouncerAction
    /**
     * A plain class rather than a data object: equals is identity, so no two instances ever
     * compare equal.
     */
    class BackToMailPasswordLogin : BouncerAction

    data class LoadAccounts(val loginProperties: LoginProperties) : BouncerAction
    data class Show(val parameters: BouncerParameters) : BouncerAction
    data class SortAccounts(val parameters: BouncerParameters) : BouncerAction
    data class Route(@JvmField val bouncerParameters: BouncerParameters) : BouncerAction
    data class ShowRoundabout(val roundabout: BouncerUiState.Roundabout) : BouncerAction
    data class Fallback(val fallback: BouncerUiState.Fallback) : BouncerAction
    data class StartSloth(val params: SlothParams) : BouncerAction
    data class ChallengeRequired(val bouncerParameters: BouncerParameters, val uid: Uid, val theme: PassportTheme) : BouncerAction
    /**
     * Only loginProperties is required. The rest default to no accounts, no selection, no
     * phone-binding account and not a relogin, so ShowMansion(props) starts from an empty list.
     */
    data class ShowMansion(
        val loginProperties: LoginProperties,
        val masterAccounts: List<ModernAccount> = emptyList(),
        val selectedAccount: ModernAccount? = null,
        val bindPhoneAccount: ModernAccount? = null,
        val isRelogin: Boolean = false,
    ) : BouncerAction

    /**
     * isAsTeamMember travels on through OnRelogin and Login, which carry the same flag.
     */
    data class OnAccountSelected(val uid: Uid, val modernAccount: ModernAccount, val isAsTeamMember: Boolean) : BouncerAction
    data class OnAccountSelectedByUid(val uid: Uid) : BouncerAction
    data class SelectAccountByUid(@JvmField val uid: Uid) : BouncerAction
    data class SelectAccount(val uid: Uid) : BouncerAction
    data class SetCurrentAccount(val modernAccount: ModernAccount) : BouncerAction
    data class OnCurrentAccountSet(val modernAccount: ModernAccount) : BouncerAction
    data class DeleteAccount(val uid: Uid) : BouncerAction
    data class DeletedAccountAuth(val uid: Uid) : BouncerAction
    data class Relogin(@JvmField val uid: Uid) : BouncerAction
    data class OnRelogin(val uid: Uid, val isAsTeamMember: Boolean) : BouncerAction

    data class Login(
        val uid: Uid,
        val loginProperties: LoginProperties,
        val visualProperties: VisualProperties,
        val preselectedAccount: ModernAccount?,
        val udid: String?,
        val shouldReport: Boolean,
        val isAsTeamMember: Boolean,
    ) : BouncerAction

    data class AutoLoginForSelectedAccount(
        val uid: Uid,
        val loginProperties: LoginProperties,
        val visualProperties: VisualProperties,
        val preselectedAccount: ModernAccount?,
    ) : BouncerAction

    /**
     * Holds the OnRelogin action and the BouncerState it came with, so that the registration step
     * has them at hand.
     */
    data class StartRegistration(
        val uid: Uid,
        val account: Account,
        val modernAccount: ModernAccount?,
        val forceRegistration: Boolean,
        val loginProperties: LoginProperties,
        val visualProperties: VisualProperties,
        val action: OnRelogin,
        val state: BouncerState,
    ) : BouncerAction

    /**
     * A nested sealed interface with two kinds. One is a saved account. The other is a member
     * given by its uid, whose master uid may be null. An exhaustive when over it needs both
     * branches.
     */
    sealed interface ClientTokenRequired : BouncerAction {
        data class Account(val modernAccount: ModernAccount) : ClientTokenRequired
        data class MemberAccount(val uid: Uid, val masterUid: Uid?) : ClientTokenRequired
    }

    /**
     * responseType and technicalDomain may be null, while the uid and the account are always
     * present.
     */
    data class FinishWithSuccess(
        val responseType: String?,
        val uid: Uid,
        val modernAccount: ModernAccount,
        val technicalDomain: String?,
    ) : BouncerAction

    data class VerifyResult(val result: BouncerResult) : BouncerAction
    data class Finish(val result: BouncerResult) : BouncerAction
    data class OnResult(val result: BouncerResult) : BouncerAction
    /**
     * Only tag is required. description and throwable may each be null.
     */
    data class Error(val tag: String, val description: String?, val throwable: Throwable?) : BouncerAction

    /**
     * A sealed group with one object so far, so a when over it has a single case.
     */
    sealed interface ShowTextError : BouncerAction {
        data object AccountNotFoundError : ShowTextError
    }
}
