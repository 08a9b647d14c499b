/*
 * Holds the MVI messages, executor and reducer behind the bouncer challenge web view. On the
 * bootstrap action, the executor publishes web view params built from webCase. When a return URL
 * arrives, it clears those params, hands the URL to webCase, waits for its result and then marks
 * the challenge finished. The reducer copies each message's value into the matching State field.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.yandex.passport.common.mvi.SafeCoroutineExecutor
import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.internal.ui.challenge.ChallengeWebCase
import com.yandex.passport.internal.ui.challenge.webview.ChallengeWebViewParams

internal class BouncerChallengeStoreFactory(
    storeFactory: StoreFactory,
    val webCase: ChallengeWebCase,
) {
    /**
     * Messages from executor to reducer; a WebViewParams holding null removes the web view params
     * from state.
     */
    sealed interface Msg {
        data class WebViewParams(val webViewParams: ChallengeWebViewParams?) : Msg

        data class ChallengeFinished(val isWebChallengeFinished: Boolean = true) : Msg
    }

    interface Action {
        data object Init
    }

    class ExcecutorImpl(
        val webCase: ChallengeWebCase,
    ) : SafeCoroutineExecutor<BouncerChallengeViewModel.Wish.ProcessReturnUrl, Action.Init, BouncerChallengeViewModel.State, Msg, Nothing>() {
        /**
         * Init is the only action, sent by the view model's bootstrapper when the store starts; it
         * fills state with the start URL, return URL and orientation lock from webCase.
         */
        override suspend fun executeActionSafe(action: Action.Init) = when (action) {
            Action.Init -> dispatch(
                Msg.WebViewParams(
                    ChallengeWebViewParams(
                        webCase.startUrl,
                        webCase.returnUrl,
                        webCase.shouldLockOrientation,
                    )
                )
            )
            else -> Unit
        }

        override suspend fun executeWishSafe(wish: BouncerChallengeViewModel.Wish.ProcessReturnUrl) = onProcessReturnUrl(wish.url)

        private suspend fun onProcessReturnUrl(url: CommonUrl) {
            // Params are cleared before processing, so state holds no web view params while the
            // return URL is handled.
            dispatch(Msg.WebViewParams(null))
            webCase.processReturnUrl(url)
            // Suspends until webCase.result is completed; the awaited value is not read, so
            // isWebChallengeFinished becomes true whatever it is.
            webCase.result.await()
            dispatch(Msg.ChallengeFinished())
        }

        // Any unhandled failure ends the challenge as unsuccessful.
        override suspend fun onUnhandledException(exception: Throwable) {
            webCase.result.complete(false)
        }
    }

    object ReducerImpl : Reducer<BouncerChallengeViewModel.State, Msg> {
        /**
         * Each message replaces only its own field and leaves the other one as it was.
         */
        override fun BouncerChallengeViewModel.State.reduce(msg: Msg) = when (msg) {
            is Msg.WebViewParams -> copy(webViewParams = msg.webViewParams)
            is Msg.ChallengeFinished -> copy(isWebChallengeFinished = msg.isWebChallengeFinished)
        }
    }
}
