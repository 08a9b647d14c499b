/*
 * Lays children out by gravity as a FrameLayout does, but inside a box narrowed by up to four
 * anchor views found in the parent. The box's left edge is pushed right of the start anchor, its
 * right edge left of the end anchor, its top below the top anchor and its bottom above the bottom
 * anchor. Anchor ids are read from XML in init, resolved to views in onAttachedToWindow and read
 * again in each onLayout. Anchors must already be laid out for their edges to count, so
 * waitAnchorLayout schedules another pass when they are not.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.yandex.smartcam.`R$styleable`
import kotlin.math.max
import kotlin.math.min

/**
 * Overlay container-like view in which you can place subviews.
 * A child can be aligned as the standard FrameLayout, but will additionally be clamped according to other subviews for correct display.
 * */
open class RelativeOverlayFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Each id is 0 when its attribute is absent from XML.
     */
    private val startViewId: Int
    private val endViewId: Int
    private val topViewId: Int
    private val bottomViewId: Int

    /**
     * Each anchor stays null when the parent has no match, and a null anchor leaves that edge at
     * this view's own bound.
     */
    private var startView: View? = null
    private var endView: View? = null
    private var topView: View? = null
    private var bottomView: View? = null

    init {
        val arr = context.obtainStyledAttributes(attrs, `R$styleable`.RelativeOverlayFrameLayout)
        startViewId = arr.getResourceId(2, 0)
        endViewId = arr.getResourceId(1, 0)
        topViewId = arr.getResourceId(3, 0)
        bottomViewId = arr.getResourceId(0, 0)
        arr.recycle()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Lookups search the whole parent subtree, so anchors are normally siblings; without a
        // ViewGroup parent the anchors keep their earlier values.
        val viewParent = (parent as? ViewGroup) ?: return
        startView = viewParent.findViewById(startViewId)
        endView = viewParent.findViewById(endViewId)
        topView = viewParent.findViewById(topViewId)
        bottomView = viewParent.findViewById(bottomViewId)
    }

    final override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Runs before any anchor edge is read, so an anchor without a layout yet triggers a later
        // pass that sees its real edges.
        waitAnchorLayout(topView)
        waitAnchorLayout(bottomView)
        waitAnchorLayout(startView)
        waitAnchorLayout(endView)
        // Example: left 0 and a start anchor whose right edge is 120 give finalLeft 120; with no
        // start anchor, max(0, left) is used.
        val finalLeft = max(startView?.right ?: 0, left)
        val finalRight = if (endView == null) {
            right
        } else {
            min(endView!!.left, right)
        }
        val finalTop = max(topView?.bottom ?: 0, top)
        // Mirrors the right edge: the bottom anchor's top caps the bottom, and a missing anchor
        // leaves bottom unchanged.
        val finalBottom = bottomView?.top?.let { min(it, bottom) } ?: bottom
        val childCount = childCount
        val paddingLeft = paddingLeft
        val paddingRight = paddingRight
        val paddingTop = paddingTop
        val paddingBottom = paddingBottom
        // Padding is applied inside the clamped box, not to this view's full bounds.
        val finalLeftWithPadding = finalLeft + paddingLeft
        val finalRightWithPadding = finalRight - paddingRight
        val finalTopWithPadding = finalTop + paddingTop
        val finalBottomWithPadding = finalBottom - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                val lp = child.layoutParams as LayoutParams
                val width = child.measuredWidth
                val height = child.measuredHeight
                var childLeft: Int
                var childTop: Int
                var gravity = lp.gravity
                // -1 means no gravity was set, so the child falls back to top-start.
                if (gravity == -1) {
                    gravity = Gravity.TOP or Gravity.START
                }
                val layoutDirection = this.layoutDirection
                // Horizontal gravity is resolved for RTL, so START and END become LEFT or RIGHT;
                // vertical gravity needs no resolving.
                val absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection)
                val verticalGravity = gravity and Gravity.VERTICAL_GRAVITY_MASK
                when (absoluteGravity and Gravity.HORIZONTAL_GRAVITY_MASK) {
                    // Example: a box from 0 to 300, width 100 and no margins give (300 - 0 - 100)
                    // / 2 + 0 = 100, so the child spans 100 to 200.
                    Gravity.CENTER_HORIZONTAL -> childLeft = (finalRightWithPadding - finalLeftWithPadding - width) / 2 + finalLeftWithPadding + lp.leftMargin - lp.rightMargin
                    Gravity.RIGHT -> {
                        childLeft = finalRightWithPadding - width - lp.rightMargin
                    }

                    // Any other horizontal value, including none, aligns to the left edge.
                    Gravity.LEFT, Gravity.START -> childLeft = finalLeftWithPadding + lp.leftMargin
                    else -> childLeft = finalLeftWithPadding + lp.leftMargin
                }
                when (verticalGravity) {
                    // Centred in the padded vertical box, shifted by top margin minus bottom
                    // margin.
                    Gravity.CENTER_VERTICAL -> childTop = (finalBottomWithPadding - finalTopWithPadding - height) / 2 + finalTopWithPadding + lp.topMargin - lp.bottomMargin
                    Gravity.BOTTOM -> {
                        childTop = finalBottomWithPadding - height - lp.bottomMargin
                    }

                    Gravity.TOP -> childTop = finalTopWithPadding + lp.topMargin
                    else -> childTop = finalTopWithPadding + lp.topMargin
                }
                // Children keep their measured size and are not re-measured to fit the narrowed
                // box, so a large child can extend past it.
                child.layout(
                    childLeft,
                    childTop,
                    childLeft + width,
                    childTop + height
                )
            }
        }
    }

    // Requests a new layout of this view once the anchor has been laid out.
    private fun waitAnchorLayout(anchorChild: View?) {
        // Anchors that are already laid out need nothing; otherwise a listener requests layout of
        // this view each time the anchor is laid out again.
        if (anchorChild != null && !anchorChild.isLaidOut) {
            if (anchorChild.isLaidOut && !anchorChild.isLayoutRequested) {
                requestLayout()
            } else {
                anchorChild.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    requestLayout()
                }
            }
        }
    }
}
