/*
 * Draws a row of rounded vertical bars for a voice level display, placed right to left from the
 * right edge, one slot for each index below the count held in maxVoiceFractionsCount. Slots that
 * have a recorded fraction become active bars, whose height is scaled against maxVoiceFraction.
 * The remaining slots become short inactive bars. Bars near either edge are faded by scaling their
 * colour's alpha.
 */
package com.yandex.browser.yandex.suggest.voice.input.views

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

import kotlinx.collections.immutable.toImmutableList

class YazekaSuggestVoiceBarsDrawer(
    private val barWidth: Float,
    private val voiceFractions: SnapshotStateList<Float>,
    private val fadeDistance: Float,
    private val maxVoiceFraction: Float,
    private val activeColor: Color,
    private val inactiveColor: Color,
    private val spacing: Float,
    private val maxVoiceFractionsCount: MutableIntState,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        // With a height of 100, minBarHeight is 20 and componentHeight is 80, so every bar is at
        // least 20 tall and at most 100 tall.
        val minBarHeight = size.height * MIN_BAR_HEIGHT_FRACTION
        val componentHeight = size.height - minBarHeight
        // The first slot sits at width minus barWidth, and each later index moves left by spacing.
        var barX = size.width - barWidth
        // A copy is taken so that the index check against barsList.size and the read in
        // drawActiveBar see the same list during this pass.
        val barsList = voiceFractions.toImmutableList()

        fun drawActiveBar(index: Int, barX: Float, edgeDistanceMultiplier: Float) {
            // For a value of 0.3 with a maximum of 0.6, fraction is 0.5, so the height is 0.5 * 80
            // + 20 = 60 and the top is (100 - 60) / 2 = 20, which centres the bar vertically.
            val fraction = (barsList[index] / maxVoiceFraction)
                .coerceIn(0f, 1f)
            val barHeight = fraction * componentHeight + minBarHeight
            val barTopY = (size.height - barHeight) / 2f

            drawLine(
                color = activeColor.copy(alpha = activeColor.alpha * edgeDistanceMultiplier),
                start = Offset(barX, barTopY),
                end = Offset(barX, barTopY + barHeight),
                strokeWidth = barWidth,
                cap = StrokeCap.Round,
            )
        }

        // Inactive bars are minBarHeight tall and start at componentHeight / 2. Since the height
        // equals componentHeight plus minBarHeight, the bar is centred; for a height of 100 it
        // runs from 40 to 60.
        fun drawInactiveBar(barX: Float, edgeDistanceMultiplier: Float) {
            val halfComponentHeight = componentHeight / 2f
            drawLine(
                color = inactiveColor.copy(alpha = inactiveColor.alpha * edgeDistanceMultiplier),
                start = Offset(barX, halfComponentHeight),
                end = Offset(barX, halfComponentHeight + minBarHeight),
                strokeWidth = barWidth,
                cap = StrokeCap.Round,
            )
        }

        for (index in 0 until maxVoiceFractionsCount.value) {
            // Drawing stops once a slot would start left of the canvas, even if the count allows
            // more.
            if (barX < 0f) {
                break
            }

            // Bars fade out when they come closer than fadeDistance to either edge.
            val barTouchEdgeDistance = size.width - barX - barWidth
            // With a width of 300, barWidth 4 and fadeDistance 40, the first bar at x 296 has an
            // edge distance of 0 and a multiplier of 0. A bar at x 20 gets 0.5.
            val edgeDistanceWithFADE = minOf(
                if (barTouchEdgeDistance < fadeDistance) barTouchEdgeDistance / fadeDistance else 1f,
                if (barX < fadeDistance) barX / fadeDistance else 1f
            ).coerceIn(0f, 1f)

            // Index 0 is the rightmost slot and uses barsList[0]; indexes past the end of the list
            // draw inactive bars.
            if (index < barsList.size) {
                drawActiveBar(index, barX, edgeDistanceWithFADE)
            } else {
                drawInactiveBar(barX, edgeDistanceWithFADE)
            }

            barX -= spacing
        }
    }

    private companion object {
        // Share of the component height kept as the minimal bar height.
        private const val MIN_BAR_HEIGHT_FRACTION = 0.2f
    }
}
