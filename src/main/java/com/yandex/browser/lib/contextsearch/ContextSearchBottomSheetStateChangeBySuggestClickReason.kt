/*
 * A bottom sheet state change reason for clicking the suggest at position ind with the given text.
 * Equality and hash use both values.
 */
package com.yandex.browser.lib.contextsearch

class ContextSearchBottomSheetStateChangeBySuggestClickReason(
    ind: Int,
    text: String,
) : BottomSheetStateChangeReason {
    val ind = ind
    val text = text

    /**
     * Only ind appears in the string, so ind 2 gives "SUGGEST/2/click".
     */
    override fun getStringReason(): String = "SUGGEST/$ind/click"

    override operator fun equals(other: Any?): Boolean {
        val other = other as? ContextSearchBottomSheetStateChangeBySuggestClickReason ?: return false
        return ind == other.ind && text == other.text
    }

    override fun hashCode(): Int {
        return 31 * ind + text.hashCode()
    }
}
