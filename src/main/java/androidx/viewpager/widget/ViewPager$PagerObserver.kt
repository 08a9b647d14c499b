package androidx.viewpager.widget

import android.database.DataSetObserver
import com.yandex.alicekit.core.widget.YandexCoreIndicatorTabLayout
import com.yandex.browser.omnibar.bars.tool.TopToolbar
import com.yandex.browser.tabgroups.foreignsessions.ForeignSessionsDataController
import com.yandex.browser.tabgroups.history.HistoryFragment
import com.yandex.browser.tabs.TabLoadHandlerRunnable
import com.yandex.browser.ui.popup.menu.base.widget.MenuListView
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout
import com.yandex.smartcam.menu.MenuPopupWrapper

/** Shared data-set observer; the class id tells which kind of owner to refresh. */
class `ViewPagerApp$PagerObserver`(
    val `this$0`: Any,
    val `$r8$classId`: Int
) : DataSetObserver() {
    /** ViewPager's own adapter observer, which the library creates for its pager. */
    constructor(viewPager: ViewPager) : this(viewPager, 0)

    override fun onChanged() {
        val owner = `this$0`
        when (`$r8$classId`) {
            0 -> (owner as ViewPager).dataSetChanged()
            // Id 1 was material TabLayout's own observer: it calls that library's hidden
            // populateFromPagerAdapter and no app code builds it, so it is dropped.
            2 -> (owner as YandexCoreIndicatorTabLayout).populateFromPagerAdapter()
            3 -> (owner as ForeignSessionsDataController).fillDataFromProvider()
            // A non-empty history shows the content screen and enables delete. An empty one shows
            // the empty screen and disables delete.
            4 -> {
                val fragment = owner as HistoryFragment
                val topToolbarHolder = fragment.mTopToolbar
                if (fragment.mDataController.mGroupedHistory.size != 0) {
                    val headeredListView = fragment.mHeaderedListView
                    // View.post runs this on a later turn of the main loop, after the screen
                    // switch below.
                    headeredListView.mListView.post(TabLoadHandlerRunnable(headeredListView, 3))
                    fragment.showContentScreen()
                    // The toolbar holder can hold null; the delete button is only touched once a
                    // toolbar is set.
                    val topToolbar = topToolbarHolder.value
                    if (topToolbar != null) {
                        (topToolbar as TopToolbar).view.mDeleteButton.isEnabled = true
                    }
                } else {
                    fragment.showEmptyScreen()
                    val topToolbar = topToolbarHolder.value
                    if (topToolbar != null) {
                        (topToolbar as TopToolbar).view.mDeleteButton.isEnabled = false
                    }
                }
            }
            5 -> (owner as MenuListView).calculateChildrenWidth()
            6 -> (owner as BaseIndicatorTabLayout).populateFromPagerAdapter()
            else -> (owner as MenuPopupWrapper).updatePopupWidth()
        }
    }

    /**
     * Only ids 0, 2 and 6 refresh on invalidation. Other ids fall back to DataSetObserver,
     * whose onInvalidated does nothing.
     */
    override fun onInvalidated() {
        val owner = `this$0`
        when (`$r8$classId`) {
            0 -> (owner as ViewPager).dataSetChanged()
            2 -> (owner as YandexCoreIndicatorTabLayout).populateFromPagerAdapter()
            6 -> (owner as BaseIndicatorTabLayout).populateFromPagerAdapter()
            else -> super.onInvalidated()
        }
    }
}
