/*
 * Checks FinancialAmount subtraction that cannot go below zero, formatting in a locale and
 * currency with and without cents, and equality that ignores decimal scale.
 */
package com.yandex.pay.core.finances

import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class FinancialAmountTest {

    private val usd = Currency.getInstance("USD")

    @Test
    fun aSplitPlanShowsTheCartTotalLessItsDiscount() {
        val total = FinancialAmount("1250.50")

        // 1250.50 minus 250.50 is 1000, which equals an amount written without decimals.
        val discounted = total.minusOrZero(FinancialAmount("250.50"))

        assertEquals(FinancialAmount("1000"), discounted)
        // With omitCents false, a whole amount still shows no cents, while 1250.50 keeps them.
        assertEquals("$1,000", discounted.toFormatted(Locale.US, usd, omitCents = false))
        assertEquals("$1,250.50", total.toFormatted(Locale.US, usd, omitCents = false))
        // omitCents true drops the 50 cents without rounding up to $1,251.
        assertEquals("$1,250", total.toFormatted(Locale.US, usd, omitCents = true))
    }

    @Test
    fun aDiscountAboveTheTotalAndScaleFreeEquality() {
        val five = FinancialAmount(BigDecimal("5.00"))

        // Subtracting 7 from 5 gives ZERO from minusOrZero and null from minusOrNull, while an
        // exact zero result from minusOrNull is ZERO, not null.
        assertEquals(FinancialAmount.ZERO, five.minusOrZero(FinancialAmount("7")))
        assertNull(five.minusOrNull(FinancialAmount("7")))
        assertEquals(FinancialAmount.ZERO, five.minusOrNull(FinancialAmount("5")))
        // 5.00 and 5 are equal and hash alike, so equality ignores scale, unlike
        // BigDecimal.equals.
        assertEquals(FinancialAmount("5"), five)
        assertEquals(FinancialAmount("5").hashCode(), five.hashCode())
    }
}
