/*
 * Fixed ARGB colors for the media control screens: backgrounds, text, the play button, common
 * buttons and the three shades of the skeleton loading animation. The top byte of each value is
 * alpha, so 0xFF means opaque and lower values blend with whatever is drawn beneath. The private
 * light and dark Material 3 schemes share primary and secondary colors and differ in onPrimary and
 * background.
 */
package com.yandex.iot.media.control.ui.styles

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

object Colors {
    val loadingBackground = Color(0xFF0F1119)
    val defaultBackground = Color(0xFF231A43)
    val textOnColorPrimary = Color(0xFFFFFFFF)
    /**
     * Alpha 0x80 is 128 of 255, so this is white at about 50% opacity.
     */
    val textOnColorTertiary = Color(0x80FFFFFF)

    val playRound = Color(0xFFFFFFFF)
    val playRoundDisabled = Color(0xFFC7CCD9)
    /**
     * Alpha 0xCC is 204 of 255, so the icon is black at 80% opacity over the white play circle.
     */
    val playIcon = Color(0xCC000000)
    val playIconDisabled = Color(0x80FFFFFF)

    val commonButtonDefault = Color(0x99FFFFFF)
    val commonButtonActive = Color(0xFFFFFFFF)
    /**
     * Alpha 0x33 is 51 of 255, about 20% opacity, which makes disabled buttons fade almost into
     * the background.
     */
    val commonButtonDisabled = Color(0x33F0F3FF)

    val skeletonAnimationBase = Color(0xFF2D303D)
    val skeletonAnimationPulse = Color(0xFF292C38)
    val skeletonAnimationWave = Color(0xFF262833)

    private val LightColorPalette = lightColorScheme(
        primary = Color(0xFF6200EE),
        onPrimary = Color.Black,
        secondary = Color(0xFF03DAC5),
        onSecondary = Color.Black,
        background = Color.White
    )

    private val DarkColorPalette = darkColorScheme(
        primary = Color(0xFF6200EE),
        onPrimary = Color(0xFFFFFFFF),
        secondary = Color(0xFF03DAC5),
        onSecondary = Color.Black,
        background = Color.Black
    )
}
