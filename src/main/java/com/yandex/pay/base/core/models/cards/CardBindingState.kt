/*
 * Models each state of binding a new card as a sealed interface, so a `when` over it must cover
 * every case. Most states carry that step's payload: the authorized card id, the 3-D Secure
 * challenge URL with headers, the resulting card, the verification token or the failure.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.PurchaseToken

sealed interface CardBindingState {
    data object NotStarted : CardBindingState
    data object Loading : CardBindingState
    data object Initial : CardBindingState

    data class Authorized(val cardId: CardId) : CardBindingState
    data class ThreeDSChallenge(
        val challengeUrl: String,
        val headers: Map<String, String?>,
    ) : CardBindingState
    data class Success(val card: UserCard) : CardBindingState

    // The binding flow's steps, as CardBindingInteractor.bindNewCard emits them.
    data class Started(val value: Int) : CardBindingState
    data object StartedEncryption : CardBindingState
    /**
     * The encrypted card is typed Any?, so a consumer must cast it before use.
     */
    data class CardBindingData(val encryptedCard: Any?) : CardBindingState
    data object CardVerificationStarted : CardBindingState
    data class CardVerification(val result: Result<PurchaseToken>) : CardBindingState
    data class Error(val exception: Throwable) : CardBindingState
}
