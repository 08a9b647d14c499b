/*
 * Checks how DiscountMethod.extractDiscount turns a rate string into a percent: the rate times
 * 100, with trailing zeros dropped, at most one decimal rounded upward, and 0 for text that is not
 * a number.
 */
package com.yandex.pay.base.core.models.discounts

import com.yandex.pay.base.core.models.order.DiscountSlug
import com.yandex.pay.core.finances.FinancialAmount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class DiscountsTest {

    private fun splitDiscount(rate: String) = Discounts.DiscountMethod(
        DiscountSlug("split"),
        rate,
        Discounts.DiscountCartItem(Discounts.DiscountAmount(FinancialAmount("150")), "Split discount"),
    )

    @Test
    fun aSplitDiscountRateIsShownAsAWholePercent() {
        // 0.1 becomes 10 and 0.1200 becomes 12, with no trailing .0 left in either.
        assertEquals("10", splitDiscount("0.1").extractDiscount().toString())
        assertEquals("12", splitDiscount("0.1200").extractDiscount().toString())
    }

    @Test
    fun fractionalPercentsRoundUpToOneDecimalAndABadRateIsZero() {
        // 0.1234 is 12.34 percent, rounded up to 12.4; 0.125 is exactly 12.5.
        assertEquals("12.4", splitDiscount("0.1234").extractDiscount().toString())
        assertEquals("12.5", splitDiscount("0.125").extractDiscount().toString())
        // 0.00001 is 0.001 percent, which still rounds up to 0.1 rather than down to 0.
        assertEquals("0.1", splitDiscount("0.00001").extractDiscount().toString())
        // A rate that does not parse as a number gives 0 rather than an exception.
        assertEquals("0", splitDiscount("ten").extractDiscount().toString())
    }
}
