/*
 * Grid layout manager that lets callers turn off scrolling on either axis, enlarges the off-screen
 * layout area, and fires a pagination callback when laid-out content nears the bottom.
 * isOptimizedPaginationCalculationEnabled is read on each call and picks the mode. When it is
 * false, calculateExtraLayoutSpace adds drawingOffset. When it is true, onLayoutChildren compares
 * child bottoms against pagingOffset. The paginationTriggered flag latches after a trigger and is
 * cleared when scrolling goes idle or the item count grows.
 */
package just.adapter.scroll

import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import just.adapter.RecyclerViewLayoutHelper

class ScrollControlGridLayoutManager(
    private val drawingOffset: () -> Number,
    private val pagingOffset: () -> Number,
    private val onPaginationTrigger: (() -> Unit)?,
    private val supportsPredictiveItemAnimations: () -> Boolean?,
    private val isOptimizedPaginationCalculationEnabled: () -> Boolean
) : GridLayoutManager(null, 60), ScrollControlLayoutManager, RecyclerViewLayoutHelper {
    private val handler = Handler(Looper.getMainLooper())
    private var lastItemCount = 0
    private var paginationTriggered = false
    private var isVerticalScrollEnabled = true
    private var isHorizontalScrollEnabled = true

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)

        // This runs only in non-optimized mode, where the drawing offset is added to every entry
        // the superclass filled in; for example, entries 0 and 0 with an offset of 300 both become
        // 300.
        if (!isOptimizedPaginationCalculationEnabled()) {
            val drawingOffset = drawingOffset().toInt()
            for (i in extraLayoutSpace.indices) {
                extraLayoutSpace[i] += drawingOffset
            }
        }
    }

    /**
     * Clearing the latch when scrolling stops lets a later layout pass trigger pagination again.
     */
    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            paginationTriggered = false
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return isHorizontalScrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isVerticalScrollEnabled && super.canScrollVertically()
    }

    override fun firstVisibleItemPosition(): Int = findFirstVisibleItemPosition()

    override fun lastVisibleItemPosition(): Int = findLastVisibleItemPosition()

    override fun startSmoothScroll(scroller: LinearSmoothScroller) = super.startSmoothScroll(scroller)

    override fun setHorizontalScrollEnabled(enabled: Boolean) {
        isHorizontalScrollEnabled = enabled
    }

    override fun setVerticalScrollEnabled(enabled: Boolean) {
        isVerticalScrollEnabled = enabled
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        // A null from the provider falls back to GridLayoutManager's own answer.
        val supports = supportsPredictiveItemAnimations.invoke()
        if (supports != null) {
            return supports
        }
        return super.supportsPredictiveItemAnimations()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)

        if (isOptimizedPaginationCalculationEnabled()) {
            // State must be non-null in optimized mode, because the !! throws otherwise.
            val itemCount = state!!.itemCount

            // Growth such as 20 to 40 items means a page arrived, so another trigger is allowed.
            if (itemCount > lastItemCount) {
                paginationTriggered = false
            }
            lastItemCount = itemCount

            val pagingOffset = pagingOffset().toInt()
            val itemAmount = state.itemCount
            val pagingEnabled = onPaginationTrigger != null && !paginationTriggered
            val isRecyclerViewEmpty = itemAmount == 0 || childCount == 0

            if (pagingEnabled && !isRecyclerViewEmpty) {
                // Finds the largest decorated bottom among the attached children, skipping null
                // children.
                var maxX = Int.MIN_VALUE
                for (index in 0 until childCount) {
                    val view = getChildAt(index) ?: continue
                    val bottom = getDecoratedBottom(view)
                    if (bottom > maxX) {
                        maxX = bottom
                    }
                }

                // For example, with a height of 1000 and a paging offset of 200, the trigger fires
                // once any child's bottom reaches 800.
                if (maxX >= height - pagingOffset) {
                    paginationTriggered = true
                    // Posting makes the callback run after the current layout pass instead of
                    // inside it.
                    handler.post { onPaginationTrigger?.invoke() }
                }
            }
        }
    }
}
