/*
 * Holds the same label, background and graph colors as DarkColorScheme, value for value, as fixed
 * object properties.
 */
package ru.yandex.video.player.ui.debug.compose.theme

import androidx.compose.ui.graphics.Color

object LightColorScheme {
    val labelPrimary = Color(0xFFFFF9F9)
    val labelHighlightedPrimary = Color(0xFF8AFFFF)
    /**
     * Backgrounds are translucent black, so the layer underneath shows through.
     */
    val backPrimary = Color.Black.copy(alpha = 0.5f)
    val backSecondary = Color.Black.copy(alpha = 0.3f)
    val graphPrimary = Color(0xFFFD6C0C)
    val graphSuccess = Color(0xFF27FF4B)
    val graphError = Color(0xFFFD0C44)
}
