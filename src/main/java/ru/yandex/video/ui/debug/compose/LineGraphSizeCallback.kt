/*
 * Gets called with a node's layout coordinates and stores the measured width and height in two
 * Compose states.
 */
package ru.yandex.video.ui.debug.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp

internal class LineGraphSizeCallback(
    private val screenWidth: MutableState<Dp>,
    private val screenHeight: MutableState<Dp>,
    private val classId: Int
) : (LayoutCoordinates) -> Unit {
    /**
     * Writing these MutableState values makes composables that read them recompose with the new
     * size.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        when (classId) {
            0 -> {
                screenWidth.value = Dp(coordinates.size.width.toFloat())
                screenHeight.value = Dp(coordinates.size.height.toFloat())
            }
            else -> {
                screenWidth.value = Dp(coordinates.size.width.toFloat())
                screenHeight.value = Dp(coordinates.size.height.toFloat())
            }
        }
    }
}
