package com.yandex.browser.lib.slidepanel.reviews.menu

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/** Number formats of the reviews menu: a rating is shown with one decimal, as in "4.5". */
object ReviewsDivVariableUtils {
    val formatSymbols: DecimalFormatSymbols
        get() = DecimalFormatSymbols.getInstance(Locale.getDefault())

    val ratingFormat: DecimalFormat
        get() = DecimalFormat("0.0", formatSymbols)
}
