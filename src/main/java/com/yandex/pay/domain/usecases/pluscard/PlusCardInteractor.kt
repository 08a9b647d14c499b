/*
 * Keeps the latest Plus card info in a state flow that observers read. Callers push updates
 * through emitPlusCardInfo, which publishes the info and, when it has content and a card id,
 * replaces the running cashback job with a new one.
 */
package com.yandex.pay.domain.usecases.pluscard

import com.yandex.pay.base.core.usecases.cards.AddCardUseCase
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl
import com.yandex.pay.core.network.metrica.Metrica
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo.State.Content
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

internal class PlusCardInteractor(
    metrica: Metrica,
    private val getCardsUseCase: GetCardsUseCase,
    internal val getPlusCashbackUseCase: RefreshContactsUseCase,
    syncCardUseCase: SyncCardUseCase,
    addCardUseCase: AddCardUseCase,
    private val plusCardRepository: PlusCardRepositoryImpl,
) {

    private var _updateJob: Job? = null
    private var _cashbackJob: Job? = null

    /**
     * Starts as null until the first emit, and a null emit clears it again.
     */
    internal val plusCardStateFlow = MutableStateFlow<PlusCardInfo?>(null)

    suspend fun emitPlusCardInfo(info: PlusCardInfo?) {
        // Cancelled first so the job started for earlier info does not keep running once new info
        // arrives, even when the new info starts no job.
        _cashbackJob?.cancel()

        plusCardStateFlow.value = info

        val state = info?.state
        val cardId = info?.cardId
        if (cardId != null && state is Content) {
            // coroutineScope suspends until its block and any children it launched finish, so the
            // job is stored only after that.
            _cashbackJob = coroutineScope {
                getCashbackJob(cardId, info)
            }
        }
    }

}
