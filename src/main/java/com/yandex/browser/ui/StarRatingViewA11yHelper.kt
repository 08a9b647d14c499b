/*
 * Exposes the five stars of a rating view, or the one or two thumbs of a slider, as virtual
 * accessibility nodes through ExploreByTouchHelper. The classId picked by the constructor routes
 * every callback. Hit testing maps a touch x to a star index or to the closest thumb. Node
 * population fills in the class name, description, bounds and actions. Action handling either sets
 * a rating or moves a thumb and then re-announces that node. One Rect is reused as scratch space
 * for node bounds. Only the slider constructor installs the helper as the host's delegate.
 */
package com.yandex.browser.ui

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.SeekBar
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import androidx.customview.widget.ExploreByTouchHelper
import coil.util.DrawableUtilsApp as DrawableUtils
import com.yandex.div.internal.widget.slider.SliderView
import com.yandex.yazeka.R
import dagger.internal.Providers
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

// classId selects the host kind: 0 - StarRatingView, 2 - SliderView. The material Slider kind (1),
// a copy of that library's own slider helper which no file of the tree created, was cut.
internal class StarRatingViewA11yHelper private constructor(
    private val classId: Int,
    private val host: View
) : ExploreByTouchHelper(host) {
    /**
     * Scratch rectangle, overwritten on every node population just before it is handed to
     * setBoundsInParent; its contents are not kept between calls.
     */
    private val mButtonBounds: Rect = Rect()

    constructor(view: StarRatingView)
            : this(0, view)

    constructor(view: SliderView)
            : this(2, view) {
        // From here on the slider's accessibility queries go through this helper, and the polite
        // live region lets value changes be announced without cutting off current speech.
        ViewCompat.setAccessibilityDelegate(host, this)
        host.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE)
    }

    /**
     * Empty, so for the slider the host node skips the superclass initialisation entirely.
     */
    private fun onInitializeSliderAccessibilityNodeInfo(
        view: View, compat: AccessibilityNodeInfoCompat
    ) {
    }

    /**
     * Index 0 reads the primary thumb; any other index reads the secondary value, falling back to
     * the primary, so index 1 on a single-thumb slider reports the primary value.
     */
    fun toThumbValue(index: Int): Float {
        host as SliderView
        return if (index == 0) {
            host.thumbValue
        } else {
            host.thumbSecondaryValue ?: host.thumbValue
        }
    }

    /**
     * Touches left of the padding return id 0, which is the first star or the primary thumb.
     */
    override fun getVirtualViewAt(x: Float, y: Float): Int {
        val result = when (classId) {
            0 -> {
                host as StarRatingView
                val offset = host.paddingLeft
                if (x < offset) return 0

                // With paddingLeft 10, star width 40 and gap 8, x=110 gives (110-10)/48 = 2, the
                // third star, while x=300 gives 6, past the fifth star, so HOST_ID.
                val item = (x.toInt() - offset) / (host.mStarWidth + host.mStarGap)
                if (item < 5) item else HOST_ID
            }
            else -> {
                host as SliderView
                if (x < host.paddingLeft) {
                    return 0
                }
                // The closest thumb maps to ids 0 and 1, the same ids reported by
                // getVisibleVirtualViews.
                when (host.getClosestThumb(x.toInt())) {
                    SliderView.Thumb.PRIMARY -> 0
                    SliderView.Thumb.SECONDARY -> 1
                }
            }
        }
        return result
    }

    override fun getVisibleVirtualViews(list: MutableList<Int>) {
        when (classId) {
            0 -> {
                // Stars always get ids 0 to 4, matching the five stars used in hit testing and in
                // the description.
                for (i in 0..4) {
                    list.add(i)
                }
            }
            else -> {
                list.add(0)
                // Id 1 exists only while the slider has a secondary thumb value.
                if ((host as SliderView).thumbSecondaryValue != null) {
                    list.add(1)
                }
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(view: View, compat: AccessibilityNodeInfoCompat) {
        when (classId) {
            2 -> onInitializeSliderAccessibilityNodeInfo(view, compat)
            else -> super.onInitializeAccessibilityNodeInfo(view, compat)
        }
    }

    override fun onPerformActionForVirtualView(index: Int, action: Int, arguments: Bundle?): Boolean {
        var result = false
        val view = host
        when (classId) {
            0 -> {
                // 16 is the platform ACTION_CLICK value; clicking star id i sets rating i+1, so id
                // 0 gives 1.0. Any other classId returns false.
                result = if (action == 16) {
                    view as StarRatingView
                    view.setRatingInternal((index + 1).toFloat())
                    true
                } else {
                    false
                }
            }
            2 -> {
                result = onPerformSliderActionForVirtualView(index, action, arguments)
            }
        }
        return result
    }

    private fun onPerformSliderActionForVirtualView(index: Int, action: Int, arguments: Bundle?): Boolean {
        val host = host as SliderView
        // The scroll step is 5% of the range, rounded, but never below 1: range 0..100 moves by 5,
        // range 4 gives 0.2, which rounds to 0 and is raised to 1.
        val newValue = when (action) {
            AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD ->
                toThumbValue(index) + max(
                    (0.05.toDouble() * (host.maxValue - host.minValue)).roundToInt(), 1
                )

            AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD ->
                toThumbValue(index) - max(
                    (0.05.toDouble() * (host.maxValue - host.minValue)).roundToInt(), 1
                )

            android.R.id.accessibilityActionSetProgress -> {
                // Set-progress uses the float argument; if it is absent, the action is refused and
                // nothing changes.
                if (arguments != null
                    && arguments.containsKey(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE)
                ) {
                    arguments.getFloat(AccessibilityNodeInfoCompat.ACTION_ARGUMENT_PROGRESS_VALUE)
                } else {
                    return false
                }
            }
            else -> return false
        }

        // On a single-thumb slider any id moves the primary thumb.
        val thumb = if (index == 0 || host.thumbSecondaryValue == null) {
            SliderView.Thumb.PRIMARY
        } else {
            SliderView.Thumb.SECONDARY
        }
        host.setValueToThumb(thumb, host.inBoarders(newValue), false, true)

        // After the value changes, the selection event and invalidation make services re-read this
        // node's range and bounds.
        sendEventForVirtualView(index, AccessibilityEvent.TYPE_VIEW_SELECTED)
        invalidateVirtualView(index, 0)
        return true
    }

    override fun onPopulateNodeForVirtualView(index: Int, compat: AccessibilityNodeInfoCompat) {
        val view = host
        val bounds: Rect = mButtonBounds

        when (classId) {
            0 -> {
                // Stars are reported as buttons, and the description is formatted with the 1-based
                // star number and the total of 5.
                compat.className = Button::class.java.name
                view as StarRatingView
                compat.contentDescription =
                    view.context.getString(R.string.bro_rating_infobar_descr, index + 1, 5)

                val currentOffset = view.getStarOffset(index)
                // Layout direction 1 is right-to-left, where the right edge is width minus offset
                // minus star width. In left-to-right layout it is the next star's offset minus the
                // gap, or the view width for the last star. For example, offsets 10 and 58 with
                // gap 8 give star 0 a right edge of 50.
                val nextOffset = if (view.layoutDirection == 1) {
                    view.width - currentOffset - view.mStarWidth
                } else {
                    if (index >= 4) view.width else view.getStarOffset(index + 1) - view.mStarGap
                }

                bounds.left = currentOffset
                bounds.right = nextOffset
                bounds.top = 0
                bounds.bottom = view.mStarHeight
                compat.setBoundsInParent(bounds)
                compat.addAction(AccessibilityActionCompat.ACTION_CLICK)
            }
            2 -> onPopulateSliderNodeForVirtualView(index, compat)
        }
    }

    private fun onPopulateSliderNodeForVirtualView(index: Int, compat: AccessibilityNodeInfoCompat) {
        val currentValue = host as SliderView
        // The SeekBar class name plus integer-type range info (type 0) from min to max lets
        // services present each thumb as an adjustable value.
        compat.className = "android.widget.SeekBar"
        compat.unwrap().rangeInfo = AccessibilityNodeInfo.RangeInfo.obtain(
            0, currentValue.minValue, currentValue.maxValue, toThumbValue(index)
        )
        val textBuilder = StringBuilder()
        // The description is the host's own description followed by a comma, then a range-start or
        // range-end label only when two thumbs exist.
        if (currentValue.contentDescription != null) {
            textBuilder.append(currentValue.contentDescription).append(",")
        }
        val descText = if (currentValue.thumbSecondaryValue != null) {
            when (index) {
                0 -> currentValue.context.getString(R.string.div_slider_range_start)
                1 -> currentValue.context.getString(R.string.div_slider_range_end)
                else -> ""
            }
        } else ""
        compat.contentDescription = textBuilder.append(descText).toString()
        compat.addAction(AccessibilityActionCompat.ACTION_SCROLL_FORWARD)
        compat.addAction(AccessibilityActionCompat.ACTION_SCROLL_BACKWARD)

        var thumbWidth: Int
        var thumbHeight: Int
        // Id 1 is sized from the secondary thumb drawable; every other id uses the primary
        // drawable.
        if (index == 1) {
            thumbWidth = DrawableUtils.getBoundsWidth(currentValue.thumbSecondaryDrawable)
            thumbHeight = DrawableUtils.getBoundsHeight(currentValue.thumbSecondaryDrawable)
        } else {
            thumbWidth = DrawableUtils.getBoundsWidth(currentValue.thumbDrawable)
            thumbHeight = DrawableUtils.getBoundsHeight(currentValue.thumbDrawable)
        }

        // The thumb's left edge is its track position plus left padding.
        val pos = currentValue.toPosition(
            currentValue.width, toThumbValue(index)
        ) + currentValue.paddingLeft
        mButtonBounds.left = pos
        mButtonBounds.right = mButtonBounds.left + thumbWidth
        // Vertical centring within the padded height: height 48, padding 4 top and bottom, thumb
        // 20 gives top 14, bottom 34.
        mButtonBounds.top = (currentValue.height + currentValue.paddingTop - currentValue.paddingBottom - thumbHeight) / 2
        mButtonBounds.bottom = (currentValue.height + currentValue.paddingTop - currentValue.paddingBottom + thumbHeight) / 2
        compat.setBoundsInParent(mButtonBounds)
    }
}
