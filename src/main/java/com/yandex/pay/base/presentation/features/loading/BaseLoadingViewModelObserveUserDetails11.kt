package com.yandex.pay.base.presentation.features.loading

import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.user.UserDetails
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.UserState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.core.widgets.AvatarStateView
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.presentation.features.paymentflow.result.success.PaymentResultSuccessState
import com.yandex.pay.token.presentation.features.paymentflow.State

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
                intent.reducer {
                    (state as LoadingState).copy(
                        avatarDrawable = userDetails?.avatar?.image
                    )
                }
            }
            // Kinds 1-3 and 6 were cut: no file creates them, and the reducers they hand on
            // (merged lambda classes) are in no file.
            // A bound card is sent as a one-off side effect and is not stored in state.
            4 -> {
                val card = value as UserCard
                intent.sideEffect(PaymentSideEffect.CardBindingSuccess(card))
            }
            5 -> {
                // Missing details become an empty name and a null avatar.
                val userDetails = value as UserDetails?
                intent.reducer {
                    (state as PaymentUiState).copy(
                        UserState(userDetails?.name ?: "", userDetails?.avatar?.image)
                    )
                }
            }
            7 -> {
                val userDetails = value as UserDetails?
                intent.reducer {
                    val current = state as PaymentResultSuccessState
                    // Content is kept and only the avatar view is replaced. Unlike classId 5, the
                    // name may stay null.
                    PaymentResultSuccessState(
                        current.content,
                        AvatarStateView(userDetails?.avatar?.image, userDetails?.name)
                    )
                }
            }
            // Kind 8 (web view load states) is left out: its reducers (the merged
            // PressedColorExtensionKt lambda kinds 18-20) are in no file, so its one creator,
            // YPayStore$1$1, keeps the merged name and stays blocked.
            else -> {
                // Every other classId lands here; it mirrors classId 5 but reduces State.
                val userDetails = value as UserDetails?
                intent.reducer {
                    (state as State).copy(
                        UserState(userDetails?.name ?: "", userDetails?.avatar?.image)
                    )
                }
            }
        }
    }
}
