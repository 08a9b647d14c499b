/*
 * Drives a vertical grid menu as a sliding panel that comes to rest at anchors. The layout manager
 * hands anchor bookkeeping to mSlidingDelegate and uses mFillViewportDelegate to stretch the last
 * item. Layout, scroll and scroll-state callbacks from RecyclerView all feed the delegate, which
 * picks a target anchor, jumps or smooth-scrolls to it and updates the current anchor.
 * mItemCountInLayout is set only while onLayoutChildren or scrollVerticallyBy runs and is reset to
 * 0 afterwards, so measureChildWithMargins stretches an item only inside those passes. A scroll
 * the delegate queued before a RecyclerView was attached runs in onAttachedToWindow.
 */
package com.yandex.omnibarmenu.views

import ru.yandex.maps.uikit.slidingpanel.`SlidingPanel$AnchorStateListener`
import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.omnibarmenu.SlidingMenuExpansionConverter
import com.yandex.quark.files.QuarkDirsImpl
import java.util.Collections
import kotlin.math.abs
import kotlin.math.absoluteValue
import ru.rustore.sdk.pushclient.util.d
import ru.yandex.maps.uikit.slidingpanel.Anchor
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel
import ru.yandex.maps.uikit.slidingpanel.delegates.sliding.SlidingDelegate

internal class SlidingGridLayoutManager(context: Context?, converter: SlidingMenuExpansionConverter, ignoreAnimationsFlag: Boolean) : GridLayoutManager(MENU_GRID_SPAN_COUNT), ru.yandex.maps.uikit.slidingpanel.SlidingPanel {

    /**
     * Holds the anchor list, the current and target anchors, the scroll state and the tracked
     * RecyclerView that the overrides below read and update.
     */
    private val mSlidingDelegate = SlidingDelegate(QuarkDirsImpl(this, 15), this, converter, ignoreAnimationsFlag)

    /**
     * Its a field holds this manager and its b field a reusable Rect for decoration insets; its c
     * field holds the anchor passed to setFillViewPort, or null when nothing is stretched.
     */
    private val mFillViewportDelegate = d().apply {
        a = this@SlidingGridLayoutManager
        b = Rect()
    }

    /**
     * Adapter item count of the pass in progress, or 0 between passes; measureChildWithMargins
     * compares child positions against it to find the last adapter item.
     */
    private var mItemCountInLayout = 0

    override fun addAnchorListener(listener: `SlidingPanel$AnchorStateListener`) {
        mSlidingDelegate.mAnchorStateListeners.add(listener)
    }

    override fun getAnchors(): MutableList<Anchor> {
        // Callers get a read-only view and can change the anchors only through setAnchors.
        return Collections.unmodifiableList(mSlidingDelegate.mAnchors)
    }

    override fun getCurrentAnchor(): Anchor? {
        return mSlidingDelegate.mCurrentAnchor
    }

    /**
     * When a fill anchor is set, re-measures the last adapter item so that it fills what is left
     * of the visible area at that anchor; other children keep their normal measurement. The
     * visible height is the layout height minus the anchor offset. The sum starts with the last
     * child's decoration insets and vertical margins, then adds each attached child's measured
     * height. Example: height 1000 and anchor offset 400 give 600; insets plus margins of 20 and
     * children of 100, 150 and 80 sum to 350, so the last child is re-measured at 600 - 350 + 80 =
     * 330.
     */
    override fun measureChildWithMargins(child: View) {
        super.measureChildWithMargins(child)
        val count = mItemCountInLayout
        val rect = mFillViewportDelegate.b as Rect
        val grid = mFillViewportDelegate.a as SlidingGridLayoutManager
        (mFillViewportDelegate.c as Anchor?)?.let { anchor ->
            if (count == 0 || count - 1 != getPosition(child)) {
                // Returns early outside a layout or scroll pass (count 0) and for any child other
                // than the last adapter position.
                return
            }
            grid.calculateItemDecorationsForChild(child, rect)
            val layoutParams = child.layoutParams as RecyclerView.LayoutParams
            val horizontalPadding = rect.left + rect.right + layoutParams.leftMargin + layoutParams.rightMargin
            val verticalPadding = rect.top + rect.bottom + layoutParams.topMargin + layoutParams.bottomMargin
            var contentHeightInVisibleBounds = verticalPadding
            val visibleHeight = grid.height - anchor.offset(grid.height)
            for (childIndex in 0 until grid.childCount) {
                // A missing child ends the method without re-measuring.
                val nextChild = grid.getChildAt(childIndex) ?: return

                contentHeightInVisibleBounds += nextChild.measuredHeight

                // Once the attached children already reach the visible height there is no gap to
                // fill, so the normal measurement stands.
                if (contentHeightInVisibleBounds >= visibleHeight) {
                    return
                }
            }
            val widthSpec = getChildMeasureSpec(grid.width, grid.widthMode, grid.paddingLeft + grid.paddingRight + horizontalPadding, layoutParams.width, grid.canScrollHorizontally())
            // A non-negative child size makes getChildMeasureSpec return an EXACTLY spec of that
            // size, so the child gets its old height plus the remaining gap.
            val heightSpec = getChildMeasureSpec(grid.height, grid.heightMode, grid.paddingTop + grid.paddingBottom + verticalPadding, visibleHeight - contentHeightInVisibleBounds + child.measuredHeight, grid.canScrollVertically())
            child.measure(widthSpec, heightSpec)
        }
    }

    /**
     * The delegate moves from any previously tracked view to this one. The old view loses the
     * fling listener and offset decoration before the new one gets them, so re-attaching to the
     * same view leaves one decoration, not two. A pending scroll is dropped together with an old
     * view, so only a scroll queued while no view was tracked runs here.
     */
    override fun onAttachedToWindow(recyclerView: RecyclerView) {
        val slidingDelegate = mSlidingDelegate
        var recycler = slidingDelegate.mRecyclerView
        val decoration = slidingDelegate.mOffsetDecoration

        if (recycler != null) {
            slidingDelegate.mRecyclerView = null
            slidingDelegate.mPendingScroll = null
            recycler.onFlingListener = null
            recycler.removeItemDecoration(decoration)
        }

        slidingDelegate.mRecyclerView = recyclerView
        // The system animation setting is read once per attach; smoothScrollToAnchor checks this
        // stored value.
        slidingDelegate.mAnimationsEnabledBySystemFlags = LeftSheetDelegate.areAnimationsEnabled(recyclerView.context)

        recyclerView.onFlingListener = slidingDelegate.mFlingListener
        recyclerView.addItemDecoration(decoration)

        slidingDelegate.mPendingScroll?.run()

    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        val slidingDelegate = mSlidingDelegate

        // Only the view the delegate tracks is unhooked; detaching any other RecyclerView leaves
        // the delegate untouched.
        if (view === slidingDelegate.mRecyclerView) {
            slidingDelegate.mRecyclerView = null
            slidingDelegate.mPendingScroll = null

            view.onFlingListener = null
            view.removeItemDecoration(slidingDelegate.mOffsetDecoration)
        }

        super.onDetachedFromWindow(view, recycler)
    }

    /**
     * Picks at most one target anchor before the base layout and jumps to it, so children are laid
     * out already at that anchor. The first block chooses only while the scroll state is idle.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        var targetAnchor: Anchor? = null
        // Makes the item count visible to measureChildWithMargins during super.onLayoutChildren.
        mItemCountInLayout = state.itemCount

        mSlidingDelegate.run {

            if (mScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                val mAnchor = mCurrentAnchor

                // A targeted scroll or smooth scroll already aimed at the current anchor is
                // stopped without a scroll-state callback and replaced by a direct jump to that
                // anchor.
                if ((state.targetScrollPosition != RecyclerView.NO_POSITION || mLayoutManager.isSmoothScrolling) && mAnchor !== null && mAnchor == mTargetAnchor) {
                    targetAnchor = mCurrentAnchor
                    stopScrollSilentlyForScrollStateCallback()
                } else if (mTargetAnchor == null && state.targetScrollPosition == RecyclerView.NO_POSITION) {
                    if (mCurrentAnchor == null) {
                        mClosestAnchorInfo.findClosestAnchor()
                        val forwardAnchor = mClosestAnchorInfo.b as Anchor?
                        if (forwardAnchor != null && mClosestAnchorInfo.c != null) {
                            targetAnchor = forwardAnchor
                        }
                        mClosestAnchorInfo.clear()
                    } else if (mLayoutManager.childCount == 0) {
                        val isValidAnchor = mAnchors.contains(mCurrentAnchor)

                        targetAnchor = mCurrentAnchor

                        if (!isValidAnchor) {
                            val currentAnchorOnScreen = mCurrentAnchor!!.offset(mLayoutManager.height)
                            var minDist = Int.MAX_VALUE

                            mAnchors.forEach { item ->
                                val dist = (currentAnchorOnScreen - item.offset(mLayoutManager.height)).absoluteValue
                                if (dist < minDist) {
                                    targetAnchor = item
                                    minDist = dist
                                }
                            }

                        }
                    } else {
                        var currentAnchor = mCurrentAnchor ?: return@run

                        // An existing layout that sits off its current anchor is snapped back,
                        // unless scrollToPosition recorded a position since the last layout.
                        if (currentAnchor !== Anchor.NONE && 0 != distanceToAnchor(currentAnchor)) {
                            if (mPendingScrollPosition == RecyclerView.NO_POSITION) {
                                targetAnchor = mCurrentAnchor
                            }
                        }
                    }
                }
            }

            targetAnchor?.let {
                // Anchor offsets are computed from the height, so nothing jumps before the manager
                // has a size.
                if (mLayoutManager.height != 0) {
                    jumpTo(it, state)
                }
            }


            super.onLayoutChildren(recycler, state)

        }

        // SlidingDelegate
        mSlidingDelegate.run {
            // After a structural change with no anchor at all, jumps to the largest anchor by
            // mAnchorComparator and lays out a second time. If distanceToAnchor is still non-zero
            // after that, a fresh closest-anchor search supplies e instead; either way the result
            // becomes current with the user flag off.
            if (mLayoutManager.height != 0 && targetAnchor == null && mCurrentAnchor == null) {
                mClosestAnchorInfo.findClosestAnchor()
                if (state.didStructureChange() && mClosestAnchorInfo.b != null) {
                    val maxAnchor = Collections.max(mAnchors, mAnchorComparator)
                    jumpTo(maxAnchor, state)
                    super.onLayoutChildren(recycler, state)
                    if (0 != distanceToAnchor(maxAnchor)) {
                        mClosestAnchorInfo.clear()
                        mClosestAnchorInfo.findClosestAnchor()
                        targetAnchor = mClosestAnchorInfo.e as Anchor?
                    } else {
                        targetAnchor = maxAnchor
                    }
                    setCurrentAnchor(targetAnchor, false, false)
                }
                mClosestAnchorInfo.clear()
            }

            // setCurrentAnchor is called only when the target differs from the current anchor and
            // the manager has a height.
            if (targetAnchor != null && mLayoutManager.height != 0 && targetAnchor != mCurrentAnchor) {
                setCurrentAnchor(targetAnchor, mAnchorChangedByUser, false)
            }

            // Listeners are told about the layout as a scroll, and the pending position and item
            // count are reset so they apply only to this pass.
            mScrollDispatcher.dispatchScrolled(this)
            mPendingScrollPosition = RecyclerView.NO_POSITION
            mItemCountInLayout = 0

        }

    }

    override fun onRequestChildFocus(parent: RecyclerView, state: RecyclerView.State, child: View, focused: View?): Boolean {
        // Returning true suppresses RecyclerView's default scroll that brings a focused child into
        // view, so focus changes never move the list.
        return true
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The delegate's restoreState runs first, and its result is what the base manager
        // restores.
        super.onRestoreInstanceState(mSlidingDelegate.restoreState(state))
    }

    override fun onSaveInstanceState(): Parcelable {
        // The cast throws if the base state is not a LinearLayoutManager.SavedState; the
        // delegate's result is what gets saved.
        val state = super.onSaveInstanceState() as LinearLayoutManager.SavedState
        return mSlidingDelegate.saveState(state)
    }

    override fun onScrollStateChanged(state: Int) {
        mSlidingDelegate.run {
            mScrollState = state
            // A new drag cancels any anchor a previous smooth scroll was aiming for.
            if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                mTargetAnchor = null
                return
            }

            // Settling happens at most once per scroll: only at idle, only if scrollVerticallyBy
            // moved the list since the last settle, and not after a silent stop.
            if (state != RecyclerView.SCROLL_STATE_IDLE || mLastScrollDirection == 0 || mScrollStopsSilently) {
                return
            }

            mLastScrollDirection = 0
            mClosestAnchorInfo.findClosestAnchor()

            val nearestAnchor = mClosestAnchorInfo.d as Anchor?

            if (null != nearestAnchor && 0 != (mClosestAnchorInfo.g as Int?)) {

                // With a non-zero g and no b, all anchor state is cleared and the list stays where
                // it stopped.
                if (mClosestAnchorInfo.b == null) {
                    mCurrentAnchor = null
                    mUnconsumedDistanceToUnreachableAnchor = null
                    mUnconsumedUnreachableUpperAnchor = null
                    mAnchorChangedByUser = false
                    mTargetAnchor = null
                    return
                }

                // With the last item fully visible, b becomes current at once, and f and b are
                // kept as the unconsumed distance and the unreachable anchor for the next settle.
                if (isLastPositionCompletelyVisible()) {
                    setCurrentAnchor(mClosestAnchorInfo.b as Anchor?, mAnchorChangedByUser, false)
                    mAnchorChangedByUser = false
                    mTargetAnchor = null
                    mUnconsumedDistanceToUnreachableAnchor = mClosestAnchorInfo.f as Int?
                    mUnconsumedUnreachableUpperAnchor = mClosestAnchorInfo.b as Anchor?
                    return
                }

                // Otherwise smooth-scrolls to d, or to the remembered unreachable anchor when g is
                // larger than the gap between its current and remembered distances. Example:
                // remembered 40, current 100 and g 70 give 70 > |100 - 40| = 60, so the remembered
                // anchor is chosen.
                if (mTargetAnchor == null && snapBehaviorEnabled(0)) {

                    var targetAnchor = mClosestAnchorInfo.d as Anchor?

                    if (mUnconsumedUnreachableUpperAnchor != null && (mClosestAnchorInfo.g as Int) > abs(distanceToAnchor(mUnconsumedUnreachableUpperAnchor!!)!! - mUnconsumedDistanceToUnreachableAnchor!!)) {
                        targetAnchor = mUnconsumedUnreachableUpperAnchor
                    }

                    targetAnchor?.let {
                        smoothScrollToAnchorInternal(it, true, true)
                    } ?: return
                }

                mClosestAnchorInfo.clear()

                // The target is kept while a smooth scroll runs, because onLayoutChildren compares
                // it with the current anchor.
                if (!mLayoutManager.isSmoothScrolling) {
                    mTargetAnchor = null
                }
                return
            }

            // With g zero or no d, d becomes current and the unreachable-anchor memory is cleared.
            setCurrentAnchor(mClosestAnchorInfo.d as Anchor?, mAnchorChangedByUser, false)
            mUnconsumedDistanceToUnreachableAnchor = null
            mUnconsumedUnreachableUpperAnchor = null
            mAnchorChangedByUser = false
            mTargetAnchor = null
        }
    }

    /**
     * Sets the anchor first and requests layout only when the list is not already there;
     * onLayoutChildren then finds the current anchor off position and jumps to it.
     */
    override fun scrollToAnchor(anchor: Anchor) {
        val slidingDelegate = mSlidingDelegate
        slidingDelegate.stopScrollSilentlyForScrollStateCallback()
        slidingDelegate.setCurrentAnchor(anchor, false, false)

        if (0 != slidingDelegate.distanceToAnchor(anchor)) {
            val mgr = slidingDelegate.mLayoutManager
            mgr.requestLayout()
        }
    }

    override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // Recorded so the next onLayoutChildren does not snap back to the current anchor; that
        // layout resets it to NO_POSITION.
        mSlidingDelegate.mPendingScrollPosition = position
    }

    /**
     * Scrolls through the base grid, but an upward scroll with no target anchor, targeted scroll
     * or smooth scroll may be cut short by the closest-anchor data, and the current anchor is
     * updated after the move.
     */
    override fun scrollVerticallyBy(pixels: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        var pixels2: Int? = null
        mItemCountInLayout = state.itemCount

        mSlidingDelegate.run {
            val closestAnchorInfo = mClosestAnchorInfo
            // A zero delta counts as upward, giving -1.
            val scrollSign = if (pixels > 0) 1 else -1

            closestAnchorInfo.findClosestAnchor()

            val expectedAnchor = when (scrollSign) {
                1 -> closestAnchorInfo.b
                -1 -> closestAnchorInfo.c
                else -> closestAnchorInfo.d
            } as Anchor?

            if (scrollSign == -1 &&
                    mTargetAnchor == null &&
                    state.targetScrollPosition == RecyclerView.NO_POSITION &&
                    !mLayoutManager.isSmoothScrolling) {
                // Only offset is scrolled when it asks for less movement than pixels. Example:
                // pixels -50 and h 20 give offset -20; since -20 > -50, only 20 pixels move.
                val offset = (when (scrollSign) {
                    1 -> closestAnchorInfo.f
                    -1 -> closestAnchorInfo.h
                    else -> closestAnchorInfo.g
                } as Int? ?: 0) * scrollSign

                if (offset > pixels && snapBehaviorEnabled(pixels)) {
                    pixels2 = super.scrollVerticallyBy(offset, recycler, state)
                }

            }

            closestAnchorInfo.clear()

            // Without a shortened scroll, the full request goes to the base manager.
            pixels2 ?: run {
                pixels2 = super.scrollVerticallyBy(pixels, recycler, state)
            }

            // Only real movement arms the settle step in onScrollStateChanged.
            if (pixels2 != 0) {
                mLastScrollDirection = scrollSign
            }

            expectedAnchor?.let { anchor ->

                if (pixels2 == 0) return@let

                // The expected anchor becomes current when distanceToAnchor is null or has the
                // sign opposite to scrollSign; the user flag is set while dragging or if it was
                // already set.
                val distanceToAnchor = distanceToAnchor(anchor)
                if (distanceToAnchor != null && distanceToAnchor * scrollSign >= 0) return@let

                setCurrentAnchor(
                    anchor,
                    mScrollState == RecyclerView.SCROLL_STATE_DRAGGING || mAnchorChangedByUser,
                    true
                )
            }

            mScrollDispatcher.dispatchScrolled(this)
            // Reset so that measurement outside this pass never stretches the last item.
            mItemCountInLayout = 0

            return pixels2 ?: 0

        }
    }

    override fun setAnchors(anchors: List<Anchor>) {
        mSlidingDelegate.run {
            // Equal lists skip the relayout; otherwise the list is copied, so later changes to the
            // caller's list do not reach the delegate, and layout reruns to settle on an anchor.
            if (mAnchors == anchors) return
            mAnchors = ArrayList(anchors)

            mLayoutManager.requestLayout()
        }
    }

    /**
     * Stretches the bottom view of LayoutManager so that the content
     * fills the visible area of the list at highlighted [Anchor].
     */
    override fun setFillViewPort(anchor: Anchor?) {
        mFillViewportDelegate.run {
            // Identity check, so the same anchor object causes no re-measure.
            if (anchor === c) return
            c = anchor
            (a as SlidingGridLayoutManager).requestLayout()
        }
    }

    override fun smoothScrollToAnchor(anchor: Anchor) {
        val delegate = mSlidingDelegate
        // Animates only when both the global flag and the system setting allow it; otherwise takes
        // the same instant path as scrollToAnchor.
        if (GlobalEnvironment.sIsAnimationsEnabled && delegate.mAnimationsEnabledBySystemFlags) {
            delegate.smoothScrollToAnchorInternal(anchor, false, false)
            return
        }
        val slidingDelegate = mSlidingDelegate
        slidingDelegate.stopScrollSilentlyForScrollStateCallback()
        slidingDelegate.setCurrentAnchor(anchor, false, false)

        if (0 != slidingDelegate.distanceToAnchor(anchor)) {
            val mgr = slidingDelegate.mLayoutManager
            mgr.requestLayout()
        }
    }

}
