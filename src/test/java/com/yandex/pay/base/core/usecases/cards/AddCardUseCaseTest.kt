package com.yandex.pay.base.core.usecases.cards

import com.yandex.pay.base.core.models.cards.AuthMethod
import com.yandex.pay.base.core.models.cards.CardNetwork
import com.yandex.pay.base.core.models.cards.UserCard
import com.yandex.pay.base.core.models.cards.UserCardState
import com.yandex.pay.base.core.models.cards.YaBankData
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class AddCardUseCaseTest {

    private fun card(id: String, trustCardId: String, last4Digits: String = "0000") = UserCard(
        CardId(id), Uid(7), TrustCardId(trustCardId), true, listOf(AuthMethod.PanOnly), "bank",
        CardNetwork.VISA, last4Digits, null, YaBankData(false, false, false, false, false),
    )

    private val cards = UserCardsRepositoryImpl(UserCardState.Initial, 7)
    private val defaultMethod = DefaultUserPaymentMethodRepository(DefaultPaymentMethodRepositoryState.Initial, 7)

    // Built as the pay component's factory builds it.
    private fun add(card: UserCard) = runBlocking {
        AddCardUseCase(DefaultCoroutineDispatchers(), cards, defaultMethod).execute(card)
    }

    @Test
    fun anAddedCardGoesFirstAndBecomesTheDefault() {
        val a = card("a", "trust-a")
        val b = card("b", "trust-b")
        cards.reduce { UserCardState.Data(listOf(a, b)) }
        val added = card("c", "trust-c")

        add(added)

        assertEquals(UserCardState.Data(listOf(added, a, b)), cards.state.value)
        assertEquals(DefaultPaymentMethodRepositoryState.Data(added), defaultMethod.state.value)
    }

    @Test
    fun anOlderCardWithTheSameTrustCardIdIsDropped() {
        val a = card("a", "trust-a")
        val b = card("b", "trust-b", "1111")
        val c = card("c", "trust-c")
        cards.reduce { UserCardState.Data(listOf(a, b, c)) }
        val newB = card("b2", "trust-b", "2222")

        add(newB)

        assertEquals(UserCardState.Data(listOf(newB, a, c)), cards.state.value)
    }

    @Test
    fun afterAFailedLoadTheListHoldsOnlyTheAddedCard() {
        cards.reduce { UserCardState.Error }
        val added = card("c", "trust-c")

        add(added)

        assertEquals(UserCardState.Data(listOf(added)), cards.state.value)
    }
}
