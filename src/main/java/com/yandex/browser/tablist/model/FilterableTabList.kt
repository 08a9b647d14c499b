/*
 * Keeps a second list of the tabs whose title or URL contains the filter string, ignoring case,
 * and answers size, lookup, and change calls from that list while the filter is non-empty. With a
 * null or empty filter, every call passes through to the full TabList behaviour. applyFilterString
 * rebuilds the filtered list in a coroutine on coroutineScope. removeTab saves each tab's position
 * in the full list before the removal, so restoreTabInPosition can put the tab back where it was.
 * Any insertion or filter change throws these snapshots away.
 */
package com.yandex.browser.tablist.model

import androidx.room.util.DBUtilApp

import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.tablist.model.`TabListItem$SearchKey` as SearchKey
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.tabs.tablist.`TabListController$1` as TabListFilterObserver

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Variant of {@link TabList} which supports filtering, i.e. displaying not all tabs, but only
 * matching to some filter string, according to the search in UI functionality.
 * The search happen asynchronously in coroutine {@link searchJob}
 *
 * When the filter string is not empty most operations work not on the full TabList
 * but on the filtered one.
 */
class FilterableTabList(val coroutineScope: CoroutineScope,
                        tabGroupId: TabGroupId,
                        list: ArrayList<TabHelper>
) : TabList(tabGroupId, list) {

    /**
     * Matches in the order the search found them, which is full-list order, except where
     * replaceTab appends a new match at the end.
     */
    val filteredTabList : ArrayList<TabHelper> = ArrayList()
    // Positions of all tabs, remembered before each removal made while filtering
    val restoreNodes : MutableList<Map<SearchKey?, Int>> = mutableListOf()
    /**
     * Null and "" both mean no filtering; every override checks isNullOrEmpty on a local copy.
     */
    var filter: String? = null
    var mFilterableTabListObserver: TabListFilterObserver? = null
    /**
     * Held so that a new search can cancel the previous one before it adds more tabs.
     */
    var searchJob : Job? = null

    override fun getSize(): Int {
        val filterString = filter
        return when {
            !filterString.isNullOrEmpty() -> filteredTabList.size
            else -> mTabList.size
        }
    }

    override fun getPositionById(id: UUID): Int {

        val filterString = filter
        return when {
            !filterString.isNullOrEmpty() -> {
                // indexOfFirst already gives -1 for a tab that is absent from the filtered list,
                // so a tab hidden by the filter reports -1 even though the full list holds it.
                val indexOfTab = filteredTabList.indexOfFirst { tabHeper -> tabHeper.mId == id }
                if (indexOfTab >= 0) indexOfTab else -1
            }
            else -> super.getPositionById(id)
        }
    }

    override fun getTab(index: Int): TabHelper {
        val filterString = filter
        return when {
            !filterString.isNullOrEmpty() -> filteredTabList[index]
            else -> super.getTab(index)
        }
    }

    /**
     * Applies the filter and starts an asynchronous search of the matching tabs
     */
    fun applyFilterString(string: String?) {

        filter = string
        filteredTabList.clear()
        val filterString = filter
        when {
            !filterString.isNullOrEmpty() -> {
                searchJob?.cancel()
                // Calls the superclass notifyTabAdded directly, because this class's override
                // would call applyFilterString again and restart the search for every match.
                searchJob = coroutineScope.launch {
                    (mTabList as List<TabHelper>).forEach { tab ->
                        val title = tab.title.orEmpty()
                        if (title.contains(filterString, ignoreCase = true)
                            || tab.mUrl.contains(filterString, ignoreCase = true)) {
                            filteredTabList.add(tab)
                            super@FilterableTabList.notifyTabAdded(filteredTabList.lastIndex)
                        }
                    }
                }
            }
        }
    }

    override fun addTabAtSpecificPosition(position: Int, tabHelper: TabHelper) {
        // An insertion shifts the indexes stored in the snapshots, so they can no longer say where
        // removed tabs belonged.
        restoreNodes.clear()
        addTabAt(position, tabHelper)
    }

    override fun getCount(): Int {

        val filterString = filter
        return when {
            !filterString.isNullOrEmpty() -> filteredTabList.size
            else -> mTabList.size
        }
    }

    override fun isEmpty(): Boolean {

        val filterString = filter
        return when {
            !filterString.isNullOrEmpty() -> filteredTabList.isEmpty()
            else -> mTabList.isEmpty()
        }
    }

    /**
     * The snapshots are dropped only when the string really changes. The filter-off notification
     * and full refresh run whenever the resulting filter is empty, even if it was already empty.
     */
    override fun setFilterString(string: String?) {
        val filterString = filter
        if (filterString != string) {
            restoreNodes.clear()
            applyFilterString(string)
        }
        if (filter.isNullOrEmpty()) {
            mFilterableTabListObserver?.onFilterOff()
            notifyDataSetChanged()
        }
    }

    override fun getFilterString(): String? {
        return filter
    }

    override fun restoreTabInPosition(tabHelper: TabHelper, index: Int, isAnimationNeeded: Boolean) {
        val filterString = filter
        when {
            // Snapshots are taken from the top of the stack, so restores must come in the reverse
            // order of the removals. Example: the full list is A, B, C and B is removed while
            // filtering, which pushes {A:0, B:1, C:2}; restoring B pops that map and inserts it at
            // 1.
            !filterString.isNullOrEmpty() && restoreNodes.isNotEmpty() -> {
                var position = index
                if (restoreNodes.isEmpty()) {
                    DBUtilApp.assertsAreIgnored()
                }
                else {
                    val searchMap = restoreNodes.last()
                    restoreNodes.removeAt(restoreNodes.lastIndex)

                    // Builds the key the same way removeTab does, so a tab that was keyed there
                    // keeps the same key object for the lookup.
                    if (tabHelper.mSearchKey == null) {
                        val tempSearchKey = SearchKey()
                        tempSearchKey.mId = tabHelper.mId
                        tempSearchKey.mGroupId = tabHelper.mGroupId
                        tabHelper.mSearchKey = tempSearchKey
                    }
                    val searchKey = tabHelper.mSearchKey
                    val correspondingAmongFiltered = searchMap[searchKey]
                    when {
                        // If the tab has no entry in the snapshot, the index given by the caller
                        // is used.
                        correspondingAmongFiltered != null -> {
                            position = correspondingAmongFiltered
                        }
                        !DBUtilApp.assertsAreIgnored() -> tabHelper.toString()
                    }
                }
                super.restoreTabInPosition(tabHelper, position, isAnimationNeeded)
            }
            else -> super.restoreTabInPosition(tabHelper, index, isAnimationNeeded)

        }
    }

    /**
     * Records where every tab sits in the full list before removing it, then removes it from the
     * full list. If it was visible, it also leaves the filtered list, and the notification uses
     * its filtered index.
     */
    override fun removeTab(tabHelper: TabHelper, isAnimationNeeded: Boolean) {
        val filterString = filter
        when {
            !filterString.isNullOrEmpty() -> {
                val tempMap = mutableMapOf<SearchKey?, Int>()
                (mTabList as List<TabHelper>).forEachIndexed { index, tabHelper ->

                    if (tabHelper.mSearchKey == null) {
                        val tempSearchKey = SearchKey()
                        tempSearchKey.mId = tabHelper.mId
                        tempSearchKey.mGroupId = tabHelper.mGroupId
                        tabHelper.mSearchKey = tempSearchKey
                    }
                    tempMap.put(tabHelper.mSearchKey, index)
                }
                restoreNodes.add(tempMap)
                removeTabInternal(tabHelper, isAnimationNeeded)
                val indexOfTabInFiltered = filteredTabList.indexOf(tabHelper)
                when {
                    indexOfTabInFiltered >= 0 -> {
                        filteredTabList.removeAt(indexOfTabInFiltered)
                        notifyTabRemoved(indexOfTabInFiltered)
                    }
                }
            }
            else -> super.removeTab(tabHelper, isAnimationNeeded)
        }
    }

    /**
     * While filtering, the new tab takes the old tab's index in the full list. The filtered list
     * then changes in one of four ways: it keeps the old slot if both tabs match, appends the new
     * tab if only it matches, reports a removal if only the old one was shown, and does nothing if
     * neither matches.
     */
    override fun replaceTab(
        oldTab: TabHelper,
        newTab: TabHelper
    ){
        val filterString = filter
        when {
            !filterString.isNullOrEmpty() -> {
                val indexInUnfiltered = mTabList.indexOf(oldTab)
                when {
                    indexInUnfiltered < 0 -> DBUtilApp.assertsAreIgnored()
                    else -> {
                        val indexInFiltered = filteredTabList.indexOf(oldTab)
                        removeTabInternal(oldTab, false)
                        if (indexInFiltered >= 0) {
                            filteredTabList.remove(oldTab)
                        }
                        insertTab(indexInUnfiltered, newTab)
                        val title = newTab.title.orEmpty()
                        val containsTitle = title.contains(filterString, ignoreCase = true)
                        val containsUrl = newTab.mUrl.contains(filterString, ignoreCase = true)
                        val containsInSearchResult = containsTitle || containsUrl
                        when {
                            containsInSearchResult && indexInFiltered >= 0 -> {
                                filteredTabList.add(indexInFiltered, newTab)
                                notifyTabChanged(indexInFiltered)
                            }
                            containsInSearchResult -> {
                                filteredTabList.add(newTab)
                                notifyTabAdded(filteredTabList.lastIndex)
                            }
                            indexInFiltered >= 0 -> {
                                notifyTabRemoved(indexInFiltered)
                            }
                        }
                    }
                }
            }
            else -> super.replaceTab(oldTab, newTab)
        }
    }

    override fun notifyTabAdded(position: Int) {
        val filterString = filter
        when {
            !filterString.isNullOrEmpty() -> {
                // Rebuilds the whole filtered list instead of using the position, since a position
                // in the full list says nothing about where the tab falls among the matches.
                applyFilterString(filterString)
            }
            else -> super.notifyTabAdded(position)
        }
    }

    override fun notifyTabMoved(oldPosition: Int, newPosition: Int) {
        val filterString = filter
        when {
            // Moves in the full list are not passed on while filtering, because the filtered
            // positions do not follow them.
            !filterString.isNullOrEmpty() -> return
            else -> super.notifyTabMoved(oldPosition, newPosition)
        }
    }

    override fun notifyTabChanged(tabHelper: TabHelper) {
        val filterString = filter
        when {
            !filterString.isNullOrEmpty() -> {
                val indexInFiltered = filteredTabList.indexOf(tabHelper)
                // A changed tab that is hidden by the filter produces no notification.
                if (indexInFiltered >= 0) notifyTabChanged(indexInFiltered)
            }
            else -> super.notifyTabChanged(tabHelper)
        }
    }

    override fun clear() {
        super.clear()
        filteredTabList.clear()
        restoreNodes.clear()
    }
}
