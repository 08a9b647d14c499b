/*
 * Immutable state of the code challenge screen: user number, retry state, code input status and
 * the main button's mode.
 */
package com.yandex.pay.presentation.features.paymentflow.tfacodechallenge.contract

internal data class CodeChallengeState(
    val userNumber: String?,
    val retryState: RetryState,
    val codeInputState: CodeInputState,
    val mainButtonState: MainButtonState
) {

    enum class CodeInputState {
        ERROR,
        SUCCESS,
        LOADING,
        NORMAL
    }

    enum class MainButtonState {
        HIDDEN,
        RETURN
    }
}
