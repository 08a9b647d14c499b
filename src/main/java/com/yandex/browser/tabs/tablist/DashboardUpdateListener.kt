/*
 * Forwards a dashboard data-changed callback to one of three targets, picked by the integer passed
 * at construction. The target is an InstallManager whose color is refreshed, a tab-group
 * controller whose listeners are told about a favicon update, or a bookmark row that is redrawn.
 */
package com.yandex.browser.tabs.tablist

import com.yandex.browser.dashboard.dashboardservice.DashboardUrlUpdateListener
import com.yandex.browser.tabgroups.base.AbstractTabletTabGroupDataController
import com.yandex.browser.tabgroups.base.ITabletTabGroupDataListener
import com.yandex.browser.tabgroups.bookmarks.BookmarkViewHolder
import org.chromium.base.ObserverList
import ru.yandex.searchlib.InstallManager

/**
 * i selects the type of any: 0 is InstallManager, 1 is AbstractTabletTabGroupDataController, and
 * any other value is BookmarkViewHolder. A mismatched pair throws ClassCastException.
 */
class DashboardUpdateListener(
    private val any: Any,
    private val i: Int
) : DashboardUrlUpdateListener {

    override fun onDataChanged() {
        when (i) {
            0 -> (any as InstallManager).updateColor()
            // Each element of mListeners is cast as it is read, so an element of another type
            // throws ClassCastException partway through the loop.
            1 -> for (listener in (any as AbstractTabletTabGroupDataController).mListeners) {
                (listener as ITabletTabGroupDataListener).notifyTabGroupFaviconUpdated()
            }
            else -> {
                val holder = any as BookmarkViewHolder
                // bindingAdapterPosition is read at callback time, so the row redrawn is where the
                // holder sits now, not where it was first bound.
                holder.mBookmarksAdapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
