/*
 * Immutable snapshot of a bottom bar's display: which legal text to show, the pay button's numeric
 * state and label, and Plus points details. Equality and copy come from all seven properties,
 * while toString is overridden to print the button state by name.
 */
package com.yandex.pay.base.presentation.features.payment

import com.yandex.pay.core.widgets.view.PlusStateView

internal data class BottomBarState(
    val legalTextType: LegalTextType,
    val hasConnections: Boolean,
    val buttonState: Int,
    val buttonClickText: PayButtonText,
    val plusPointsState: PlusStateView,
    val isPlusViewVisible: Boolean,
    val plusTrial: PlusTrial
) {

    /**
     * Sealed, so a `when` over the legal text must cover CreditSplit, DefaultSplit, Card and Sbp;
     * only CreditSplit carries its own text.
     */
    sealed interface LegalTextType {

        data class CreditSplit(val legalText: String, val withDiscount: Boolean) : LegalTextType

        data class DefaultSplit(val withDiscount: Boolean) : LegalTextType

        data object Card : LegalTextType

        data object Sbp : LegalTextType
    }

    enum class PayButtonText {
        PAY,
        CHECKOUT,
        CONTINUE,
        IN_PAYMENT,
        PLUS_CARD,
        NEED_UPGRADE,
        UPGRADED_PAY,

        PREPAYMENT_SPLIT_WITHOUT_UPGRADE,
        PREPAYMENT_SPLIT_WITH_UPGRADE,
    }

    override fun toString(): String {
        // buttonState holds 1-based values: DISABLED, LOADING, ERROR, ENABLED
        val buttonStateName = when (buttonState) {
            1 -> "DISABLED"
            2 -> "LOADING"
            3 -> "ERROR"
            4 -> "ENABLED"
            else -> "null"
        }
        return "BottomBarState(legalTextType=$legalTextType, hasConnections=$hasConnections, " +
            "buttonState=$buttonStateName, buttonClickText=$buttonClickText, plusPointsState=$plusPointsState, " +
            "isPlusViewVisible=$isPlusViewVisible, plusTrial=$plusTrial)"
    }
}
