/*
 * Shows a points summary made of a first header with an amount, an optional second header and a
 * limit line. The constructor inflates the layout and looks up seven children by id, throwing with
 * the resource name if any is absent. It passes six of them into the binding that the setters use.
 * setLimitReached relies on setLimitVisible and formatNumberWithSpaces and overwrites the text
 * that setTextFirstHeader writes, so whichever of the two runs last decides the first header.
 */
package com.yandex.pay.core.widgets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.yandex.browser.books.databinding.LibraryBookMenuBinding
import com.yandex.pay.core.design.extensions.getCurrentLocale
import androidx.viewbinding.ViewBindings
import com.yandex.yazeka.R

import java.text.NumberFormat

class YandexPlusPointsView : LinearLayout {
    private val binding: LibraryBookMenuBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle) {

        inflate(context, R.layout.ypay_item_cashback_paycard_info, this)
        val limitInfo = ViewBindings.findChildViewById<View>(this, R.id.limitInfo) as TextView?
            ?: missingViewError(R.id.limitInfo)
        val accruedPointsTitle = ViewBindings.findChildViewById<View>(this, R.id.yPayAccruedPointsTitle) as TextView?
            ?: missingViewError(R.id.yPayAccruedPointsTitle)
        val accruedPointsTitle2 = ViewBindings.findChildViewById<View>(this, R.id.yPayAccruedPointsTitle2) as TextView?
            ?: missingViewError(R.id.yPayAccruedPointsTitle2)
        // This header is only checked for presence and is not kept in the binding.
        ViewBindings.findChildViewById<View>(this, R.id.yPayCashbackLinearLayoutHeader) as LinearLayout?
            ?: missingViewError(R.id.yPayCashbackLinearLayoutHeader)
        val secondHeader = ViewBindings.findChildViewById<View>(this, R.id.yPayCashbackLinearLayoutHeader2) as LinearLayout?
            ?: missingViewError(R.id.yPayCashbackLinearLayoutHeader2)
        val limitBox = ViewBindings.findChildViewById<View>(this, R.id.ypayCashbackLimitBox) as LinearLayout?
            ?: missingViewError(R.id.ypayCashbackLimitBox)
        val separator = ViewBindings.findChildViewById<View>(this, R.id.ypaySeparator) as View?
            ?: missingViewError(R.id.ypaySeparator)
        binding = LibraryBookMenuBinding(
            this, limitInfo, accruedPointsTitle, accruedPointsTitle2, secondHeader, limitBox, separator
        )
    }

    private fun missingViewError(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * Shows the first header and writes the raw number followed by a title string, so 50 becomes
     * "50 " plus that title, with no digit grouping.
     */
    fun setTextFirstHeader(point: Int) {
        with(binding) {
            (resetProgress as TextView).visibility = VISIBLE
            (resetProgress as TextView).text = "$point ${context.getString(R.string.ypay_cashback_plus_title_pay)}"
        }
    }

    /**
     * The number is passed unformatted as a format argument to a string resource.
     */
    fun setTextSecondHeader(point: Int) {
        with(binding) {
            (share as TextView).text = context.getString(
                R.string.ypay_on_pay_card, point.toString()
            )
        }
    }

    /**
     * Groups digits with the separator of the current locale, so 1234567 becomes 1,234,567 under
     * an English locale; spaces appear only where that locale groups digits with them.
     */
    fun formatNumberWithSpaces(number: Int): String {
        val locale = context.getCurrentLocale()
        val numberStr = number.toString()
        val bigDecimal = numberStr.toBigDecimalOrNull() ?: return numberStr
        val format: NumberFormat = NumberFormat.getNumberInstance(locale)
        // An Int converts to a BigDecimal with scale 0, so this condition always holds and the
        // output never shows fractional digits.
        if (
            bigDecimal.signum() == 0 ||
            bigDecimal.scale() <= 0 ||
            bigDecimal.stripTrailingZeros().scale() <= 0
        ) {
            format.maximumFractionDigits = 0
        }
        return format.format(bigDecimal) ?: numberStr
    }

    /**
     * Shows or hides the limit text and its box together.
     */
    fun setLimitVisible(visible: Boolean) {
        with(binding) {
            (play as TextView).visibility = if (visible) VISIBLE else GONE
            (libraryBookMenu as LinearLayout).visibility = if (visible) VISIBLE else GONE
        }
    }

    fun setLimitReached(total: Int) {
        // Makes the limit views visible first, so callers do not need to call setLimitVisible
        // themselves.
        setLimitVisible(true)
        // Wrapped in an array so it can be spread as the format arguments of the limit string.
        val number = arrayOf(formatNumberWithSpaces(total))
        with(binding) {
            (resetProgress as TextView).text = context.getString(R.string.ypay_payment_plus_points_limit_reached)
            (play as TextView).text = context.getString(R.string.ypay_cashback_limit_reached, *number)
        }
    }

    fun setSecondHeaderVisible(visible: Boolean) {
        with(binding) {
            (binding.rootView as LinearLayout).visibility = if (visible) VISIBLE else GONE
            // Toggles the binding's root view and its stop view together.
            stop.visibility = if (visible) VISIBLE else GONE
        }
    }
}
