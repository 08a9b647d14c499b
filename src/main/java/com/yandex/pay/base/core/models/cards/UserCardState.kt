/*
 * Models the user's card list as three sealed states, so a when over them needs no else branch;
 * only Data carries cards.
 */
package com.yandex.pay.base.core.models.cards

public sealed interface UserCardState {

    public object Initial : UserCardState

    public class Data(public val cards: List<UserCard>) : UserCardState {

        /**
         * Two Data values are equal when their card lists hold equal cards in the same order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            @Suppress("RedundantIf")
            if (cards != other.cards) return false
            return true
        }

        override fun hashCode(): Int {
            return cards.hashCode()
        }

        override fun toString(): String {
            return "Data(cards=$cards)"
        }
    }

    public object Error : UserCardState
}
