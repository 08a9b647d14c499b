package com.yandex.pay.presentation.features.paymentflow.loading

import com.yandex.pay.base.core.models.transaction.TransactionState
import com.yandex.pay.base.presentation.confirm3ds.Confirm3DsUiState
import com.yandex.pay.base.presentation.confirm3ds.Description
import com.yandex.pay.base.presentation.confirm3ds.State
import com.yandex.pay.base.presentation.features.loading.LoadingState
import com.yandex.pay.core.mvi.components.StateContext
import org.junit.Assert.assertEquals
import org.junit.Test

class TransactionStateReducerTest {

    @Test
    fun loadingSetsTitlesAndBackButton() {
        val reduced = TransactionStateReducer(TransactionState.Loading(11, 12, false))
            .invoke(StateContext(LoadingState(1, null, null, true)))
        assertEquals(LoadingState(11, 12, null, false), reduced)
    }

    @Test
    fun challengeOpens3dsAndKeepsDescription() {
        val description = Description(1, 2, 3)
        val challenge = TransactionState.ThreeDSChallenge(
            "https://bank.test/3ds", mapOf("h" to "v"), listOf("c" to "1"), emptyList<Any>(),
        )
        val reduced = TransactionStateReducer(challenge)
            .invoke(StateContext(State(description, Confirm3DsUiState.Initial)))
        assertEquals(
            State(
                description,
                Confirm3DsUiState.Open3DS("https://bank.test/3ds", mapOf("h" to "v"), listOf("c" to "1"), emptyList()),
            ),
            reduced,
        )
    }
}
