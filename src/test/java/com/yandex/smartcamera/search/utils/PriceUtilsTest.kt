package com.yandex.smartcamera.search.utils

import com.yandex.smartcamera.search.info.Currency
import com.yandex.yazeka.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class, qualifiers = "en-rUS")
@RunWith(RobolectricTestRunner::class)
class PriceUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aFoundProductsPriceShowsInTheLocaleWithItsCurrency() {
        assertEquals("1,234.5 " + context.getString(R.string.smartcamera_currency_usd),
            PriceUtils.formatPrice(context, Currency.Usd, null, 1234.5))
    }

    @Test
    fun aMinimumPriceWinsElseTheFirstKnownPriceShowsAndNoPriceShowsNothing() {
        assertEquals(context.getString(R.string.smartcamera_price_min, "99") + " " + context.getString(R.string.smartcamera_currency_rub),
            PriceUtils.formatPrice(context, Currency.Rur, 99.0, 150.0))
        assertEquals("10", PriceUtils.formatPrice(context, null, null, null, 10.0, 20.0))
        assertNull(PriceUtils.formatPrice(context, Currency.Eur, null))
    }
}
