/*
 * Holds the reducer for the set-current-account challenge screen. Each Msg variant replaces a
 * single field of SetCurrentComposeViewModel.State through copy and leaves the others unchanged.
 * Action.Init carries the optional uid and theme that start the flow.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.arkivanov.mvikotlin.core.store.Reducer
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.AppTheme
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.ui.challenge.ChallengeChecker
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase

internal class SetCurrentStoreFactory(
    private val challengeChecker: ChallengeChecker,
    private val setCurrentAccountUseCase: SetCurrentAccountUseCase,
    private val currentAccountManager: CurrentAccountManager,
    private val properties: SetCurrentAccountProperties,
) {

    /**
     * Pure reducer: each branch returns a new State built with copy, so the incoming State
     * instance is not modified.
     */
    internal object ReducerImpl : Reducer<SetCurrentComposeViewModel.State, Msg> {

        override fun SetCurrentComposeViewModel.State.reduce(msg: Msg): SetCurrentComposeViewModel.State {
            // The when covers the sealed Msg interface exhaustively, so adding a Msg subtype
            // without a branch here fails to compile.
            return when (msg) {
                is Msg.IsChallengePassed -> copy(isChallengePassed = msg.isChallengePassed)
                is Msg.ChallengeData -> copy(challengeData = msg.challengeData)
                is Msg.WebViewParams -> copy(webViewParams = msg.webViewParams)
                is Msg.WebError -> copy(webError = null)
                is Msg.Error -> copy(throwable = msg.throwable)
            }
        }
    }

    sealed interface Action {
        /**
         * The uid is nullable, so Init can be sent without a chosen account.
         */
        data class Init(
            val uid: Uid?,
            val theme: AppTheme,
        ) : Action
    }

    sealed interface Msg {
        data class IsChallengePassed(val isChallengePassed: Boolean) : Msg
        data class ChallengeData(val challengeData: SetCurrentComposeViewModel.ChallengeData) : Msg
        /**
         * Null is an accepted payload and clears webViewParams in State.
         */
        data class WebViewParams(val webViewParams: ChallengeWebViewParams?) : Msg
        data class Error(val throwable: Throwable) : Msg
        /**
         * Carries no fields, so its reducer branch reads nothing from the message itself.
         */
        sealed class WebError : Msg
    }
}
