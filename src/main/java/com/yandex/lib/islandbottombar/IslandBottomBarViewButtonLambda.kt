/*
 * Renders one element of the island bottom bar as a composable function object, chosen by an
 * integer kind and drawn from a shared state. Each button branch takes theme and listener from the
 * state through `with`, passes a fixed icon, title, test tag and an accessibility text resolved
 * with stringResource on the current composer. Only the search button is marked selected.
 */
package com.yandex.lib.islandbottombar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.galraro.cookies.stringResource
import com.yandex.yazeka.R

/**
 * Kind is fixed at construction, so an instance always draws the same element; any value outside 0
 * to 2, such as -1 or 5, falls through to the whole bar with a null second argument.
 */
internal class IslandBottomBarViewButtonLambda(
    private val state: IslandBottomBarViewState,
    private val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 0: Alice button, 1: search button, 2: sites button, otherwise the whole bar.
        when (kind) {
            0 -> with(state) {
                // Alice caps both initial width and height at half of BUTTON_SPACING, while search
                // caps only height and sites only width.
                IslandButton(
                    iconRes = R.drawable.island_alice_button_icon,
                    textRes = R.string.island_bottom_bar_alice_tab_title,
                    contentDescription = stringResource(currentComposer, R.string.bro_alice_launcher_assistant_content_description),
                    selected = false,
                    tag = "island_alice_button",
                    theme = theme,
                    onClick = listener::onAliceClick,
                    initialWidthInMax = BUTTON_SPACING / 2,
                    initialHeightInMax = BUTTON_SPACING / 2,
                )
            }
            1 -> with(state) {
                IslandButton(
                    iconRes = R.drawable.island_search_selected_button_icon,
                    textRes = R.string.island_bottom_bar_search_tab_title,
                    contentDescription = stringResource(currentComposer, R.string.island_bottom_bar_search_tab_title),
                    selected = true,
                    tag = "island_search_button",
                    theme = theme,
                    onClick = listener::onSearchClick,
                    initialHeightInMax = BUTTON_SPACING / 2,
                )
            }
            2 -> with(state) {
                IslandButton(
                    iconRes = R.drawable.island_sites_button_icon,
                    textRes = R.string.island_bottom_bar_sites_tab_title,
                    contentDescription = stringResource(currentComposer, R.string.bro_tab_switcher),
                    selected = false,
                    tag = "island_sites_button",
                    theme = theme,
                    onClick = listener::onSitesClick,
                    initialWidthInMax = BUTTON_SPACING / 2,
                )
            }
            else -> IslandBottomBarView(state, null)
        }
    }
}
