/*
 * Holds the island bottom bar's theme, tooltip state and click listener. The data class derives
 * equals from these three properties, while hashCode and toString also include fixed values that
 * never vary between instances.
 */
package com.yandex.lib.islandbottombar

import androidx.compose.runtime.Stable

@Stable
data class IslandBottomBarViewState internal constructor(
    val theme: IslandBottomBarTheme,
    val tooltipState: IslandTooltipViewState,
    val listener: IslandBottomBarViewState.EmptyListener
) {
    // Includes the fixed addressBarFactory, paddings, isAliceEnabled, selectedItem and visibilityRatio values.
    override fun hashCode(): Int {
        // Hashing starts from two zeros and true's hash, then adds 2, theme, tooltipState, 1.0f's
        // hash and listener, multiplying by 31 between steps. Equal states share all three
        // properties, so they always get equal hashes.
        var result = ((0 * 31 + 0) * 31 + true.hashCode()) * 31
        result = (result + 2) * 31
        result = (result + theme.hashCode()) * 31
        result = (result + tooltipState.hashCode()) * 31
        result = (result + 1.0f.hashCode()) * 31
        return result + listener.hashCode()
    }

    override fun toString(): String =
        "IslandBottomBarViewState(addressBarFactory=null, bottomPadding=0, buttonsBottomPadding=0, isAliceEnabled=true, selectedItem=SEARCH, theme=" +
            theme + ", tooltipState=" + tooltipState + ", visibilityRatio=1.0, listener=" + listener + ")"

    /**
     * All three handlers do nothing; the button lambdas bind to them as onClick.
     */
    object EmptyListener {
        fun onAliceClick() {}

        fun onSearchClick() {}

        fun onSitesClick() {}
    }
}
