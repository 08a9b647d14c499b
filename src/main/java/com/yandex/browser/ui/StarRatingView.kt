/*
 * Draws a row of five stars for a fractional rating and lets the user pick a whole-star rating by
 * tapping, dragging or through an accessibility action. Each constructor rasterizes two layers of
 * a layer drawable into an earned bitmap and a missed bitmap once, and onDraw stamps those bitmaps
 * at the positions getStarOffset gives, mirrored in right-to-left layouts. Touches go through a
 * gesture detector to getTouchedStarRating, and accessibility services see five virtual views with
 * ids 1 to 5. Both paths end in setRatingInternal, which stores the value, updates the content
 * description, redraws and notifies the listener.
 */
package com.yandex.browser.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.yandex.yazeka.R

class StarRatingView : View {
    @JvmField val mStarWidth: Int
    @JvmField val mStarHeight: Int
    @JvmField val mStarGap: Int
    /**
     * Holds the current rating; onDraw reads its integer part as the number of full stars and its
     * fraction as the fill of the next star.
     */
    @JvmField @Volatile var mRating = 0.0f
    @JvmField val mStarBitmapEarned: Bitmap
    @JvmField val mStarBitmapMissed: Bitmap
    @JvmField val mPaint = Paint()
    @JvmField var mOnRatingBarChangeListener: OnRatingBarChangeListener? = null
    /**
     * Created in the property initializer so that it already exists when the constructor bodies
     * register it as the accessibility delegate.
     */
    @JvmField val mA11yHelper = A11yHelper(this)
    @JvmField val mGestureDetector: GestureDetector

    constructor(context: Context) : super(context) {
        val gestureListener = StarRatingGestureListener()
        val starRatingLayer = ContextCompat.getDrawable(context, R.drawable.bro_ratingbar) as LayerDrawable
        mStarWidth = starRatingLayer.intrinsicWidth
        mStarHeight = starRatingLayer.intrinsicHeight
        // The default gap is a fifth of the star width; a 40 px star gets an 8 px gap.
        mStarGap = (mStarWidth * 0.2f).toInt()
        mStarBitmapEarned = getBitmapFromStarLayer(starRatingLayer, R.id.star_earned)
        mStarBitmapMissed = getBitmapFromStarLayer(starRatingLayer, R.id.star_missed)
        mGestureDetector = GestureDetector(context, gestureListener)
        ViewCompat.setAccessibilityDelegate(this, mA11yHelper)
        setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val gestureListener = StarRatingGestureListener()
        // Index 1 picks the layer drawable, index 2 the star size and index 0 the gap, each
        // falling back to the same defaults as the one-argument constructor.
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.StarRatingView)
        val starRatingLayer = ContextCompat.getDrawable(
            context, styledAttrs.getResourceId(1, R.drawable.bro_ratingbar)
        ) as LayerDrawable
        mStarWidth = styledAttrs.getDimensionPixelSize(2, starRatingLayer.intrinsicWidth)
        mStarHeight = styledAttrs.getDimensionPixelSize(2, starRatingLayer.intrinsicHeight)
        mStarGap = styledAttrs.getDimensionPixelSize(0, (mStarWidth * 0.2f).toInt())
        // The bitmaps below need only the star size and the drawable, so the attributes can be
        // recycled before they are built.
        styledAttrs.recycle()
        // getBitmapFromStarLayer sizes its bitmap from mStarWidth and mStarHeight, so those fields
        // must be assigned first.
        mStarBitmapEarned = getBitmapFromStarLayer(starRatingLayer, R.id.star_earned)
        mStarBitmapMissed = getBitmapFromStarLayer(starRatingLayer, R.id.star_missed)
        mGestureDetector = GestureDetector(context, gestureListener)
        ViewCompat.setAccessibilityDelegate(this, mA11yHelper)
        setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE)
    }

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        mOnRatingBarChangeListener = listener
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        // The helper gets hover events first so that touch exploration can move among the virtual
        // star views; anything it does not consume goes to the normal handling.
        return mA11yHelper.dispatchHoverEvent(event) || super.dispatchHoverEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return mA11yHelper.dispatchKeyEvent(event) || super.dispatchKeyEvent(event)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Forwarded so that the helper can track keyboard focus among the virtual views.
        mA11yHelper.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }

    fun setColorFilter(color: Int) {
        // Multiplies each channel of both star bitmaps by the matching channel of color and adds
        // nothing; the shared paint means the next draw tints every star.
        val colorFilter = LightingColorFilter(color, 0)
        mPaint.setColorFilter(colorFilter)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 40 px stars, 8 px gaps and no padding, the desired width is 5 * 40 + 4 * 8 = 232
        // px.
        val totalWidth = paddingLeft + mStarWidth * 5 + mStarGap * 4 + paddingRight
        val totalHeight = paddingTop + mStarHeight + paddingBottom
        setMeasuredDimension(measureDimension(widthMeasureSpec, totalWidth), measureDimension(heightMeasureSpec, totalHeight))
    }

    override fun onDraw(canvas: Canvas) {
        val width = width
        val height = height
        if (width <= 0 || height <= 0) {
            return
        }

        // For a rating of 3.4 this gives three earned stars and a coefficient of 0.4 for the
        // fourth star; a rating of 3.0 leaves the coefficient at 0, so no partial star is drawn.
        val fullStarCount = mRating.toInt()
        val lastStarCoefficient = mRating - fullStarCount
        val missedStartCount = fullStarCount + 1
        var firstMissedStar = fullStarCount

        for (i in 0 until fullStarCount) {
            drawStar(canvas, i, true)
        }

        // One partially filled star!
        if (lastStarCoefficient > 0.0f) {
            val earnedBmp = mStarBitmapEarned
            val missedBmp = mStarBitmapMissed
            val paint = mPaint
            val height2 = mStarHeight
            val offset = getStarOffset(fullStarCount)
            canvas.save()
            canvas.translate(offset.toFloat(), 0.0f)
            // The second save keeps the translation but lets the first clip be undone before the
            // second half is clipped and drawn.
            canvas.save()
            if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
                // In right-to-left layouts the filled part sits on the right: with a 40 px star
                // and 0.4, the left 24 px show the missed bitmap and the right 16 px show the
                // earned one.
                val earnedWidth = mStarWidth * (1.0f - lastStarCoefficient)
                canvas.clipRect(0.0f, 0.0f, earnedWidth, height2.toFloat())
                canvas.drawBitmap(missedBmp, 0.0f, 0.0f, paint)
                canvas.restore()
                canvas.clipRect(earnedWidth, 0.0f, mStarWidth.toFloat(), height2.toFloat())
                canvas.drawBitmap(earnedBmp, 0.0f, 0.0f, paint)
            } else {
                // With a 40 px star and 0.4, the left 16 px show the earned bitmap and the rest
                // shows the missed one.
                val earnedStarWidth = mStarWidth * lastStarCoefficient
                canvas.clipRect(0.0f, 0.0f, earnedStarWidth, height2.toFloat())
                canvas.drawBitmap(earnedBmp, 0.0f, 0.0f, paint)
                canvas.restore()
                canvas.clipRect(earnedStarWidth, 0.0f, mStarWidth.toFloat(), height2.toFloat())
                canvas.drawBitmap(missedBmp, 0.0f, 0.0f, paint)
            }
            canvas.restore()
            // The partial star takes one slot, so the missed stars start one index later; for 3.4
            // that leaves only index 4.
            firstMissedStar = missedStartCount
        }

        // For a rating of 5.0 this range is empty and all five stars were drawn as earned.
        for (i in firstMissedStar until 5) {
            drawStar(canvas, i, false)
        }
    }

    fun drawStar(canvas: Canvas, starIndex: Int, earned: Boolean) {
        val offset = getStarOffset(starIndex)
        canvas.save()
        canvas.translate(offset.toFloat(), 0.0f)
        canvas.drawBitmap(if (earned) mStarBitmapEarned else mStarBitmapMissed, 0.0f, 0.0f, mPaint)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mGestureDetector.onTouchEvent(event)
    }

    fun getBitmapFromStarLayer(layerDrawable: LayerDrawable, layerId: Int): Bitmap {
        val layer = layerDrawable.findDrawableByLayerId(layerId)
        // Rasterizes the layer once at the star size, so onDraw only copies bitmaps.
        val bmp = Bitmap.createBitmap(mStarWidth, mStarHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        layer.setBounds(0, 0, mStarWidth, mStarHeight)
        layer.draw(canvas)
        return bmp
    }

    fun setRating(rating: Float) {
        var rating2 = rating
        val ratingDelta = rating2 - mRating
        // A change of less than 0.01 from the stored value is ignored, and the check is made
        // before clamping.
        if (Math.abs(ratingDelta) < 0.01f) {
            return
        }
        if (rating2 < 0.0f) {
            rating2 = 0.0f
        } else if (rating2 > 5.0f) {
            rating2 = 5.0f
        }
        setRatingInternal(rating2)
    }

    fun setRatingInternal(rating: Float) {
        mRating = rating
        // The description carries only the integer part, so 3.4 is announced like 3.
        contentDescription = context.getString(R.string.bro_current_rating_descr, mRating.toInt())
        // Redraws only after the view has a size; before layout the next draw picks up the new
        // value anyway.
        if (width > 0 && height > 0) {
            invalidate()
        }
        // Called on every call, including repeated values from drag events, so listeners may
        // receive the same rating more than once.
        mOnRatingBarChangeListener?.onRatingChanged(getRating())
    }

    fun getRating(): Float {
        return mRating
    }

    fun getStarOffset(starIndex: Int): Int {
        return if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
            // Counts from the right edge: with a 232 px width, no padding, 40 px stars and 8 px
            // gaps, index 0 starts at 192 and index 1 at 144.
            width - (mStarWidth * (starIndex + 1) + mStarGap * starIndex) - paddingRight
        } else {
            // With no padding, 40 px stars and 8 px gaps, index 2 starts at 96.
            paddingLeft + (mStarWidth + mStarGap) * starIndex
        }
    }

    fun getTouchedStarRating(event: MotionEvent): Int {
        if (ViewCompat.getLayoutDirection(this) == View.LAYOUT_DIRECTION_RTL) {
            // Measures the distance from the right content edge, so the rightmost star maps to the
            // lowest rating.
            val rawInflated = (width - paddingRight - event.x) / (mStarWidth + mStarGap)
            return if (rawInflated > 5.0f) {
                5
            } else if (rawInflated < 1.0f) {
                1
            } else {
                (rawInflated + 1).toInt()
            }
        } else {
            // With 48 px per star, x = 100 gives 2.08 and a rating of 3, and x = 20 gives 0.41,
            // which is raised to 1; x exactly 5 slots in gives 6, which the gesture listener
            // rejects.
            val rawInflated = (event.x - paddingLeft) / (mStarWidth + mStarGap)
            return if (rawInflated > 5.0f) {
                5
            } else if (rawInflated < 1.0f) {
                1
            } else {
                (rawInflated + 1).toInt()
            }
        }
    }

    interface OnRatingBarChangeListener {
        fun onRatingChanged(rating: Float)
    }

    /**
     * Virtual view ids are the rating values 1 to 5 themselves, so an action on a view sets the
     * rating to its id.
     */
    inner class A11yHelper(host: View) : ExploreByTouchHelper(host) {
        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            for (i in 0..4) {
                virtualViewIds.add(i + 1)
            }
        }

        override fun onPerformActionForVirtualView(virtualViewId: Int, action: Int, arguments: android.os.Bundle?): Boolean {
            // Every action, whatever its type, sets the rating to the id of the virtual view.
            setRatingInternal(virtualViewId.toFloat())
            return true
        }

        override fun onPopulateEventForVirtualView(virtualViewId: Int, event: android.view.accessibility.AccessibilityEvent) {
            event.text.add(virtualViewId.toString())
        }

        override fun onPopulateNodeForVirtualView(virtualViewId: Int, node: AccessibilityNodeInfoCompat) {
            node.className = "android.view.View"
            // A star counts as selected only when the integer part of the rating equals its id.
            node.isSelected = mRating.toInt() == virtualViewId
            node.contentDescription = context.getString(R.string.bro_set_rating_descr, virtualViewId)
            node.isEnabled = true
            node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK)
            // With no padding, 40 px stars and 8 px gaps, id 2 gives start 96 - 16 = 80 and end 80
            // + 40 + 8 = 128; id 5 gets a double gap at the end.
            val start = getStarOffset(virtualViewId) - mStarGap * virtualViewId
            val end = start + mStarWidth + mStarGap * if (virtualViewId == 5) 2 else 1
            node.setBoundsInParent(android.graphics.Rect(start, 0, end, height))
        }

        override fun getVirtualViewAt(x: Float, y: Float): Int {
            // Builds a throwaway cancel event at the hover point only to reuse the touch mapping.
            val rating = getTouchedStarRating(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0))
            return if (rating == Int.MIN_VALUE) ExploreByTouchHelper.HOST_ID else rating
        }
    }

    private inner class StarRatingGestureListener : SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // Claiming the down event by returning true is what makes the detector deliver the
            // later scroll events.
            val rating = getTouchedStarRating(e)
            if (rating < 1 || rating > 5) {
                return false
            }
            setRatingInternal(rating.toFloat())
            // Keeps a scrolling parent from taking over the gesture while the user drags across
            // the stars.
            parent.requestDisallowInterceptTouchEvent(true)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Each drag step updates the rating to the star under the finger; out-of-range values
            // are skipped but the event is still consumed.
            val rating = getTouchedStarRating(e2)
            if (rating >= 1 && rating <= 5) {
                setRatingInternal(rating.toFloat())
            }
            return true
        }
    }

    companion object {

        // Takes the spec size unless AT_MOST allows the desired size; flags the result when the spec is too small.
        @JvmStatic
        fun measureDimension(measureSpec: Int, desiredSize: Int): Int {
            var result: Int = desiredSize
            val mode = View.MeasureSpec.getMode(measureSpec)
            var incompleteView = false
            if (mode != View.MeasureSpec.UNSPECIFIED) {
                val size = View.MeasureSpec.getSize(measureSpec)
                if (size < desiredSize) {
                    incompleteView = true
                }
                result = if (mode != View.MeasureSpec.AT_MOST || incompleteView) {
                    size
                } else {
                    desiredSize
                }
            }
            if (incompleteView) {
                // AT_MOST 300 with a desired 232 returns 232, EXACTLY 300 returns 300, and AT_MOST
                // 200 returns 200 with the too-small bit set.
                result = result or View.MEASURED_STATE_TOO_SMALL
            }
            return result
        }
    }
}
