/*
 * Lays out a RecyclerView's items in two lanes. Each item goes to the lane whose edge lags
 * furthest behind, or across several neighbouring lanes when spanSizeProvider gives it a span size
 * from 1 to the lane count. onLayoutChildren picks an anchor, seeds each Span's cached lines and
 * calls fill toward both sides of it. scrollBy prepares layoutStateInternal, fills the exposed
 * side, offsets the children and recycles what left. spanLookup keeps each position's first lane,
 * and pending scroll requests and restored SavedState apply to one layout pass and are cleared in
 * onLayoutCompleted.
 */
package com.yandex.searchapp.flexntp.layout

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.collection.CircularIntArray
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.LayoutManager.LayoutPrefetchRegistry
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.SmoothScroller.ScrollVectorProvider
import androidx.recyclerview.widget.RecyclerView.State
import com.yandex.searchapp.flexntp.FlexNtpPagingReservedProvider
import flex.network.cache.model.Headers
import java.util.Arrays
import java.util.BitSet
import just.adapter.RecyclerViewLayoutHelper
import just.adapter.impl.JustAdapterWithSyncDiffer
import just.adapter.scroll.ScrollControlLayoutManager
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * differ is handed to onAdapterChanged from init, so the span size provider exists before the
 * first layout. screenHeight and pagingReserveProvider are read only in updateLayoutState, to size
 * the extra room laid out past each edge.
 */
class TornLayoutManager(
    differ: JustAdapterWithSyncDiffer,
    val screenHeight: Int,
    val pagingReserveProvider: FlexNtpPagingReservedProvider
) : RecyclerView.LayoutManager(), ScrollVectorProvider, RecyclerViewLayoutHelper, ScrollControlLayoutManager {

    /**
     * Lane count. It starts at -1 so the init block always builds the lanes, and after that it is
     * 2.
     */
    var spanCountInternal: Int = -1
    /**
     * Cross-axis size of one lane, set in onLayoutChildren as the secondary total space divided by
     * the lane count, for example 1080 / 2 = 540. fill multiplies it by a lane index for an item's
     * offset and by the covered lane count for its measure size.
     */
    var sizePerSpan: Int = 0

    /**
     * Maps an adapter position to the index of the first lane its item was placed in. fill writes
     * it for every placed item and reads it back as the stored lane for items that have a span
     * size. It is emptied when stored lanes lose meaning: on an adapter change, in onItemsChanged,
     * or on a change of layout side or RTL.
     */
    val spanLookup: SpanLookup = SpanLookup().apply { data = IntArray(0) }

    /**
     * Gives getSpanSize(position) per item. It is built in onAdapterChanged only for a
     * JustAdapterWithSyncDiffer; while it is null, every item takes a single lane.
     */
    var spanSizeProvider: Headers? = null
    /**
     * One Span per lane, indexed 0 until spanCountInternal. Index order is the cross-axis order,
     * which fill mirrors in a vertical RTL layout.
     */
    var spans: Array<Span> = emptyArray()
    /**
     * Bit i stays set while lane i still needs content during fill. fill sets every bit at its
     * start, and updateRemainingSpans clears a bit once that lane reaches the target line.
     */
    var remainingSpans: BitSet = BitSet()
    /**
     * Read by every orientation check. With VERTICAL the primary axis is vertical and the lanes
     * are columns.
     */
    var orientationInternal: Int = RecyclerView.VERTICAL
    var orientation: Int = RecyclerView.VERTICAL
    /**
     * primary measures along the scroll axis and secondary across the lanes. Both helpers are
     * lazy, so each is created only when first read.
     */
    var orientationHelpers: OrientationHolder = OrientationHolder(
        lazy { OrientationHelper.createVerticalHelper(this) },
        lazy { OrientationHelper.createHorizontalHelper(this) }
    )

    // Anchor info: mType is the anchor position, mSubtype the anchor offset, mConnected whether the layout
    // goes from the end, mIsMetered whether span offsets are invalidated, mIsPrivateDnsActive whether the
    // anchor is valid and mNetworkIdentifier holds the remembered span start lines.
    val anchorInfo: AnchorInfo = AnchorInfo(this)
    /**
     * Position asked for by scrollToPosition or scrollToPositionWithOffset. The next
     * onLayoutChildren consumes it, and onLayoutCompleted resets it.
     */
    var pendingScrollPosition: Int = RecyclerView.NO_POSITION
    /**
     * Int.MIN_VALUE means no offset was asked for, so the target is placed at a padding edge
     * instead.
     */
    var pendingScrollPositionOffset: Int = Int.MIN_VALUE
    /**
     * Effective reverse flag set by resolveShouldLayoutReverse: isReverseLayoutInternal, flipped
     * for a horizontal RTL layout.
     */
    var shouldReverseLayout = false
    var isReverseLayoutInternal = false
    /**
     * Side the last layout grew from and whether it was RTL. onLayoutChildren compares them with
     * the new anchor to decide whether lane lines and spanLookup can be kept.
     */
    var lastLayoutIsFromEnd = false
    var lastLayoutIsRTL = false
    /**
     * State handed to onRestoreInstanceState that the next layout pass applies. While it is
     * non-null, the layout assertion is skipped and predictive animations are off.
     */
    var pendingSavedStateInternal: SavedState? = null

    /**
     * Scratch state shared by fill, recycle, prefetch, scrolling and focus search. Each caller
     * sets it through updateLayoutState, setLayoutStateDirection or prepareLayoutStateForDelta
     * before reading it.
     */
    val layoutStateInternal: LayoutState = LayoutState().apply {
        mRecycle = true
        mItemDirection = 1
        mLayoutDirection = 1
        mStartLine = Int.MIN_VALUE
        mEndLine = Int.MIN_VALUE
    }
    /**
     * True until the first updateLayoutState call, so that first call adds no paging reserve.
     */
    var firstFrame: Boolean = true

    /**
     * Reused buffer of per-lane prefetch distances. It is regrown only when it is shorter than the
     * lane count.
     */
    var prefetchDistances: IntArray = IntArray(0)

    @JvmField
    var isHorizontalScrollEnabled = true

    @JvmField
    var isVerticalScrollEnabled = true

    /**
     * Reused for a child's decoration insets while measuring, so no Rect is made per child.
     */
    val tmpRect: Rect = Rect()

    /**
     * spanCountInternal is -1 here, so the first block always runs: spanLookup is emptied and two
     * fresh lanes with a matching BitSet are made.
     */
    init {
        assertNotInLayoutOrScroll(null)
        if (2 != spanCountInternal) {
            spanLookup.data = IntArray(0)
            spanLookup.fullSpanItems = null
            requestLayout()
            spanCountInternal = 2
            remainingSpans = BitSet(spanCountInternal)
            spans = Array(spanCountInternal) { Span(it) }
            requestLayout()
        }
        assertNotInLayoutOrScroll(null)
        if (RecyclerView.VERTICAL != orientation) {
            orientationInternal = RecyclerView.VERTICAL
            orientation = RecyclerView.VERTICAL
            orientationHelpers = OrientationHolder(orientationHelpers.secondary, orientationHelpers.primary)
        }
        // Builds spanSizeProvider from differ through the same path a later adapter swap takes.
        onAdapterChanged(null, differ)
    }

    /**
     * Children inflated from XML get this class's LayoutParams, which carry the lane fields that
     * fill sets.
     */
    override fun generateLayoutParams(c: Context, attrs: AttributeSet): RecyclerView.LayoutParams {
        return LayoutParams(c, attrs)
    }

    /**
     * While a restored state is pending, the RecyclerView check is skipped, so the check that
     * onLayoutChildren makes while applying that state does not throw.
     */
    override fun assertNotInLayoutOrScroll(message: String?) {
        if (pendingSavedStateInternal == null) {
            super.assertNotInLayoutOrScroll(message)
        }
    }

    /**
     * Scrolling happens only along the primary axis, and only while the matching flag is on.
     */
    override fun canScrollHorizontally(): Boolean {
        return isHorizontalScrollEnabled && orientationInternal == RecyclerView.HORIZONTAL
    }

    override fun canScrollVertically(): Boolean {
        return isVerticalScrollEnabled && orientationInternal == RecyclerView.VERTICAL
    }

    /**
     * Any other params type is converted through generateLayoutParams, since fill casts every
     * child's params to this class.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        return lp is LayoutParams
    }

    /**
     * Registers upcoming positions for prefetch, each with a distance RecyclerView uses to order
     * the work. prepareLayoutStateForDelta aims layoutStateInternal at the side the delta exposes,
     * and each lane's gap to the layout line becomes one distance. Example: mEndLine 1000 with
     * lane ends 1100 and 1300 gives 100 and 300, assigned to the next two positions in item order.
     */
    override fun collectAdjacentPrefetchPositions(
        dx: Int, dy: Int, state: State,
        layoutPrefetchRegistry: LayoutPrefetchRegistry
    ) {
        val delta = if (orientationInternal == RecyclerView.HORIZONTAL) dx else dy
        // Without children there is nothing to measure from, and a zero delta exposes no side.
        if (childCount == 0 || delta == 0) {
            return
        }

        prepareLayoutStateForDelta(delta, state)

        // Only the first itemPrefetchCount slots are read, so a longer buffer from an earlier call
        // is reused as is.
        if (prefetchDistances.isEmpty() || prefetchDistances.size < spanCountInternal) {
            prefetchDistances = IntArray(spanCountInternal)
        }

        var itemPrefetchCount = 0

        for (i in 0 until spanCountInternal) {
            val distance: Int
            // mItemDirection -1 means the exposed side is the start, so the distance is how far
            // the start line lies before the lane's start. An empty lane gives 0, because the line
            // itself is passed as the default.
            val space = if (layoutStateInternal.mItemDirection == -1) {
                val line = layoutStateInternal.mStartLine
                line - spans[i].getStartLine(line)
            } else {
                val line = layoutStateInternal.mEndLine
                spans[i].getEndLine(line) - line
            }
            // A lane whose edge lies on the near side of the layout line gives a negative value
            // and is not registered.
            if (space >= 0) {
                distance = space
                prefetchDistances[itemPrefetchCount] = distance
                itemPrefetchCount++
            }
        }
        // After sorting, the nearest lane's distance goes to the next position, the second nearest
        // to the one after it, and so on.
        Arrays.sort(prefetchDistances, 0, itemPrefetchCount)
        for (i in 0 until itemPrefetchCount) {
            val position = layoutStateInternal.mCurrentPosition

            // Check if position is within the range of the adapter.
            val itemCount = state.itemCount
            // Stops at the first position outside the adapter, so near either end fewer positions
            // than lanes may be registered.
            if (position < 0 || position >= itemCount) {
                return
            }
            layoutPrefetchRegistry.addPosition(position, prefetchDistances[i])
            layoutStateInternal.mCurrentPosition += layoutStateInternal.mItemDirection
        }
    }

    /**
     * Points toward targetPosition along the primary axis: -1 when the target lies before the
     * first child and 1 otherwise, both flipped when shouldReverseLayout. With no children the
     * result is -1, or 1 when reversed. The LinearSmoothScroller started in smoothScrollToPosition
     * reads this to know which way to move.
     */
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        val direction =
            if (childCount == 0) if (shouldReverseLayout) 1 else -1 else if (targetPosition < getFirstChildPosition()) if (shouldReverseLayout) 1 else -1 else if (shouldReverseLayout) -1 else 1
        val outVector = PointF()
        if (direction == 0) {
            return null
        }
        if (orientationInternal == RecyclerView.HORIZONTAL) {
            outVector.x = direction.toFloat()
            outVector.y = 0f
        } else {
            outVector.x = 0f
            outVector.y = direction.toFloat()
        }
        return outVector
    }

    /**
     * Adds views from layout.mCurrentPosition, stepping by mItemDirection, until the adapter ends
     * or every lane reaches the target line. It returns how far content now reaches past the
     * padding edge on the layout side, capped at layout.mAvailable, and scrollBy uses that as the
     * distance it may scroll. Every call in this file passes layoutStateInternal as layout.
     */
    fun fill(recycler: Recycler, layout: LayoutState, state: State): Int {
        remainingSpans.set(0, spanCountInternal, true)

        // Target line lies layout.mAvailable pixels past the current line in the layout direction,
        // for example mEndLine 1000 and mAvailable 50 give 1050. In an infinite layout it is
        // Int.MAX_VALUE or Int.MIN_VALUE, which no lane reaches.
        var defaultNewViewLine: Int = if (layoutStateInternal.mInfinite) {
            if (layout.mLayoutDirection == 1) {
                Int.MAX_VALUE
            } else {
                Int.MIN_VALUE
            }
        } else {
            if (layout.mLayoutDirection == 1) {
                layout.mEndLine + layout.mAvailable
            } else {
                layout.mStartLine - layout.mAvailable
            }
        }
        val direction = layout.mLayoutDirection

        // Lanes that already reach the target before anything is added are marked done now. Empty
        // lanes keep their bit set.
        for (i in 0 until spanCountInternal) {
            if (!spans[i].views.isEmpty()) {
                updateRemainingSpans(spans[i], direction, defaultNewViewLine)
            }
        }


        val primary = orientationHelpers.primary
        // Default line for an empty lane when placing an item: the padding edge on the side the
        // layout starts from.
        val anchor = if (shouldReverseLayout) primary.value.getEndAfterPadding() else primary
            .value.getStartAfterPadding()
        var layoutState = false
        // Runs while the position is inside the adapter and, unless the layout is infinite, some
        // lane still needs content. Each turn places one item.
        while (state.itemCount.let { itemCount ->
                layout.mCurrentPosition in 0..<itemCount
            } && (layoutStateInternal.mInfinite || !remainingSpans.isEmpty)) {

            val view = recycler.getViewForPosition(layout.mCurrentPosition)
            // The position advances before the view is placed, so the next turn reads the
            // following item.
            layout.mCurrentPosition += layout.mItemDirection

            val lp = view.layoutParams as LayoutParams
            val index = lp.viewLayoutPosition
            val layoutPosition = lp.viewLayoutPosition
            // A span size outside 1..spanCountInternal counts as absent, so that item takes one
            // lane.
            val spanSize: Int? = spanSizeProvider?.getSpanSize(layoutPosition)?.let { size ->
                size.takeIf {
                    it in 1..spanCountInternal
                }
            }
            // Lane this position was placed in before, or -1 when spanLookup holds no entry that
            // far.
            val preferredSpan = if (spanLookup.data.let { data ->
                    data.isNotEmpty() && index < data.size
                }) spanLookup.data[index] else -1
            // A stored lane outside the lane range is ignored. A stored lane is used only for
            // items that have a span size.
            val preferredSpanIndex = preferredSpan.takeIf { it in 0..spans.size - 1 }
            // Picks the lane whose edge lags furthest. Adding at the end, that is the smallest end
            // line, and an empty lane counts as the start padding; adding at the start, it is the
            // largest start line. The scan runs from the last lane down when preferLastSpan holds,
            // otherwise from lane 0 up. A strict comparison lets the first lane scanned win a tie,
            // so ends 400 and 400 scanned from lane 0 pick lane 0.
            val hSpans = orientationHelpers.primary.value.let { hp ->

                val count = if (preferLastSpan(layout.mLayoutDirection)) Triple(
                    spanCountInternal - 1,
                    -1,
                    -1
                )
                else Triple(0, spanCountInternal, 1)
                var currentIndex = count.first
                val lastIndex2 = count.second
                val delta2 = count.third
                var lastSpan: Int
                if (layout.mLayoutDirection == 1) {
                    // Choose the span ending at the smallest line offset
                    val start3 = hp.getStartAfterPadding()
                    lastSpan = Int.MAX_VALUE
                    var i = currentIndex
                    while (i != lastIndex2) {
                        val tempLine = spans[i].getEndLine(start3)
                        if (tempLine < lastSpan) {
                            lastSpan = tempLine
                            currentIndex = i
                        }
                        i += delta2
                    }
                } else {
                    val end3 = hp.getEndAfterPadding()
                    lastSpan = Int.MIN_VALUE
                    var i = currentIndex
                    while (i != lastIndex2) {
                        val tempLine = spans[i].getStartLine(end3)
                        if (tempLine > lastSpan) {
                            lastSpan = tempLine
                            currentIndex = i
                        }
                        i += delta2
                    }
                }
                currentIndex
            }

            // Lanes the item covers. A span size equal to the lane count covers all lanes, and a
            // span size with a stored lane covers that lane and the ones after it. Without a
            // stored lane, the item runs from the chosen lane toward the scan's start, so size 2
            // with chosen lane 1 and preferLastSpan gives lanes 0..1. An item with no span size
            // covers only the chosen lane.
            val sps = if (spanSizeProvider?.getSpanSize(layoutPosition) == spanCountInternal) {
                spans
            } else {
                if (spanSize != null && preferredSpanIndex != null) {
                    spans.sliceArray(preferredSpanIndex..<spanSize + preferredSpanIndex)
                } else if (spanSize != null) {
                    if (preferLastSpan(layout.mLayoutDirection)) {
                        spans.sliceArray(hSpans - spanSize + 1..hSpans)
                    } else {
                        spans.sliceArray(hSpans..<hSpans + spanSize)
                    }
                } else
                    arrayOf(spans[hSpans])
            }
            // Only the first covered lane is stored, and it is the lane a later layout of this
            // position starts from.
            val i = sps.first()
            spanLookup.ensureSize(layoutPosition)
            spanLookup.data[layoutPosition] = i.index
            val span = sps[0]
            // lp keeps the first covered lane and the lane count, which recycling uses to take the
            // item out of every lane it covers.
            lp.span = span
            lp.spanCount = sps.size

            // Appending at the end and inserting at index 0 at the start keep children ordered
            // along the layout, which the first and last child position reads depend on.
            if (layout.mLayoutDirection == 1) {
                addView(view)
            } else {
                addView(view, 0)
            }

            // Cross-axis size is the covered lane count times sizePerSpan, for example 2 × 540 =
            // 1080 for a two-lane item. The scroll-axis spec is built with canScroll true, so a
            // wrap-content child is measured without a bound.
            val would = sps.size * sizePerSpan
            if (orientationInternal == RecyclerView.VERTICAL) {
                val widthSpec = getChildMeasureSpec(would, widthMode, 0, lp.width, false)
                measureChildWithDecorationsAndMargin(
                    view,
                    widthSpec,
                    getChildMeasureSpec(height, heightMode, paddingBottom + paddingTop, lp.height, true)
                )
            } else {
                measureChildWithDecorationsAndMargin(
                    view,
                    getChildMeasureSpec(width, widthMode, paddingRight + paddingLeft, lp.width, true),
                    getChildMeasureSpec(would, heightMode, 0, lp.height, false)
                )
            }

            val line: Int
            // Scroll-axis bounds. Adding at the end, the item starts at the largest end line among
            // the lanes it covers, so it clears the longest of them: lane ends 300 and 420 put a
            // two-lane item at 420. Adding at the start mirrors this with the smallest start line.
            // Empty lanes count as the padding edge held in anchor.
            val i1 = if (layout.mLayoutDirection == 1) {
                line = if (spanSizeProvider?.getSpanSize(layoutPosition) == spanCountInternal) {
                    getMaxEnd(spans, anchor)
                } else {
                    getMaxEnd(sps, anchor)
                }
                Pair(line, primary.value.getDecoratedMeasurement(view) + line)
            } else {
                line = if (spanSizeProvider?.getSpanSize(layoutPosition) == spanCountInternal) {
                    getMinStart(spans, anchor)
                } else {
                    getMinStart(sps, anchor)
                }
                Pair(line - primary.value.getDecoratedMeasurement(view), line)
            }

            // The view joins every covered lane's list on the layout side. The cached edge on that
            // side is cleared so it is read again from the view, and the other edge is cleared too
            // when the view is the lane's only one.
            if (layout.mLayoutDirection == 1) {
                sps.reversed().forEach { span ->
                    span.views.apply {
                        val layoutParams = view.layoutParams as LayoutParams
                        // lp.span was set just above, so it keeps the first covered lane.
                        if (layoutParams.span == null) {
                            layoutParams.span = span
                        }
                        this@apply.add((view))
                        span.cachedEnd = Int.MIN_VALUE
                        if (this@apply.size == 1) {
                            span.cachedStart = Int.MIN_VALUE
                        }
                        // Views being removed or changed are summed in deletedSize, so
                        // updateRemainingSpans does not count their space as filled.
                        if (layoutParams.isItemRemoved || layoutParams.isItemChanged)
                            span.deletedSize += orientationHelpers.primary.value.
                                                getDecoratedMeasurement(view)
                    }
                }
            } else {
                // Mirror of the end case: views are inserted at the front and cachedStart is
                // cleared.
                sps.reversed().forEach { span ->
                    span.views.apply {
                        val layoutParams = view.layoutParams as LayoutParams
                        if (layoutParams.span == null) {
                            layoutParams.span = span
                        }
                        this@apply.add(0, view)
                        span.cachedStart = Int.MIN_VALUE
                        if (this@apply.size == 1) {
                            span.cachedEnd = Int.MIN_VALUE
                        }
                        if (layoutParams.isItemRemoved || layoutParams.isItemChanged)
                            span.deletedSize += orientationHelpers.primary.value
                                .getDecoratedMeasurement(view)
                    }
                }
            }

            val left: Int
            val right: Int
            val top = i1.first
            val bottom = i1.second
            val secondary = orientationHelpers.secondary
            // Lanes count from the right only in a vertical RTL layout; horizontal layouts never
            // mirror lanes here.
            val rtl = isLayoutRTL() && orientationInternal == RecyclerView.VERTICAL
            if (rtl) { // start new line from right side
                // Example with two lanes of 540 and end 1080: lane 0 ends at 1080 - 540 = 540, and
                // lane 1 ends at 1080.
                right = secondary.value.getEndAfterPadding() - ((spanCountInternal - 1 - span.index) * sizePerSpan)
                left = right - secondary.value.getDecoratedMeasurement(view)
            } else {
                // Example: lane 1 with sizePerSpan 540 and start padding 0 starts at 540. A
                // multi-lane item starts at its first lane and is as wide as it was measured.
                left = span.index * sizePerSpan + (secondary.value.getStartAfterPadding())
                right = left + secondary.value.getDecoratedMeasurement(view)
            }

            if (orientationInternal == RecyclerView.VERTICAL) {
                layoutDecoratedWithMargins(view, left, top, right, bottom)
            } else {
                // Horizontal layouts swap the axes, so the scroll-axis bounds become left and
                // right.
                layoutDecoratedWithMargins(view, top, left, bottom, right)
            }
            // Updating after placement lets the loop end once all lanes reach the target line.
            sps.forEach { h ->
                updateRemainingSpans(h, layoutStateInternal.mLayoutDirection, defaultNewViewLine)
            }
            // Recycling after each item, against the lines in layoutStateInternal, returns views
            // pushed out while filling right away.
            recycle(recycler, layoutStateInternal)
            // When focus search asks to stop at a focusable view, that item's lanes are marked
            // done. Other lanes may still get items before the loop ends.
            if (layoutStateInternal.mStopInFocusable && view.hasFocusable()) {
                sps.forEach {
                    remainingSpans.set(it.index, false)
                }
            }
            // Records that at least one item was placed, so the recycle after the loop runs only
            // when none was.
            layoutState = true
        }
        if (!layoutState) {
            recycle(recycler, layoutStateInternal)
        }
        // Distance content now reaches past the padding edge on the layout side. For example, a
        // lane start of -80 against start padding 0 gives 80.
        val diff =
            if (layoutStateInternal.mLayoutDirection == -1) {
                val minStart = getMinStart(spans, primary.value.getStartAfterPadding())
                primary.value.getStartAfterPadding() - minStart
            } else {
                val maxEnd = getMaxEnd(spans, primary.value.getEndAfterPadding())
                maxEnd - primary.value.getEndAfterPadding()
            }

        // A negative distance means content falls short of the edge. It yields 0, so scrollBy can
        // move nothing that way.
        return if (diff > 0) {
            min(layout.mAvailable, diff)
        } else 0
    }

    /**
     * Walks children from last to first and returns the first that overlaps the visible area and
     * ends inside it; with canOffset false, any overlapping child counts. When none ends inside,
     * the first partly visible child met is returned, and null when no child overlaps.
     */
    internal fun findFirstVisibleItemClosestToEnd(canOffset: Boolean): View? {
        val orientationHelper = orientationHelpers.primary.value
        val boundsStart = orientationHelper.getStartAfterPadding()
        val boundsEnd = orientationHelper.getEndAfterPadding()
        var partiallyVisible: View? = null
        for (i in childCount - 1 downTo 0) {
            val child: View? = getChildAt(i)
            val childStart = orientationHelper.getDecoratedStart(child)
            val childEnd = orientationHelper.getDecoratedEnd(child)
            if (childEnd <= boundsStart || childStart >= boundsEnd) {
                continue
            }
            if (childEnd <= boundsEnd || !canOffset) {
                return child
            }
            partiallyVisible = if (partiallyVisible == null) {
                child
            } else {
                partiallyVisible
            }

        }
        return partiallyVisible
    }

    /**
     * Mirror of findFirstVisibleItemClosestToEnd: it walks from the first child and accepts a
     * child that starts inside the visible area.
     */
    internal fun findFirstVisibleItemClosestToStart(canOffset: Boolean): View? {
        val orientationHelper = orientationHelpers.primary.value
        val boundsStart = orientationHelper.getStartAfterPadding()
        val boundsEnd = orientationHelper.getEndAfterPadding()
        var partiallyVisible: View? = null
        for (i in 0 until childCount) {
            val child: View? = getChildAt(i)
            val childStart = orientationHelper.getDecoratedStart(child)
            val childEnd = orientationHelper.getDecoratedEnd(child)
            if (childEnd <= boundsStart || childStart >= boundsEnd) {
                continue
            }
            if (childStart >= boundsStart || !canOffset) {
                return child
            }
            partiallyVisible = if (partiallyVisible == null) {
                child
            } else {
                partiallyVisible
            }
        }
        return partiallyVisible
    }

    /**
     * Position of the first visible child in item order, or -1 when no child overlaps the visible
     * area. A reversed layout reads from the other end of the child list.
     */
    override fun firstVisibleItemPosition(): Int {
        val child =
            if (shouldReverseLayout) findFirstVisibleItemClosestToEnd(true)
            else
                findFirstVisibleItemClosestToStart(true)
        return if (child != null) {
            getPosition(child)
        } else -1
    }

    /**
     * Closes empty space between the lanes' furthest end and the end padding by scrolling toward
     * earlier content. If allowed, it then offsets children by whatever the scroll could not
     * cover. Example: gap 100 and scrollBy(-100) consuming -60 give fixOffset 60, so children move
     * by the remaining 40.
     */
    private fun fixEndGap(recycler: Recycler, state: RecyclerView.State, canOffsetChildren: Boolean) {
        val maxEnd = getMaxEnd(spans, Int.MIN_VALUE)
        // Int.MIN_VALUE comes back only when every lane is empty, and then there is nothing to
        // move.
        if (maxEnd == Int.MIN_VALUE) {
            return
        }
        var gap: Int = orientationHelpers.primary.value.getEndAfterPadding() - maxEnd
        if (gap > 0) {
            val fixOffset: Int = -scrollBy(-gap, recycler, state)
            if (canOffsetChildren) {
                gap -= fixOffset
                if (gap > 0) {
                    orientationHelpers.primary.value.offsetChildren(gap)
                }
            }
        }
    }

    /**
     * Mirror of fixEndGap for space between the start padding and the lanes' first start line.
     * Children move toward the start by the part scrollBy could not cover.
     */
    private fun fixStartGap(recycler: Recycler, state: RecyclerView.State, canOffsetChildren: Boolean) {
        val minStart = getMinStart(spans, Int.MAX_VALUE)
        if (minStart == Int.MAX_VALUE) {
            return
        }
        var gap: Int = minStart - orientationHelpers.primary.value.getStartAfterPadding()
        if (gap > 0) {
            val fixOffset: Int = scrollBy(gap, recycler, state)
            if (canOffsetChildren) {
                gap -= fixOffset
                if (gap > 0) {
                    orientationHelpers.primary.value.offsetChildren(-gap)
                }
            }
        }
    }

    /**
     * MATCH_PARENT across the lanes makes fill measure a child to the size of the lanes it covers.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return if (orientationInternal == RecyclerView.HORIZONTAL) {
            LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } else {
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams {
        return if (lp is ViewGroup.MarginLayoutParams) {
            LayoutParams(lp)
        } else {
            LayoutParams(lp)
        }
    }

    /**
     * Adapter position of the child at index 0. It is 0 with no children and -1 if that child is
     * null.
     */
    fun getFirstChildPosition(): Int {
        val childCount = childCount
        return if (childCount == 0) 0 else getChildAt(0)?.let { getPosition(it) } ?: -1
    }

    /**
     * Adapter position of the last child, with the same 0 and -1 cases as getFirstChildPosition.
     */
    fun getLastChildPosition(): Int {
        val childCount = childCount
        return if (childCount == 0) 0 else getChildAt(childCount - 1)?.let { getPosition(it) } ?: -1
    }

    // cmd: 1 - add, 2 - move, 3 - remove, 4 - update
    private fun handleUpdate(positionStart: Int, itemCount: Int, cmd: Int) {
        // Shifts spanLookup entries for the change, then asks for a layout only when the range
        // minPosition until maxPosition can touch the positions now shown. For a move, itemCount
        // holds the target position, so moving 5 to 2 gives range 2 until 6.
        val affectedRangeStart = if (shouldReverseLayout) getLastChildPosition() else getFirstChildPosition()
        val minPosition: Int
        val maxPosition: Int = if (cmd == 2) {
            if (positionStart >= itemCount) {
                minPosition = itemCount
                positionStart + 1
            } else {
                minPosition = positionStart
                itemCount + 1
            }
        } else {
            minPosition = positionStart
            positionStart + itemCount
        }
        when (cmd) {
            1 -> {
                spanLookup.offsetForAddition(positionStart, itemCount)
            }

            // A move shifts one entry out at the source and one in at the target, whatever count
            // onItemsMoved received.
            2 -> {
                spanLookup.offsetForRemoval(positionStart, 1)
                spanLookup.offsetForAddition(itemCount, 1)
            }

            3 -> {
                spanLookup.offsetForRemoval(positionStart, itemCount)
            }

            // An update keeps positions, so spanLookup is left as is.
            4 -> {}

            else -> throw NoWhenBranchMatchedException()
        }
        // Example: shown positions 10..20 and a removal at 30 give minPosition 30, which is past
        // 20, so no layout is requested.
        if (maxPosition > affectedRangeStart &&
            minPosition <= (if (shouldReverseLayout) getFirstChildPosition() else getLastChildPosition())
        ) {
            requestLayout()
        }
    }

    /**
     * RecyclerView then does not lay out children during its measure pass; measuring goes through
     * the layout manager's onMeasure.
     */
    override fun isAutoMeasureEnabled(): Boolean {
        return false
    }

    fun isLayoutRTL(): Boolean {
        return layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Mirror of firstVisibleItemPosition that looks for the last visible child.
     */
    override fun lastVisibleItemPosition(): Int {
        val child =
            if (shouldReverseLayout) findFirstVisibleItemClosestToStart(true)
            else
                findFirstVisibleItemClosestToEnd(true)
        return if (child != null) {
            getPosition(child)
        } else -1
    }

    /**
     * Subtracts margins and decoration insets from both specs. It measures the child only when the
     * child requested layout or its current size does not fit the new specs, which spares a
     * measure when nothing changed.
     */
    fun measureChildWithDecorationsAndMargin(child: View, widthSpec: Int, heightSpec: Int) {
        // calculateItemDecorationsForChild fills tmpRect with the summed insets of all item
        // decorations.
        calculateItemDecorationsForChild(child, tmpRect)
        val lp = child.layoutParams as LayoutParams
        val adjustedWidthSpec = updateSpecWithExtra(widthSpec, lp.leftMargin + tmpRect.left, lp.rightMargin + tmpRect.right)
        val adjustedHeightSpec =
            updateSpecWithExtra(heightSpec, lp.topMargin + tmpRect.top, lp.bottomMargin + tmpRect.bottom)
        if (child.isLayoutRequested || !isMeasurementUpToDate(
                child.width,
                adjustedWidthSpec,
                lp.width
            ) || !isMeasurementUpToDate(child.height, adjustedHeightSpec, lp.height)
        ) {
            child.measure(adjustedWidthSpec, adjustedHeightSpec)
        }
    }

    /**
     * Keeps the lanes' cached lines in step with moved children. Int.MIN_VALUE means not known
     * yet, so it is left alone and read from the views later.
     */
    override fun offsetChildrenHorizontal(dx: Int) {
        super.offsetChildrenHorizontal(dx)
        for (i in 0 until spanCountInternal) {
            val span = spans[i]
            val cachedStart = span.cachedStart
            if (cachedStart != Int.MIN_VALUE) {
                span.cachedStart = cachedStart + dx
            }
            val cachedEnd = span.cachedEnd
            if (cachedEnd != Int.MIN_VALUE) {
                span.cachedEnd = cachedEnd + dx
            }
        }
    }

    /**
     * Same as offsetChildrenHorizontal, along the vertical axis.
     */
    override fun offsetChildrenVertical(dy: Int) {
        super.offsetChildrenVertical(dy)
        for (i in 0 until spanCountInternal) {
            val span = spans[i]
            val cachedStart = span.cachedStart
            if (cachedStart != Int.MIN_VALUE) {
                span.cachedStart = cachedStart + dy
            }
            val cachedEnd = span.cachedEnd
            if (cachedEnd != Int.MIN_VALUE) {
                span.cachedEnd = cachedEnd + dy
            }
        }
    }

    /**
     * Clears everything tied to the old adapter's positions. spanSizeProvider is rebuilt only for
     * a JustAdapterWithSyncDiffer; any other adapter leaves it null, so every item takes one lane.
     */
    override fun onAdapterChanged(oldAdapter: RecyclerView.Adapter<*>?, adapter: RecyclerView.Adapter<*>?) {
        spanSizeProvider = null
        spanLookup.data = IntArray(0)
        spanLookup.fullSpanItems = null
        for (i in 0 until spanCountInternal) {
            spans[i].clear()
        }

        (adapter as? JustAdapterWithSyncDiffer)?.let {
            spanSizeProvider = Headers(it, 16)
        }
    }

    /**
     * The lanes drop their view lists, and the layout request makes the next pass rebuild them.
     */
    override fun onDetachedFromWindow(view: RecyclerView, recycler: Recycler) {
        for (i in 0 until spanCountInternal) {
            spans[i].clear()
        }
        view.requestLayout()
    }

    /**
     * When focus cannot move among the shown children, lays out more items in the focus direction
     * and returns a new focus target. It returns null for an unsupported direction, for no
     * children, or when the focused view is not inside an item with a lane.
     */
    override fun onFocusSearchFailed(
        focused: View, direction: Int, recycler: Recycler,
        state: RecyclerView.State
    ): View? {
        if (childCount == 0) {
            return null
        }
        var container = findContainingItemView(focused) ?: return null

        resolveShouldLayoutReverse()
        // Maps the focus direction to a layout side. Backward and forward follow item order,
        // mirrored for a horizontal RTL layout; the arrow directions count only along the scroll
        // axis.
        val layoutDir = when (direction) {
            View.FOCUS_BACKWARD -> if (orientationInternal != RecyclerView.VERTICAL && isLayoutRTL()) 1 else -1
            View.FOCUS_FORWARD -> if (orientationInternal == RecyclerView.VERTICAL || !isLayoutRTL()) 1 else -1
            View.FOCUS_LEFT -> if (orientationInternal == RecyclerView.HORIZONTAL) -1 else LayoutState.INVALID_LAYOUT
            View.FOCUS_UP -> if (orientationInternal == RecyclerView.VERTICAL) -1 else LayoutState.INVALID_LAYOUT
            View.FOCUS_RIGHT -> if (orientationInternal == RecyclerView.HORIZONTAL) 1 else LayoutState.INVALID_LAYOUT
            View.FOCUS_DOWN -> if (orientationInternal == RecyclerView.VERTICAL) 1 else LayoutState.INVALID_LAYOUT
            else -> LayoutState.INVALID_LAYOUT
        }

        if (layoutDir == LayoutState.INVALID_LAYOUT) {
            return null
        }

        val lp = container.layoutParams as LayoutParams
        val lps = lp.span ?: return null

        // The fill starts after the last child, or before the first, and covers a third of the
        // total space, for example 600 for an 1800-pixel list. It runs without recycling and marks
        // lanes done once it places a focusable item.
        val referenceChildPosition: Int = if (layoutDir == 1) {
            getLastChildPosition()
        } else {
            getFirstChildPosition()
        }
        updateLayoutState(referenceChildPosition, state)
        setLayoutStateDirection(layoutDir)
        layoutStateInternal.mCurrentPosition =
            referenceChildPosition + layoutStateInternal.mItemDirection
        layoutStateInternal.mAvailable =
            (0.33333334f * orientationHelpers.primary.value.getTotalSpace()).toInt()
        layoutStateInternal.mStopInFocusable = true
        layoutStateInternal.mRecycle = false
        fill(recycler, layoutStateInternal, state)
        lastLayoutIsFromEnd = shouldReverseLayout
        // Candidates are tried in order: first a focusable view past the reference in the focused
        // item's own lane, then the same in each lane in scan order, then a partly visible item in
        // the own lane, then one in the other lanes. The focused item itself is never returned.
        val candidate: View? = lps.getFocusableViewAfter(referenceChildPosition, layoutDir)
        if (candidate != null && candidate !== container) {
            return candidate
        }
        if (preferLastSpan(layoutDir)) {
            for (i in spanCountInternal - 1 downTo 0) {
                val candidateBySpan: View? = spans[i].getFocusableViewAfter(referenceChildPosition, layoutDir)
                if (candidateBySpan != null && candidateBySpan !== container) {
                    return candidateBySpan
                }
            }
        } else {
            for (i in 0 until spanCountInternal) {
                val candidateBySpan: View? = spans[i].getFocusableViewAfter(referenceChildPosition, layoutDir)
                if (candidateBySpan != null && candidateBySpan !== container) {
                    return candidateBySpan
                }
            }
        }
        // When the xor holds, each lane is asked for its first partly visible item; otherwise it
        // is asked for its last.
        val shouldCheckForGap = (isReverseLayoutInternal xor (layoutDir == LayoutState.ITEM_DIRECTION_HEAD))
        val candidateByLane: View? = findViewByPosition(
            if (shouldCheckForGap) lps.findFirstPartiallyVisibleItemPosition() else lps.findLastPartiallyVisibleItemPosition()
        )
        if (candidateByLane != null && candidateByLane !== container) {
            return candidateByLane
        }
        if (preferLastSpan(layoutDir)) {
            for (i in spanCountInternal - 1 downTo 0) {
                if (i == lps.index) {
                    continue
                }
                val candidateBySpan: View? = findViewByPosition(
                    if (shouldCheckForGap) spans[i].findFirstPartiallyVisibleItemPosition() else spans[i]
                        .findLastPartiallyVisibleItemPosition()
                )
                if (candidateBySpan != null && candidateBySpan !== container) {
                    return candidateBySpan
                }
            }
        } else {
            for (i in 0 until spanCountInternal) {
                val candidateBySpan: View? = findViewByPosition(
                    if (shouldCheckForGap) spans[i].findFirstPartiallyVisibleItemPosition() else spans[i]
                        .findLastPartiallyVisibleItemPosition()
                )
                if (candidateBySpan != null && candidateBySpan !== container) {
                    return candidateBySpan
                }
            }
        }
        return null
    }

    /**
     * Reports the visible range with the smaller position as fromIndex, because child order and
     * position order run opposite in a reversed layout.
     */
    override fun onInitializeAccessibilityEvent(event: AccessibilityEvent) {
        super.onInitializeAccessibilityEvent(event)
        if (childCount > 0) {
            val start = findFirstVisibleItemClosestToStart(false)
            val end = findFirstVisibleItemClosestToEnd(false)
            if (start == null || end == null) {
                return
            }
            val startPos = getPosition(start)
            val endPos = getPosition(end)
            if (startPos < endPos) {
                event.fromIndex = startPos
                event.toIndex = endPos
            } else {
                event.fromIndex = endPos
                event.toIndex = startPos
            }
        }
    }

    override fun onItemsAdded(recyclerView: RecyclerView, start: Int, count: Int) {
        handleUpdate(start, count, 1)
    }

    /**
     * Any position may have changed, so stored lanes are dropped and the next layout places items
     * afresh.
     */
    override fun onItemsChanged(recyclerView: RecyclerView) {
        spanLookup.data = IntArray(0)
        spanLookup.fullSpanItems = null
        requestLayout()
    }

    override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
        // The moved item count is not passed on; handleUpdate receives the target position in its
        // count slot.
        handleUpdate(from, to, 2)
    }

    override fun onItemsRemoved(view: RecyclerView, start: Int, count: Int) {
        handleUpdate(start, count, 3)
    }

    override fun onItemsUpdated(view: RecyclerView, start: Int, count: Int) {
        handleUpdate(start, count, 4)
    }

    /**
     * Lays out all children around an anchor. It restores or picks an anchor position (mType) and
     * line (mSubtype) and seeds each lane's cached lines. It then scraps the children, fills from
     * the anchor toward one side and then the other, resizes the lanes for a cross axis that is
     * not exact, closes gaps at both ends and records the side and direction used.
     */
    override fun onLayoutChildren(recycler: Recycler, state: RecyclerView.State) {
        val pendingSavedState = pendingSavedStateInternal
        // A pending restore or scroll with an empty adapter has nothing to anchor on, so all views
        // are removed and the anchor is reset.
        if ((pendingSavedState != null || pendingScrollPosition != RecyclerView.NO_POSITION) && state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            anchorInfo.reset()
            return
        }
        // anchorLayoutManager is read from anchorInfo.mPrivateDnsServerName; its primary helper
        // gives the padding edges for a target that is not shown.
        val anchorLayoutManager = anchorInfo.mPrivateDnsServerName as TornLayoutManager
        // The anchor is kept only when it is still marked valid and no scroll or restore is
        // pending.
        val recalculateAnchor = !(anchorInfo.mIsPrivateDnsActive &&
            pendingScrollPosition == RecyclerView.NO_POSITION && pendingSavedStateInternal == null)
        if (recalculateAnchor) {
            anchorInfo.reset()
            val savedState = pendingSavedStateInternal
            if (savedState != null) {
                if (savedState.spanOffsetsSize > 0) {
                    if (savedState.spanOffsetsSize == spanCountInternal) {
                        for (i in 0 until spanCountInternal) {
                            spans[i].clear()
                            val helper = orientationHelpers.primary.value
                            var line = savedState.spanOffsets[i]
                            if (line != Int.MIN_VALUE) {
                                line += if (savedState.anchorLayoutIsFromEnd) {
                                    helper.getEndAfterPadding()
                                } else {
                                    helper.getStartAfterPadding()
                                }
                            }
                            spans[i].cachedStart = line
                            spans[i].cachedEnd = line
                        }
                    } else {
                        savedState.spanOffsets = IntArray(0)
                        savedState.spanOffsetsSize = 0
                        savedState.spanLookupSize = 0
                        savedState.spanLookup = IntArray(0)
                        savedState.fullSpanItems = null
                        savedState.anchorPosition = savedState.visibleAnchorPosition
                    }
                }
                // The saved reverse flag is applied before resolveShouldLayoutReverse, so
                // shouldReverseLayout follows it.
                lastLayoutIsRTL = savedState.lastLayoutIsRTL
                val isReverseLayout = savedState.isReverseLayout
                assertNotInLayoutOrScroll(null)
                val currentSavedState = pendingSavedStateInternal
                if (currentSavedState != null && currentSavedState.isReverseLayout != isReverseLayout) {
                    currentSavedState.isReverseLayout = isReverseLayout
                }
                isReverseLayoutInternal = isReverseLayout
                requestLayout()
                resolveShouldLayoutReverse()
                // The saved anchor becomes a pending scroll, which the anchor search below
                // handles.
                if (savedState.anchorPosition != RecyclerView.NO_POSITION) {
                    pendingScrollPosition = savedState.anchorPosition
                    anchorInfo.mConnected = savedState.anchorLayoutIsFromEnd
                } else {
                    anchorInfo.mConnected = shouldReverseLayout
                }
                // The saved spanLookup is taken only when it has more than one entry.
                if (savedState.spanLookupSize > 1) {
                    spanLookup.data = savedState.spanLookup
                    spanLookup.fullSpanItems = savedState.fullSpanItems
                }
            } else {
                resolveShouldLayoutReverse()
                anchorInfo.mConnected = shouldReverseLayout
            }
            val savedAnchorState = pendingSavedStateInternal
            run updateAnchor@{
                // Anchor from a pending scroll to a valid position. With restored lane offsets,
                // the position is used as is. With the target shown, the anchor is the first or
                // last child and mSubtype is the shift that brings the target into place.
                // Otherwise the target itself is anchored at a padding edge or at the given offset
                // from it, and mIsMetered resets the lanes to that line.
                if (!state.isPreLayout && pendingScrollPosition != RecyclerView.NO_POSITION) {
                    if (pendingScrollPosition >= 0 && pendingScrollPosition < state.itemCount) {
                        if (savedAnchorState != null &&
                            savedAnchorState.anchorPosition != RecyclerView.NO_POSITION &&
                            savedAnchorState.spanOffsetsSize >= 1
                        ) {
                            anchorInfo.mSubtype = Int.MIN_VALUE
                            anchorInfo.mType = pendingScrollPosition
                            return@updateAnchor
                        }
                        val view = findViewByPosition(pendingScrollPosition)
                        if (view != null) {
                            anchorInfo.mType = if (shouldReverseLayout) getLastChildPosition() else getFirstChildPosition()
                            val primary = orientationHelpers.primary
                            val childSize = lazy { primary.value.getDecoratedMeasurement(view) }
                            val startGap = lazy { primary.value.getDecoratedStart(view) - primary.value.getStartAfterPadding() }
                            val endGap = lazy { primary.value.getEndAfterPadding() - primary.value.getDecoratedEnd(view) }
                            // Example with an offset: start padding 0, offset 100 and the view
                            // starting at 300 give 0 + 100 - 300 = -200. From the end, end 1000,
                            // offset 100 and view end 850 give 50.
                            if (pendingScrollPositionOffset != Int.MIN_VALUE) {
                                if (anchorInfo.mConnected) {
                                    anchorInfo.mSubtype = primary.value.getEndAfterPadding() -
                                        pendingScrollPositionOffset - primary.value.getDecoratedEnd(view)
                                    return@updateAnchor
                                }
                                anchorInfo.mSubtype = primary.value.getStartAfterPadding() +
                                    pendingScrollPositionOffset - primary.value.getDecoratedStart(view)
                                return@updateAnchor
                            }
                            // A target bigger than the visible area is aligned to the padding edge
                            // on the anchor side.
                            if (childSize.value > primary.value.getTotalSpace()) {
                                anchorInfo.mSubtype = if (anchorInfo.mConnected) {
                                    primary.value.getEndAfterPadding()
                                } else {
                                    primary.value.getStartAfterPadding()
                                }
                                return@updateAnchor
                            }
                            // A target cut at the start gives the positive distance it lies above
                            // the start, so start gap -40 gives 40. One cut at the end gives its
                            // negative end gap. A fully visible target needs no shift and gets
                            // Int.MIN_VALUE.
                            if (startGap.value < 0) {
                                anchorInfo.mSubtype = -startGap.value
                                return@updateAnchor
                            }
                            if (endGap.value < 0) {
                                anchorInfo.mSubtype = endGap.value
                                return@updateAnchor
                            }
                            anchorInfo.mSubtype = Int.MIN_VALUE
                            return@updateAnchor
                        }
                        anchorInfo.mType = pendingScrollPosition
                        val offset = pendingScrollPositionOffset
                        // Without an offset, the target anchors on the side it lies toward. In a
                        // non-reversed layout, a target before the first child anchors at the
                        // start and one past it at the end.
                        if (offset == Int.MIN_VALUE) {
                            anchorInfo.mConnected = if (childCount == 0) {
                                shouldReverseLayout
                            } else {
                                (anchorInfo.mType < getFirstChildPosition()) == shouldReverseLayout
                            }
                            val helper = anchorLayoutManager.orientationHelpers.primary.value
                            anchorInfo.mSubtype = if (anchorInfo.mConnected) {
                                helper.getEndAfterPadding()
                            } else {
                                helper.getStartAfterPadding()
                            }
                        } else {
                            val helper = anchorLayoutManager.orientationHelpers.primary.value
                            anchorInfo.mSubtype = if (anchorInfo.mConnected) {
                                helper.getEndAfterPadding() - offset
                            } else {
                                helper.getStartAfterPadding() + offset
                            }
                        }
                        anchorInfo.mIsMetered = true
                        return@updateAnchor
                    }
                    // A pending position outside the adapter is dropped, and the default anchor
                    // below is used.
                    pendingScrollPosition = RecyclerView.NO_POSITION
                    pendingScrollPositionOffset = Int.MIN_VALUE
                }
                // Anchor to the first (or last) child whose position is valid for the adapter.
                val itemCount = state.itemCount
                // Falls back to position 0 when there are no children or none is in range. The
                // search starts from the end when the last layout grew from the end.
                var anchorPosition = 0
                if (!lastLayoutIsFromEnd) {
                    for (i in 0 until childCount) {
                        val child = getChildAt(i) ?: continue
                        val position = getPosition(child)
                        if (position >= 0 && position < itemCount) {
                            anchorPosition = position
                            break
                        }
                    }
                } else {
                    for (i in childCount - 1 downTo 0) {
                        val child = getChildAt(i) ?: continue
                        val position = getPosition(child)
                        if (position >= 0 && position < itemCount) {
                            anchorPosition = position
                            break
                        }
                    }
                }
                anchorInfo.mType = anchorPosition
                anchorInfo.mSubtype = Int.MIN_VALUE
            }
            anchorInfo.mIsPrivateDnsActive = true
        }
        // True when nothing is pending. In that case, a change of side or RTL since the last
        // layout makes spanLookup and the lane lines unusable, so both are reset.
        val layoutState = pendingSavedState == null && pendingScrollPosition == RecyclerView.NO_POSITION
        val layoutOrientationChange =
            anchorInfo.mConnected != lastLayoutIsFromEnd || isLayoutRTL() != lastLayoutIsRTL
        if (layoutState && layoutOrientationChange) {
            spanLookup.data = IntArray(0)
            spanLookup.fullSpanItems = null
            anchorInfo.mIsMetered = true
        }
        // Lanes are seeded only when children exist and no restored offsets were applied. They are
        // reset to mSubtype when mIsMetered is set, taken from the lines remembered in
        // mNetworkIdentifier when the anchor was kept, or else rebuilt from the children's current
        // lines.
        if (childCount > 0 && (pendingSavedState == null || pendingSavedState.spanOffsetsSize < 1)) {
            val recalculateSpans = anchorInfo.mIsMetered
            if (recalculateSpans) {
                for (i in 0 until spanCountInternal) {
                    spans[i].clear()
                    // With mSubtype Int.MIN_VALUE the lanes stay empty and take their lines from
                    // the views fill adds.
                    if (anchorInfo.mSubtype != Int.MIN_VALUE) {
                        spans[i].cachedStart = anchorInfo.mSubtype
                        spans[i].cachedEnd = anchorInfo.mSubtype
                    }
                }
            } else if (!recalculateAnchor && (anchorInfo.mNetworkIdentifier as IntArray).isNotEmpty()) {
                for (i in 0 until spanCountInternal) {
                    val span = spans[i]
                    span.clear()
                    span.cachedStart = (anchorInfo.mNetworkIdentifier as IntArray)[i]
                    span.cachedEnd = span.cachedStart
                }
            } else {
                val shouldReverse = shouldReverseLayout
                val startLine = anchorInfo.mSubtype

                // Each lane's line on the anchor side. An empty lane gives Int.MIN_VALUE, because
                // RecyclerView defines UNDEFINED_DURATION as Int.MIN_VALUE.
                val startLines = spans.map {
                    if (shouldReverse) it.getEndLine(RecyclerView.UNDEFINED_DURATION) else it.getStartLine(RecyclerView.UNDEFINED_DURATION)
                }
                val line = orientationHelpers.primary.value
                val min = line.getStartAfterPadding()
                val max = line.getEndAfterPadding()
                // A lane overflows when its line lies at or before the start padding, or at or
                // after the end padding when reversed; a start line of -120 with start padding 0
                // qualifies. Then all lanes are cleared and set to mSubtype plus their line, with
                // Int.MIN_VALUE taken as 0. So -120 stays -120, while mSubtype -200 makes it -320.
                val overflow =
                    startLines.map { it != Int.MIN_VALUE && !(if (shouldReverse) it < max else it > min) }
                if (
                    overflow.isNotEmpty() &&
                    overflow.contains(true)
                ) {
                    startLines.forEachIndexed { index: Int, i ->
                        spans[index].clear()
                        if (i != Int.MIN_VALUE) {
                            val base = if (startLine == Int.MIN_VALUE) 0 else startLine
                            spans[index].cachedEnd = base + i
                            spans[index].cachedStart = base + i
                        }
                    }
                }
                // The start lines are remembered in mNetworkIdentifier, regrown to the lane count
                // when too short, for a later pass that keeps this anchor.
                val spanStartLines = anchorInfo.mNetworkIdentifier as IntArray
                if (spanStartLines.isEmpty() || spanStartLines.size < spans.size) {
                    anchorInfo.mNetworkIdentifier = IntArray(anchorLayoutManager.spans.size)
                }
                for (i in spans.indices) {
                    (anchorInfo.mNetworkIdentifier as IntArray)[i] = spans[i].getStartLine(RecyclerView.UNDEFINED_DURATION)
                }
            }
        }


        // Children are scrapped, and fill gets them back through the recycler.
        detachAndScrapAttachedViews(recycler)
        val layout = layoutStateInternal
        layout.mRecycle = false
        val internalOrientationHelper = orientationHelpers.secondary.value
        val totalSpace = internalOrientationHelper.getTotalSpace()
        // Example: 1081 pixels across two lanes give 540 each, leaving one pixel unused.
        sizePerSpan = totalSpace / spanCountInternal
        View.MeasureSpec.makeMeasureSpec(totalSpace, orientationHelpers.secondary.value.getMode())
        updateLayoutState(anchorInfo.mType, state)
        // The first fill grows from the anchor toward the side mConnected names. The second starts
        // one item past the anchor toward the other side, so the anchor item is placed once.
        if (anchorInfo.mConnected) {
            setLayoutStateDirection(-1)
            fill(recycler, layout, state)
            setLayoutStateDirection(1)
            layoutStateInternal.mCurrentPosition =
                anchorInfo.mType + layoutStateInternal.mItemDirection
            fill(recycler, layout, state)
        } else {
            setLayoutStateDirection(1)
            fill(recycler, layout, state)
            setLayoutStateDirection(-1)
            layoutStateInternal.mCurrentPosition =
                anchorInfo.mType + layoutStateInternal.mItemDirection
            fill(recycler, layout, state)
        }
        val secondaryHelper = orientationHelpers.secondary.value
        // When the cross axis is not fixed, lanes are sized from the widest child. A widest child
        // of 300 with two lanes gives 600, capped at the available space for AT_MOST, so
        // sizePerSpan becomes 300. Children then move by their lane index times the size change,
        // so a lane-1 child moves by 300 - 540 = -240.
        if (secondaryHelper.getMode() != View.MeasureSpec.EXACTLY) {
            var maxSize = 0f
            val childCount = childCount
            for (i in 0 until childCount) {
                val child: View? = getChildAt(i)
                if (child != null) {
                    val size = secondaryHelper.getDecoratedMeasurement(child)
                        .toFloat()
                    if (size < maxSize) {
                        continue
                    }
                    val lp = child.layoutParams as LayoutParams
                    maxSize = max(maxSize, size)
                }
            }
            val oldSize = sizePerSpan
            var desiredSize = Math.round(maxSize * spanCountInternal)
            if (secondaryHelper.getMode() == View.MeasureSpec.AT_MOST) {
                desiredSize = min(desiredSize, secondaryHelper.getTotalSpace())
            }
            sizePerSpan = desiredSize / spanCountInternal

            View.MeasureSpec.makeMeasureSpec(desiredSize, orientationHelpers.secondary.value.getMode())

            if (sizePerSpan != oldSize) {
                for (i in 0 until childCount) {
                    val child: View? = getChildAt(i)
                    if (child != null) {
                        val span = (child.layoutParams as LayoutParams).span
                        if (span != null) {
                            val index = span.index
                            // In a vertical RTL layout the shift uses the mirrored lane index.
                            if (isLayoutRTL() && orientationInternal == RecyclerView.VERTICAL) {
                                val spanOffset = -(spanCountInternal - 1 - index)
                                child.offsetLeftAndRight(sizePerSpan * spanOffset - spanOffset * oldSize)
                            } else {
                                val startOffset = sizePerSpan * index
                                val previousOffset = index * oldSize
                                val totalOffset = startOffset - previousOffset
                                if (orientationInternal == RecyclerView.VERTICAL) {
                                    child.offsetLeftAndRight(totalOffset)
                                } else {
                                    child.offsetTopAndBottom(totalOffset)
                                }
                            }
                        }
                    }
                }
            }
        }
        // The gap on the side the layout grows from is closed first and may offset children. The
        // gap on the other side is only scrolled.
        if (childCount > 0) {
            if (shouldReverseLayout) {
                fixEndGap(recycler, state, true)
                fixStartGap(recycler, state, false)
            } else {
                fixStartGap(recycler, state, true)
                fixEndGap(recycler, state, false)
            }
        }
        // A pre-layout pass must not leave its anchor behind for the real pass.
        if (state.isPreLayout) {
            anchorInfo.reset()
        }
        // Kept for the next pass's change check and for onSaveInstanceState.
        lastLayoutIsFromEnd = anchorInfo.mConnected
        lastLayoutIsRTL = isLayoutRTL()
    }

    /**
     * Pending scroll, restored state and anchor apply to one layout only, so they are cleared once
     * that layout is done.
     */
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        pendingScrollPosition = RecyclerView.NO_POSITION
        pendingScrollPositionOffset = Int.MIN_VALUE
        pendingSavedStateInternal = null
        anchorInfo.reset()
    }

    /**
     * Keeps the state for the next layout. A scroll requested before the restore wins, so the
     * saved anchor, offsets and spanLookup are dropped.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is SavedState) {
            pendingSavedStateInternal = state
            if (pendingScrollPosition != RecyclerView.NO_POSITION) {
                state.anchorPosition = RecyclerView.NO_POSITION
                state.visibleAnchorPosition = RecyclerView.NO_POSITION
                state.spanOffsets = IntArray(0)
                state.spanOffsetsSize = 0
                state.spanLookupSize = 0
                state.spanLookup = IntArray(0)
                state.fullSpanItems = null
            }
            requestLayout()
        }
    }

    /**
     * A restore still waiting for layout is copied field by field, since the lanes do not reflect
     * it yet. Otherwise the current spanLookup, flags, anchor positions and per-lane offsets are
     * saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val pendingSavedState = pendingSavedStateInternal
        if (pendingSavedState != null) {
            return SavedState().apply {
                spanOffsets = IntArray(0)
                spanLookup = IntArray(0)
                this.spanOffsetsSize = pendingSavedState.spanOffsetsSize
                this.anchorPosition = pendingSavedState.anchorPosition
                this.visibleAnchorPosition = pendingSavedState.visibleAnchorPosition
                this.spanOffsets = pendingSavedState.spanOffsets
                this.spanLookupSize = pendingSavedState.spanLookupSize
                this.spanLookup = pendingSavedState.spanLookup
                this.isReverseLayout = pendingSavedState.isReverseLayout
                this.anchorLayoutIsFromEnd = pendingSavedState.anchorLayoutIsFromEnd
                this.lastLayoutIsRTL = pendingSavedState.lastLayoutIsRTL
                this.fullSpanItems = pendingSavedState.fullSpanItems
            }
        }
        val state = SavedState().apply {
            spanOffsets = IntArray(0)
            spanLookup = IntArray(0)
            this.isReverseLayout = this@TornLayoutManager.isReverseLayoutInternal
            this.anchorLayoutIsFromEnd = lastLayoutIsFromEnd
            this.lastLayoutIsRTL = this@TornLayoutManager.lastLayoutIsRTL
            val data = this@TornLayoutManager.spanLookup.data
            if (data.isEmpty()) {
                this.spanLookupSize = 0
            } else {
                this.spanLookup = data
                this.spanLookupSize = this.spanLookup.size
                this.fullSpanItems = this@TornLayoutManager.spanLookup.fullSpanItems
            }
        }
        if (childCount > 0) {
            // anchorPosition follows the side the layout grew from. visibleAnchorPosition is the
            // first visible item, and it becomes the anchor if the lane count differs on restore.
            state.anchorPosition = if (lastLayoutIsFromEnd) getLastChildPosition() else getFirstChildPosition()
            state.visibleAnchorPosition = firstVisibleItemPosition()

            // Offsets are stored relative to the padding edge the layout grew from: a lane start
            // of 56 with start padding 16 saves 40, which onLayoutChildren adds back to the
            // padding then in effect. Empty lanes keep the Int.MIN_VALUE marker.
            state.spanOffsetsSize = spanCountInternal
            state.spanOffsets = IntArray(spanCountInternal)
            for (i in 0 until spanCountInternal) {
                var line: Int
                if (lastLayoutIsFromEnd) {
                    line = spans[i].getEndLine(RecyclerView.UNDEFINED_DURATION)
                    if (line != RecyclerView.UNDEFINED_DURATION) {
                        line -= orientationHelpers.primary.value.getEndAfterPadding()
                    }
                } else {
                    line = spans[i].getStartLine(RecyclerView.UNDEFINED_DURATION)
                    if (line != RecyclerView.UNDEFINED_DURATION) {
                        line -= orientationHelpers.primary.value.getStartAfterPadding()
                    }
                }
                state.spanOffsets[i] = line
            }
        } else {
            state.anchorPosition = RecyclerView.NO_POSITION
            state.visibleAnchorPosition = RecyclerView.NO_POSITION
            state.spanOffsetsSize = 0
        }
        return state
    }

    /**
     * Whether lane scans for a side start from the last lane. In a vertical layout with no reverse
     * and no RTL, adding at the end scans from lane 0 and adding at the start scans from the last
     * lane; reverse flips this, and so does RTL. Horizontal layouts ignore RTL.
     */
    private fun preferLastSpan(layoutDir: Int): Boolean {
        return if (orientationInternal == RecyclerView.HORIZONTAL) {
            (layoutDir == -1) != shouldReverseLayout
        } else ((layoutDir == -1) == shouldReverseLayout) == isLayoutRTL()
    }

    /**
     * Aims layoutStateInternal at the side a scroll exposes. A positive delta continues after the
     * last child and a negative one before the first, with mAvailable set to the scroll distance,
     * so delta -70 gives direction -1 and mAvailable 70.
     */
    private fun prepareLayoutStateForDelta(delta: Int, state: State) {
        val layoutDirection: Int
        val referenceChildPosition: Int
        if (delta > 0) {
            layoutDirection = 1
            referenceChildPosition = getLastChildPosition()
        } else {
            layoutDirection = -1
            referenceChildPosition = getFirstChildPosition()
        }
        val layout = layoutStateInternal
        layout.mRecycle = true
        updateLayoutState(referenceChildPosition, state)
        setLayoutStateDirection(layoutDirection)
        layout.mCurrentPosition = referenceChildPosition + layout.mItemDirection
        layout.mAvailable = abs(delta)
    }

    /**
     * Returns views that left the laid-out area to the recycler. With mAvailable 0, as after
     * scrollBy, the cut is at the layout lines. Otherwise the cut moves in by how far the lanes
     * already reach past the line on the layout side, at most mAvailable. Example adding at the
     * start: mStartLine -300 and a largest lane start of -350 give 50, so views starting at
     * mEndLine - 50 or later go.
     */
    fun recycle(recycler: Recycler, layoutState: LayoutState) {
        if (!layoutState.mRecycle || layoutState.mInfinite) {
            return
        }
        if (layoutState.mAvailable == 0) {
            if (layoutState.mLayoutDirection == -1) {
                recycleFromEnd(recycler, layoutState.mEndLine)
            } else {
                recycleFromStart(recycler, layoutState.mStartLine)
            }
        } else {
            if (layoutState.mLayoutDirection == -1) {
                val scrolled: Int = layoutState.mStartLine - spans.maxOf { it.getStartLine(layoutState.mStartLine) }
                val line: Int = if (scrolled >= 0) {
                    layoutState.mEndLine - min(scrolled, layoutState.mAvailable)
                } else {
                    layoutState.mEndLine
                }
                recycleFromEnd(recycler, line)
            } else {
                val scrolled: Int = spans.minOf { it.getEndLine(layoutState.mEndLine) } - layoutState.mEndLine
                val line: Int = if (scrolled >= 0) {
                    layoutState.mStartLine + min(scrolled, layoutState.mAvailable)
                } else {
                    layoutState.mStartLine
                }
                recycleFromStart(recycler, line)
            }
        }
    }

    /**
     * Removes children from the last one back while they start at or after line. Each item is
     * taken from the tail of every lane it covers. The pass ends at once if any of those lanes
     * holds only one view, so no lane is emptied here.
     */
    private fun recycleFromEnd(recycler: Recycler, line: Int) {
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: break
            val child2 = orientationHelpers.primary.value
            // A child is kept if either its laid-out start or its transformed start lies before
            // line.
            if (child2.getDecoratedStart(child) < line || child2.getTransformedStartWithDecoration(child) < line) {
                break
            }
            val lp = child.layoutParams as LayoutParams
            val s = lp.span
            val spanIndex = s?.index
            val spanCount = lp.spanCount
            if (spanIndex != null && spanCount != null) {
                if (((spanIndex until (spanIndex + spanCount))).any { this.spans[it].views.size == 1 }) {
                    return  // the item is the only child of one of its spans
                }
                for (j in spanIndex until (spanIndex + spanCount)) {
                    val span2 = spans[j]
                    val viewsNo = span2.views.size
                    val lastView2 = span2.views.last()
                    span2.views.remove(lastView2)
                    val lp1 = lastView2.layoutParams as LayoutParams
                    lp1.span = null
                    lp1.spanCount = null
                    if (lp1.isItemRemoved || lp1.isItemChanged) {
                        span2.deletedSize -= orientationHelpers.primary.value
                            .getDecoratedMeasurement(lastView2)
                    }
                    if (viewsNo == 1) {
                        span2.cachedStart = Int.MIN_VALUE
                    }
                    span2.cachedEnd = Int.MIN_VALUE
                }
            }

            removeAndRecycleView(child, recycler)
        }
    }

    /**
     * Mirror of recycleFromEnd from the first child: it removes items that end at or before line
     * from the head of their lanes.
     */
    private fun recycleFromStart(recycler: Recycler, line: Int) {
        while (childCount > 0) {
            val child = getChildAt(0) ?: break
                val child2 = orientationHelpers.primary.value
            if (child2.getDecoratedEnd(child) > line || child2.getTransformedEndWithDecoration(child) > line) {
                break
            }
            val lp = child.layoutParams as LayoutParams
            val s = lp.span
            val spanIndex = s?.index
            val spanCount = lp.spanCount
            if (spanIndex != null && spanCount != null) {
                if (((spanIndex until (spanIndex + spanCount))).any { this.spans[it].views.size == 1 }) {
                    return  // the item is the only child of one of its spans
                }
                for (j in spanIndex until (spanIndex + spanCount)) {
                    val span2 = spans[j]
                    val firstView = span2.views.first()
                    span2.views.remove(firstView)
                    val lp1 = firstView.layoutParams as LayoutParams
                    lp1.span = null
                    lp1.spanCount = null
                    if (span2.views.size == 0) {
                        span2.cachedEnd = Int.MIN_VALUE
                    }
                    if (lp1.isItemRemoved || lp1.isItemChanged) {
                        span2.deletedSize -= orientationHelpers.primary.value
                            .getDecoratedMeasurement(firstView)
                    }
                    span2.cachedStart = Int.MIN_VALUE
                }
            }

            removeAndRecycleView(child, recycler)
        }
    }

    /**
     * Horizontal RTL layouts invert the reverse flag; vertical ones use it unchanged.
     */
    private fun resolveShouldLayoutReverse() {
        shouldReverseLayout = if (orientationInternal == RecyclerView.VERTICAL || !isLayoutRTL()) {
            isReverseLayoutInternal
        } else {
            !isReverseLayoutInternal
        }
    }

    /**
     * Fills the exposed side, then moves children by the distance consumed, signed like dt. For
     * example, dt -50 with fill reporting 30 gives -30, so a scroll stops where content ends.
     * mAvailable is zeroed before the final recycle so that it cuts at the layout lines.
     */
    fun scrollBy(dt: Int, recycler: Recycler, state: State): Int {
        if (childCount == 0 || dt == 0) {
            return 0
        }
        prepareLayoutStateForDelta(dt, state)
        val layout = layoutStateInternal
        val availableScroll = fill(recycler, layout, state)
        val consumed = if (layout.mAvailable < availableScroll) {
            dt
        } else if (dt < 0) {
            -availableScroll
        } else {
            availableScroll
        }
        orientationHelpers.primary.value.offsetChildren(-consumed)
        lastLayoutIsFromEnd = shouldReverseLayout
        layout.mAvailable = 0
        recycle(recycler, layout)
        return consumed
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: RecyclerView.State): Int {
        return scrollBy(dx, recycler, state)
    }

    /**
     * A restore waiting on the same anchor is kept. Any other target drops the restore's anchor
     * and offsets, so this request decides the next layout.
     */
    override fun scrollToPosition(position: Int) {
        pendingSavedStateInternal?.apply {
            if (anchorPosition == position) return@apply
            spanOffsets = IntArray(0)
            spanOffsetsSize = 0
            anchorPosition = RecyclerView.NO_POSITION
            visibleAnchorPosition = RecyclerView.NO_POSITION
        }
        pendingScrollPosition = position
        pendingScrollPositionOffset = Int.MIN_VALUE
        requestLayout()
    }

    /**
     * Always drops a pending restore's anchor and offsets, since the offset applies to the
     * requested position.
     */
    override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        pendingSavedStateInternal?.apply {
            spanOffsets = IntArray(0)
            spanOffsetsSize = 0
            anchorPosition = RecyclerView.NO_POSITION
            visibleAnchorPosition = RecyclerView.NO_POSITION
        }
        pendingScrollPosition = position
        pendingScrollPositionOffset = offset
        requestLayout()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int {
        return scrollBy(dy, recycler, state)
    }

    override fun setHorizontalScrollEnabled(enable: Boolean) {
        isHorizontalScrollEnabled = enable
    }

    /**
     * Item direction is 1 when laying out toward the end and -1 toward the start, and
     * shouldReverseLayout flips it, so a reversed layout adding at the end walks back through
     * positions.
     */
    private fun setLayoutStateDirection(direction: Int) {
        val layout = layoutStateInternal
        layout.mLayoutDirection = direction
        layout.mItemDirection = if (shouldReverseLayout xor (direction == -1)) -1 else 1
    }

    /**
     * Along the scroll axis the used size is the children's bounds plus padding; across it, the
     * lanes' total plus padding. chooseSize fits each to its spec and minimum.
     */
    override fun setMeasuredDimension(
        childrenBounds: Rect, wSpec: Int, hSpec: Int
    ) {
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom
        val width: Int
        val height: Int
        if (orientationInternal == RecyclerView.VERTICAL) {
            val usedHeight = childrenBounds.height() + verticalPadding
            height = chooseSize(hSpec, usedHeight, minimumHeight)
            val usedWidth = sizePerSpan * spanCountInternal + horizontalPadding
            width = chooseSize(wSpec, usedWidth, minimumWidth)
        } else {
            val usedWidth = childrenBounds.width() + horizontalPadding
            width = chooseSize(wSpec, usedWidth, minimumWidth)
            val usedHeight = sizePerSpan * spanCountInternal + verticalPadding
            height = chooseSize(hSpec, usedHeight, minimumHeight)
        }
        setMeasuredDimension(width, height)
    }

    override fun setVerticalScrollEnabled(enable: Boolean) {
        isVerticalScrollEnabled = enable
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: State,
        position: Int
    ) {
        val scroller = LinearSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    override fun startSmoothScroll(scroller: LinearSmoothScroller) = super.startSmoothScroll(scroller)


    /**
     * Off while a restored state waits to be applied.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return pendingSavedStateInternal == null
    }

    /**
     * Resets layoutStateInternal for a layout starting at anchorPosition, with the start and end
     * lines set to the padding edges pushed out by extra space. During a smooth scroll with a
     * target, one total space of extra goes on the target's side. After the first call, both sides
     * also get screenHeight times the paging reserve, for example 2000 × 0.5 = 1000 pixels.
     */
    private fun updateLayoutState(
        anchorPosition: Int,
        state: RecyclerView.State
    ) {
        val internalOrientationHelper = orientationHelpers.primary.value
        layoutStateInternal.mAvailable = 0
        layoutStateInternal.mCurrentPosition = anchorPosition
        var extraForStart: Int
        var extraForEnd: Int
        if (isSmoothScrolling()) {
            val targetPos: Int = state.targetScrollPosition
            if (targetPos != RecyclerView.NO_POSITION) {
                // Example: not reversed, with anchor 10 and target 40, false == false holds, so
                // the extra goes to the end.
                if (shouldReverseLayout == targetPos < anchorPosition) {
                    extraForEnd = internalOrientationHelper.getTotalSpace()
                    extraForStart = 0
                } else {
                    extraForStart = internalOrientationHelper.getTotalSpace()
                    extraForEnd = 0
                }
            } else {
                extraForEnd = 0
                extraForStart = extraForEnd
            }
        } else {
            extraForEnd = 0
            extraForStart = extraForEnd
        }

        val scroll = if (firstFrame) {
            firstFrame = false
            0
        } else
            (screenHeight * pagingReserveProvider._pagingReserve).toInt()

        extraForEnd += scroll
        extraForStart += scroll

        // Without clipToPadding, the lines run from 0 minus extra to the full end plus extra, so
        // items under the padding are laid out too.
        val clipToPadding = clipToPadding
        if (clipToPadding) {
            layoutStateInternal.mStartLine = internalOrientationHelper.getStartAfterPadding() - extraForStart
            layoutStateInternal.mEndLine = internalOrientationHelper.getEndAfterPadding() + extraForEnd
        } else {
            layoutStateInternal.mEndLine = internalOrientationHelper.getEnd() + extraForEnd
            layoutStateInternal.mStartLine = -extraForStart
        }
        layoutStateInternal.mStopInFocusable = false
        layoutStateInternal.mRecycle = true
        // Infinite when the primary axis is UNSPECIFIED (mode 0) and its end is 0. fill then
        // ignores lane targets, and recycle does nothing.
        layoutStateInternal.mInfinite = (internalOrientationHelper.getMode() == 0 && internalOrientationHelper.getEnd() == 0)
    }

    /**
     * Clears a lane's bit in remainingSpans once its edge on the layout side reaches targetLine,
     * refreshing an unknown cached edge from the lane's first or last view, so the lane must hold
     * a view. deletedSize is discounted: an end of 1100 with 200 of removed views against target
     * 1000 gives 900, so the lane still needs content.
     */
    fun updateRemainingSpans(span: Span, layoutDir: Int, targetLine: Int) {
        val deletedSize = span.deletedSize
        val children = span.views
        val spanIndex = span.index
        if (layoutDir == -1) {
            if (span.cachedStart == Int.MIN_VALUE) {
                val view = children[0]
                val lp = view.layoutParams as LayoutParams
                span.cachedStart = orientationHelpers.primary.value.getDecoratedStart(view)
            }
            if (span.cachedStart + deletedSize <= targetLine) {
                remainingSpans.set(spanIndex, false)
            }
        } else {
            if (span.cachedEnd == Int.MIN_VALUE) {
                val view = children.last()
                val lp = view.layoutParams as LayoutParams
                span.cachedEnd = orientationHelpers.primary.value.getDecoratedEnd(view)
            }
            if (span.cachedEnd - deletedSize >= targetLine) {
                remainingSpans.set(spanIndex, false)
            }
        }
    }

    companion object {

        /**
         * Largest end line across the given lanes, with def for empty ones. The array must not be
         * empty, since spans[0] is read first.
         */
        @JvmStatic
        fun getMaxEnd(spans: Array<Span>, def: Int): Int {
            var maxEnd = spans[0].getEndLine(def)
            for (i in 1 until spans.size) {
                val spanEnd = spans[i].getEndLine(def)
                if (spanEnd > maxEnd) {
                    maxEnd = spanEnd
                }
            }
            return maxEnd
        }

        /**
         * Smallest start line across the given lanes, with def for empty ones. The array must not
         * be empty.
         */
        @JvmStatic
        fun getMinStart(spans: Array<Span>, def: Int): Int {
            var minStart = spans[0].getStartLine(def)
            for (i in 1 until spans.size) {
                val spanStart = spans[i].getStartLine(def)
                if (spanStart < minStart) {
                    minStart = spanStart
                }
            }
            return minStart
        }

        /**
         * Whether a child's current size already fits spec. A fixed dimension must equal the size,
         * AT_MOST must not be exceeded, EXACTLY must match, and UNSPECIFIED accepts any size.
         */
        private fun isMeasurementUpToDate(childSize: Int, spec: Int, dimension: Int): Boolean {
            val specMode = View.MeasureSpec.getMode(spec)
            val specSize = View.MeasureSpec.getSize(spec)

            if (dimension > 0 && childSize != dimension) {
                return false
            }
            when (specMode) {
                View.MeasureSpec.AT_MOST -> {
                    return specSize >= childSize
                }

                View.MeasureSpec.EXACTLY -> {
                    return specSize == childSize
                }
            }
            return true
        }

        /**
         * Shrinks an AT_MOST or EXACTLY size by the insets without going below 0, so EXACTLY 540
         * with insets 8 and 8 gives EXACTLY 524. UNSPECIFIED, or zero insets, return spec
         * unchanged.
         */
        private fun updateSpecWithExtra(spec: Int, startInset: Int, endInset: Int): Int {
            if (startInset == 0 && endInset == 0) {
                return spec
            }
            val mode = View.MeasureSpec.getMode(spec)
            return if (mode == View.MeasureSpec.AT_MOST || mode == View.MeasureSpec.EXACTLY) {
                View.MeasureSpec.makeMeasureSpec(
                    max(0, View.MeasureSpec.getSize(spec) - startInset - endInset), mode
                )
            } else spec
        }
    }

    /**
     * One lane: its views in layout order, its cached start and end lines (Int.MIN_VALUE until read
     * from the views) and the size of its views that are being removed or changed.
     */
    inner class Span(val index: Int) {
        /**
         * An item covering several lanes appears in each of their lists.
         */
        val views = ArrayList<View>()
        /**
         * Cleared whenever the first view changes and refreshed from that view on the next read.
         */
        var cachedStart = Int.MIN_VALUE
        var cachedEnd = Int.MIN_VALUE
        /**
         * Total primary-axis size of views in this lane that are being removed or changed.
         */
        var deletedSize = 0

        /** The lane's start line, or def while the lane is empty. */
        fun getStartLine(def: Int): Int {
            // The edge is read from a view only while the cache is unknown; later reads use the
            // cache until something clears it.
            if (cachedStart == Int.MIN_VALUE && views.isNotEmpty()) {
                cachedStart = orientationHelpers.primary.value.getDecoratedStart(views[0])
            }
            return if (cachedStart != Int.MIN_VALUE) cachedStart else def
        }

        /** The lane's end line, or def while the lane is empty. */
        fun getEndLine(def: Int): Int {
            if (cachedEnd == Int.MIN_VALUE && views.isNotEmpty()) {
                cachedEnd = orientationHelpers.primary.value.getDecoratedEnd(views[views.size - 1])
            }
            return if (cachedEnd != Int.MIN_VALUE) cachedEnd else def
        }

        fun clear() {
            views.clear()
            cachedStart = Int.MIN_VALUE
            cachedEnd = Int.MIN_VALUE
            deletedSize = 0
        }

        /**
         * The farthest focusable view of an unbroken run of focusable views, walking from the lane's
         * end on which layoutDir lies and stopping at referenceChildPosition.
         */
        fun getFocusableViewAfter(referenceChildPosition: Int, layoutDir: Int): View? {
            var candidate: View? = null
            val order = if (layoutDir == LayoutState.LAYOUT_END) views.indices else views.indices.reversed()
            for (i in order) {
                val view = views[i]
                val position = getPosition(view)
                // In a reversed layout positions run the other way through the list, so the
                // reached test flips with isReverseLayoutInternal.
                val reached = if ((layoutDir == LayoutState.LAYOUT_END) != isReverseLayoutInternal) {
                    position >= referenceChildPosition
                } else {
                    position <= referenceChildPosition
                }
                if (reached || !view.hasFocusable()) {
                    break
                }
                candidate = view
            }
            return candidate
        }

        /**
         * A reversed layout stores later positions first, so the scan order is flipped.
         */
        fun findFirstPartiallyVisibleItemPosition(): Int =
            findPartiallyVisible(if (isReverseLayoutInternal) views.indices.reversed() else views.indices)

        fun findLastPartiallyVisibleItemPosition(): Int =
            findPartiallyVisible(if (isReverseLayoutInternal) views.indices else views.indices.reversed())

        /** The first view in the given order that is cut by the start or end of the visible area. */
        private fun findPartiallyVisible(order: IntProgression): Int {
            val helper = orientationHelpers.primary.value
            val start = helper.getStartAfterPadding()
            val end = helper.getEndAfterPadding()
            for (i in order) {
                val child = views[i]
                val childStart = helper.getDecoratedStart(child)
                val childEnd = helper.getDecoratedEnd(child)
                // Example: with a visible area of 0..1000, a view from -20 to 100 qualifies, and
                // one from 0 to 1000 does not.
                if (childStart <= end && childEnd >= start && (childStart < start || childEnd > end)) {
                    return getPosition(child)
                }
            }
            return RecyclerView.NO_POSITION
        }
    }

    /** A child's layout params: the first lane it was placed in and how many lanes it covers. */
    class LayoutParams : RecyclerView.LayoutParams {
        /**
         * While these are null, recycling removes the child without touching any lane.
         */
        var span: Span? = null
        var spanCount: Int? = null

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)
        constructor(width: Int, height: Int) : super(width, height)
        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }

    /**
     * Parcelable record carried in SavedState.fullSpanItems. writeToParcel writes the array size
     * and then the array, and writeIntArray adds its own length, which readIntArray in
     * createFromParcel checks against an array sized from the first count.
     */
    class FullSpanItem : Parcelable {
        var position: Int = 0
        var gapDirection: Int = 0
        var hasUnwantedGapAfter: Boolean = false
        lateinit var gapPerSpan: IntArray

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(position)
            dest.writeInt(gapDirection)
            dest.writeInt(if (hasUnwantedGapAfter) 1 else 0)
            if (gapPerSpan.isNotEmpty()) {
                dest.writeInt(gapPerSpan.size)
                dest.writeIntArray(gapPerSpan)
            } else {
                dest.writeInt(0)
            }
        }

        override fun toString(): String {
            return "FullSpanItem{" +
                "mPosition=" + position +
                ", mGapDir=" + gapDirection +
                ", mHasUnwantedGapAfter=" + hasUnwantedGapAfter +
                ", mGapPerSpan=" + Arrays.toString(gapPerSpan) +
                '}'
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FullSpanItem> = object : Parcelable.Creator<FullSpanItem> {
                // Reads in writeToParcel's order.
                override fun createFromParcel(src: Parcel): FullSpanItem = FullSpanItem().apply {
                    position = src.readInt()
                    gapDirection = src.readInt()
                    hasUnwantedGapAfter = src.readInt() == 1
                    val size = src.readInt()
                    gapPerSpan = IntArray(size)
                    if (size > 0) {
                        src.readIntArray(gapPerSpan)
                    }
                }

                override fun newArray(size: Int): Array<FullSpanItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Lane state carried across recreation: the anchor positions, per-lane offsets from the
     * padding edge, spanLookup, the flags and fullSpanItems. When a size field is positive it must
     * equal its array's length, since readIntArray rejects a length mismatch.
     */
    class SavedState : Parcelable {
        var anchorPosition: Int = 0
        var visibleAnchorPosition: Int = 0
        var spanOffsetsSize: Int = 0
        lateinit var spanOffsets: IntArray
        var spanLookupSize: Int = 0
        lateinit var spanLookup: IntArray
        var isReverseLayout: Boolean = false
        var anchorLayoutIsFromEnd: Boolean = false
        var lastLayoutIsRTL: Boolean = false
        var fullSpanItems: List<*>? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dst: Parcel, flags: Int) {
            dst.writeInt(anchorPosition)
            dst.writeInt(visibleAnchorPosition)
            dst.writeInt(spanOffsetsSize)
            // A zero-size array is not written, and the reader skips it using the same size field.
            if (spanOffsetsSize > 0) {
                dst.writeIntArray(spanOffsets)
            }
            dst.writeInt(spanLookupSize)
            if (spanLookupSize > 0) {
                dst.writeIntArray(spanLookup)
            }
            dst.writeInt(if (isReverseLayout) 1 else 0)
            dst.writeInt(if (anchorLayoutIsFromEnd) 1 else 0)
            dst.writeInt(if (lastLayoutIsRTL) 1 else 0)
            // writeList writes each FullSpanItem through its Parcelable form, so reading needs
            // FullSpanItem's class loader.
            dst.writeList(fullSpanItems)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                // Reads in writeToParcel's order; an array whose size was written as 0 is empty.
                override fun createFromParcel(src: Parcel): SavedState = SavedState().apply {
                    anchorPosition = src.readInt()
                    visibleAnchorPosition = src.readInt()
                    spanOffsetsSize = src.readInt()
                    // coerceAtLeast stops a negative size from failing IntArray creation.
                    spanOffsets = IntArray(spanOffsetsSize.coerceAtLeast(0))
                    if (spanOffsetsSize > 0) {
                        src.readIntArray(spanOffsets)
                    }
                    spanLookupSize = src.readInt()
                    spanLookup = IntArray(spanLookupSize.coerceAtLeast(0))
                    if (spanLookupSize > 0) {
                        src.readIntArray(spanLookup)
                    }
                    isReverseLayout = src.readInt() == 1
                    anchorLayoutIsFromEnd = src.readInt() == 1
                    lastLayoutIsRTL = src.readInt() == 1
                    fullSpanItems = src.readArrayList(FullSpanItem::class.java.classLoader)
                }

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
