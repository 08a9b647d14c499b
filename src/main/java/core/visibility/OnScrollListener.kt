package core.visibility

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.commonmenu.animations.HorizontalItemsOnboardingAnimation
import com.yandex.browser.flexntp.FlexNtpViewDelegateImpl
import com.yandex.browser.ntp.snowfall.SnowfallControllerObserver
import com.yandex.browser.ntp.snowfall.SnowfallNtpScrollTrackerImpl
import com.yandex.browser.passman.passwordlist.PasswordListViewController
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import core.flex.ui.OrientationAwareRecyclerView
import flex.engine.DocumentEngine
import flex.engine.event.tracker.documentEvents.DocumentEvent
import kotlin.math.abs
import org.chromium.components.browser_ui.widget.selectable_list.SelectableListLayout
import com.yandex.browser.tablist.view.grid.folder.TabFolderTutorialHolder
import ru.yandex.mt.ui.dict.MtUiDictViewController
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrCarouselViewHolder
import ru.yandex.mt.ui.utils.ScrollSnapHelper
import ru.yandex.searchplugin.dialog.ui.ScrollSpaceController
import ru.yandex.searchplugin.utils.Device

/**
 * Scroll listener shared by several screens; [classId] selects the behaviour
 * and [onVisibleRangeChanged] holds the object it works on.
 */
class OnScrollListener(
    @JvmField val onVisibleRangeChanged: Any,
    @JvmField val classId: Int,
) : RecyclerView.OnScrollListener() {

    // The preferences wrapper is not used.
    constructor(
        impl: CommonPreferencesWrapperImpl,
        onVisibleRangeChanged: HorizontalItemsOnboardingAnimation,
    ) : this(onVisibleRangeChanged, 3)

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

            // One-shot. The first onScrolled, including the 0, 0 call after layout, stores the
            // flag, zeroes the limit and removes this listener.
            3 -> {
                CommonPreferences.setBoolean("common_menu_items_scrolled", true)
                (onVisibleRangeChanged as HorizontalItemsOnboardingAnimation).limit = 0
                recyclerView.removeOnScrollListener(this)
            }

            4 -> {
                val snowfallNtpScrollTrackerImpl =
                    (onVisibleRangeChanged as FlexNtpViewDelegateImpl).snowfallNtpScrollTracker.value
                        as SnowfallNtpScrollTrackerImpl?
                if (snowfallNtpScrollTrackerImpl != null) {
                    // Every scroll event melts each observer's drift and restarts its delayed
                    // fall.
                    for (observer in snowfallNtpScrollTrackerImpl.observable.observers as Iterable<*>) {
                        val snowfallController = (observer as SnowfallControllerObserver).controller
                        val snowfallView = snowfallController.snowfallView
                        if (snowfallView != null) {
                            snowfallView.meltSnowDrift()
                        }
                        snowfallController.startFallingDelayed()
                    }
                }
            }

            6 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val mOnControllerScrollListener =
                        (onVisibleRangeChanged as PasswordListViewController).mOnControllerScrollListener
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                    checkNotNull(mOnControllerScrollListener)
                }
            }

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
            15 -> (onVisibleRangeChanged as MtUiDictViewController).syncTabs(true)

            17 -> {
                val scrollSnapHelper = onVisibleRangeChanged as ScrollSnapHelper
                val center = (recyclerView.left + recyclerView.right) / 2
                val children = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
                // The child whose center is closest to the center of the list
                val next = children.minByOrNull { abs(center - (it.left + it.right) / 2) }
                if (next != null) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager != null) {
                        val position =
                            layoutManager.getPosition(next)
                        // The listener fires only on a change, but the position is stored every
                        // time.
                        if (scrollSnapHelper.currentSelectedPosition != position) {
                            val onSelectedItemPositionChangedListener = scrollSnapHelper.onSelectedItemPositionChangedListener
                            onSelectedItemPositionChangedListener?.invoke(position)
                        }
                        scrollSnapHelper.currentSelectedPosition = position
                    }
                }
            }


            // Only upward scrolls shrink the space, by the positive amount -dy.
            20 -> if (dy < 0) (onVisibleRangeChanged as ScrollSpaceController).decreaseScrollSpace(
                -dy
            )

            else -> {}
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (classId) {
            0 -> VisibleRangeNotifier.notifyRangeChanged(
                recyclerView,
                onVisibleRangeChanged as () -> Unit
            )

            2 -> if (newState == 0) SuggestsContentItem.`_access$tryLogVisibility`(onVisibleRangeChanged as SuggestsContentItem)
            // In RecyclerView, states 1 and 2 are dragging and settling, so the keyboard is hidden
            // for any movement.
            5 -> if (newState == 1 || newState == 2) Device.hideKeyboard(onVisibleRangeChanged as AppCompatActivity)
            6 -> {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (layoutManager != null) {
                    val mOnControllerScrollListener =
                        (onVisibleRangeChanged as PasswordListViewController).mOnControllerScrollListener
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                    checkNotNull(mOnControllerScrollListener)
                }
            }

            // One-shot. The first move out of idle marks the list scrolled and removes this listener.
            7 -> if (newState != 0) {
                recyclerView.removeOnScrollListener(this)
                (onVisibleRangeChanged as TabFolderTutorialHolder).scrolled = true
            }

            // Kind 9 cut: a sliding-menu scroll reporter; no file creates it and the holder it reads
            // (expandController, scrollReported, viewProvider...) is in no file.

            // Any non-idle state counts as scrolling.
            10 -> (onVisibleRangeChanged as OrientationAwareRecyclerView).scrolling = newState != 0
            11 -> (onVisibleRangeChanged as DocumentEngine).eventSender.send(
                DocumentEvent.ScrollEvent.OnScrollStateChanged(
                    newState
                )
            )

            16 -> if (newState == 0) {
                val mtUiAbbrCarouselViewHolder =
                    onVisibleRangeChanged as MtUiAbbrCarouselViewHolder
                val snapHelper = mtUiAbbrCarouselViewHolder.snapHelper
                val layoutManager = mtUiAbbrCarouselViewHolder.carousel.layoutManager
                // -1 stands when there is no layout manager or snap view.
                var snapPosition = -1
                if (layoutManager != null) {
                    val findSnapView = snapHelper.findSnapView(layoutManager)
                    if (findSnapView != null) {
                        snapPosition = layoutManager.getPosition(findSnapView)
                    }
                }
                if (mtUiAbbrCarouselViewHolder.snapPosition != snapPosition) {
                    checkNotNull(mtUiAbbrCarouselViewHolder.definitionsReporter)
                    mtUiAbbrCarouselViewHolder.snapPosition = snapPosition
                }
            }

            // Cleared to -1 as soon as a drag starts.
            // Kind 18 cut: no file creates it, and its AdjustScrollLayoutManager is in no file.

            // Kind 19 cut: no file creates it (see onScrolled).

            else -> {}
        }
    }
}
