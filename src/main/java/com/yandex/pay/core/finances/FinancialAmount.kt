/*
 * Wraps a BigDecimal amount of money with equality that ignores scale, subtraction helpers that
 * never return a negative amount, and locale-based currency formatting. Parcelling goes through
 * the companion Parceler, which writes the amount as its decimal string and parses it back with
 * the String constructor.
 */
package com.yandex.pay.core.finances

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/***
 * Represents amount of money.
 */
@Serializable(with = FinancialAmountSerializer::class)
@Parcelize
public class FinancialAmount(public val amount: BigDecimal = BigDecimal.ZERO) : Parcelable, java.io.Serializable {

    public constructor(value: String) : this(amount = BigDecimal(value))

    /**
     * Returns null when the difference is negative; for example 5 minus 7.50 gives -2.50 and so
     * null, while 5 minus 5.00 gives an amount of 0.00.
     */
    public fun minusOrNull(other: FinancialAmount): FinancialAmount? =
        amount.subtract(other.amount).let {
            if (it < ZERO.amount) null else FinancialAmount(it)
        }

    /**
     * Negative differences are clamped to zero instead of becoming null.
     */
    public fun minusOrZero(other: FinancialAmount): FinancialAmount =
        amount.subtract(other.amount).let {
            if (it < ZERO.amount) FinancialAmount(BigDecimal.ZERO) else FinancialAmount(it)
        }

    public fun toFormatted(locale: Locale, currency: Currency, omitCents: Boolean): String {
        val numberFormat = NumberFormat.getCurrencyInstance(locale).apply {
            this.currency = currency
            // Whole amounts, or any amount when omitCents is set, are shown with no fraction
            // digits: 12.00 prints without cents, 12.50 keeps the currency's default digits unless
            // omitCents rounds it.
            if (this@FinancialAmount.amount.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0 || omitCents) {
                maximumFractionDigits = 0
            }
        }
        return numberFormat.format(amount)
    }

    override fun toString(): String {
        return amount.toString()
    }

    public override fun equals(other: Any?): Boolean {
        // compareTo makes 1.0 and 1.00 equal, which BigDecimal.equals would not.
        return other != null && other is FinancialAmount && amount.compareTo(other.amount) == 0
    }

    public override fun hashCode(): Int {
        // Consistent with equals, which ignores the scale
        return amount.stripTrailingZeros().hashCode()
    }

    public companion object : Parceler<FinancialAmount> {
        @JvmField
        public val ZERO: FinancialAmount = FinancialAmount(BigDecimal.ZERO)

        /**
         * Reads back the string that write stores, so the scale survives the parcel.
         */
        override fun create(parcel: Parcel): FinancialAmount = FinancialAmount(parcel.readString()!!)

        override fun FinancialAmount.write(parcel: Parcel, flags: Int) {
            parcel.writeString(amount.toString())
        }
    }
}
