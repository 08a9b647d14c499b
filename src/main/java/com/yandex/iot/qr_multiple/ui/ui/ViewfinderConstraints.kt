/*
 * Positions an element against a viewfinder rectangle held in pixels. The rectangle's bottom edge
 * is converted to dp with the supplied density and offset by the status bar padding before it is
 * used as a margin from the parent top.
 */
package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

// variant 0 places the element above the viewfinder, any other below it at the end side
class ViewfinderConstraints(
    private val currentDensity: Density,
    private val viewfinderRect: Rect,
    private val statusBarPadding: Dp,
    private val variant: Int
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            when (variant) {
                0 -> {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The margin is minus the viewfinder bottom in dp, plus the padding, plus
                    // 12dp. For example, a bottom of 300dp with 24dp padding gives -264dp, which
                    // puts the element's bottom 264dp below the parent top.
                    bottom.linkTo(
                        parent.top,
                        -currentDensity.run { viewfinderRect.bottom.toDp() } + statusBarPadding + 12.dp
                    )
                }
                else -> {
                    end.linkTo(parent.end, 24.dp)
                    // This uses the same conversion with the sign flipped. With a 300dp bottom and
                    // 24dp padding, the element's top sits 292dp below the parent top.
                    top.linkTo(
                        parent.top,
                        currentDensity.run { viewfinderRect.bottom.toDp() } - statusBarPadding + 16.dp
                    )
                }
            }
        }
    }
}
