package com.yandex.pay.base.presentation.features.loading

import com.yandex.pay.feature.webview.api.`WebViewFacade$LoadState`
import com.yandex.pay.feature.webview.api.`WebViewFacade$LoadState$Initial`
import com.yandex.pay.feature.webview.api.`WebViewFacade$LoadState$Loaded`
import com.yandex.pay.feature.webview.api.`WebViewFacade$LoadState$Loading`
import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.confirm3ds.`AddCardConfirm3DSViewModel$observeCardBindingInteractor$1$1$$ExternalSyntheticLambda0`
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.widgets.AvatarStateView
import com.yandex.pay.feature.bank.sdk.api.models.split.SplitUpgradeStatus
import com.yandex.pay.feature.webview.api.WebViewFacade
import com.yandex.pay.presentation.features.paymentflow.loading.`PaymentLoadingViewModel$observeConfirm3DSProcessor$1$1$$ExternalSyntheticLambda0`
import com.yandex.pay.presentation.features.paymentflow.payment.`PaymentViewModel$observeUserUpgradeStatus$1$1$WhenMappings`
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessState
import com.yandex.pay.token.presentation.features.paymentflow.State
import com.yandex.payment.divkit.`PressedColorExtensionKt$$ExternalSyntheticLambda0`
import com.yandex.smartcam.analytics.`BaseLogsProvider$$ExternalSyntheticLambda0`

import kotlinx.coroutines.flow.FlowCollector

// classId selects which of the shared collector behaviours handles the emitted value.
class BaseLoadingViewModelObserveUserDetails11(
    val intent: IntentContext<Any, Any>,
    val classId: Int,
) : FlowCollector<Any?> {

    /**
     * Each instance serves one classId for its whole life. The value is cast to that branch's
     * type, and a mismatch throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (classId) {
            0 -> {
                // Null details set the avatar to null, so the fragment falls back to its
                // placeholder.
                val userDetails = value as UserDetails?
                intent.reducer { context ->
                    (context.state as LoadingState).copy(
                        avatarDrawable = userDetails?.avatar
                    )
                }
            }
            // Only ThreeDSChallenge changes state; every other binding state is ignored.
            1 -> when (val state = value as CardBindingState) {
                is CardBindingState.Authorized, is CardBindingState.Error, is CardBindingState.Initial,
                is CardBindingState.Success -> Unit
                is CardBindingState.ThreeDSChallenge -> intent.reducer(
                    `AddCardConfirm3DSViewModel$observeCardBindingInteractor$1$1$$ExternalSyntheticLambda0`(state, 0)
                )
                is CardBindingState.NotStarted, is CardBindingState.Loading -> Unit
                else -> Unit
            }
            // Only ThreeDSChallenge reduces here, with selector 1.
            2 -> when (val state = value as TransactionState) {
                is TransactionState.Authorized, is TransactionState.Error, is TransactionState.Fingerprinting,
                is TransactionState.Initial, is TransactionState.NotStarted, is TransactionState.Success,
                is TransactionState.Loading, is TransactionState.NewSbpTokenRequest,
                is TransactionState.TfaCodeChallenge -> Unit
                is TransactionState.ThreeDSChallenge -> intent.reducer(
                    `PaymentLoadingViewModel$observeConfirm3DSProcessor$1$1$$ExternalSyntheticLambda0`(state, 1)
                )
            }
            // This uses the same reducer as classId 2 with selector 0, and only Loading triggers
            // it.
            3 -> when (val state = value as TransactionState) {
                is TransactionState.Authorized, is TransactionState.Error, is TransactionState.Fingerprinting,
                is TransactionState.Initial, is TransactionState.NotStarted, is TransactionState.Success,
                is TransactionState.ThreeDSChallenge, is TransactionState.NewSbpTokenRequest,
                is TransactionState.TfaCodeChallenge -> Unit
                is TransactionState.Loading -> intent.reducer(
                    `PaymentLoadingViewModel$observeConfirm3DSProcessor$1$1$$ExternalSyntheticLambda0`(state, 0)
                )
            }
            // A bound card is sent as a one-off side effect and is not stored in state.
            4 -> {
                val card = value as UserCard
                intent.sideEffect(PaymentSideEffect.CardBindingSuccess(card))
            }
            5 -> {
                // Missing details become an empty name and a null avatar.
                val userDetails = value as UserDetails?
                intent.reducer { context ->
                    (context.state as PaymentUiState).copy(
                        UserState(userDetails?.name ?: "", userDetails?.avatar?.image)
                    )
                }
            }
            6 -> {
                val status = value as SplitUpgradeStatus?
                val isMappedStatus = (if (status == null) -1
                else `PaymentViewModel$observeUserUpgradeStatus$1$1$WhenMappings`.`$EnumSwitchMapping$0`[status.ordinal]) == 1
                intent.reducer(`BaseLogsProvider$$ExternalSyntheticLambda0`(isMappedStatus, 5))
            }
            7 -> {
                val userDetails = value as UserDetails?
                intent.reducer { context ->
                    val state = context.state as PaymentResultSuccessState
                    // Content is kept and only the avatar view is replaced. Unlike classId 5, the
                    // name may stay null.
                    PaymentResultSuccessState(
                        state.content,
                        AvatarStateView(userDetails?.name, userDetails?.avatar)
                    )
                }
            }
            // Any other load state leaves the state untouched.
            8 -> when (value as `WebViewFacade$LoadState`) {
                is `WebViewFacade$LoadState$Initial` ->
                    intent.reducer(`PressedColorExtensionKt$$ExternalSyntheticLambda0`(18))
                is `WebViewFacade$LoadState$Loading` ->
                    intent.reducer(`PressedColorExtensionKt$$ExternalSyntheticLambda0`(19))
                is `WebViewFacade$LoadState$Loaded` ->
                    intent.reducer(`PressedColorExtensionKt$$ExternalSyntheticLambda0`(20))
                else -> Unit
            }
            else -> {
                // Every classId outside 0–8 lands here; it mirrors classId 5 but reduces State.
                val userDetails = value as UserDetails?
                intent.reducer { context ->
                    (context.state as State).copy(
                        UserState(userDetails?.name ?: "", userDetails?.avatar?.image)
                    )
                }
            }
        }
    }
}
