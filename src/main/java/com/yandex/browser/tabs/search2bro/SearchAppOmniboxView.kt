/*
 * Lays out one horizontal row of children in slots around a single required address child, with a
 * replaceable drawable painted behind the address area. onMeasure runs first: it sums the widths
 * of the side children for each placement, reads the drawable's padding, and gives the address
 * child the width that is left. That width is exact, or for a centered address it is an upper
 * bound that yields a precomputed left/right pair. onLayout then turns these stored sums into a
 * starting x for each placement, sets the drawable's bounds and places children left to right,
 * vertically centered. Layout depends on fields and addressView set during measure, so it must
 * follow a measure pass.
 */
package com.yandex.browser.tabs.search2bro

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.room.util.DBUtilApp
import com.yandex.yazeka.R
import com.yandex.browser.ui.SizeChangeListenable
import com.yandex.browser.ui.`SizeChangeListenable$OnSizeChangedListener` as OnSizeChangedListener

class SearchAppOmniboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), SizeChangeListenable {

    /**
     * Filled in onMeasure from omniboxDrawable's padding, or emptied when there is no drawable,
     * then used by both measure and layout to inset children.
     */
    private val backgroundPadding = Rect()

    /**
     * The drawable is reloaded only when the resource id actually changes, so assigning the same
     * id again does nothing.
     */
    var omniboxDrawableRes: Int = 0
        set(value) {
            if (field == value) {
                return
            }
            field = value
            omniboxDrawable = context.getDrawable(value)
        }

    /**
     * Always invalidates so DrawableWrapper redraws, but asks for a new layout only when the old
     * and new bounds differ, or when exactly one of the two drawables is null.
     */
    var omniboxDrawable: Drawable? = null
        set(value) {
            val oldValue = field
            field = value
            invalidate()
            if (oldValue?.bounds != value?.bounds) {
                requestLayout()
            }
        }

    /**
     * Assigned in onMeasure from the ADDRESS child; onLayout reads its layout params, so layout
     * before any measure throws UninitializedPropertyAccessException.
     */
    private lateinit var addressView: View

    /**
     * Read once in init; when true, onLayout also pulls this view's own start and end margins into
     * its left and right edges.
     */
    private val hasMarginSupport: Boolean
    /**
     * Lower bounds applied in onMeasure to the end and start slot widths around the address child;
     * both are 0 when no attributes are given.
     */
    private val addressMarginEndMin: Int
    private val addressMarginStartMin: Int

    /**
     * One running x coordinate per Placement, indexed by ordinal; onLayout resets the entries,
     * then advances them as children are placed, so children sharing a placement line up in child
     * order.
     */
    private val placePos = IntArray(Placement.values().size)
    private var beforeAddressWidth: Int = 0
    private var addressStartWidth: Int = 0
    private var addressLeftPadding = 0
    private var addressEndWidth: Int = 0
    private var afterAddressWidth: Int = 0
    /**
     * Left/right x of a centered address child that measured narrower than its slot; null means
     * the child is laid out from placePos instead.
     */
    private var centeredAddressLayout: Pair<Int, Int>? = null
    var accessibilityClass: CharSequence? = null

    /**
     * DrawableWrapper is installed as the background so drawing always follows whatever
     * omniboxDrawable currently holds.
     */
    init {
        background = DrawableWrapper()

        val a = attrs?.run {
            context.theme.obtainStyledAttributes(
                this,
                R.styleable.SearchAppOmniboxView_Layout,
                0,
                0
            )
        }

        // Without attrs the TypedArray is null, leaving no drawable, zero minimum margins and no
        // margin support.
        omniboxDrawable = a?.getDrawable(5)
        addressMarginEndMin = a?.getDimensionPixelSize(0, 0) ?: 0
        addressMarginStartMin = a?.getDimensionPixelSize(1, 0) ?: 0
        hasMarginSupport = (a?.getBoolean(4, false) ?: false)

        if (isInEditMode) {
            setWillNotDraw(true)
        }
    }

    /**
     * Returning false lets children show their pressed state immediately instead of after a tap
     * delay.
     */
    override fun shouldDelayChildPressedState() = false

    override fun setOnSizeChangedListener(listener: OnSizeChangedListener?) {}


    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(p)
    }

    /**
     * Only this class's LayoutParams pass, since measure and layout cast every child's params to
     * it to read place and centered.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        return p is LayoutParams
    }

    /**
     * Children added without params are placed in the ADDRESS slot with wrap-content size.
     */
    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams {
        val lp = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        lp.place = Placement.ADDRESS
        return lp
    }

    /**
     * The place attribute is an enum ordinal defaulting to ADDRESS; a value outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException when indexing Placement.values().
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams {
        val lp = LayoutParams(context, attrs)
        lp.place = Placement.ADDRESS
        if (attrs != null) {
            context?.theme?.obtainStyledAttributes(
                attrs,
                R.styleable.SearchAppOmniboxView_Layout,
                0,
                0
            )?.let { a ->
                lp.place = Placement.values()[a.getInteger(
                    3,
                    Placement.ADDRESS.ordinal
                )]

                lp.centered = a.getBoolean(
                    2,
                    false
                )

                a.recycle()
            }
        }

        if (!isInEditMode) {
            if (lp.centered) {
                // Only an ADDRESS child may be centered, because onMeasure computes
                // centeredAddressLayout only for the address child.
                assert(lp.place == Placement.ADDRESS)
            }
            DBUtilApp.assertsAreIgnored()
        }

        return lp
    }

    override fun getAccessibilityClassName(): CharSequence {
        return accessibilityClass ?: super.getAccessibilityClassName()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val paddedTop = top + paddingTop
        val paddedBottom = bottom - paddingBottom
        val paddedLeft = left + paddingLeft
        val paddedRight = right - paddingRight

        // With margin support, the view's own start margin is subtracted from the left edge, and
        // below the end margin from the right edge.
        val actualLeft = paddedLeft - if (hasMarginSupport) layoutParams.run {
            (this as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        } else 0

        val actualRight = paddedRight - if (hasMarginSupport) layoutParams.run {
            (this as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
        } else 0

        // Example: actualLeft 0, background left padding 8, beforeAddressWidth 40, address left
        // margin 4 gives AFTER_ADDRESS_START 52; with addressLeftPadding 20, ADDRESS starts at 52
        // - 8 + 20 = 64.
        placePos[Placement.BEFORE_ADDRESS.ordinal] = actualLeft
        placePos[Placement.FULLSCREEN.ordinal] = actualLeft
        placePos[Placement.AFTER_ADDRESS_START.ordinal] =
            actualLeft + backgroundPadding.left + beforeAddressWidth +
                    ((addressView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0)
        placePos[Placement.ADDRESS.ordinal] =
            placePos[Placement.AFTER_ADDRESS_START.ordinal] - backgroundPadding.left + addressLeftPadding
        // Computed leftwards from the right edge, so end-slot children finish where the address
        // area's background padding and right margin begin.
        placePos[Placement.BEFORE_ADDRESS_END.ordinal] =
            actualRight - backgroundPadding.right - afterAddressWidth - addressEndWidth -
                    ((addressView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)
        placePos[Placement.AFTER_ADDRESS.ordinal] =
            actualRight - afterAddressWidth


        // The drawable spans from the start of the address area, including its left padding, to
        // the start of the after-address slot minus the address right margin, over the full padded
        // height.
        omniboxDrawable?.setBounds(
            placePos[Placement.AFTER_ADDRESS_START.ordinal] - backgroundPadding.left,
            0,
            placePos[Placement.AFTER_ADDRESS.ordinal] - ((addressView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0),
            paddedBottom - paddedTop)

        val N = childCount
        for (i in 0 until N) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) {
                continue
            }

            val childLp = child.layoutParams as LayoutParams

            // ADDRESS children ignore their own margins here because those margins are already
            // folded into placePos; other children get their left margin before and right margin
            // after.
            val childRange = if (Placement.ADDRESS == childLp.place) {
                Pair(0, 0)
            } else {
                Pair(
                    (child.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    (child.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
                )
            }

            var childLeft: Int = childRange.first
            var childRight: Int = childRange.second

            // A centered child uses the pair computed in onMeasure and ignores its slot cursor;
            // otherwise it starts at the slot's x plus its left margin and is exactly
            // measuredWidth wide.
            val (left1, right2) = if (childLp.centered && null != centeredAddressLayout) {
                centeredAddressLayout!!
            } else {
                val left = placePos[childLp.place.ordinal] + childLeft
                Pair(left, left + child.measuredWidth)
            }
            childLeft = left1
            childRight = right2

            // Example: padded height 48 with background padding 4 top and 4 bottom leaves 40; a
            // 30-pixel child gets childTop 5, while a taller child gets 0 and its bottom is
            // clipped to the available area.
            val availableHeight = (paddedBottom - paddedTop) -
                    (backgroundPadding.top + backgroundPadding.bottom)
            val childTop = Math.max((availableHeight - child.measuredHeight) / 2, 0)

            var childBottom = paddedTop + backgroundPadding.top + childTop + child.measuredHeight
            childBottom =
                Math.min(paddedTop + backgroundPadding.top + availableHeight, childBottom)

            // Advances the slot cursor past this child and its right margin, so the next child
            // with the same placement follows it.
            placePos[childLp.place.ordinal] = childRight + childRange.second

            child.layout(
                childLeft,
                paddedTop + backgroundPadding.top + childTop,
                childRight,
                childBottom
            )
        }
    }

    /**
     * Side children are measured first because the address child's width is whatever remains after
     * their summed widths.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // The sums are reset on each pass because the loop below adds to them.
        afterAddressWidth = 0
        addressStartWidth = 0
        addressEndWidth = 0
        beforeAddressWidth = 0

        var mMaxHeight = 0
        var childState = 0
        val count = childCount
        var addressChild: View? = null
        var fullscreenChild: View? = null
        var i = 0


        while (i < count) {
            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                i++
                continue
            }


            val lp = child.layoutParams as LayoutParams

            // A second visible ADDRESS child throws IllegalStateException; for FULLSCREEN only the
            // last visible one is kept and measured later.
            if (lp.place == Placement.ADDRESS) {
                check(null == addressChild) { "More than one 'address' view is detected" }
                addressChild = child
                i++
                continue
            } else if (lp.place == Placement.FULLSCREEN) {
                fullscreenChild = child
                i++
                continue
            }


            // Compute the maximum height
            val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                paddingTop + paddingBottom + backgroundPadding.top + backgroundPadding.bottom,
                -1)
            // The used width passed is 0, so each side child is measured against the full width
            // rather than what earlier siblings took.
            measureChildWithMargins(child, widthMeasureSpec, 0, childHeightMeasureSpec, 0)

            val childWidth = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val childHeight = child.measuredHeight + lp.topMargin + lp.bottomMargin

            // The else branch cannot run, because ADDRESS and FULLSCREEN children skip this point
            // via continue.
            when (lp.place) {
                Placement.BEFORE_ADDRESS -> beforeAddressWidth += childWidth
                Placement.AFTER_ADDRESS -> afterAddressWidth += childWidth
                Placement.AFTER_ADDRESS_START -> addressStartWidth += childWidth
                Placement.BEFORE_ADDRESS_END -> addressEndWidth += childWidth
                else -> error("Not reached")
            }
            childState = View.combineMeasuredStates(childState, child.measuredState)

            mMaxHeight = Math.max(mMaxHeight, childHeight)

            i++
        }

        // When the width is not EXACTLY, it is capped at this view's own layoutParams.width.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            widthSize= Math.min(layoutParams.width, widthSize)
        }

        // AT_MOST takes the tallest side child capped by the limit, UNSPECIFIED takes the tallest
        // side child, and EXACTLY keeps the spec; address and fullscreen heights never count.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize =
                Math.min(mMaxHeight, heightSize)
        } else if (heightMode != MeasureSpec.EXACTLY) {
            heightSize = mMaxHeight
        }


        var currentWidth = Math.max(widthSize, suggestedMinimumWidth)
        var currentHeight = Math.max(heightSize, suggestedMinimumHeight)

        omniboxDrawable?.getPadding(backgroundPadding) ?: backgroundPadding.setEmpty()

        // Example: width 400, before 48 and after 96 with no padding or margins, start slot
        // clamped to 16, end slot 40, background padding 8 per side: address width = 400 - 48 - 96
        // - 24 - 48 = 184.
        addressChild?.let {
            addressView = it
            val addressViewLayoutParams = (it.layoutParams as LayoutParams)

            // Address text should have "minimum" length to be either centered or well-aligned
            addressEndWidth = Math.max(addressEndWidth, addressMarginEndMin)
            addressStartWidth = Math.max(addressStartWidth, addressMarginStartMin)

            val lm = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
            val leftOffset = paddingLeft + beforeAddressWidth + lm

            val rm = (it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            val rightOffset = paddingRight + afterAddressWidth + rm

            val leftCurrentWidth = addressStartWidth + backgroundPadding.right
            val rightCurrentWidth = addressEndWidth + backgroundPadding.left

            val addressChildWidth =
                currentWidth - leftOffset - rightOffset - leftCurrentWidth - rightCurrentWidth

            var addressChildHeightMeasureSpec =
                getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom + backgroundPadding.top + backgroundPadding.bottom,
                    it.layoutParams.height
                )

            // Ensure that we have a full width set, even it is not full contents length
            addressLeftPadding = addressStartWidth
            // Example: a 100-pixel address fits in 400 - 2 * max(72, 144) = 112, so it is centered
            // at floor(150), ceil(250); if it did not fit, it would be pushed against the heavier
            // right side as 156 to 256.
            if (addressViewLayoutParams.centered) {
                it.measure(
                    MeasureSpec.makeMeasureSpec(addressChildWidth, MeasureSpec.AT_MOST),
                    addressChildHeightMeasureSpec
                )

                val addressMeasuredWidth: Int = it.measuredWidth
                if (addressMeasuredWidth != addressChildWidth) {
                    // re-center
                    if (addressMeasuredWidth <= currentWidth -
                        2 * Math.max(leftOffset + leftCurrentWidth, rightOffset + rightCurrentWidth)
                    ) {
                        val left =
                            Math.floor(((currentWidth - addressMeasuredWidth) / 2.0f).toDouble())
                                .toFloat().toInt()
                        val right =
                            Math.ceil(((currentWidth + addressMeasuredWidth) / 2.0f).toDouble())
                                .toFloat().toInt()
                        centeredAddressLayout = Pair(left, right)

                        // NOTE: do not re-measure
                    } else {
                        if (leftOffset + leftCurrentWidth > rightOffset + rightCurrentWidth) {
                            val left = leftOffset + leftCurrentWidth
                            centeredAddressLayout =
                                Pair(left, left + addressMeasuredWidth)
                        } else {
                            val right = currentWidth - (rightOffset + rightCurrentWidth)
                            centeredAddressLayout =
                                Pair(right - addressMeasuredWidth, right)
                        }
                    }
                } else {
                    centeredAddressLayout = null
                }
            } else {
                // A non-centered address is forced to fill its whole slot exactly.
                centeredAddressLayout = null

                // fixed length
                it.measure(
                    MeasureSpec.makeMeasureSpec(addressChildWidth, MeasureSpec.EXACTLY),
                    addressChildHeightMeasureSpec
                )
            }
        } ?: error("'address' view is missing")

        // The fullscreen child spans the full width minus horizontal padding, and its height
        // follows its own layout height.
        fullscreenChild?.let {
            val childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec,
                paddingTop + paddingBottom + backgroundPadding.top + backgroundPadding.bottom,
                it.layoutParams.height)
            val childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(currentWidth - (paddingRight + paddingLeft), MeasureSpec.EXACTLY)
            it.measure(childWidthMeasureSpec, childHeightMeasureSpec)
        }

        // resolveSizeAndState reconciles the computed size with the parent's spec and carries the
        // side children's too-small state bits.
        setMeasuredDimension(
            View.resolveSizeAndState(
                currentWidth,
                widthMeasureSpec,
                childState
            ),
            View.resolveSizeAndState(
                currentHeight,
                heightMeasureSpec,
                childState
            )
        )
    }

    /**
     * Ordinals index placePos and are the integers used by the place XML attribute, so reordering
     * the entries changes both.
     */
    enum class Placement {
        BEFORE_ADDRESS,
        AFTER_ADDRESS_START,
        ADDRESS,
        BEFORE_ADDRESS_END,
        AFTER_ADDRESS,
        FULLSCREEN
    }

    /**
     * place must be set before measure reads it; both generateLayoutParams(attrs) and
     * generateDefaultLayoutParams set it to ADDRESS first.
     */
    class LayoutParams : ViewGroup.MarginLayoutParams {
        lateinit var place: Placement
        var centered = false

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)

        constructor(width: Int, height: Int) : super(width, height)
    }

    /**
     * Being an inner class, it reads omniboxDrawable at draw time, so swapping the drawable needs
     * no new background; it reports OPAQUE and ignores alpha and color filters.
     */
    inner class DrawableWrapper: Drawable() {
        override fun draw(canvas: Canvas) {
            omniboxDrawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {}
        override fun getOpacity() = PixelFormat.OPAQUE

        override fun setColorFilter(colorFilter: ColorFilter?) {}
    }
}
