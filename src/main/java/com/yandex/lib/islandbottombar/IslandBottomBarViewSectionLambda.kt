/*
 * Draws one section of the island bottom bar, picked by a kind fixed at construction.
 */
package com.yandex.lib.islandbottombar

import androidx.compose.runtime.Composable

internal class IslandBottomBarViewSectionLambda(private val state: IslandBottomBarViewState, private val kind: Int) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        // Any kind other than 0 to 4, negatives included, draws the search button.
        when (kind) {
            0 -> Expander(state)
            1 -> SitesButton(state)
            2 -> Buttons(state)
            3 -> AddressBar(state)
            4 -> AliceButton(state)
            else -> SearchButton(state)
        }
    }
}
