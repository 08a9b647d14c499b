/*
 * Frame layout that clips its children to a rounded rectangle while drawing, and also serves as a
 * LayoutBuilder so the view DSL can add children into it through the delegate. Each dispatchDraw
 * rebuilds one Path from the canvas clip bounds and the current clipRadius and isNailed, clips the
 * canvas to it, draws the children and restores the canvas. Because the path is rebuilt on every
 * draw, changes to the two properties show on the next draw. The path is clipRadius alone, with no
 * invalidation.
 */
package com.yandex.iot.ui.presentation.bottomsheet

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Px
import com.galraro.logging.KLog
import com.galraro.visum.LayoutBuilder
import com.galraro.visum.LayoutBuilderImpl
import kotlin.math.min

/**
 * Обрезает содержимое по прямоугольнику со скруглёнными углами радиуса [clipRadius];
 * при [isNailed] нижние углы остаются прямыми.
 */
class ClipLayout private constructor(
    context: Context,
    defStyleAttr: Int,
    defStyleRes: Int,
    val delegate: LayoutBuilderImpl
) : FrameLayout(context, null, defStyleAttr, defStyleRes), LayoutBuilder {

    constructor(context: Context, defStyleAttr: Int, defStyleRes: Int) : this(
        context,
        defStyleAttr,
        defStyleRes,
        LayoutBuilderImpl(
            context,
            { w, h -> FrameLayout.LayoutParams(w, h) }
        )
    )

    constructor(context: Context) : this(context, 0, 0)

    @Px
    var clipRadius = 0

    var isNailed = false

    private val clipPath = Path()

    init {
        // The delegate needs this view as its manager so that views built through it are added
        // into this layout.
        delegate.viewManager = this
    }

    override fun getCtx(): Context = context

    override fun addToParent(view: View) = delegate.addToParent(view)

    override fun dispatchDraw(canvas: Canvas) {
        // Logs the view bounds on every draw.
        KLog.d { "dispatchDraw($left, $top, $right, $bottom)" }
        canvas.save()

        // The path follows the canvas clip bounds, the area being drawn, not the view's own size.
        val l = canvas.clipBounds.left.toFloat()
        val t = canvas.clipBounds.top.toFloat()
        val r = canvas.clipBounds.right.toFloat()
        val b = canvas.clipBounds.bottom.toFloat()

        val rx = clipRadius.toFloat()
        val ry = clipRadius.toFloat()

        val isNailed = isNailed
        val clipPath = clipPath
        clipPath.reset()

        // A negative radius is treated as 0, which gives plain square corners.
        val rxi = if (rx < 0) 0f else rx
        val ryi = if (ry < 0) 0f else ry
        val width = (r - l)
        val height = (b - t)
        // The radius is capped at half the size on each axis; for example, width 300, height 40
        // and radius 48 give lineRx 48 and lineRy 20, so lineWidth is 204 and lineHeight is 0.
        val lineRx = min(rxi, width / 2)
        val lineRy = min(ryi, height / 2)

        val lineWidth = width - 2 * lineRx
        val lineHeight = height - 2 * lineRy

        // Starts on the right edge just below the top-right corner and runs counterclockwise:
        // top-right curve, top edge, top-left curve, left edge.
        clipPath.moveTo(r, t + lineRy)
        clipPath.rQuadTo(0f, -lineRy, -lineRx, -lineRy)
        clipPath.rLineTo(-lineWidth, 0f)
        clipPath.rQuadTo(-lineRx, 0f, -lineRx, lineRy)
        clipPath.rLineTo(0f, lineHeight)
        if (isNailed) {
            // Nailed case: goes straight down to the bottom, across the full width and back up
            // lineRy, leaving both bottom corners square.
            clipPath.rLineTo(0f, lineRy)
            clipPath.rLineTo(width, 0f)
            clipPath.rLineTo(0f, -lineRy)
        } else {
            clipPath.rQuadTo(0f, lineRy, lineRx, lineRy)
            clipPath.rLineTo(lineWidth, 0f)
            clipPath.rQuadTo(lineRx, 0f, lineRx, -lineRy)
        }
        clipPath.rLineTo(0f, -lineHeight)
        clipPath.close()

        canvas.clipPath(clipPath)

        // Children draw inside the clip; restore then removes the clip so it does not affect the
        // rest of the canvas.
        super.dispatchDraw(canvas)

        canvas.restore()
    }
}
