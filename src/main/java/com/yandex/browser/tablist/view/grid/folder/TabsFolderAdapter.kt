/*
 * Displays the tabs of one folder as a RecyclerView grid. The folder is the first contiguous run
 * of tabs in the active tab list whose folder id equals folderId. notifyActiveTabListChanged moves
 * the observer to the new list. Each list callback then calls updateFolder and converts list
 * indices to adapter positions by subtracting folder.firstIndex. If no matching run remains,
 * folder becomes null, itemCount drops to 0 and dismissFolderCallback fires. moveTab routes drags
 * through tabMovingDelegate with skipMoveCallback set on the observer, then notifies the adapter
 * itself.
 */
package com.yandex.browser.tablist.view.grid.folder

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.DBUtilApp

import com.yandex.browser.tablist.view.grid.TabGridViewHolderFactory
import com.yandex.browser.tablist.model.TabList
import com.yandex.browser.tablist.model.TabListObserver
import com.yandex.browser.tablist.view.grid.TabGridViewHolder
import com.yandex.browser.tablist.view.grid.TabsGridAdapter
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.div.svg.SvgDecoder

import java.util.UUID

class TabsFolderAdapter(
    private val folderId: UUID,
    private val viewHolderFactory: TabGridViewHolderFactory,
    @JvmField val tabMovingDelegate: TabMovingDelegate,
    private val filterFolderUseCase: SvgDecoder,
    private val tabFolderReporter: TabFolderReporter,
) : TabsGridAdapter() {

    /**
     * Each callback that uses positions rebuilds folder first, because adapter positions depend on
     * where the folder currently starts.
     */
    @JvmField val tabListObserver = TabListObserverImpl(object : TabListObserver {
        override fun onTabMoved(oldPosition: Int, newPosition: Int) {
            onDataSetChanged()
        }

        override fun onTabRemoved(position: Int) {
            updateFolder()
            // The list index is converted to an adapter position, so a removal at list index 7 in
            // a folder starting at 5 gives 2; with no folder the offset is 0.
            val folderPosition = position - (folder?.firstIndex ?: 0)
            if (folder == null) {
                // Reached when the removal left no tab of this folder in the list.
                tabFolderReporter.reportFolderClosed(4)
            }
            // itemCount is already the post-removal size, so removing the folder's last tab (e.g.
            // position 3 of 4, now itemCount 3) falls through to a full refresh.
            if (folder != null && folderPosition >= 0 && folderPosition < itemCount) {
                // neighbours of the removed tab are rebound as well
                if (folderPosition > 0) {
                    notifyItemChanged(folderPosition - 1)
                }
                if (folderPosition < itemCount - 1) {
                    notifyItemChanged(folderPosition + 1)
                }
                notifyItemRemoved(folderPosition)
                // Removing adapter position 0 promotes a new first tab, so the first-tab callback
                // is sent again.
                if (folderPosition == 0) {
                    notifyFirstTabChanged()
                }
            } else {
                onDataSetChanged()
            }
        }

        override fun onTabAdded(position: Int) {
            updateFolder()
            val folderPosition = position - (folder?.firstIndex ?: 0)
            onDataSetChanged()
            // A position equal to itemCount is accepted, so a tab added just past the folder's
            // current end is still scrolled to.
            if (folderPosition <= itemCount) {
                scrollToTabCallback.invoke(folderPosition)
            }
        }

        override fun onTabRangeAdded(positionStart: Int, itemCount: Int) {
            onDataSetChanged()
        }

        override fun onTabRangeRemoved(positionStart: Int) {
            onDataSetChanged()
        }

        override fun onTabChanged(position: Int) {
            updateFolder()
            notifyItemChanged(position - (folder?.firstIndex ?: 0))
            val folder = folder // tab could be removed => folders updated
            // Only a change to the folder's first tab reaches firstTabChangedCallback.
            if (folder != null && position == folder.firstIndex) {
                firstTabChangedCallback.invoke(folder.tabs[0])
            }
        }

        override fun onDataSetChanged() {
            updateFolder()
            notifyDataSetChanged()
            notifyFirstTabChanged()
        }
    })

    @JvmField var tabList: TabList? = null
    /**
     * Rebuilt by updateFolder; null means the active list holds no tab of this folder.
     */
    @JvmField var folder: StandaloneFolderItem? = null

    var firstTabChangedCallback: (TabHelper?) -> Unit = {}
    var dismissFolderCallback: () -> Unit = {}
    var scrollToTabCallback: (Int) -> Unit = {}

    override fun getItemCount(): Int {
        return folder?.tabs?.size ?: 0
    }

    /**
     * A linear scan for the active tab's id returns NO_POSITION when the list or folder is absent
     * or the active tab lies outside the folder.
     */
    override fun getActivePosition(): Int {
        val tabId = tabList?.mActiveTab?.mId
        folder?.tabs?.forEachIndexed { position, tab ->
            if (tab.mId == tabId) {
                return position
            }
        }
        return RecyclerView.NO_POSITION
    }

    override fun getPositionById(id: UUID): Int {
        folder?.tabs?.forEachIndexed { position, tab ->
            if (tab.mId == id) {
                return position
            }
        }
        return RecyclerView.NO_POSITION
    }

    override fun moveTab(from: Int, to: Int) {
        val folder = folder ?: return
        val tabList = tabList ?: return
        tabListObserver.skipMoveCallback = true
        val groupId = tabList.mTabGroupId
        // Adapter positions are turned into tab ids so the delegate can move one tab within the
        // whole group's list.
        val tabIdFrom = folder.tabs[from].mId
        val tabIdTo = folder.tabs[to].mId
        tabMovingDelegate.moveTabs(groupId, tabIdFrom, 1, tabIdTo)
        tabListObserver.skipMoveCallback = false

        // The folder is rebuilt after the move and the rows are updated here, not through the
        // observer.
        updateFolder()
        notifyItemChanged(from)
        notifyItemChanged(to)
        notifyItemMoved(from, to)
        if (from == 0 || to == 0) {
            notifyFirstTabChanged()
        }
    }

    fun notifyFirstTabChanged() {
        // get(0) is safe on a non-null folder because updateFolder adds a tab in the same step
        // that creates the item.
        firstTabChangedCallback.invoke(folder?.tabs?.get(0))
    }

    override fun notifyActiveTabListChanged() {
        val tabList = model?.getActiveList()
        // Observers are swapped only when the list instance differs, so repeated calls with the
        // same list do nothing.
        if (this.tabList != tabList) {
            this.tabList?.removeTabListObserver(tabListObserver)
            tabList?.mListObservers?.addObserver(tabListObserver)
            this.tabList = tabList
            updateFolder()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return viewHolderFactory.assistedFactory.create(viewHolderFactory.layoutInflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TabGridViewHolder).run {
            // The !! depends on itemCount being 0 while folder is null, so no row is bound in that
            // state.
            val tabItem = folder!!.tabs[position]
            mItemData = tabItem
            onBind(position, tabItem)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as TabGridViewHolder).onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as TabGridViewHolder).onDetachedFromWindow()
    }

    fun updateFolder() {
        val tabList = tabList
        // collects the contiguous run of tabs that belong to this folder
        var item: StandaloneFolderItem? = null
        if (tabList != null && !tabList.isEmpty()) {
            val list = ArrayList<TabHelper>()
            val size = tabList.size
            for (i in 0 until size) {
                val tab = tabList.getTab(i)
                // debug-only check that the tab is not detached
                if (!DBUtilApp.assertsAreIgnored() && tab.mIsDetached) {
                    tab.toString()
                }
                // The first match fixes firstIndex at i, and the first non-match after it ends the
                // scan, so folder ids A,F,F,B,F give a folder of indices 1 and 2 only.
                if (folderId == tab.mFolderId) {
                    if (item == null) {
                        item = StandaloneFolderItem(folderId, i, list)
                    }
                    list.add(tab)
                } else if (item != null) {
                    break
                }
            }
        }
        folder = item
        // This fires on every rebuild that finds no match, including when the list is null or
        // empty.
        if (item == null) {
            dismissFolderCallback.invoke()
        }
    }
}
