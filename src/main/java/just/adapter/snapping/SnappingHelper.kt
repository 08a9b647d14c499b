/*
 * Snaps a RecyclerView to an item when a fling, drag or settle ends. attachToRecyclerView installs
 * a fling listener and a scroll listener. The fling listener predicts how far the list would
 * travel, asks snappingCalculator for a target view and the distance to it, starts a smooth scroll
 * and notifies snappingCallbacksHelper. The scroll listener tracks state changes. While a
 * post-drag settle runs, it trims the predicted distance at the list edges, stops the scroll and
 * re-targets. On idle it snaps to the nearest item unless a fling snap already ran. The listeners
 * share seekDistance and the afterFlingSnapping and afterStopScrollCall flags, which the idle
 * transition resets.
 */
package just.adapter.snapping

import android.util.DisplayMetrics
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.OnFlingListener
import androidx.recyclerview.widget.RecyclerView.OnScrollListener
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_SETTLING
import com.google.crypto.tink.subtle.PrfHmacJce
import core.flex.ui.OrientationAwareRecyclerView
import just.adapter.RecyclerViewLayoutHelper
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sign
import ru.rustore.sdk.pushclient.delivery.l
import yads.k92

/**
 * The two item providers are passed on to snappingCalculator as well, so targets and the callbacks
 * read from nearestView.item come from the same source.
 */
class SnappingHelper(
        private val snappingItemProvider: SnappingItemProvider,
        private val itemViewProvider: ItemViewProvider,
        private val snappingCallbacksHelper: PrfHmacJce,
) {
        /**
         * Scroll friction appears twice in the fling distance formula: in the coefficient and
         * inside the logarithm.
         */
        @Suppress("DEPRECATION") private val flingFriction: Float = ViewConfiguration.getScrollFriction()
        private val orientationHelperProvider = OrientationHelperProvider()
        /**
         * -1f means not yet computed. The first non-null attach sets it and later attaches keep
         * that value.
         */
        private var ppi = -1f
        /**
         * Used only in the settle re-snap, where it turns the vertical snap component into the dy
         * passed to smoothScrollBy, given whether that component is positive.
         */
        private val offsetManager = k92(0, 0)

        /**
         * Signed predicted travel along the scroll axis. It is set by onFling, trimmed at list
         * edges while settling, and zeroed whenever the state becomes anything but SETTLING. Zero
         * means no fling prediction is active.
         */
        private var seekDistance = 0
        /**
         * True once a fling or settle snap has been started, so the next idle skips finalSnapView.
         * Cleared on every idle.
         */
        private var afterFlingSnapping = false
        /**
         * Raised just before stopScroll so the idle transition that call triggers does not report
         * completion. That same idle clears it.
         */
        private var afterStopScrollCall = false
        /**
         * Every snap target and snap distance below comes from this object's
         * calculateViewForSnapping and calculateDistanceToFinalSnap.
         */
        private val snappingCalculator = l(
                snappingItemProvider,
                itemViewProvider,
                orientationHelperProvider,
                22,
        )

        /**
         * Returning true consumes the fling, so RecyclerView runs no fling of its own. Returning
         * false leaves the fling to RecyclerView.
         */
        private val flingListener: OnFlingListener = object : OnFlingListener() {

                override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                        // Reads the outer recyclerView property into a local so the null check
                        // holds for the rest of the method.
                        val recyclerView = recyclerView
                        if (recyclerView == null) return false
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager == null) return false

                        // Uses the velocity of the scrollable axis. Below, c is the friction times
                        // ppi times fixed factors, and the distance is
                        // c·exp(ln(0.35·|v|/c)·D/(D−1)), signed like the velocity. With D ≈ 2.358
                        // the exponent is about 1.736. So if 0.35·|v|/c is 2, the distance is
                        // about 3.33·c. A zero velocity gives ln(0), and the result is 0.
                        val velocity: Int =
                                if (layoutManager.canScrollHorizontally()) velocityX else velocityY

                        //Обрабатываем инерцию скроллинга
                        seekDistance = (flingFriction * (ppi * 386.0878f * 0.84f) * exp(
                                ln((0.35f * abs(velocity) / (flingFriction * (ppi * 386.0878f * 0.84f))).toDouble()) * (DECELERATION_RATE / (DECELERATION_RATE - 1.0))
                        )).toDouble()
                                .times(sign(velocity.toDouble())).toInt()
                        // Set before any early return. Even a fling that finds no target keeps the
                        // next idle from calling finalSnapView.
                        afterFlingSnapping = true
                        val scrollDirection = toScrollDirection(velocity)
                        // The target is chosen from the predicted landing distance and direction,
                        // not from the current position alone.
                        val nearestView = snappingCalculator.calculateViewForSnapping(
                                layoutManager,
                                scrollDirection,
                                seekDistance,
                        )
                        // With no target the fling is left unconsumed.
                        if (nearestView == null) return false
                        val distanceToFinalSnap = snappingCalculator.calculateDistanceToFinalSnap(
                                layoutManager,
                                scrollDirection,
                                nearestView.view,
                        )
                        // Already aligned: the fling is consumed with no scroll and no started
                        // notification.
                        if (distanceToFinalSnap[0] == 0 && distanceToFinalSnap[1] == 0) return true
                        // Items without snappingCallbacks still snap but get no notifications.
                        val snappingCallback = nearestView.item.snappingCallbacks
                        if (snappingCallback != null) {
                                snappingCallbacksHelper.notifySnappingScrollStarted(snappingCallback)
                        }

                        // The smooth scroll puts the list into SETTLING after DRAGGING, which lets
                        // onScrolled refine this snap using seekDistance.
                        this@SnappingHelper.recyclerView?.smoothScrollBy(
                                distanceToFinalSnap[0],
                                distanceToFinalSnap[1],
                        )

                        return true
                }
        }

        /**
         * Snaps to the nearest item with no direction and no predicted travel. Runs on an idle
         * with no fling snap, and when a state change follows SETTLING then DRAGGING.
         */
        private fun finalSnapView() {
                val layoutManager = recyclerView?.layoutManager ?: return
                val nearestView = snappingCalculator.calculateViewForSnapping(
                        layoutManager,
                        ScrollDirection.IDLE,
                        0,
                )
                if (nearestView == null) return
                val distanceToFinalSnap = snappingCalculator.calculateDistanceToFinalSnap(
                        layoutManager,
                        ScrollDirection.IDLE,
                        nearestView.view,
                )
                // Zero distance means already aligned, so nothing scrolls and no started
                // notification is sent.
                if (distanceToFinalSnap[0] == 0 && distanceToFinalSnap[1] == 0) return
                val snappingCallback = nearestView.item.snappingCallbacks
                if (snappingCallback != null) {
                        snappingCallbacksHelper.notifySnappingScrollStarted(snappingCallback)
                }
                // Uses the three-argument overload on the OrientationAwareRecyclerView instance
                // with false.
                recyclerView?.smoothScrollBy(
                        distanceToFinalSnap[0],
                        distanceToFinalSnap[1],
                        false,
                )
        }

        /**
         * Holds its own state copies, since onScrolled needs the current and previous states that
         * onScrollStateChanged records.
         */
        private val scrollListener: OnScrollListener = object : OnScrollListener() {
                // True after any non-zero delta since the last idle. An idle reached without
                // movement does not snap or report completion.
                private var scrolled: Boolean = false
                private var scrollState: Int = SCROLL_STATE_IDLE
                // Together with scrollState, this tells whether the list is settling after a drag
                // (released by the user) or after idle (a programmatic smooth scroll).
                private var prevScrollState: Int = SCROLL_STATE_IDLE
                // Axis travel accumulated during the current settle. Adding it to a view edge
                // gives where that edge was when the settle began. Reset whenever the state leaves
                // SETTLING.
                private var settlingDistance = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        if (dx != 0 || dy != 0) {
                                scrolled = true
                        }
                        // Reported on every scrolled frame while the user drags.
                        if (scrollState == SCROLL_STATE_DRAGGING) {
                                snappingCallbacksHelper.notifySnappingScrollDragged()
                        }

                        // Only a settle that directly follows a drag is refined. Scrolls started
                        // from idle, including this method's own re-snap after stopScroll, pass
                        // through untouched.
                        if ((scrollState != SCROLL_STATE_SETTLING) || (prevScrollState != SCROLL_STATE_DRAGGING)) return
                        val layoutManager = recyclerView.layoutManager ?: return
                        val distance: Int = if (layoutManager.canScrollHorizontally()) dx else dy
                        settlingDistance += distance

                        // Direction comes from this frame's delta. A zero delta gives IDLE, which
                        // leaves seekDistance unchanged below.
                        val scrollDirection = toScrollDirection(distance)
                        // Если запланированная инерцией позиция остановки за границей списка, корректируем дистанцию до края
                        if (seekDistance != 0) {
                                // Without an orientation helper the prediction is kept as is.
                                val or = layoutManager.let(orientationHelperProvider::getOrientationHelper)
                                if (or != null) {
                                        seekDistance = when (scrollDirection) {
                                                ScrollDirection.FORWARD -> {
                                                        // Only LinearLayoutManager and
                                                        // RecyclerViewLayoutHelper report positions. Other
                                                        // managers yield null, which fails the last-item
                                                        // test and keeps seekDistance.
                                                        val lastVisible: Int? = when (layoutManager) {
                                                                is LinearLayoutManager -> {
                                                                        layoutManager.findLastVisibleItemPosition()
                                                                }

                                                                is RecyclerViewLayoutHelper -> {
                                                                        layoutManager.lastVisibleItemPosition()
                                                                }

                                                                else -> {
                                                                        null
                                                                }
                                                        }
                                                        when {
                                                                // The prediction is only trimmed once the last
                                                                // adapter item is on screen.
                                                                lastVisible == NO_POSITION || lastVisible != layoutManager.getItemCount() - 1 -> {
                                                                        seekDistance
                                                                }

                                                                else -> {
                                                                        // Example: after 100 px of forward settle, the last
                                                                        // item ends at 1300 with endAfterPadding 1000. The
                                                                        // edge at settle start is 1400, so seekDistance
                                                                        // becomes 400, and 300 remain from now.
                                                                        val lastItemEdge =
                                                                                (or.getDecoratedEnd(
                                                                                        layoutManager.findViewByPosition(
                                                                                                lastVisible,
                                                                                        ),
                                                                                ) + settlingDistance)
                                                                        val remainingToScroll = lastItemEdge - or.endAfterPadding
                                                                        remainingToScroll
                                                                }
                                                        }

                                                }

                                                ScrollDirection.BACKWARD -> {
                                                        // Mirror of the forward case, using the first item
                                                        // and the start padding.
                                                        val firstVisible: Int? = when (layoutManager) {
                                                                is LinearLayoutManager -> {
                                                                        layoutManager.findFirstVisibleItemPosition()
                                                                }

                                                                is RecyclerViewLayoutHelper -> {
                                                                        layoutManager.firstVisibleItemPosition()
                                                                }

                                                                else -> {
                                                                        null
                                                                }
                                                        }
                                                        when {
                                                                // Trimmed only when adapter position 0 is visible.
                                                                firstVisible == NO_POSITION || firstVisible != 0 -> {
                                                                        seekDistance
                                                                }

                                                                else -> {
                                                                        val firstVisibleView = layoutManager.findViewByPosition(
                                                                                firstVisible
                                                                        )
                                                                        // If the first item's view cannot be found, the
                                                                        // prediction is kept.
                                                                        if (firstVisibleView == null) {
                                                                                seekDistance
                                                                        } else {
                                                                                val firstItemEdge =
                                                                                        (or.getDecoratedStart(
                                                                                                firstVisibleView,
                                                                                        ) + settlingDistance)
                                                                                // Example: settlingDistance −100, the first item
                                                                                // starts at −250 and startAfterPadding is 0. The
                                                                                // edge is −350, so seekDistance becomes −350, and
                                                                                // −250 remain.
                                                                                val remainingToScroll = firstItemEdge - or.startAfterPadding
                                                                                remainingToScroll
                                                                        }

                                                                }
                                                        }
                                                }

                                                //seek не обрабатываем
                                                else -> {
                                                        seekDistance
                                                }
                                        }
                                }
                        }

                        // No fling prediction, so the settle continues without re-targeting.
                        if (seekDistance == 0) return
                        val nearestView = snappingCalculator.calculateViewForSnapping(
                                layoutManager,
                                scrollDirection,
                                seekDistance - settlingDistance,
                        )
                        if (nearestView == null) return
                        val snappingCallback = nearestView.item.snappingCallbacks

                        // Raised before stopScroll, because stopScroll moves the list to idle and
                        // runs onScrollStateChanged at once. That run then skips the completed
                        // notification, clears the flags and zeroes seekDistance.
                        afterStopScrollCall = true
                        recyclerView.stopScroll() // Остановка списка

                        // Set after stopScroll, because that idle transition cleared it. Keeping
                        // it true stops the idle that ends the re-snap from calling finalSnapView.
                        afterFlingSnapping = true
                        val distanceToFinalSnap = snappingCalculator.calculateDistanceToFinalSnap(
                                layoutManager,
                                scrollDirection,
                                nearestView.view,
                        )
                        // Already aligned after stopping, so started and completed are reported
                        // together and nothing scrolls.
                        if (distanceToFinalSnap[0] == 0 && distanceToFinalSnap[1] == 0) {
                                if (snappingCallback != null) {
                                        snappingCallbacksHelper.notifySnappingScrollStarted(snappingCallback)
                                        snappingCallbacksHelper.notifySnappingScrollCompleted()
                                }
                                return
                        } else {
                                if (snappingCallback != null) {
                                        snappingCallbacksHelper.notifySnappingScrollStarted(snappingCallback)
                                }
                                // Starts from idle, so the guard above ignores this scroll's
                                // frames. The idle at its end sends the completed notification.
                                recyclerView.smoothScrollBy(
                                        distanceToFinalSnap[0],
                                        offsetManager.getOffset(distanceToFinalSnap[1], distanceToFinalSnap[1] > 0),
                                )
                        }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        // Computed before the states shift. It is true when the list went from
                        // SETTLING to DRAGGING (the user caught a settling list) and a new state
                        // now arrives.
                        val settling = prevScrollState == SCROLL_STATE_SETTLING && scrollState == SCROLL_STATE_DRAGGING
                        prevScrollState = scrollState
                        scrollState = newState

                        // Leaving SETTLING ends any prediction, so a later settle starts from zero
                        // travel.
                        if (newState != SCROLL_STATE_SETTLING) {
                                settlingDistance = 0
                                seekDistance = 0
                        }
                        if (newState == SCROLL_STATE_IDLE) {
                                // An idle without movement neither snaps nor reports completion,
                                // but it still resets the flags.
                                if (scrolled) {
                                        if (!afterFlingSnapping) {
                                                finalSnapView()
                                        }
                                        if (!afterStopScrollCall) {
                                                snappingCallbacksHelper.notifySnappingScrollCompleted()
                                        }
                                }
                                afterFlingSnapping = false
                                afterStopScrollCall = false
                                scrolled = false
                        }
                        // Runs whatever newState is, after the snap and reset above.
                        if (settling) {
                                finalSnapView()
                        }
                }
        }

        /** attach rv to snapping helper***/
        fun attachToRecyclerView(rv: OrientationAwareRecyclerView?) {
                // Re-attaching the same view would add the scroll listener twice and hit the
                // fling-listener check.
                if (recyclerView == rv) {
                        return  // nothing to do
                }
                // Detaches both listeners from the previous view before switching.
                recyclerView?.apply {
                        removeOnScrollListener(scrollListener)
                        onFlingListener = null
                }
                recyclerView = rv
                // ppi is density times DENSITY_DEFAULT (160). For example, density 2.0 gives 320.
                // It is computed only while still -1f.
                recyclerView?.let { recyclerView ->
                        if (ppi == -1f) ppi = recyclerView.context.resources.displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT.toFloat()
                        recyclerView.addOnScrollListener(scrollListener)
                        // The view must have no fling listener already. Otherwise an
                        // IllegalStateException is thrown after the scroll listener has already
                        // been added.
                        if (recyclerView.onFlingListener != null) {
                                throw IllegalStateException("An instance of OnFlingListener already set.")
                        } else {
                                recyclerView.onFlingListener = flingListener
                        }
                }
                snappingCallbacksHelper.maxOutputLength = 3
                snappingCallbacksHelper.key = null

        }

        /**
         * Both listeners read this, and null makes every snap path return early. Assigning it
         * directly does not install or remove the listeners.
         */
        var recyclerView: OrientationAwareRecyclerView? = null

        /**
         * DECELERATION_RATE is about 2.358 (−0.2485 / −0.1054). The fling formula uses it through
         * the exponent D/(D−1) ≈ 1.736.
         */
        private companion object {
                /** The platform fling's deceleration exponent base (as in OverScroller). */
                val DECELERATION_RATE = ln(0.78) / ln(0.9)
        }
}
