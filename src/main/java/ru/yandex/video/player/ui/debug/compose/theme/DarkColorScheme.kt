/*
 * Holds fixed Compose colors for a dark scheme, grouped as label, background and graph values read
 * as object properties.
 */
package ru.yandex.video.player.ui.debug.compose.theme

import androidx.compose.ui.graphics.Color

object DarkColorScheme {
    val labelPrimary = Color(0xFFFFF9F9)
    val labelHighlightedPrimary = Color(0xFF8AFFFF)
    /**
     * Both backgrounds are translucent black, so content underneath stays visible.
     */
    val backPrimary = Color.Black.copy(alpha = 0.5f)
    val backSecondary = Color.Black.copy(alpha = 0.3f)
    val graphPrimary = Color(0xFFFD6C0C)
    val graphSuccess = Color(0xFF27FF4B)
    val graphError = Color(0xFFFD0C44)
}
