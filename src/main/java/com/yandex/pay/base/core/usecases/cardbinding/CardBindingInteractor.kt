/*
 * Runs the steps of binding a new card as a cold flow of CardBindingState values. The steps are
 * encryption of the card data, then verification of the encrypted result. Each emitted state is
 * also mirrored into a shared StateFlow that observers can read without collecting the flow.
 * Nothing runs until the flow returned by bindNewCard is collected, and each collection starts the
 * sequence again from Started(0).
 */
package com.yandex.pay.base.core.usecases.cardbinding

import com.yandex.pay.base.core.models.cards.CardBindingState
import com.yandex.pay.base.core.models.cards.NewCard
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class CardBindingInteractor(
    private val coroutineDispatchers: DefaultCoroutineDispatchers,
    private val encryptCardDataUseCase: EncryptCardDataUseCase,
    private val newCardBindingUseCase: NewCardBindingUseCase,
    private val verifyCardBindingUseCase: VerifyCardBindingUseCase,
    private val checkCardBindingUseCase: CheckCardBindingUseCase,
    private val syncCardUseCase: SyncCardUseCase,
    private val addCardUserCase: AddCardUseCase,
    private val metrica: Metrica
) {

    /**
     * Starts at NotStarted and keeps whatever state the most recently collected bindNewCard flow
     * emitted last, so two concurrent collections overwrite each other.
     */
    private val internalCardBindingState = MutableStateFlow<CardBindingState>(
        CardBindingState.NotStarted
    )

    val cardBindingState: StateFlow<CardBindingState> = internalCardBindingState

    /**
     * If encryption or verification throws, the exception ends the flow and the shared state stays
     * at the last step emitted before it.
     */
    fun bindNewCard(card: NewCard) = flow<CardBindingState> {
        emit(CardBindingState.Started(0))
        emit(CardBindingState.StartedEncryption)

        // Verification needs this encrypted result, so these calls must stay in this order.
        val encryptedCard = encryptCardDataUseCase.execute(card)
        emit(CardBindingState.CardBindingData(encryptedCard))

        emit(CardBindingState.CardVerificationStarted)
        val verificationResult = verifyCardBindingUseCase.execute(encryptedCard)
        emit(CardBindingState.CardVerification(verificationResult))
    }.flowOn(coroutineDispatchers.default).onEach {
        // Placed after flowOn, so this write happens in the collector's context rather than on the
        // default dispatcher.
        internalCardBindingState.value = it
    }
}
