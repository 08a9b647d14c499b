/*
 * RecyclerView adapter that shows the tabs of the model's active tab list as one flat grid.
 * notifyActiveTabListChanged swaps which TabList is observed, moving the single observer from the
 * old list to the new one and rebinding everything, and the inner observer then turns each list
 * event into the matching RecyclerView notification. Binding reads tabs by position from that
 * list, and attach and detach are forwarded to the holders so they follow theme changes only while
 * on screen.
 */
package com.yandex.browser.tablist.view.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.DBUtilApp
import com.yandex.browser.tablist.model.TabList
import com.yandex.browser.tablist.model.TabListObserver
import com.yandex.browser.utils.TabMovingDelegate
import java.util.Objects
import java.util.UUID

public class TabsGridPlanarAdapter(
    private val viewHolderFactory: TabGridViewHolderFactory,
    private val tabMovingDelegate: TabMovingDelegate,
) : TabsGridAdapter() {

    private var tabList: TabList? = null

    private val tabListObserver = TabListObserverImpl()

    /**
     * Gives NO_POSITION when no list is set or the list has no active tab.
     */
    public override fun getActivePosition(): Int {
            val tabList = tabList ?: return RecyclerView.NO_POSITION
            val activeTab = tabList.mActiveTab ?: return RecyclerView.NO_POSITION
            return tabList.getPositionById(activeTab.mId)
        }

    public override fun getItemCount(): Int = tabList?.count ?: 0

    public override fun getPositionById(id: UUID): Int = tabList?.getPositionById(id) ?: RecyclerView.NO_POSITION

    /**
     * Both ids are read before the move, and the delegate moves exactly one tab within the list's
     * group; e.g. moving 1 to 3 refreshes both cells and then animates the move.
     */
    public override fun moveTab(fromPosition: Int, toPosition: Int) {
        val tabList = tabList ?: return
        val fromId = tabList.getTab(fromPosition).mId
        val toId = tabList.getTab(toPosition).mId
        tabMovingDelegate.moveTabs(
            tabList.mTabGroupId,
            fromId,
            1,
            toId,
        )
        notifyItemChanged(fromPosition)
        notifyItemChanged(toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    public override fun notifyActiveTabListChanged() {
        val newTabList = model?.getActiveList()

        // The old list's observer is dropped before the new one is added, so events from only the
        // current list reach this adapter.
        if (tabList != newTabList) {
            tabList?.removeTabListObserver(tabListObserver)
            newTabList?.mListObservers?.addObserver(tabListObserver)
            tabList = newTabList
            notifyDataSetChanged()
        }
    }

    /**
     * A position with no tab leaves the holder's data and binding untouched.
     */
    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as TabGridViewHolder
        val tab = tabList?.getTab(position)
        if (tab != null) {
            holder.mItemData = tab
            holder.onBind(position, tab)
        } else if (!DBUtilApp.assertsAreIgnored()) {
            Objects.toString(tabList)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        viewHolderFactory.assistedFactory
            .create(viewHolderFactory.layoutInflater, parent)

    public override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as TabGridViewHolder).onAttachedToWindow()
    }

    public override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as TabGridViewHolder).onDetachedFromWindow()
    }

    /**
     * Inner so it can call this adapter's notify methods directly.
     */
    private inner class TabListObserverImpl : TabListObserver {

        public override fun onTabAdded(index: Int) {
            notifyItemInserted(index)
        }

        /**
         * Neighbours on both sides are refreshed with the removal; e.g. removing index 2 with 5
         * items reported refreshes 1 and 3, and index 0 refreshes only 1.
         */
        public override fun onTabRemoved(index: Int) {
            if (index > 0) {
                notifyItemChanged(index - 1)
            }

            if (index < itemCount - 1) {
                notifyItemChanged(index + 1)
            }

            notifyItemRemoved(index)
        }

        public override fun onTabChanged(index: Int) {
            notifyItemChanged(index)
        }

        public override fun onTabMoved(from: Int, to: Int) {
            notifyItemMoved(from, to)
        }

        public override fun onDataSetChanged() {
            notifyDataSetChanged()
        }

        public override fun onTabRangeAdded(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        /**
         * Only a count is reported, so the range is always taken as starting at position 0.
         */
        public override fun onTabRangeRemoved(count: Int) {
            notifyItemRangeRemoved(0, count)
        }
    }
}
