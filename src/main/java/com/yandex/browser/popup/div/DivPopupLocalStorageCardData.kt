/*
 * Holds DivData together with its variables map, with equality and hashing over both fields.
 */
package com.yandex.browser.popup.div

import com.yandex.div2.DivData

class DivPopupLocalStorageCardData(
    val divData: DivData,
    val variables: Map<*, *>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DivPopupLocalStorageCardData) return false

        if (divData != other.divData) return false
        if (variables != other.variables) return false

        return true
    }

    override fun hashCode(): Int {
        var result = divData.hashCode()
        result = 31 * result + variables.hashCode()
        return result
    }

    override fun toString(): String {
        // The label reads CardData, not the full class name.
        return "CardData(divData=$divData, variables=$variables)"
    }
}
