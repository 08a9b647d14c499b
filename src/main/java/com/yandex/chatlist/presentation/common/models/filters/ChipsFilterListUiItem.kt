/*
 * Pairs an optional selected chip with the full chip list and gives the pair value equality, so
 * two instances built from equal content compare equal and hash alike.
 */
package com.yandex.chatlist.presentation.common.models.filters

import kotlinx.collections.immutable.ImmutableList

class ChipsFilterListUiItem(
    val selectedItem: ChipsFilterUiItem?,
    val items: ImmutableList<ChipsFilterUiItem>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChipsFilterListUiItem) return false

        if (selectedItem != other.selectedItem) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // A null selection hashes as 0, then the list hash is folded in with the usual multiplier
        // 31.
        var result = selectedItem?.hashCode() ?: 0
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChipsFilterListUiItem(selectedItem=$selectedItem, items=$items)"
    }
}
