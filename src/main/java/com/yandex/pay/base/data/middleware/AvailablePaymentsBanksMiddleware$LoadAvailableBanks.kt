package com.yandex.pay.base.data.middleware

import com.yandex.passport.internal.ui.challenge.`ChallengeModel$invoke$1`
import com.yandex.passport.sloth.ui.`SlothZeroPageUi$$ExternalSyntheticLambda0`
import com.yandex.pay.base.core.models.banks.AvailableBanksData
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository
import com.yandex.pay.core.auth.model.TokenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Kind 2 of the merged com.yandex.pay.core.mvi.components.YPayStore1 (loadAvailableBanks), moved
 * here beside its creator (AvailablePaymentsBanksMiddleware.loadData) with the body unchanged.
 */
class `AvailablePaymentsBanksMiddleware$LoadAvailableBanks`(
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = loadAvailableBanks(receiver as CoroutineScope)

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadAvailableBanks(scope: CoroutineScope) {
        val middleware = parentScope as AvailablePaymentsBanksMiddleware
        val availablePaymentsBanksRepository = middleware.availablePaymentsBanksRepository
        // Banks are loaded only for an authorized token; Empty and Initial leave the repository
        // untouched.
        when (second as TokenState) {
            is TokenState.Authorized -> Unit
            TokenState.Empty, TokenState.Initial -> return
        }
        // Existing data is kept and no request is made, so repeated calls after a successful load
        // cost nothing.
        if ((availablePaymentsBanksRepository.action as StateFlow<AvailablePaymentsBanksRepository.State>)
                .value.containsData()
        ) {
            return
        }
        (availablePaymentsBanksRepository.mBlockId as MutableStateFlow<AvailablePaymentsBanksRepository.State>)
            .update { AvailablePaymentsBanksRepository.State.Loading }
        // The banks request runs alongside the logo request below, so the total wait is the slower
        // of the two rather than their sum.
        val banksJob = scope.async(block = `ChallengeModel$invoke$1`(middleware, null, 15))
        // A failed logo request yields a null map instead of an error, so banks still load without
        // logos.
        val bankLogos = middleware.getBankLogosUseCase.execute(Unit).getOrNull() as Map<*, *>?
        val data = banksJob.await() as AvailableBanksData?
        if (data != null) {
            // Reached only when bank data arrived; the state becomes Data through the reducer, not
            // through the Loading/Error flow used above.
            availablePaymentsBanksRepository.reduce(
                `SlothZeroPageUi$$ExternalSyntheticLambda0`(data, middleware, bankLogos, 21)
            )
        } else {
            (availablePaymentsBanksRepository.mBlockId as MutableStateFlow<AvailablePaymentsBanksRepository.State>)
                .update { AvailablePaymentsBanksRepository.State.Error }
            // The state is set to Error first, so observers never stay on Loading when the result
            // is null.
            middleware.metrica.reportLogicError("NullAvailableBanksAfterLoading")
        }
    }
}
