package com.yandex.pay.base.core.usecases.cashback

import com.yandex.pay.base.core.models.cards.UserSbpToken
import com.yandex.pay.base.core.models.cashback.CashbackBatch
import com.yandex.pay.base.core.models.cashback.CashbackBatchItem
import com.yandex.pay.base.core.models.cashback.PlusUserSubscribeInfo
import com.yandex.pay.base.core.models.cashback.SingleCashback
import com.yandex.pay.base.data.repositories.cashback.CashbackBatchRepositoryImpl
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class GetCashbackUseCaseTest {

    @Test
    fun aPaymentMethodGetsItsOwnItemOfTheLastPublishedBatch() {
        // Built as the pay component builds it: the repository starts empty.
        val repository = CashbackBatchRepositoryImpl(null, 7)
        val useCase = GetCashbackUseCase(DefaultCoroutineDispatchers(), repository)
        val sbp = UserSbpToken(UserSbpToken.Id("t1"), "Bank", "m1", UserSbpToken.BankName("Bank", "Банк"), "bank", null)
        assertNull(runBlocking { useCase.run(sbp) })

        val plus = PlusUserSubscribeInfo(true, null, false)
        val sbpItem = CashbackBatchItem(CashbackBatchItem.Id.Sbp, "120", false, null)
        repository.mutableCashbackBatch.value = CashbackBatch(
            mapOf(CashbackBatchItem.Id.NewCard to CashbackBatchItem(CashbackBatchItem.Id.NewCard, "50", false, null),
                CashbackBatchItem.Id.Sbp to sbpItem), plus, 2)

        assertEquals(SingleCashback(sbpItem, plus), runBlocking { useCase.run(sbp) })
    }
}
