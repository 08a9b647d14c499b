package org.chromium.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.transition.TransitionManager
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.yandex.alice.DialogSession
import com.yandex.browser.render.fullscreen.`FullscreenTransitions$WaitFrameExitingState`
import com.yandex.browser.tabs.controls.BrowserBottomControlExtraPartRegistryImpl
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.lib.the.feed.extension.blur.AbstractBlurRenderer
import com.yandex.smartcam.compat.ApiHelperForQ
import com.yandex.smartcam.view.RelativeOverlayFrameLayout
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.chromium.ui.widget.AnchoredPopupWindow

/**
 * One listener serves many owners, selected by classId. The owner must match the cast for its id
 * or a ClassCastException follows. Most branches detach on their first call; ids 0 and 22 stay
 * attached, and 15 detaches only once its width matches.
 */
class DropdownLayoutChangeListener(
    @JvmField val owner: Any,
    @JvmField val classId: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (classId) {
            0 -> {
                owner as DropdownPopupWindowImpl
                if (v === owner.mAnchorView) {
                    val listView = owner.mListView as ListView?
                    val mAnchoredPopupWindow = owner.mAnchoredPopupWindow as AnchoredPopupWindow
                    // Read before show() so the accessibility announcement fires only when the
                    // popup first opens, not on every relayout.
                    val isShowing: Boolean = mAnchoredPopupWindow.mPopupWindow.isShowing()

                    mAnchoredPopupWindow.mHorizontalOverlapAnchor = true

                    val res: Resources = (owner.mContext as Context).getResources()
                    val screenWidth: Int = res.getDisplayMetrics().widthPixels
                    val contentWidth: Int =
                        UiUtils.computeListAdapterContentDimensions(owner.mAdapter as ArrayAdapter<*>?)
                            .get(
                                0
                            )
                    val realAdapterWidth: Int = contentWidth + owner.mHorizontalPadding

                    // Screen 1080, content 1100, padding 16 gives real width 1116, which is too
                    // wide, so the max becomes 1064. With an anchor of 300 and content 200, the
                    // max is 316.
                    if (screenWidth < realAdapterWidth) {
                        mAnchoredPopupWindow.setMaxWidth(screenWidth - owner.mHorizontalPadding)
                    } else if (owner.mAnchorView.getWidth() < contentWidth) {
                        mAnchoredPopupWindow.setMaxWidth(realAdapterWidth)
                    } else {
                        mAnchoredPopupWindow.setMaxWidth(owner.mAnchorView.getWidth() + owner.mHorizontalPadding)
                    }
                    mAnchoredPopupWindow.show()
                    listView!!.dividerHeight = 0
                    listView.layoutDirection = if (owner.mRtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    if (!isShowing) {
                        listView.setContentDescription(null)
                        listView.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                    }
                    // Applied once and then reset, so later anchor layouts do not jump the list
                    // back.
                    if (owner.mInitialSelection >= 0) {
                        listView.setSelection(owner.mInitialSelection)
                        owner.mInitialSelection = AdapterView.INVALID_POSITION
                    }
                }
            }

            // Id 1 was material's TooltipDrawable listener: it reads that library's private fields
            // and no app code builds it, so it is dropped, as it can't compile.

            // Ids 2, 3 and 4 moved to AliceCloud2BehaviorController$InitialStateListener,
            // AliceCloud2FullscreenAnimationController$FullscreenLayoutListener and
            // SuggestsContentItem$VisibilityLayoutListener.

            // Id 5 (the Alice web view stubs' bottom sheet expand, owner AliceWebViewStubsController) is built by no file: cut.

            // Ids 6, 7, 9, 11 and 16 are built by no file now (their owners build their own
            // listeners: ContextSearchViewProvider$PlaceholderHeightListener, CustomTabOmniTeaser$BottomOffsetListener,
            // CustomTabOmniNotificationView$BottomOffsetListener, DefaultMenuController$MenuLayoutChangeListener,
            // CollapsedTeaserViewProvider$BackgroundLayoutListener): dropped.

            // Ids 8 (AliceV2ChatListViewController) and 10 (DictViewHolder) are built by no file and
            // their classes are in no file: dropped.

            // Id 12 (the tab open animation's screen width, owner CommonTabOpenAnimationController) is built by no file: cut.

            13 -> {
                v.removeOnLayoutChangeListener(this)

                owner as NavigationBarSystemState
                (owner.contrastEnforcer as BrowserBottomControlExtraPartRegistryImpl).registerOmniExtraHeight(
                    v.height,
                    "pay_sticky_button_id"
                )
            }

            14 -> {
                v.removeOnLayoutChangeListener(this)

                owner as View
                // Width is only known after layout. The view starts one width to the side and
                // slides to 0 over 300 ms.
                val translationX: Float = owner.getWidth().toFloat()
                owner.setTranslationX(translationX)
                owner.animate()
                    .setDuration(300L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .translationX(0.0f)
                    .start()
            }

            15 -> {
                owner as DialogSession
                val state: `FullscreenTransitions$WaitFrameExitingState` =
                    owner.onSilentModeChangedObserver as `FullscreenTransitions$WaitFrameExitingState`
                // Detaching happens on owner.preferences, not on v, and only once the width
                // matches the pre-fullscreen width. The reset is posted only when both sessions
                // are silent.
                if (right - left == state.mTransitions.mBeforeFullscreenWcSize.x) {
                    owner.silentMode = true
                    (owner.preferences as View).removeOnLayoutChangeListener(this)
                    if ((state.mTab as DialogSession).silentMode && (state.mTabObserver as DialogSession).silentMode) {
                        state.postReset()
                    }
                }
            }

            17 -> {
                v.removeOnLayoutChangeListener(this)

                (owner as DivPagerView).viewPager.requestTransform()
            }

            18 -> {
                v.removeOnLayoutChangeListener(this)

                (owner as ViewPager2).requestTransform()
            }

            // Ids 19 (DivPagerPageChangeCallback), 21 (BrandIdHolderCallback), 23
            // (AliceMenuActionsHandler), 28 (StickyViewController) and the rest (StickyViewUpdater)
            // are built by no file and their classes are in no file: dropped.

            20 -> {
                v.removeOnLayoutChangeListener(this)
                (owner as AbstractBlurRenderer).render()
            }

            22 -> {
                TransitionManager.endTransitions(owner as LinearLayout)
            }

            24 -> {
                v.removeOnLayoutChangeListener(this)

                (owner as RelativeOverlayFrameLayout).requestLayout()
            }

            // Kind 25 moved to BaseBottomSheetResultsViewHolder$LayoutListener.

            26 -> {
                v.removeOnLayoutChangeListener(this)
                val sLayoutChangeListener = owner as ArrayList<Rect>

                // Runs after layout so v has bounds when the exclusion rects are set.
                ApiHelperForQ.INSTANCE.setGestureExclusionRects(v, sLayoutChangeListener)
            }

            27 -> {
                v.removeOnLayoutChangeListener(this)

                (owner as Continuation<Unit>).resume(Unit)
            }
        }
    }
}
