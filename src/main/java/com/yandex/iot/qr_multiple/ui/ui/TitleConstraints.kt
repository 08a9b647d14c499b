/*
 * Constraint blocks that position an element relative to a title reference. Variants 0 to 4 centre
 * the element horizontally in the parent and hang it below the title with a fixed gap. Variant 5
 * places it above the title, and any other number pins it to the start edge on the title's bottom
 * line.
 */
package com.yandex.iot.qr_multiple.ui.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// variant selects which of the screen's title-relative constraint blocks is applied
class TitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val variant: Int
) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            when (variant) {
                0 -> {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(title.bottom, 20.dp)
                }
                1 -> {
                    // Variants 1, 2 and 4 give the same result: a 12dp gap below the title,
                    // centred in the parent.
                    top.linkTo(title.bottom, 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                2 -> {
                    top.linkTo(title.bottom, 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                3 -> {
                    // At 27dp, this is the largest gap below the title among the centred variants.
                    top.linkTo(title.bottom, 27.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                4 -> {
                    top.linkTo(title.bottom, 12.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                5 -> {
                    // 16dp is the margin to the title's top. 32dp is the gone margin, which is
                    // used instead when the title is gone.
                    bottom.linkTo(title.top, 16.dp, 32.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                else -> {
                    // Only start and bottom are set, so the element keeps its own width and shares
                    // the title's bottom edge, 24dp in from the parent start.
                    start.linkTo(parent.start, 24.dp)
                    bottom.linkTo(title.bottom)
                }
            }
        }
    }
}
