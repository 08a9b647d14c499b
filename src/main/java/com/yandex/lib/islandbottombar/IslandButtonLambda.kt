/*
 * Captures every IslandButton argument so that invoking the object draws that button with the
 * stored values, including its width and height limits.
 */
package com.yandex.lib.islandbottombar

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal class IslandButtonLambda(
    private val iconRes: Int,
    private val textRes: Int,
    private val contentDescription: String,
    private val selected: Boolean,
    private val tag: String,
    private val theme: IslandBottomBarTheme,
    private val onClick: () -> Unit,
    private val width: Dp,
    private val height: Dp,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are positional, so their order must match IslandButton's parameter order.
        IslandButton(
            iconRes, textRes, contentDescription,
            selected, tag, theme, onClick, width, height,
        )
    }
}
