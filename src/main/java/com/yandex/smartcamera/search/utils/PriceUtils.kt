package com.yandex.smartcamera.search.utils

import android.content.Context
import com.yandex.smartcamera.search.info.Currency
import com.yandex.yazeka.R
import java.text.NumberFormat

object PriceUtils {

    /**
     * Formats product price as string.
     * If [minPrice] is not null, it is formatted with the minimum price label.
     * Otherwise, the first non-null of [exactPrice] / [exactPriceBegin] / [exactPriceEnd] is formatted,
     * or null is returned if all of them are null.
     * The currency label is appended when [currency] is not null.
     */
    fun formatPrice(
        context: Context,
        currency: Currency?,
        minPrice: Double?,
        exactPrice: Double? = null,
        exactPriceBegin: Double? = null,
        exactPriceEnd: Double? = null,
    ): String? {
        // When minPrice is set it wins, even if exact prices are also given.
        val formattedPrice = if (minPrice == null) {
            // If all three exact prices are null, the result is null and no currency is added.
            val exactPrice = listOf(exactPrice, exactPriceBegin, exactPriceEnd).find { it != null } ?: return null
            // Uses the first configured locale, so 1234.5 becomes "1,234.5" in en-US.
            NumberFormat.getNumberInstance(context.resources.configuration.locales[0]).format(exactPrice)
        } else {
            context.getString(
                R.string.smartcamera_price_min,
                NumberFormat.getNumberInstance(context.resources.configuration.locales[0]).format(minPrice),
            )
        }

        val formattedCurrency = when (currency) {
            Currency.Eur -> R.string.smartcamera_currency_eur
            Currency.Kzt -> R.string.smartcamera_currency_kzt
            // Rur and Byr share the labels of Rub and Byn.
            Currency.Rub, Currency.Rur -> R.string.smartcamera_currency_rub
            Currency.Uah -> R.string.smartcamera_currency_uah
            Currency.Usd -> R.string.smartcamera_currency_usd
            Currency.Byn, Currency.Byr -> R.string.smartcamera_currency_byn
            Currency.Try -> R.string.smartcamera_currency_try
            // With no currency, the price is returned alone, with no trailing space.
            null -> return formattedPrice
        }.let(context.resources::getString)

        return "$formattedPrice $formattedCurrency"
    }
}
