/*
 * Models the two one-shot events a snackbar host can receive: Show carries a title resource with
 * format arguments, a Snackbar duration, and an optional subtitle and icon, while Discard carries
 * no data.
 */
package com.yandex.pay.core.widgets.snackbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.yandex.yazeka.R

internal sealed interface SnackbarEvent {
    data class Show(
        @StringRes val titleRes: Int,
        val titleArgs: List<Any> = emptyList(),
        val duration: Int = Snackbar.LENGTH_SHORT,
        @StringRes val subtitleRes: Int? = null,
        @DrawableRes val iconRes: Int? = null,
    ) : SnackbarEvent

    /**
     * All Discard instances are equal, and hashCode returns one constant for every instance, so
     * equals and hashCode agree.
     */
    class Discard : SnackbarEvent {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is Discard
        }

        override fun hashCode(): Int {
            return R.string.ypay_payment_error_network.hashCode()
        }

        override fun toString(): String {
            return "Discard(titleRes=${R.string.ypay_payment_error_network})"
        }
    }
}
