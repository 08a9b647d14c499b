/*
 * A one-argument callback whose classId picks how the value reaches the view model. 0 sets a
 * SuccessPay state, 1 launches onInputReceived, 2 launches showSbpChallenge, and any other id sets
 * an Error state. Each case casts value to its own type, so a value of another type throws
 * ClassCastException.
 */
package com.yandex.payment.divkit.select

import androidx.lifecycle.viewModelScope
import com.yandex.payment.common.select.SelectScreenState
import com.yandex.payment.common.select.`SelectScreenState$Error`
import com.yandex.payment.common.select.`SelectScreenState$SuccessPay`
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import kotlinx.coroutines.launch

internal class DKSelectViewModelRefactorCallbacks(
    private val refactor: DKSelectViewModelRefactor,
    private val classId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (classId) {
            // The value must be an Int and becomes the SuccessPay argument.
            0 -> refactor._screenStateFlow.value = `SelectScreenState$SuccessPay`(value as Int)
            1 -> {
                val input = value as String
                refactor.viewModelScope.launch { refactor.onInputReceived(input) }
            }
            2 -> {
                val info = value as SbpChallengeInfo
                // With no selected SBP token, the challenge info is dropped and nothing is
                // launched.
                refactor.selectedSbpToken?.let { token ->
                    refactor.viewModelScope.launch { refactor.showSbpChallenge(info, token) }
                }
            }

            else -> refactor._screenStateFlow.value = `SelectScreenState$Error`(value as PaymentKitError)
        }
    }
}
