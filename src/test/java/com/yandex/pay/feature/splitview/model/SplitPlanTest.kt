/*
 * Checks the values SplitPlan derives from its payments: the payment interval, the regular payment
 * amount and the overpayment type. The plan helper turns day offsets into dated payments and gives
 * payment i the amount 1000 + i, so the amount shows which payment was taken as the regular one.
 * isFirstPayRequired decides whether the first payment is counted among the regular ones.
 */
package com.yandex.pay.feature.splitview.model

import com.yandex.pay.core.finances.FinancialAmount
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class SplitPlanTest {

    /**
     * Milliseconds in a day, used to turn the helper's day offsets into Date values.
     */
    private val day = 24L * 60 * 60 * 1000
    /**
     * A fixed start in epoch milliseconds keeps every payment date the same from run to run.
     */
    private val start = 1_700_000_000_000L

    /**
     * Only the payments, the fee and isFirstPayRequired vary between cases; the loan of 4000 and
     * the other flags stay fixed, so each assertion depends on those three alone.
     */
    private fun plan(days: List<Int>, firstPayRequired: Boolean, fee: FinancialAmount = FinancialAmount.ZERO) = SplitPlan(
        constructorId = "split_4",
        fee = fee,
        loan = FinancialAmount("4000"),
        payments = days.mapIndexed { i, d ->
            SplitPayment(SplitStatus.COMING, FinancialAmount((1000 + i).toString()), Date(start + d * day), false)
        },
        isPlanFromBankSdk = false,
        isFirstPayRequired = firstPayRequired,
        isUpgradeRequired = false,
        paletteOverlay = null,
        termInMonths = 1,
        promoId = null,
    )

    @Test
    fun aFourPartSplitWithPrepaymentIsPaidEveryTwoWeeks() {
        val split = plan(listOf(0, 7, 14, 21), firstPayRequired = false)

        assertEquals(PaymentsInterval(2, 2), split.paymentsInterval)
        // When the first payment is not required, the first payment (1000) is left out, so the
        // regular amount is the second payment's 1001.
        assertEquals(FinancialAmount("1001"), split.regularPaymentAmount)
        // The default fee is FinancialAmount.ZERO, which gives no overpayment.
        assertEquals(OverpaymentType.WithoutOverpayment, split.overpaymentType)
    }

    @Test
    fun theIntervalUnitFollowsTheSpanOfRegularPayments() {
        // When the first payment is required, these cases pin how gaps of 30, 28 and 11 days map
        // to an interval.
        assertEquals(PaymentsInterval(4, 3), plan(listOf(0, 30, 60, 90), firstPayRequired = true).paymentsInterval)
        assertEquals(PaymentsInterval(1, 3), plan(listOf(0, 28), firstPayRequired = true).paymentsInterval)
        assertEquals(PaymentsInterval(2, 2), plan(listOf(0, 11), firstPayRequired = true).paymentsInterval)
        // With the first payment left out, the payments that remain fall on days 1 and 6.
        assertEquals(PaymentsInterval(5, 1), plan(listOf(0, 1, 6), firstPayRequired = false).paymentsInterval)
        // When the first payment is required, it is the regular one itself, so the amount is 1000,
        // not 1001.
        assertEquals(FinancialAmount("1000"), plan(listOf(0, 30), firstPayRequired = true).regularPaymentAmount)

        // A lone payment that is not required leaves no regular payments: the interval is (0, 1),
        // the regular amount is null and the non-zero fee becomes the overpayment.
        val prepaidOnly = plan(listOf(0), firstPayRequired = false, fee = FinancialAmount("99.90"))
        assertEquals(PaymentsInterval(0, 1), prepaidOnly.paymentsInterval)
        assertNull(prepaidOnly.regularPaymentAmount)
        assertEquals(OverpaymentType.Overpayment(FinancialAmount("99.90")), prepaidOnly.overpaymentType)
    }
}
