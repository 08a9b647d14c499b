/*
 * Describes which payment flows are open to an order: a split state plus three flags, card, sbp
 * and newSbp. Split is a closed set of four variants. Only Available carries data, the split
 * plans. The other three are singleton data objects. Equality and hashing combine the split
 * variant with the three flags in declaration order.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.core.models.split.SplitPlans

public class PaymentFlowDetails(
    public val split: Split,
    public val card: Boolean,
    public val sbp: Boolean,
    public val newSbp: Boolean
) {
    /**
     * Because the interface is sealed, a when over Split can cover Available, Disabled, NoScoring
     * and NoPhone with no else branch.
     */
    public sealed interface Split {
        /**
         * Compares and hashes only by splitPlans, so two Available instances with equal plans are
         * interchangeable as keys or in comparisons.
         */
        public class Available(public val splitPlans: SplitPlans) : Split {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Available) return false

                if (splitPlans != other.splitPlans) return false

                return true
            }

            override fun hashCode(): Int {
                return splitPlans.hashCode()
            }

            override fun toString(): String {
                return "Available(splitPlans=$splitPlans)"
            }
        }

        /**
         * As data objects, these variants get a toString that prints their own name, and equality
         * that holds only between references to the one instance.
         */
        public data object Disabled : Split
        public data object NoScoring : Split
        public data object NoPhone : Split
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentFlowDetails) return false

        // The split variant is compared first. Two singletons match only if they are the same
        // object, while Available uses its own plan comparison.
        if (split != other.split) return false
        if (card != other.card) return false
        if (sbp != other.sbp) return false
        if (newSbp != other.newSbp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = split.hashCode()
        result = 31 * result + card.hashCode()
        result = 31 * result + sbp.hashCode()
        result = 31 * result + newSbp.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentFlowDetails(split=$split, card=$card, sbp=$sbp, newSbp=$newSbp)"
    }
}
