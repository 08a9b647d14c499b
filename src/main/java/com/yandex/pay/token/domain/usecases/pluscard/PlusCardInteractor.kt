/*
 * Keeps the current plus card info in a state flow and adds cashback data to it for cards that can
 * show it. Each call cancels the stored cashback job and publishes the given info at once. If that
 * info has a card id and Content state, the call then collects the cashback use case's flow for
 * that card. Each usable cashback value replaces the published value with a copy of the info that
 * carries the percents and an expiration date.
 */
package com.yandex.pay.token.domain.usecases.pluscard

import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase
import com.yandex.pay.core.widgets.plus.card.PlusCardInfo
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

internal class PlusCardInteractor(
    private val getCardsUseCase: GetCardsUseCase,
    private val getPlusCashbackUseCase: RefreshContactsUseCase
) {

    private val plusCardStateFlow: MutableStateFlow<PlusCardInfo?> = MutableStateFlow(null)
    private var _updateJob: Job? = null
    private var _cashbackJob: Job? = null

    suspend fun emitPlusCardInfo(info: PlusCardInfo?) {
        _cashbackJob?.cancel()
        plusCardStateFlow.value = info
        val cardId = info?.cardId
        // Cashback is only fetched for non-null info that has a card id and is in Content state.
        // In every other case the info, or null, set above stays as the value.
        if (info != null && cardId != null && info.state is PlusCardInfo.State.Content) {
            // coroutineScope suspends until the launched collection finishes, so this call returns
            // only after the cashback flow completes.
            _cashbackJob = coroutineScope {
                launch {
                    // A null cashback, or a null withPercents result, maps to null and is filtered
                    // out. updateAt goes to Date(long), which reads it as epoch milliseconds.
                    getPlusCashbackUseCase(cardId)
                        .mapLatest { cashback ->
                            cashback
                                ?.withPercents()
                                ?.let { (updateAt, percents) ->
                                    info.copy(
                                        plusCashback = Cashback(
                                            percents = percents, expiration = Date(updateAt)
                                        )
                                    )
                                }
                        }
                        .filter { it != null }
                        .collect {
                            // The non-null assertion holds because the filter above drops every
                            // null.
                            plusCardStateFlow.value = it!!
                        }
                }
            }
        }
    }
}
