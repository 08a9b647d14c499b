/*
 * Describes one cashback entry with its amount kept as a string, keyed by an Id that names either
 * a specific card or one of three fixed targets. CashbackBatch stores items by this Id, so Id
 * equality decides which entries a newer batch replaces.
 */
package com.yandex.pay.base.core.models.cashback

public class CashbackBatchItem(
    public val id: Id,
    public val amount: String,
    public val isYaBank: Boolean,
    public val cashbackLimits: CashbackLimits?
) {

    public sealed interface Id {
        public data object Sbp : Id

        public data object YaBank : Id

        public data object NewCard : Id

        /**
         * Card ids are equal by cardId alone, so two separately built Card ids for the same card
         * match the same map key in CashbackBatch.
         */
        public class Card(public val cardId: String) : Id {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Card) return false

                if (cardId != other.cardId) return false

                return true
            }

            override fun hashCode(): Int {
                return cardId.hashCode()
            }

            override fun toString(): String {
                return "Card(cardId=$cardId)"
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackBatchItem) return false

        if (id != other.id) return false
        if (amount != other.amount) return false
        if (isYaBank != other.isYaBank) return false
        if (cashbackLimits != other.cashbackLimits) return false

        return true
    }

    /**
     * A null cashbackLimits adds 0, matching equals, which treats two null limits as equal.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + isYaBank.hashCode()
        result = 31 * result + (cashbackLimits?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CashbackBatchItem(id=$id, amount=$amount, isYaBank=$isYaBank, " +
            "cashbackLimits=$cashbackLimits)"
    }
}
