package core.visibility

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import core.flex.ui.OrientationAwareRecyclerView
import flex.engine.DocumentEngine
import flex.engine.event.tracker.documentEvents.DocumentEvent
import org.chromium.components.browser_ui.widget.selectable_list.SelectableListLayout

/**
 * Scroll listener shared by several screens; [classId] selects the behaviour
 * and [onVisibleRangeChanged] holds the object it works on.
 */
class OnScrollListener(
    @JvmField val onVisibleRangeChanged: Any,
    @JvmField val classId: Int,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (classId) {
            // Range changes are reported from both callbacks, so they reach the callback on
            // movement and on state changes.
            0 -> VisibleRangeNotifier.notifyRangeChanged(
                recyclerView,
                onVisibleRangeChanged as () -> Unit
            )

            // Kind 1 cut: a copy of the recycler view library's fast-scroller listener; no file
            // creates it.

            // Kind 3 moved, body unchanged, to
            // com.yandex.browser.commonmenu.animations.HorizontalItemsOnboardingAnimation$ScrollListener.

            // Kinds 4, 5, 7, 15, 16 and 17 moved, bodies unchanged, beside their creators, to
            // FlexNtpViewDelegateImpl$ScrollListener, FlexComponentServicesInjector$ScrollListener,
            // TabFolderController$ScrollListener, MtUiDictViewController$ScrollListener,
            // MtUiAbbrCarouselViewHolder$ScrollListener and ScrollSnapHelper$ScrollListener; kind 2
            // to SuggestsContentItem$ScrollListener; kind 6 to PasswordListViewController$ScrollListener.

            8 -> {
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                val adapter = (onVisibleRangeChanged as DivPagerView).viewPager.adapter
                val itemCount = adapter?.itemCount ?: 0
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val findLastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Wrap-around for the pager. Scrolling forward within the last two positions jumps
                // to position 2. Scrolling back with nothing past position 1 visible jumps to
                // itemCount - 3. For 10 items, a forward scroll that shows position 8 jumps to 2,
                // and a backward scroll that shows position 1 jumps to 7.
                if (findFirstVisibleItemPosition >= itemCount - 2 && dx > 0) recyclerView.scrollToPosition(
                    2
                ) else if (findLastVisibleItemPosition <= 1 && dx < 0) recyclerView.scrollToPosition(
                    itemCount - 3
                )
            }

            11 -> (onVisibleRangeChanged as DocumentEngine).eventSender.send(
                DocumentEvent.ScrollEvent.OnScrolled(
                    recyclerView.computeVerticalScrollOffset(),
                    recyclerView.computeHorizontalScrollOffset(),
                    dx,
                    dy
                )
            )

            // Kinds 12 (a fill-space decoration read as the merged e0), 13 (StickyViewController, in
            // no file) and 19 (NoScrollableViewController, reading KeysetHandle's private annotations)
            // cut: no file creates them.

            14 -> (onVisibleRangeChanged as SelectableListLayout).setToolbarShadowVisibility()

            // Kind 20 moved, body unchanged, to ScrollSpaceController$ScrollListener beside its creator.

            else -> {}
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (classId) {
            0 -> VisibleRangeNotifier.notifyRangeChanged(
                recyclerView,
                onVisibleRangeChanged as () -> Unit
            )

            // Kind 6 moved (see onScrolled).

            // Kind 9 cut: a sliding-menu scroll reporter; no file creates it and the holder it reads
            // (expandController, scrollReported, viewProvider...) is in no file.

            // Any non-idle state counts as scrolling.
            10 -> (onVisibleRangeChanged as OrientationAwareRecyclerView).scrolling = newState != 0
            11 -> (onVisibleRangeChanged as DocumentEngine).eventSender.send(
                DocumentEvent.ScrollEvent.OnScrollStateChanged(
                    newState
                )
            )

            // Cleared to -1 as soon as a drag starts.
            // Kind 18 cut: no file creates it, and its AdjustScrollLayoutManager is in no file.

            // Kind 19 cut: no file creates it (see onScrolled).

            else -> {}
        }
    }
}
