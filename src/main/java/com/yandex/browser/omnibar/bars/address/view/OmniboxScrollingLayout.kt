/*
 * Implements a horizontally swipeable omnibox: a bitmap snapshot of the omnibox is dragged
 * sideways while the live omnibox is kept one scroll range away on the opposite side, so it seems
 * to slide in from a neighbour. Drags go through onScroll, release goes to onFinishScroll, and a
 * Scroller drives settle, which reposts itself each animation frame until the scroll ends and then
 * hides the snapshot. currentPosition and itemCount decide whether neighbours exist, which sets
 * the margins, the side hint drawing and the system gesture exclusion. Direction changes, progress
 * and ends are reported to scrollListener and the swipe controller, and overscroll side goes to
 * scrollLoggingListener. The programmatic animations reuse the same snapshot and settle path with
 * inTabNavigationAnimation set.
 */
package com.yandex.browser.omnibar.bars.address.view

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.Scroller

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible

import com.yandex.alice.DialogSession
import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.omnibar.ColorTheme
import com.yandex.browser.tabs.nativeui.BaseSwipeGestureDetector
import com.yandex.browser.tabs.nativeui.NativeUiControllerImpl
import com.yandex.browser.ui.StarRatingViewGestureListener
import com.yandex.yazeka.R

import flex.utils.android.dpToPx

import java.util.Collections

import kotlin.math.abs
import kotlin.math.roundToInt
import com.yandex.browser.tabs.nativeui.`BaseSwipeGestureDetector$Listener`

@SuppressLint("ClickableViewAccessibility")
class OmniboxScrollingLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    var inTouchScroll = false
    var inOverscroll = false
    var itemCount = 0
    var velocity = 0f
    var scrollingDirection = SCROLL_DIR_NONE
    var inTabNavigationAnimation = false
    var forceScrollLeft = false
    var forceScrollRight = false
    var hasPrevNeighbour = false
    var hasNextNeighbour = false

    /**
     * The setter reads itemCount, so itemCount must be set first. Example: itemCount 3, position 0
     * gives no previous and a next neighbour, so both sides get neighbourWidth + neighbourMargin =
     * 24dp; itemCount 1 gives no neighbours, a 16dp margin and willNotDraw, so onDraw is skipped.
     */
    var currentPosition = -1
        set(value) {
            field = value

            hasPrevNeighbour = value > 0
            hasNextNeighbour = value < (itemCount - 1)

            val neighbourMarginWithWidth =
                (if (hasNeighbours()) {
                    // A ViewGroup skips onDraw unless willNotDraw is cleared, and onDraw paints
                    // the side hints.
                    setWillNotDraw(false)

                    neighbourWidth + neighbourMargin
                } else {
                    setWillNotDraw(true)

                    defaultMargin
                }).roundToInt()

            (omniboxLayout.layoutParams as FrameLayout.LayoutParams).also {
                // Snapshot and live omnibox get identical margins so the snapshot overlays the
                // live view exactly; reassigning layoutParams requests a new layout.
                it.leftMargin = neighbourMarginWithWidth
                it.rightMargin = neighbourMarginWithWidth

                omniboxLayout.layoutParams = it
            }

            (snapshotShotView.layoutParams as FrameLayout.LayoutParams).also {
                it.leftMargin = neighbourMarginWithWidth
                it.rightMargin = neighbourMarginWithWidth

                snapshotShotView.layoutParams = it
            }
        }

    /**
     * Non-null only while the teaser's first half runs or until hideSnapshot clears it;
     * inTeaserAnimation is derived from it.
     */
    private var teaserAnimation: ViewPropertyAnimator? = null
    /**
     * Holds the snapshot's target translationX while settling; settle copies currX into the
     * snapshot each frame.
     */
    val scroller = Scroller(context)
    private val snapshotShotView: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.bro_omnibox_snapshot)
    }
    val omniboxLayout: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<View>(R.id.bro_omnibox)
    }
    /**
     * Posted on omniboxLayout once per animation frame by settle; onScroll removes it so a new
     * drag stops an unfinished settle.
     */
    val settleRunnable = Runnable { settle() }
    private val neighbourMargin = context.dpToPx(8f)
    private val defaultMargin = context.dpToPx(16f)
    private val neighbourWidth = context.dpToPx(16f)
    private val fingerIconPositionX = context.dpToPx(64f)
    private val fingerIconPositionY = context.dpToPx(8f)
    /**
     * Run once when settle sees the scroller finished; onScroll, hideSnapshot and detaching drop
     * it without running it.
     */
    var pendingEndAnimationCallback: (() -> Unit)? = null
    /**
     * Drawn in dispatchDraw while non-null, moving with the snapshot's translation.
     */
    private var fingerIcon: Drawable? = null
    private var sideItemBackground =
        context.getDrawable(R.drawable.search2bro_omnibox_background_default_new_age)
    private val gestureDetector: GestureDetector = GestureDetector(
        context,
        StarRatingViewGestureListener(this, 7)
    ).apply {
        setIsLongpressEnabled(false)
        setOnDoubleTapListener(null)
    }

    /**
     * Records whether neighbours existed at the last layout, because animateFromRight needs the
     * margins actually laid out rather than the current flags.
     */
    private var laidOutWithNeighbours = false
    var teaserAnimationListener: Animator.AnimatorListener? = null
    var scrollListener: ScrollListener? = null
    var scrollLoggingListener: ScrollLoggingListener? = null
    val gestureExclusionRect = Rect()
    /**
     * The list wraps the single rect, so updating the rect with set and passing this list again
     * reports the new bounds.
     */
    val gestureExclusionRects: List<Rect> = Collections.singletonList(gestureExclusionRect)
    val flingVelocityThreshold =
        ViewConfiguration.get(context).scaledMinimumFlingVelocity
    val swipeGestureListener: `BaseSwipeGestureDetector$Listener` =
        OneShotInvoker(this, 17, false)
    /**
     * When true, both touch overrides defer to FrameLayout and the local gesture detector receives
     * no events.
     */
    val externalSwipeGesturesEnabled = ConfigCore.getParam(
        Features.OMNIBOX_SWIPE,
        Features.OMNIBOX_SWIPE.omnibarTouchInterceptionParam,
        false
    )

    /**
     * Depends on scrollingDirection, so it can grow by defaultMargin while a drag runs towards a
     * forced side.
     */
    private val scrollRange: Float
        get() {
            return calcScrollRange(scrollingDirection)
        }

    val inTeaserAnimation: Boolean
        get() = teaserAnimation != null

    /**
     * distanceX is positive when the finger moves left, so it is subtracted from the translation.
     * Example: at translation 0 with no previous neighbour, distanceX -40 is damped to -10 and the
     * snapshot moves to 10, then the result is clamped to plus or minus scrollRange.
     */
    fun onScroll(distanceX: Float) {
        if (!inTouchScroll && snapshotShotView.visibility != View.VISIBLE) showSnapshot()

        // A user drag overrides any programmatic animation, so teaser state, finger icon and
        // pending callback are cleared.
        inTouchScroll = true
        inTabNavigationAnimation = false
        pendingEndAnimationCallback = null
        fingerIcon = null
        teaserAnimation?.cancel()
        teaserAnimation = null

        // Slow the drag down when pulling past an edge without a neighbour or towards a forced side
        val distance =
            if ((!hasPrevNeighbour && distanceX < 0 && snapshotShotView.translationX - distanceX > 0) ||
                (!hasNextNeighbour && distanceX > 0 && snapshotShotView.translationX - distanceX < 0) ||
                (forceScrollLeft && hasPrevNeighbour && distanceX < 0) ||
                (forceScrollRight && hasNextNeighbour && distanceX > 0)
            ) distanceX * 0.25f else distanceX

        snapshotShotView.translationX = snapshotShotView.translationX - distance
        snapshotShotView.translationX =
            snapshotShotView.translationX.coerceIn(-scrollRange, scrollRange)
        onSnapshotChanged(false)
        omniboxLayout.removeCallbacks(settleRunnable)
    }

    /**
     * Resets the snapshot to rest and recaptures the bitmap from the live omnibox before it is
     * moved.
     */
    private fun showSnapshot() {
        snapshotShotView.translationX = 0f
        snapshotShotView.isVisible = true
        updateSnapshot()
        invalidate()
    }

    /**
     * The live omnibox starts one range to the left and the scroller moves the snapshot from 0 to
     * the right over 1000 ms; onSnapshotChanged then picks the left direction and places the
     * omnibox at translation minus range, so it slides to rest.
     */
    fun animateFromLeft() {
        inTabNavigationAnimation = true
        showSnapshot()

        var scrollRange = scrollRange
        // Without neighbours the margins are 16dp instead of 24dp, so the extra defaultMargin is
        // added to the travel.
        if (!hasNeighbours()) scrollRange += defaultMargin

        omniboxLayout.translationX = -scrollRange

        scroller.startScroll(0, 0, scrollRange.roundToInt(), 0, 1000)
        settle()
    }

    /**
     * Only runs with a previous neighbour; the snapshot moves from 0 to minus scrollDistance, and
     * since the translation is negative onSnapshotChanged keeps the omnibox at range plus
     * translation.
     */
    fun animateFromRight() {
        if (!hasPrevNeighbour) return

        inTabNavigationAnimation = true
        snapshotShotView.translationX = 0f
        snapshotShotView.isVisible = true
        invalidate()

        // Travel is the omnibox width adjusted by neighbourMargin according to the margins of the
        // last layout.
        val scrollDistance = omniboxLayout.width.toFloat() + (if (laidOutWithNeighbours)
            neighbourMargin
        else
            -neighbourMargin)

        omniboxLayout.translationX = scrollDistance
        scroller.startScroll(0, 0, -scrollDistance.roundToInt(), 0, 1000)
        settle()
    }

    fun animateTeaser(
        lambda: () -> Unit,
        pendingEndAnimationCallback: () -> Unit
    ) {
        // Requires a previous neighbour, because the teaser peeks from the left.
        if (!hasPrevNeighbour || !hasNeighbours()) return

        inTabNavigationAnimation = true
        showSnapshot()

        // Reports a start directly, since onSnapshotChanged reports nothing while
        // inTabNavigationAnimation is set.
        scrollListener?.let { (it as MapiClientImpl).onScrollStarted(true, true) }

        val scrollDistance = scrollRange
        omniboxLayout.translationX = -scrollDistance
        fingerIcon = context.getDrawable(R.drawable.ic_finger_show)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        this.pendingEndAnimationCallback = pendingEndAnimationCallback
        // First half: the snapshot eases to half the range over 1500 ms while each frame
        // repositions the omnibox and calls lambda; the end action hands over to the scroller,
        // which returns it from half the range to 0 in another 1500 ms via settle.
        teaserAnimation = snapshotShotView.animate()
            .translationX(scrollDistance / 2)
            .setUpdateListener {
                onSnapshotChanged(false)
                lambda()
            }
            .setListener(teaserAnimationListener)
            .setDuration(1500)
            .withEndAction {
                scroller.startScroll(
                    (scrollDistance / 2).roundToInt(),
                    0,
                    -(scrollDistance / 2).roundToInt(),
                    0,
                    1500
                )
                fingerIcon = null

                settle()
            }
            .also { it.start() }

        // Clipping is turned off so the finger icon and omnibox parts drawn outside the bounds
        // stay visible.
        clipToPadding = false
        (parent as? ViewGroup)?.clipChildren = false
    }

    /**
     * The base is omnibox width plus neighbourMargin; defaultMargin is added only outside
     * navigation animations when dir is 1 with forceScrollLeft or 2 with forceScrollRight.
     * Example: width 300, margins 24 and 48 px give 372 for a forced side, otherwise 324.
     */
    fun calcScrollRange(dir: Int): Float {
        return omniboxLayout.width + neighbourMargin + (if ((inTabNavigationAnimation ||
                    dir != 1 || !forceScrollLeft) && (inTabNavigationAnimation ||
                    dir != 2 || !forceScrollRight)
        ) 0f else defaultMargin)
    }

    /**
     * Drawn after the children so the finger icon sits above the snapshot and omnibox.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val icon = fingerIcon

        if (icon != null) {
            val iconX = (snapshotShotView.translationX + fingerIconPositionX)
            val canvasCount = canvas.save()

            canvas.run {
                translate(iconX, fingerIconPositionY.toFloat())
                try {
                    icon.draw(canvas)
                } finally {
                    canvas.restoreToCount(canvasCount)
                }
            }
        }
    }

    fun hasNeighbours(): Boolean {
        return (hasNextNeighbour or hasPrevNeighbour)
    }

    /**
     * Restores the live omnibox to rest, releases the snapshot bitmap and cancels all animation
     * state.
     */
    fun hideSnapshot() {
        omniboxLayout.translationX = 0f
        snapshotShotView.apply {
            isVisible = false
            background = null
            translationX = 0f
        }
        pendingEndAnimationCallback = null
        fingerIcon = null
        teaserAnimation?.cancel()
        teaserAnimation = null
        invalidate()
    }

    /**
     * A swipe still in progress on the swipe controller is ended with onSwipeEnded(0) when the
     * view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pendingEndAnimationCallback = null
        fingerIcon = null
        teaserAnimation?.cancel()
        teaserAnimation = null

        scrollListener?.let {
            (((it as MapiClientImpl).baseClient as DialogSession).experimentConfig as NativeUiControllerImpl)
                .mNativeUiDeps.swipeController?.let { swipeController ->
                    if (swipeController.isSwipeInProgress) swipeController.onSwipeEnded(0)
                }
        }
    }

    /**
     * Side hints appear only while the snapshot is within neighbourWidth of rest and not on the
     * side the user scrolls towards.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (!hasNeighbours()) return

        // The background is 2 × neighbourWidth wide, so offsetting by minus neighbourWidth leaves
        // half of it inside the view on each edge.
        if (abs(snapshotShotView.translationX) < neighbourWidth) {
            if (hasPrevNeighbour && scrollingDirection != SCROLL_DIR_LEFT) {
                val count = canvas.save()
                val x = (-neighbourWidth + snapshotShotView.translationX)
                val y = omniboxLayout.top.toFloat()

                canvas.run {
                    translate(x, y)
                    try {
                        // Alpha 0 hides the hint on a forced side while the shared drawable keeps
                        // the same bounds.
                        if (forceScrollLeft)
                            sideItemBackground.alpha = 0
                        else
                            sideItemBackground.alpha = 255

                        sideItemBackground.draw(canvas)
                    } finally {
                        canvas.restoreToCount(count)
                    }
                }
            }

            // The right hint is skipped without a next neighbour or while scrolling right.
            if (!hasNextNeighbour || scrollingDirection == SCROLL_DIR_RIGHT) return

            val count = canvas.save()
            val x = (width.toFloat() - neighbourWidth) + snapshotShotView.translationX
            val y = omniboxLayout.top.toFloat()

            canvas.run {
                translate(x, y)
                try {
                    if (forceScrollRight)
                        sideItemBackground.alpha = 0
                    else
                        sideItemBackground.alpha = 255

                    sideItemBackground.draw(canvas)
                } finally {
                    canvas.restoreToCount(count)
                }
            }
        }
    }

    /**
     * A move is committed past 15% of the width towards an existing neighbour, unless velocity
     * passes the fling threshold the other way. Example: width 300, translation 60, velocity 0,
     * previous neighbour: distance is scrollRange minus 60; otherwise the snapshot returns by
     * minus translation.
     */
    fun onFinishScroll() {
        val moveToNeighbour =
            (snapshotShotView.translationX > width * 0.15f && velocity > -flingVelocityThreshold && hasPrevNeighbour) ||
                    (snapshotShotView.translationX < -width * 0.15f && velocity < flingVelocityThreshold && hasNextNeighbour)

        val distance = if (moveToNeighbour) {
            if (snapshotShotView.translationX > 0) {
                scrollRange - snapshotShotView.translationX
            } else {
                -scrollRange - snapshotShotView.translationX
            }
        } else {
            -snapshotShotView.translationX
        }

        if (distance.roundToInt() != 0) {
            // Duration scales with distance over range: 264 px of a 324 px range gives about 815
            // ms.
            val duration = abs(distance.roundToInt()) * 1000 / scrollRange

            scroller.startScroll(
                snapshotShotView.translationX.roundToInt(),
                0,
                distance.roundToInt(),
                0,
                duration.roundToInt()
            )
        }

        // Called even without starting a scroll so the finished branch of settle ends the gesture
        // and hides the snapshot.
        settle()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (externalSwipeGesturesEnabled) {
            return super.onInterceptTouchEvent(event)
        }

        super.onInterceptTouchEvent(event)
        // Feeding the detector here lets onScroll set inTouchScroll, after which the return value
        // steals the events from the children.
        gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            scrollListener?.let {
                (((it as MapiClientImpl).baseClient as DialogSession).experimentConfig as NativeUiControllerImpl)
                    .mNativeUiDeps.swipeController?.onActionDown(0)
            }
        }
        return inTouchScroll
    }

    /**
     * The hint drawable gets its size here, so a drawable replaced in updateTheme takes its bounds
     * on the next layout.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = neighbourWidth.roundToInt()

        sideItemBackground.setBounds(0, 0, width * 2, omniboxLayout.height)
        laidOutWithNeighbours = hasNeighbours()
        gestureExclusionRect.set(left, top, right, bottom)

        // With neighbours the view's bounds are excluded from system edge gestures so horizontal
        // swipes reach it.
        if (hasNeighbours())
            ViewCompat.setSystemGestureExclusionRects(this, gestureExclusionRects)
        else
            ViewCompat.setSystemGestureExclusionRects(this, emptyList<Rect>())
    }

    /**
     * In navigation animations the direction follows only the translation sign. Otherwise a
     * negative translation with a next neighbour is right; with a previous neighbour, a positive
     * translation or no next neighbour is left and anything else none; without a previous
     * neighbour it is right. Example: no previous neighbour and translation 10 gives right.
     */
    fun onSnapshotChanged(afterScrollFinish: Boolean) {
        val translationX = snapshotShotView.translationX
        val dir: Int = if (inTabNavigationAnimation) {
            if (translationX < 0) SCROLL_DIR_RIGHT else SCROLL_DIR_LEFT
        } else {
            if (translationX < 0 && hasNextNeighbour) {
                SCROLL_DIR_RIGHT
            } else {
                if (hasPrevNeighbour) {
                    if (translationX > 0 && hasPrevNeighbour || !hasNextNeighbour) SCROLL_DIR_LEFT else SCROLL_DIR_NONE
                } else {
                    SCROLL_DIR_RIGHT
                }
            }
        }

        when (dir) {
            SCROLL_DIR_NONE -> {
            }

            // The live omnibox is kept exactly one range away from the snapshot on the opposite
            // side.
            SCROLL_DIR_LEFT -> {
                omniboxLayout.translationX =
                    (-calcScrollRange(SCROLL_DIR_LEFT) + translationX)
            }

            SCROLL_DIR_RIGHT -> {
                omniboxLayout.translationX =
                    (calcScrollRange(SCROLL_DIR_RIGHT) + translationX)
            }
        }

        invalidate()

        if (!inTabNavigationAnimation) {
            // A direction change ends the old scroll before starting the new one; if the listener
            // refuses the start, scrollingDirection goes back to 0, which is SCROLL_DIR_NONE.
            if (dir != SCROLL_DIR_NONE && scrollingDirection != dir) {
                if (scrollingDirection != SCROLL_DIR_NONE) {
                    scrollingDirection = SCROLL_DIR_NONE
                    scrollListener?.let { (it as MapiClientImpl).onScrollEnded(false, false) }
                }

                scrollingDirection = dir
                scrollListener?.let {
                    if (!(it as MapiClientImpl).onScrollStarted(dir == 1, afterScrollFinish)) scrollingDirection = 0
                }
            }

            if (scrollingDirection != SCROLL_DIR_NONE) {
                scrollListener?.let {
                    // Progress is 0 while the omnibox is a full range away and 1 at rest, such as
                    // translation 0 versus translation scrollRange for a left scroll.
                    val progress = 1 - abs(omniboxLayout.translationX) / scrollRange
                    (((it as MapiClientImpl).baseClient as DialogSession).experimentConfig as NativeUiControllerImpl)
                        .mNativeUiDeps.swipeController?.onSwipeProgress(progress, 0f)
                }
            }

            // Overscroll means moving towards a side with no neighbour; exactly 0 keeps the
            // previous state, and the reported side is left for a positive translation.
            val newOverscrolled =
                (translationX > 0 && !hasPrevNeighbour) || (translationX < 0 && !hasNextNeighbour) || (translationX == 0f && inOverscroll)

            if (newOverscrolled != inOverscroll) {
                if (newOverscrolled) {
                    scrollLoggingListener?.let {
                        (it as OmniboxSwipeReporter).overScrolledLeft = translationX > 0
                    }
                } else {
                    scrollLoggingListener?.let {
                        (it as OmniboxSwipeReporter).overScrolledLeft = null
                    }
                }

                inOverscroll = newOverscrolled
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (externalSwipeGesturesEnabled) {
            return super.onTouchEvent(event)
        }

        gestureDetector.onTouchEvent(event)
        // Release or cancel during a drag finishes the scroll and is consumed; every other event
        // during a drag is consumed too.
        return if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (inTouchScroll) {
                onFinishScroll()
                return true
            }

            super.onTouchEvent(event)
        } else if (inTouchScroll) {
            true
        } else {
            super.onTouchEvent(event)
        }
    }

    /**
     * While the scroller runs, its position is applied and the method reposts itself; once
     * finished it runs the pending callback, reports the end and hides the snapshot.
     */
    fun settle() {
        if (scroller.computeScrollOffset()) {
            snapshotShotView.translationX = scroller.currX.toFloat()
            onSnapshotChanged(false)
            ViewCompat.postOnAnimation(omniboxLayout, settleRunnable)
        } else {
            pendingEndAnimationCallback?.run {
                invoke()
                pendingEndAnimationCallback = null
            }

            // A final scroller position other than 0 means the snapshot ended away from rest, such
            // as at a neighbour.
            val hasScrolled = scroller.currX != 0
            inOverscroll = false

            if (inTeaserAnimation) {
                scrollListener?.let { (it as MapiClientImpl).onScrollEnded(hasScrolled, true) }
            } else if (scrollingDirection != SCROLL_DIR_NONE) {
                scrollingDirection = SCROLL_DIR_NONE

                // Navigation animations report no end because they never reported a start through
                // onSnapshotChanged.
                if (!inTabNavigationAnimation)
                    scrollListener?.let {
                        (it as MapiClientImpl).onScrollEnded(
                            hasScrolled,
                            inTeaserAnimation
                        )
                    }
            }

            hideSnapshot()
        }
    }

    fun updateSnapshot() {
        // Captures the live omnibox at its current size; with a zero width or height no bitmap is
        // made.
        val snapshotBitmap =
            if (omniboxLayout.width > 0 && omniboxLayout.height > 0) {
                Bitmap.createBitmap(
                    omniboxLayout.width,
                    omniboxLayout.height,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    val canvas = Canvas(this)
                    omniboxLayout.draw(canvas)
                }
            } else {
                null
            }

        snapshotShotView.background =
            BitmapDrawable(context.resources, snapshotBitmap)
    }

    /**
     * Обновление цвета бэкграунда боковых строк адресной строки
     */
    fun updateTheme(theme: ColorTheme) {
        // SearchAppDarkSerp shares the dark drawable with Dark, and unlisted themes use the
        // default drawable.
        val backgroundRes = when (theme) {
            ColorTheme.SearchAppDarkSerp,

            ColorTheme.Dark -> R.drawable.search2bro_omnibox_background_dark_new_age

            ColorTheme.Incognito -> R.drawable.search2bro_omnibox_background_incognito_new_age

            else -> R.drawable.search2bro_omnibox_background_default_new_age
        }

        sideItemBackground = context.getDrawable(backgroundRes)
    }

    interface ScrollLoggingListener {
    }

    interface ScrollListener {
    }

    companion object {
        /**
         * Values 1 and 2 are also used as literals in calcScrollRange and onSnapshotChanged, and 0
         * as a literal reset, so these numbers must stay the same.
         */
        private const val SCROLL_DIR_NONE = 0
        private const val SCROLL_DIR_LEFT = 1
        private const val SCROLL_DIR_RIGHT = 2
    }
}
