/*
 * Defines the row models a cashback list adapter renders. These are the header, sub-header,
 * more-points header and bottom header rows, plain and Plus cashback rows per offer, and a loyalty
 * conditions row. The rows without data are data objects, so each has a single instance and a
 * readable toString.
 */
package com.yandex.pay.base.presentation.features.cashbackinfo.presentation.adapter

import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.CashbackListContentState
import com.yandex.pay.base.presentation.features.cashbackinfo.presentation.UserContentState

internal class CashbackItemAdapterContract {

    data object HeaderItem

    data class SubHeaderItem(
        val plusPriceFormatted: String,
        val shouldShowOfferToConnect: Boolean,
        val shouldShowTrial: Boolean,
    ) {
        // Hash and text follow the order offer, trial, price rather than the constructor order
        override fun hashCode(): Int {
            // Reordering changes only the hash value. Equals is still generated from all three
            // constructor properties, so equal items keep equal hashes.
            var result = shouldShowOfferToConnect.hashCode()
            result = result * 31 + shouldShowTrial.hashCode()
            result = result * 31 + plusPriceFormatted.hashCode()
            return result
        }

        override fun toString(): String {
            return "SubHeaderItem(shouldShowOfferToConnect=$shouldShowOfferToConnect, shouldShowTrial=$shouldShowTrial, plusPriceFormatted=$plusPriceFormatted)"
        }
    }


    data object MorePointHeaderItem

    /**
     * Each row copies the user state and the screen's StateView, so a change to either one makes
     * every row unequal to its earlier version.
     */
    data class CashbackItem(
        val cashbackState: CashbackContentState,
        val userState: UserContentState,
        val viewState: CashbackListContentState.StateView,
    )

    /**
     * Data class equality compares onPlusCardClicked by reference. Rebuilding the item with a new
     * lambda therefore makes it unequal to the previous item even when all state matches.
     */
    data class CashbackPlusItem(
        val cashbackState: CashbackContentState,
        val userState: UserContentState,
        val viewState: CashbackListContentState.StateView,
        val onPlusCardClicked: () -> Unit
    )

    /**
     * onItemClicked is compared by reference in the same way, so the row counts as unchanged only
     * while the same lambda instance is reused.
     */
    data class LoyaltyConditionsItemState(val onItemClicked: () -> Unit)

    data object BottomHeaderItem
}
