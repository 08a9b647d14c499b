package core.visibility

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alice.contextmenu.actions.Alice2SuggestsPreferencesEditor
import com.yandex.alice.ui.cloud2.content.suggests.SuggestsContentItem
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.commonmenu.animations.HorizontalItemsOnboardingAnimation
import com.yandex.browser.flexntp.FlexNtpViewDelegateImpl
import com.yandex.browser.ntp.snowfall.SnowfallControllerObserver
import com.yandex.browser.ntp.snowfall.SnowfallNtpScrollTrackerImpl
import com.yandex.browser.passman.passwordlist.PasswordListViewController
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.omnibarmenu.MenuAdapter
import com.yandex.yatagan.Lazy
import core.flex.ui.OrientationAwareRecyclerView
import flex.engine.DocumentEngine
import flex.engine.event.tracker.documentEvents.DocumentEvent
import flex.section.divkit.DivkitItem
import flex.utils.android.dpToPx
import just.adapter.sticky.StickyViewController
import ru.yandex.searchplugin.dialog.ui.setPosition
import kotlin.math.abs
import just.adapter.snapping.toScrollDirection
import org.chromium.components.browser_ui.widget.selectable_list.SelectableListLayout
import ru.rustore.sdk.appupdate.e0
import com.yandex.browser.tablist.view.grid.folder.TabFolderTutorialHolder
import ru.yandex.mt.ui.dict.MtUiDictViewController
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrCarouselViewHolder
import ru.yandex.mt.ui.utils.ScrollSnapHelper
import ru.yandex.searchplugin.dialog.ui.NoScrollableViewController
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

            12 -> {
                val fillSpaceDecoration = onVisibleRangeChanged as e0
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val orientationHelper =
                        fillSpaceDecoration.getOrientationHelper(layoutManager)
                    if (orientationHelper != null) {
                        val totalSpace = orientationHelper.totalSpace
                        // A zero total space means the list has no size yet, so nothing is
                        // computed.
                        if (totalSpace != 0) {
                            val childCount = layoutManager.childCount
                            var maxRemainingSpace: Int? = null
                            for (index in 0 until childCount) {
                                val childAt = layoutManager.getChildAt(index)
                                if (childAt != null) {
                                    val item =
                                        (fillSpaceDecoration.a as (View) -> Any?).invoke(childAt) as DivkitItem?
                                    if (item != null) {
                                        val availableWidth = item.fillEndSpaceParams
                                        if (availableWidth != null) {
                                            val measuredWidth =
                                                if (layoutManager.canScrollHorizontally()) childAt.measuredWidth else childAt.measuredHeight
                                            // Children that have not been measured yet are
                                            // skipped.
                                            if (measuredWidth != 0) {
                                                // Free space is what this item leaves of the list's
                                                // main-axis size, minus the item's own offset
                                                // converted from dp. For a 1000 px list, a 300 px
                                                // item and a 20 px offset, this gives 680.
                                                val freeSpace = totalSpace - measuredWidth
                                                if (freeSpace > 0) {
                                                    var position = layoutManager.getPosition(childAt)
                                                    val offset = availableWidth.offset
                                                    var remainingSpace = freeSpace - childAt.context.dpToPx(
                                                        offset
                                                    )
                                                    val lastPosition = layoutManager.itemCount - 1
                                                    if (position == lastPosition) {
                                                        // When the item itself is last, its remainder is
                                                        // taken as computed. The check for a positive value
                                                        // applies only in the walk branch.
                                                        if (maxRemainingSpace == null || remainingSpace > maxRemainingSpace) {
                                                            maxRemainingSpace = remainingSpace
                                                        }
                                                    } else {
                                                        // Subtract the following items up to the last one
                                                        position++
                                                        while (remainingSpace > 0) {
                                                            var nextChild: View? = null
                                                            val currentChildCount = layoutManager.childCount
                                                            var childIndex = 0
                                                            while (true) {
                                                                if (childIndex >= currentChildCount) break
                                                                val candidate = layoutManager.getChildAt(childIndex)
                                                                if (candidate != null && layoutManager.getPosition(
                                                                        candidate
                                                                    ) == position
                                                                ) {
                                                                    nextChild = candidate
                                                                    break
                                                                }
                                                                childIndex++
                                                            }
                                                            // The next position is not among the attached
                                                            // children, so the walk stops. Nothing is recorded
                                                            // unless the last position has been reached.
                                                            if (nextChild == null) {
                                                                break
                                                            }
                                                            remainingSpace -= if (layoutManager.canScrollHorizontally()) nextChild.measuredWidth else nextChild.measuredHeight
                                                            if (position == lastPosition) {
                                                                break
                                                            }
                                                            position++
                                                        }
                                                        // Only a positive remainder from a walk that reached
                                                        // the last position counts, and the largest such
                                                        // value across items wins.
                                                        if (remainingSpace > 0 && position == lastPosition && (maxRemainingSpace == null || remainingSpace > maxRemainingSpace)) {
                                                            maxRemainingSpace = remainingSpace
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Decorations are refreshed only when the largest remainder differs
                            // from the stored one.
                            if (maxRemainingSpace != null && (fillSpaceDecoration.e as Int?) != maxRemainingSpace) {
                                fillSpaceDecoration.e = maxRemainingSpace
                                // RecyclerView throws if item decorations are invalidated during
                                // layout or scrolling. The refresh runs at once only when idle and
                                // outside layout, and is posted otherwise.
                                if (!recyclerView.isComputingLayout && recyclerView.scrollState == 0) {
                                    recyclerView.invalidateItemDecorations()
                                } else {
                                    recyclerView.post { recyclerView.invalidateItemDecorations() }
                                }
                            }
                        }
                    }
                }
            }

            13 -> {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    var delta = dx
                    // Direction and delta come from dx for horizontal layouts and from dy
                    // otherwise.
                    if (!layoutManager.canScrollHorizontally()) delta = dy
                    val scrollDirection = toScrollDirection(delta)
                    (onVisibleRangeChanged as StickyViewController).updateStickyView(scrollDirection, delta)
                }
            }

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

            19 -> {
                val noScrollableViewController = onVisibleRangeChanged as NoScrollableViewController
                val suggestsList = noScrollableViewController.list
                // Zero dy is ignored. RecyclerView also calls onScrolled with 0, 0 after a layout
                // pass.
                if (dy != 0 && !noScrollableViewController.blockScrollEvents) {
                    val firstVisiblePosition =
                        (suggestsList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (firstVisiblePosition >= 1) {
                        if (firstVisiblePosition == 1) {
                            noScrollableViewController.wasScrollInsideRecycler = true
                            val view = noScrollableViewController.view
                            val findViewHolderForAdapterPosition = suggestsList.findViewHolderForAdapterPosition(
                                1
                            )
                            val itemView = findViewHolderForAdapterPosition?.itemView
                            // When adapter position 1 has no attached holder, its top is taken as
                            // the inner list height and its height as the view's own.
                            val top = if (itemView != null) itemView.top else suggestsList.height - suggestsList.paddingBottom - suggestsList.paddingTop
                            val measuredHeight = if (itemView != null) itemView.measuredHeight else view.measuredHeight
                            val height = suggestsList.height
                            val paddingBottom = suggestsList.paddingBottom
                            val paddingTop = suggestsList.paddingTop
                            // Shift is how far item 1 extends past the list's inner height.
                            val shift = measuredHeight - (height - paddingBottom - paddingTop - top)
                            // While the view rests at translation 0, the view is not moved on a
                            // downward scroll, nor on a slow scroll under 10 px when the shift
                            // exceeds 10.
                            if (view.translationY == 0.0f && (dy > 0 || (shift > 10 && Math.abs(dy) < 10))) return
                            // Any running animation is cancelled and dropped before setPosition is
                            // applied.
                            val viewPropertyAnimator = noScrollableViewController.animator
                            if (viewPropertyAnimator != null) viewPropertyAnimator.cancel()
                            noScrollableViewController.animator = null
                            noScrollableViewController.animationType = 1
                            setPosition(view, shift.toFloat())
                        } else {
                            // On a downward scroll with position 2 first, hiding waits until item
                            // 2's bottom lies more than hideMinDistance beyond the inner height. A
                            // missing holder counts as Int.MAX_VALUE, so it never delays hiding.
                            if (dy > 0 && firstVisiblePosition == 2) {
                                val viewHolder = suggestsList.findViewHolderForAdapterPosition(
                                    firstVisiblePosition
                                )
                                val bottom = viewHolder?.itemView?.bottom ?: Int.MAX_VALUE
                                if (bottom - (suggestsList.height - suggestsList.paddingBottom - suggestsList.paddingTop) <= noScrollableViewController.hideMinDistance) return
                            }
                            // The argument is the inverse of wasScrollInsideRecycler, which is set
                            // when position 1 was first and cleared when a drag starts.
                            noScrollableViewController.hide(!noScrollableViewController.wasScrollInsideRecycler)
                        }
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

            19 -> {
                val noScrollableViewController = onVisibleRangeChanged as NoScrollableViewController
                if (!noScrollableViewController.blockScrollEvents) {
                    if (newState == 0) {
                        val findFirstVisibleItemPosition =
                            (noScrollableViewController.list.layoutManager as LinearLayoutManager)
                                .findFirstVisibleItemPosition()
                        // When the preference is stored as false, the reset below is skipped. A
                        // missing key counts as true.
                        val value = noScrollableViewController.alice2SuggestsPreferencesEditor.value as Lazy<*>?
                        if (value != null) {
                            val alice2SuggestsPreferencesEditor = value.get() as Alice2SuggestsPreferencesEditor?
                            if (alice2SuggestsPreferencesEditor != null &&
                                !alice2SuggestsPreferencesEditor.alicePreferences.mPreferencesProvider.getBoolean(
                                    "is_suggests_visible_in_alice_v2",
                                    true
                                )
                            ) return
                        }
                        // Once the list settles near the top with at least one item present, the
                        // view is moved back to position 0.
                        if (findFirstVisibleItemPosition <= 1 &&
                            !((noScrollableViewController.suggestsController.annotations as MenuAdapter).items as Collection<*>).isEmpty()
                        ) setPosition(
                            noScrollableViewController.view,
                            0.0f
                        )
                    } else if (newState == 1) {
                        // A new drag clears the flag that onScrolled sets while position 1 is
                        // first.
                        noScrollableViewController.wasScrollInsideRecycler = false
                    }
                }
            }

            else -> {}
        }
    }
}
