/*
 * Draws a scanning viewfinder. First it dims the whole canvas except a fixed rounded rectangle,
 * then it strokes white corner brackets around an animated rectangle. Each call reads the current
 * values of the two animation states, so redraws during a transition move the brackets and scale
 * their arc size and arm length by the alpha value. The dimmed hole depends only on rect and
 * cornerRadius, so it does not follow the animation.
 */
package com.yandex.iot.qr_multiple.ui.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * cornerRadius serves twice: as the hole's corner radius and as the full bracket arc size when
 * alpha is 1.
 */
class ViewfinderDrawLambda(
    rectAnimation: Transition<*>.TransitionAnimationState<Rect, *>,
    alphaAnimation: Transition<*>.TransitionAnimationState<Float, *>,
    @JvmField val cornerRadius: Float,
    @JvmField val rect: Rect,
) : (DrawScope) -> Unit {
    /**
     * The transition states are kept only as State, since drawing needs nothing beyond their
     * current value.
     */
    @JvmField
    val rectAnimation: State<Rect> = rectAnimation

    @JvmField
    val alphaAnimation: State<Float> = alphaAnimation

    override fun invoke(scope: DrawScope) {
        // The hole path is rebuilt on every draw from the fixed rect.
        val darkPath = Path()
        darkPath.addRoundRect(RoundRect(rect.left, rect.top, rect.right, rect.bottom, CornerRadius(cornerRadius, cornerRadius)))
        val drawContext = scope.drawContext
        val canvasSize = drawContext.size
        // The save/restore pair limits the clip to the dimming step, so the brackets drawn later
        // are not clipped. The finally block restores the canvas even if drawing throws.
        drawContext.canvas.save()
        try {
            // Darken everything outside the rounded rect
            drawContext.canvas.clipPath(darkPath, ClipOp.Difference)
            scope.drawRect(Color.Black, alpha = 0.8f)
        } finally {
            drawContext.canvas.restore()
            // The size captured before clipping is written back, so later drawing sees the
            // original canvas size.
            drawContext.size = canvasSize
        }
        val viewfinderRect = rectAnimation.value
        // For example, alpha 0.5 and cornerRadius 32 give corner 16 and length 20. At alpha 0 both
        // are zero, and the brackets shrink to points at the rect's corners.
        val corner = alphaAnimation.value * cornerRadius
        val length = alphaAnimation.value * 40.0f
        // Corner brackets of the viewfinder: an arc plus two straight strokes per corner
        val cornersPath = Path()
        cornersPath.moveTo(viewfinderRect.left, viewfinderRect.top + corner)
        // forceMoveTo true starts the arc as its own contour. Its square bounding box has side
        // corner, and the sweep from 180 to 270 degrees traces the top-left quarter.
        cornersPath.arcTo(Rect(viewfinderRect.left, viewfinderRect.top, viewfinderRect.left + corner, viewfinderRect.top + corner), 180.0f, 90.0f, true)
        // Each arm starts corner/2 in from the edge. For example, with left 100 and corner 16, the
        // top arm runs from x 108 to 108 plus length.
        cornersPath.moveTo(viewfinderRect.left + (corner / 2.0f), viewfinderRect.top)
        cornersPath.lineTo(viewfinderRect.left + (corner / 2.0f) + length, viewfinderRect.top)
        cornersPath.moveTo(viewfinderRect.left, viewfinderRect.top + (corner / 2.0f))
        cornersPath.lineTo(viewfinderRect.left, viewfinderRect.top + (corner / 2.0f) + length)
        cornersPath.moveTo(viewfinderRect.right - corner, viewfinderRect.top)
        // The sweep from 270 to 360 degrees traces the top-right quarter in a box flush with the
        // right and top edges.
        cornersPath.arcTo(Rect(viewfinderRect.right - corner, viewfinderRect.top, viewfinderRect.right, viewfinderRect.top + corner), 270.0f, 90.0f, true)
        cornersPath.moveTo(viewfinderRect.right - (corner / 2.0f), viewfinderRect.top)
        cornersPath.lineTo((viewfinderRect.right - (corner / 2.0f)) - length, viewfinderRect.top)
        cornersPath.moveTo(viewfinderRect.right, viewfinderRect.top + (corner / 2.0f))
        cornersPath.lineTo(viewfinderRect.right, viewfinderRect.top + (corner / 2.0f) + length)
        cornersPath.moveTo(viewfinderRect.left, viewfinderRect.bottom - corner)
        // The sweep from 90 to 180 degrees traces the bottom-left quarter.
        cornersPath.arcTo(Rect(viewfinderRect.left, viewfinderRect.bottom - corner, viewfinderRect.left + corner, viewfinderRect.bottom), 90.0f, 90.0f, true)
        cornersPath.moveTo(viewfinderRect.left + (corner / 2.0f), viewfinderRect.bottom)
        cornersPath.lineTo(viewfinderRect.left + (corner / 2.0f) + length, viewfinderRect.bottom)
        cornersPath.moveTo(viewfinderRect.left, viewfinderRect.bottom - (corner / 2.0f))
        cornersPath.lineTo(viewfinderRect.left, (viewfinderRect.bottom - (corner / 2.0f)) - length)
        cornersPath.moveTo(viewfinderRect.left, viewfinderRect.bottom - corner)
        // The sweep from 0 to 90 degrees traces the bottom-right quarter.
        cornersPath.arcTo(Rect(viewfinderRect.right - corner, viewfinderRect.bottom - corner, viewfinderRect.right, viewfinderRect.bottom), 0.0f, 90.0f, true)
        cornersPath.moveTo(viewfinderRect.right - (corner / 2.0f), viewfinderRect.bottom)
        cornersPath.lineTo((viewfinderRect.right - (corner / 2.0f)) - length, viewfinderRect.bottom)
        cornersPath.moveTo(viewfinderRect.right, viewfinderRect.bottom - (corner / 2.0f))
        cornersPath.lineTo(viewfinderRect.right, (viewfinderRect.bottom - (corner / 2.0f)) - length)
        // The path is only stroked, never filled, so just the arcs and arms appear, 6 pixels wide.
        scope.drawPath(cornersPath, Color.White, style = Stroke(width = 6.0f))
    }
}
