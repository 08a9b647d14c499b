/*
 * Describes one Plus card for DefaultPlusCardView: an optional id, a display state, optional
 * cashback and an optional logo URL. The startError argument is never stored, so copy passes null
 * in its place and toString prints a fixed null amount. State is a sealed set of Content,
 * NeedOpen, Loading, Error and Unavailable. Its class members define their own equality so that
 * separately created values compare as equal. DEFAULT_STATE supplies the card the view shows
 * before real data arrives.
 */
package com.yandex.pay.core.widgets.plus.card

import com.yandex.alice.quark.impl.InitErrors
import com.yandex.yazeka.R

internal class PlusCardInfo(
    val cardId: Id?,
    val state: State,
    // Accepted for compatibility but not kept; it always counts as null.
    @Suppress("UNUSED_PARAMETER") startError: InitErrors.StartError?,
    val cashback: Cashback?,
    val logoUrl: String?,
) {
    /**
     * This is always the same drawable, so it adds only a constant to hashCode and never affects
     * equality.
     */
    val cardNetworkImageRes: Int
        get() = R.drawable.ypay_ic_plus_card

    /**
     * logoUrl is not a parameter, so a copy always keeps this instance's logo URL.
     */
    fun copy(
        cardId: Id? = this.cardId,
        state: State = this.state,
        cashback: Cashback? = this.cashback,
    ): PlusCardInfo = PlusCardInfo(cardId, state, null, cashback, logoUrl)

    /**
     * Only the four stored properties are compared; cardNetworkImageRes is constant and needs no
     * check.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlusCardInfo) return false

        if (cardId != other.cardId) return false
        if (state != other.state) return false
        if (cashback != other.cashback) return false
        if (logoUrl != other.logoUrl) return false

        return true
    }

    /**
     * The result stays consistent with equals because the literal 0 and cardNetworkImageRes add
     * the same amount for every instance.
     */
    override fun hashCode(): Int {
        var result = cardId?.hashCode() ?: 0
        result = 31 * result + state.hashCode()
        result = 31 * result + 0
        result = 31 * result + (cashback?.hashCode() ?: 0)
        result = 31 * result + (logoUrl?.hashCode() ?: 0)
        result = 31 * result + cardNetworkImageRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlusCardInfo(cardId=$cardId, state=$state, cardAmount=null, cashback=$cashback, " +
            "logoUrl=$logoUrl, cardNetworkImageRes=$cardNetworkImageRes)"
    }

    sealed interface State {

        object Content : State

        /**
         * errorType is expected to hold one of the companion constants below.
         */
        class Error(val errorType: Int) : State {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                return errorType == other.errorType
            }

            // Hash of the error type's ordinal.
            override fun hashCode(): Int = errorType - 1

            override fun toString(): String {
                // ERROR_SYNCING_CARD (1) prints "ERROR_SYNCING_CARD", OTHER (2) prints "OTHER",
                // and any other number prints "null".
                val typeName = when (errorType) {
                    State.ERROR_SYNCING_CARD -> "ERROR_SYNCING_CARD"
                    State.OTHER -> "OTHER"
                    else -> "null"
                }
                return "Error(errorType=$typeName)"
            }
        }

        /**
         * Every Unavailable instance equals every other and hashes to 0, so a freshly created
         * instance compares equal to an earlier one.
         */
        class Unavailable : State {
            override fun equals(other: Any?): Boolean {
                return this === other || other is Unavailable
            }

            override fun hashCode(): Int = 0
            override fun toString(): String = "Unavailable(sublineReasonText=null)"
        }

        object Loading : State

        object NeedOpen : State

        companion object {
            const val ERROR_SYNCING_CARD = 1
            const val OTHER = 2
        }
    }

    data class Id(val value: String)

    /**
     * Equality is by value over both fields; for example, Cashback(10, true) hashes to 10 * 31 +
     * 1231 = 1541 on the JVM.
     */
    class Cashback(val amount: Int, val shouldShowBadge: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cashback) return false

            if (amount != other.amount) return false
            if (shouldShowBadge != other.shouldShowBadge) return false

            return true
        }

        override fun hashCode(): Int {
            var result = amount.hashCode()
            result = 31 * result + shouldShowBadge.hashCode()
            return result
        }

        override fun toString(): String {
            return "Cashback(amount=$amount, shouldShowBadge=$shouldShowBadge)"
        }
    }

    companion object {
        /**
         * This is an Error(OTHER) card with no cashback or logo URL. DefaultPlusCardView renders
         * it from its constructor, so a new view first shows the reload text and the generic error
         * line.
         */
        val DEFAULT_STATE = PlusCardInfo(
            cardId = Id(""),
            state = State.Error(State.OTHER),
            startError = null,
            cashback = null,
            logoUrl = null,
        )
    }
}
