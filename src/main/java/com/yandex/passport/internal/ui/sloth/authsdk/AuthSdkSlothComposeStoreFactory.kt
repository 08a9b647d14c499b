/*
 * Maps view-model wishes for the Auth SDK sloth flow to store messages. Each wish is matched by
 * type and produces a SetResult carrying an AuthSdkResult, a SetError, a report of an unsupported
 * event, or nothing. Account-choice and relogin results carry the selected uid given to the
 * factory. Exceptions passed to onUnhandledException also become SetError messages, and the
 * executor keeps no state beyond its constructor values.
 */
package com.yandex.passport.internal.ui.sloth.authsdk

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.yandex.passport.api.exception.PassportHostProcessedException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.KLog
import com.yandex.passport.common.mvi.SafeCoroutineExecutor
import com.yandex.passport.internal.report.reporters.WebAmReporter
import com.yandex.passport.sloth.FailedToProcessCurrentAuth
import com.yandex.passport.sloth.SlothAuthSdkResult
import com.yandex.passport.sloth.SlothClosedResult
import com.yandex.passport.sloth.SlothErrorResult
import com.yandex.passport.sloth.SlothExternalRequest
import com.yandex.passport.sloth.toMetricString
import com.yandex.util.isInternetConnectionLostInSloth

internal class AuthSdkSlothComposeStoreFactory(
    storeFactory: StoreFactory,
    private val webAmReporter: WebAmReporter,
    private val selectedUid: Uid?,
) {

    /**
     * SetError carries failures that are not expressed as an AuthSdkResult, and SetResult carries
     * any AuthSdkResult outcome.
     */
    private sealed interface Msg {

        data class SetError(val error: Throwable) : Msg

        data class SetResult(val result: AuthSdkResult) : Msg
    }

    /**
     * selectedUid is passed unchanged into ChooseAccount and Relogin results, even when it is
     * null.
     */
    private class ExecutorImpl(
        private val webAmReporter: WebAmReporter,
        private val selectedUid: Uid?,
    ) : SafeCoroutineExecutor<AuthSdkSlothComposeViewModel.Wish, Nothing, Nothing, AuthSdkSlothComposeViewModel.State, Msg>() {

        override suspend fun executeWishSafe(
            wish: AuthSdkSlothComposeViewModel.Wish,
        ) {
            when (wish) {
                AuthSdkSlothComposeViewModel.Wish.Close -> dispatch(Msg.SetResult(AuthSdkResult.Closed))
                is AuthSdkSlothComposeViewModel.Wish.SlothExternalRequestWish -> {
                    when (val request = wish.request) {
                        // The Relogin request's own contents are not read, so both results carry
                        // only selectedUid.
                        SlothExternalRequest.ChooseAccount -> dispatch(Msg.SetResult(AuthSdkResult.ChooseAccount(selectedUid = selectedUid)))
                        is SlothExternalRequest.Relogin -> dispatch(Msg.SetResult(AuthSdkResult.Relogin(selectedUid = selectedUid)))
                        is SlothExternalRequest.Failed -> {
                            // A lost connection is only logged, at level 2 and only when logging
                            // is enabled, and no message is dispatched. Any other failure becomes
                            // FailedWithException wrapping the same throwable.
                            if (request.throwable.isInternetConnectionLostInSloth()) {
                                if (KLog.delegate.isEnabled()) {
                                    KLog.print(2, null, "Internet connection is lost in Sloth.")
                                }
                            } else {
                                dispatch(Msg.SetResult(AuthSdkResult.FailedWithException(request.throwable)))
                            }
                        }

                        else -> webAmReporter.reportUnsupportedEvent(3, request.toString())
                    }
                }

                is AuthSdkSlothComposeViewModel.Wish.SlothExternalUiWish -> {
                    when (wish.externalWish) {
                        // Back and Close both produce the same Closed result, and Settings
                        // dispatches nothing.
                        SlothExternalUiWish.Back -> dispatch(Msg.SetResult(AuthSdkResult.Closed))
                        SlothExternalUiWish.Close -> dispatch(Msg.SetResult(AuthSdkResult.Closed))
                        SlothExternalUiWish.Settings -> {
                            // Ignored here.
                        }
                    }
                }

                is AuthSdkSlothComposeViewModel.Wish.SlothResultWish -> {
                    // SuccessResult copies the token fields one to one. FailedToProcessCurrentAuth
                    // becomes a SetError with a fixed message instead of a result,
                    // SlothErrorResult becomes FailedWithException built from its errors, and
                    // unknown results are only reported through toMetricString.
                    when (val result = wish.result) {
                        SlothClosedResult -> dispatch(Msg.SetResult(AuthSdkResult.Closed))
                        is SlothAuthSdkResult -> dispatch(
                            Msg.SetResult(
                                AuthSdkResult.SuccessResult(
                                    accessToken = result.accessToken,
                                    tokenType = result.tokenType,
                                    expiresIn = result.expiresIn,
                                ),
                            ),
                        )

                        is FailedToProcessCurrentAuth -> dispatch(
                            Msg.SetError(
                                Exception("Failed to process current auth."),
                            ),
                        )

                        is SlothErrorResult -> dispatch(
                            Msg.SetResult(
                                AuthSdkResult.FailedWithException(
                                    PassportHostProcessedException.Companion.from(result.errors),
                                ),
                            ),
                        )

                        else -> webAmReporter.reportUnsupportedEvent(3, result.toMetricString())
                    }
                }
            }
        }

        /**
         * Exceptions received here are dispatched as SetError, the same message type used for
         * FailedToProcessCurrentAuth.
         */
        override suspend fun onUnhandledException(exception: Throwable) {
            dispatch(Msg.SetError(exception))
        }
    }
}
