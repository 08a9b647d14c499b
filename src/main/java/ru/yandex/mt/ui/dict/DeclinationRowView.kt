/*
 * Lays out two children in one row, with the first at the start edge and the last pinned to the
 * end. onMeasure measures the children from last to first, and each is limited to the width the
 * later ones left, so the trailing child is sized first. onLayout places them using those sizes
 * and margins, and mirrors the x coordinates for right-to-left layout. The LayoutParams overrides
 * keep every child on MarginLayoutParams, so both passes can read margins.
 */
package ru.yandex.mt.ui.dict

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import yads.`bl0$$ExternalSyntheticLambda0`

public class DeclinationRowView : ViewGroup {

    @JvmOverloads
    public constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    /**
     * A child added without params gets zero-sized margin params, so checkLayoutParams accepts it.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(0, 0)
    }

    override fun generateLayoutParams(p: LayoutParams): LayoutParams {
        return MarginLayoutParams(p)
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        return MarginLayoutParams(context, attrs)
    }

    override fun checkLayoutParams(p: LayoutParams): Boolean {
        return p is MarginLayoutParams
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // раскладываются только ровно две дочерние view
        if (childCount != 2) return

        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL

        var childLeft =
            if (isRtl) paddingRight
            else paddingLeft

        val childRight =
            if (isRtl) paddingLeft
            else paddingRight

        var childTop =
            paddingTop

        // This view's own width, used to mirror start-based offsets into RTL coordinates.
        val parentWidth = right - left

        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            if (lp is MarginLayoutParams) {
                childLeft += lp.marginStart
                childTop += lp.topMargin
            }

            // последняя view прижимается к концу строки
            if (i == childCount - 1) {
                // Example: width 300, padding 10 on each side and a last child 80 wide give
                // childLeft = 300 - 10 - 80 = 210, so the child spans 210 to 290.
                childLeft = measuredWidth - childRight - child.measuredWidth
            }

            val childrightMost = childLeft + child.measuredWidth
            val childBottom = childTop + child.measuredHeight

            // In RTL the start-based span is flipped against the width, so with width 300 the span
            // 210..290 becomes 10..90.
            if (isRtl) {
                child.layout(
                    parentWidth - childrightMost, childTop,
                    parentWidth - childLeft, childBottom
                )
            } else {
                child.layout(childLeft, childTop, childrightMost, childBottom)
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // больше двух дочерних view не поддерживается
        if (childCount > 2) {
            // With more than two children, none are measured and the spec sizes are used as they
            // are; zero or one child goes on to normal measuring.
            setMeasuredDimension(widthSize, heightSize)
            return
        }

        var width = 0
        var height = 0

        var availableToChild =
            if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY)
                widthSize
            else
                Int.MAX_VALUE

        // дочерние view измеряются с конца, каждой достаётся остаток ширины
        var i = childCount - 1
        while (i >= 0) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            var horizontalMargin = 0
            var verticalMargin = 0
            if (lp is MarginLayoutParams) {
                horizontalMargin = lp.marginStart + lp.marginEnd
                verticalMargin = lp.topMargin + lp.bottomMargin
            }

            // Each child gets an AT_MOST spec of the remaining budget minus its own margins,
            // together with the parent's height spec unchanged, and an UNSPECIFIED width starts
            // the budget at Int.MAX_VALUE.
            measureChild(
                child,
                MeasureSpec.makeMeasureSpec(
                    availableToChild - horizontalMargin,
                    MeasureSpec.AT_MOST
                ),
                heightMeasureSpec
            )

            // Example: with widthSize 300, a last child 120 wide with no margins leaves 180, so
            // the first child, with margins of 10, is limited to 170.
            availableToChild -= horizontalMargin + child.measuredWidth
            width += child.measuredWidth + horizontalMargin

            val childHeight = child.measuredHeight + verticalMargin
            height = java.lang.Math.max(height, childHeight)
            i--
        }

        // EXACTLY forces the spec width, AT_MOST caps the summed child widths at the spec, and
        // UNSPECIFIED keeps the sum.
        when (widthMode) {
            MeasureSpec.EXACTLY -> width = widthSize
            MeasureSpec.AT_MOST -> width = java.lang.Math.min(widthSize, width)
            MeasureSpec.UNSPECIFIED -> width = width
            else -> {
                // MeasureSpec.getMode yields only the three modes handled above, so a valid spec
                // does not reach this branch.
                `bl0$$ExternalSyntheticLambda0`.`m$4`()
                return
            }
        }

        // Vertical padding is added to the tallest child-plus-margins before the height mode
        // resolves the final value.
        height += paddingTop + paddingBottom
        when (heightMode) {
            MeasureSpec.EXACTLY -> height = heightSize
            MeasureSpec.AT_MOST -> height = java.lang.Math.min(heightSize, height)
            MeasureSpec.UNSPECIFIED -> height = height
            else -> {
                `bl0$$ExternalSyntheticLambda0`.`m$4`()
                return
            }
        }

        setMeasuredDimension(width, height)
    }
}
