/*
 * Keeps the in-memory tab list and a persisted browsing session in step: each override first lets
 * the base TabList change the list, then mirrors the change into the session model held by
 * mSessionModel. The session is reached through a SessionModel2Impl taken from the holder
 * Optional, where work is launched on its backgroundScope, or else through the SessionServiceImpl
 * from the callback Optional; some folder and batch operations accept only the first. Each tab
 * carries its session record as TabSavableData user data, stored when the tab is added and read
 * back for moves, closes and switches. Most session work is skipped until mIsRestored is true. A
 * hidden tab that still owns a native tab leaves the session only when that native tab is
 * destroyed, through TabDestroyObserver.
 */
package com.yandex.browser.tabs.navigation

import android.os.Looper
import androidx.room.`RoomDatabase$performClear$1$1`
import androidx.room.util.DBUtilApp
import com.android.google.mist.`YandexMistLib$StubMist$$ExternalSyntheticLambda0`
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.impl.folder.TabWithFolder
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack
import com.yandex.browser.session.`BrowserSessionBackend$7`
import com.yandex.browser.session.SessionServiceImpl
import com.yandex.browser.session.TabSession
import com.yandex.browser.session.api.tab.FinishOnCloseTab
import com.yandex.browser.session.api.tab.TabCreationData
import com.yandex.browser.session.api.tab.TabSavableData
import com.yandex.browser.session.api.tab.TabUpdateData
import com.yandex.browser.session.session2.SessionModel2Impl
import com.yandex.browser.session.session2.`SessionModel2Impl$closeTab$1`
import com.yandex.browser.session.session2.`SessionModel2Impl$closeTabs$2`
import com.yandex.browser.session.session2.`SessionModel2Impl$moveTabsAfter$1`
import com.yandex.browser.session.session2.`SessionService2Impl$delete$2`
import com.yandex.browser.session.tab.MutableTabSavableData
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.utils.`FlowUtils$first$1`
import com.yandex.yatagan.Optional
import java.util.ArrayList
import java.util.LinkedList
import java.util.Objects
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.chrome.browser.tab.EmptyTabObserver
import org.chromium.chrome.browser.tab.Tab

/**
 * mSessionModel is the only route to session storage here, and mFinishOnCloseTab is reset or
 * consulted when tabs close. The groupId and navigationStack arguments go unchanged to TabList.
 */
class SessionedTabList(
    val mSessionModel: BarrierHolder,
    val mFinishOnCloseTab: FinishOnCloseTab,
    groupId: TabGroupId,
    navigationStack: MenuNavigationHistoryStack,
) : TabList(
    groupId, navigationStack,
) {
    /**
     * Read once when the list is built, so a later change to the feature flag does not affect an
     * existing list; it controls which neighbour becomes the session anchor when a tab is added.
     */
    val mFoldersEnabled: Boolean = Features.TAB_FOLDERS.isEnabled

    /**
     * Если не равно `true`, то у сессионных табов не задаются
     * [TabSavableData], и все операции, связанные с сессией, пропускаются.
     */
    var mIsRestored = false

    /**
     * Before restore only the local list is cleared and nothing is closed in the session.
     */
    override fun closeAllTabs() {
        if (!mIsRestored) {
            clear()
            return
        }
        // The session records are gathered before clear() runs, because they are reached only
        // through the controllers in mTabList. Every tab is expected to hold TabSavableData at
        // this point; a missing record makes the cast fail.
        val userData = ArrayList<TabSavableData>(mTabList.size)
        for (controller in mTabList) {
            userData += controller.getUserData(TabSavableData::class.java) as TabSavableData
        }
        clear()
        // A null active-tab record is passed, because no tab stays open after clearing.
        mSessionModel.closeTabs(userData, null)
    }

    /**
     * Takes count tabs starting at startIndex out of their folder, using the tab at location as
     * the session anchor. Session writes are not gated on mIsRestored here. When location equals
     * startIndex the tabs stay where they are and only their folder id is cleared.
     */
    fun excludeTabsFromFolder(startIndex: Int, count: Int, location: Int): ArrayList<BaseTabController> {
        // Read before any move so that location still points at the anchor tab.
        val tabId = getTabByIndex(location).getUserData(TabSavableData::class.java) as TabSavableData?
        val uuids = ArrayList<UUID>()
        // Inclusive range: for startIndex 3 and count 2 this collects the ids of tabs 3 and 4.
        for (i in startIndex..startIndex + count - 1) {
            uuids += getTabByIndex(i).mPersistentTabInfo.id
        }
        val mSessionModel = mSessionModel
        if (location == startIndex) {
            mSessionModel.updateFolderIdForTabs(uuids, null)
            mTabList.size
            // Returns a copy of the unmoved range, for example tabs 3 and 4 when location and
            // startIndex are both 3.
            return ArrayList(mTabList.subList(location, location + count))
        }
        // The anchor must have a session record on this branch; a null record throws here before
        // anything is launched.
        val id = tabId!!.id
        val value = (mSessionModel.holder as Optional<*>).value
        // With SessionModel2Impl the folder change and move are persisted in the background.
        // Without it the callback is only fetched, and nothing is written to the session.
        if (value != null) {
            val impl = value as SessionModel2Impl
            val backgroundScope = impl.backgroundScope
            backgroundScope.launch(
                block = `SessionModel2Impl$closeTabs$2`(impl, uuids, id, null, 1) as suspend CoroutineScope.() -> Unit
            )
        } else {
            (mSessionModel.callback as Optional<*>).get()
        }
        // super.moveTabs is called directly, so the overridden moveTabs in this class does not
        // send a second move to the session.
        return super.moveTabs(startIndex, count, location) as ArrayList<BaseTabController>
    }

    /**
     * Puts the range starting at startIndex into the folder groupId, next to the anchor tab at
     * location. The whole operation is abandoned with an empty result if any tab in the range is
     * not a TabWithFolder.
     */
    fun includeTabsToFolder(startIndex: Int, count: Int, location: Int, groupId: UUID?): ArrayList<BaseTabController> {
        // Unlike excludeTabsFromFolder, the anchor's record is cast as non-null, so an anchor
        // without a session record throws at once.
        val tabId = getTabByIndex(location).getUserData(TabSavableData::class.java) as TabSavableData
        // A LinkedList is used because the anchor id may be put in front of the collected ids
        // further down.
        val uuids = LinkedList<UUID>()
        for (i in startIndex..startIndex + count - 1) {
            val tab = getTabByIndex(i)
            uuids += tab.mPersistentTabInfo.id
            if (tab is TabWithFolder) {
                Objects.equals(tab.folder.folderId, groupId)
            } else {
                // Returning here leaves both the list and the session untouched, even for tabs
                // already checked.
                return ArrayList<BaseTabController>()
            }
        }
        // Decides the target index for the base move below.
        val normalMove = startIndex < location
        val mSessionModel = mSessionModel
        // The range already sits directly after the anchor, for example anchor 2 and startIndex 3.
        // The anchor's own id is then added first, so the anchor joins the folder too, and no move
        // is made.
        if (startIndex == location + 1) {
            uuids.addFirst(tabId.id)
            mSessionModel.updateFolderIdForTabs(uuids, groupId)
            mTabList.size
            // Returns a copy of the unmoved range, tabs 3 and 4 in that example with count 2.
            return ArrayList(mTabList.subList(startIndex, startIndex + count))
        }
        val id = tabId.id
        // The same new-model-or-callback split as in excludeTabsFromFolder; only the new model
        // gets the folder change.
        val value = (mSessionModel.holder as Optional<*>).value
        if (value != null) {
            val impl = value as SessionModel2Impl
            val backgroundScope = impl.backgroundScope
            backgroundScope.launch(
                block = `FlowUtils$first$1`(impl, uuids, id, groupId, null, 19) as suspend CoroutineScope.() -> Unit
            )
        } else {
            (mSessionModel.callback as Optional<*>).get()
        }
        // Moving forward uses location as the target; moving backward uses location + 1. For count
        // 2: startIndex 1 and location 4 call moveTabs(1, 2, 4), while startIndex 5 and location 2
        // call moveTabs(5, 2, 3).
        return (if (normalMove) super.moveTabs(startIndex, count, location) else super.moveTabs(startIndex, count, location + 1)) as ArrayList<BaseTabController>
    }

    /**
     * Moves one tab and tells the session which two records were involved.
     */
    override fun moveTab(oldLocation: Int, newLocation: Int) {
        if (!mIsRestored) {
            super.moveTab(oldLocation, newLocation)
            return
        }
        // Both records are read before the base move, while oldLocation and newLocation still hold
        // the moved tab and the tab it is moved onto.
        val tabBefore = getTabByIndex(oldLocation).getUserData(TabSavableData::class.java) as TabSavableData?
        val tabAfter = getTabByIndex(newLocation).getUserData(TabSavableData::class.java) as TabSavableData?
        super.moveTab(oldLocation, newLocation)
        val mSessionModel = mSessionModel
        // Direction only picks the last argument, 1 or 2, of the background block. The legacy
        // SessionServiceImpl.moveTab gets the same pair in both directions.
        if (newLocation >= oldLocation) {
            val value = (mSessionModel.holder as Optional<*>).value
            if (value != null) {
                val impl = value as SessionModel2Impl
                val backgroundScope = impl.backgroundScope
                backgroundScope.launch(
                    block = `SessionModel2Impl$closeTab$1`(tabBefore, tabAfter, impl, null, 1)
                        as suspend CoroutineScope.() -> Unit
                )
                // The early return keeps the legacy path from running as well.
                return
            }
            ((mSessionModel.callback as Optional<*>).get() as SessionServiceImpl).moveTab(tabBefore, tabAfter)
        } else {
            val value = (mSessionModel.holder as Optional<*>).value
            if (value != null) {
                val impl = value as SessionModel2Impl
                val backgroundScope = impl.backgroundScope
                backgroundScope.launch(
                    block = `SessionModel2Impl$closeTab$1`(tabBefore, tabAfter, impl, null, 2)
                        as suspend CoroutineScope.() -> Unit
                )
                return
            }
            ((mSessionModel.callback as Optional<*>).get() as SessionServiceImpl).moveTab(tabBefore, tabAfter)
        }
    }

    /**
     * Moves a block of count tabs from indexInclusive to newIndex. Once restored, only the new
     * session model is accepted.
     */
    override fun moveTabs(indexInclusive: Int, count: Int, newIndex: Int): ArrayList<BaseTabController> {
        if (!mIsRestored) {
            return super.moveTabs(indexInclusive, count, newIndex) as ArrayList<BaseTabController>
        }
        // All three records are read before the base move: the target tab, the first tab of the
        // block and the last tab of the block (indexInclusive + count - 1). For indexInclusive 2
        // and count 3 that last tab is index 4.
        val endTab = getTabByIndex(newIndex).getUserData(TabSavableData::class.java) as TabSavableData?
        val startTab = getTabByIndex(indexInclusive).getUserData(TabSavableData::class.java) as TabSavableData?
        val endFolderId = getTabByIndex(indexInclusive + count - 1).getUserData(TabSavableData::class.java) as TabSavableData?
        val mSessionModel = mSessionModel
        // Forward and backward moves differ only in the last argument, 0 or 1, of the background
        // block.
        if (newIndex > indexInclusive) {
            val value = (mSessionModel.holder as Optional<*>).value
            if (value == null) {
                (mSessionModel.callback as Optional<*>).get()
                // Legacy sessions cannot take this move, so an error is thrown and the local list
                // is left unmoved.
                throw NotImplementedError("Only new database is supported for folders")
            }
            val impl = value as SessionModel2Impl
            val backgroundScope = impl.backgroundScope
            // первый таб в диапазоне,   таб, после которого надо вставить
            backgroundScope.launch(
                block = `SessionModel2Impl$moveTabsAfter$1`(startTab, endTab, endFolderId, impl, null, 0)
                    as suspend CoroutineScope.() -> Unit
            )
        } else {
            val value = (mSessionModel.holder as Optional<*>).value
            if (value == null) {
                (mSessionModel.callback as Optional<*>).get()
                throw NotImplementedError("Only new database is supported for folders")
            }
            val impl = value as SessionModel2Impl
            val backgroundScope = impl.backgroundScope
            backgroundScope.launch(
                block = `SessionModel2Impl$moveTabsAfter$1`(startTab, endTab, endFolderId, impl, null, 1)
                    as suspend CoroutineScope.() -> Unit
            )
        }
        // The local move runs after the session work has been launched. Because the records were
        // read earlier, index changes do not affect what was sent.
        val moveTabs = super.moveTabs(indexInclusive, count, newIndex)
        return moveTabs as ArrayList<BaseTabController>
    }

    /**
     * Adds a tab after anchorTab and records it in the session. The state of the previously active
     * tab is taken first, so any change the base call makes to mActiveTab does not affect it.
     */
    override fun addTabAfter(tab: BaseTabController, anchorTab: BaseTabController?, isPinned: Boolean,
                             selectTab: Boolean): Int {
        val oldTab = mActiveTab?.saveState()
        val addTabAfter = super.addTabAfter(tab, anchorTab, isPinned, selectTab)
        // Hidden tabs are never written to the session, and any pending destroy observer is
        // dropped.
        if (tab.mIsHidden) {
            removeDestroyObserver(tab)
            return addTabAfter
        }
        if (!mIsRestored) {
            return addTabAfter
        }
        // With folders enabled and an anchor given, the session anchor is the tab just before the
        // inserted one, not the requested anchorTab. For example, a returned index of 4 makes tab
        // 3 the anchor.
        val tabsObject = if (anchorTab != null && mFoldersEnabled) {
            getTabByIndex(addTabAfter - 1)
        } else {
            anchorTab
        }
        addTabAfterToSession(tab, tabsObject, isPinned, selectTab, oldTab)
        return addTabAfter
    }

    /**
     * Builds a TabCreationData from the tab and asks the session to create it after the anchor
     * (last argument true). The resulting record is then stored on the tab, so later moves and
     * closes can find it.
     */
    fun addTabAfterToSession(tab: BaseTabController, anchorTab: BaseTabController?,
                             isPinned: Boolean, selectTab: Boolean, stateOfPrevActiveTab: TabState?) {
        var parentData: TabSavableData? = null
        // A parent is recorded only if the tab has one, and only through the parent's own session
        // record, which may itself be null.
        tab.mParentTab?.let {
            parentData = it.getUserData(TabSavableData::class.java) as TabSavableData?
        }
        val parentTab = anchorTab
        var tabData: TabSavableData? = null
        if (parentTab != null) {
            val anchorData = parentTab.getUserData(TabSavableData::class.java) as TabSavableData
            // The anchor is passed only when it is in the same group as the new tab; otherwise
            // null is passed and the session gets no neighbour.
            if (anchorData.getGroupId() == tab.getGroupId()) {
                tabData = anchorData
            }
        }
        val tabCreationData = TabCreationData(
            tab.mPersistentTabInfo.id,
            tab.mPersistentTabInfo.createTime,
            tab.mPersistentTabInfo.applicationId,
            tab.getGroupId(),
            tab.saveState(),
            parentData,
            tab.getFolderId(),
            tab.getTabSyncId(),
        )
        val tabData2 = mSessionModel.createTab(
            tabCreationData,
            tabData,
            stateOfPrevActiveTab,
            isPinned,
            selectTab,
            true
        )
        // Replaces any earlier TabSavableData on the tab with the record returned by createTab.
        tab.storeUserData(TabSavableData::class.java, tabData2)
    }

    /**
     * @see addTabAfter
     */
    override fun addTabAtIndex(location: Int, tab: BaseTabController, isShowing: Boolean) {
        val oldTab = mActiveTab?.saveState()
        super.addTabAtIndex(location, tab, isShowing)
        if (tab.mIsHidden) {
            removeDestroyObserver(tab)
            return
        }
        if (!mIsRestored) {
            return
        }

        // The tab now at location + 1 becomes the anchor, and the session inserts before it. On
        // the last slot, for example location 4 in a list of 5, no anchor exists and null is
        // passed. isShowing goes into the isPinned slot, and selectTab is always false.
        val anchorTab = if (location < mTabList.size - 1) getTabByIndex(location + 1) else null
        addTabBeforeToSession(tab, anchorTab, isShowing, false, oldTab)
    }

    /**
     * The mirror image of addTabAfter: the previous active state is taken before the base call,
     * hidden tabs are skipped, and nothing is written before restore.
     */
    override fun addTabBefore(tab: BaseTabController, anchorTab: BaseTabController?, isPinned: Boolean,
                              selectTab: Boolean): Int {
        val oldTab = mActiveTab?.saveState()
        val addTabBefore = super.addTabBefore(tab, anchorTab, isPinned, selectTab)
        if (tab.mIsHidden) {
            removeDestroyObserver(tab)
            return addTabBefore
        }
        if (!mIsRestored) {
            return addTabBefore
        }
        // With folders enabled, the tab directly after the returned index is the session anchor,
        // whatever anchorTab was.
        val anchorTabObject = if (mFoldersEnabled) {
            getTabByIndex(addTabBefore + 1)
        } else {
            anchorTab
        }
        addTabBeforeToSession(tab, anchorTabObject, isPinned, selectTab, oldTab)
        return addTabBefore
    }

    /**
     * Same as addTabAfterToSession except that createTab gets false as its last argument, the
     * insert-before case.
     */
    fun addTabBeforeToSession(tab: BaseTabController, anchorTab: BaseTabController?,
                              isPinned: Boolean, selectTab: Boolean, stateOfPrevActiveTab: TabState?) {
        var parentData: TabSavableData? = null
        tab.mParentTab?.also {
            parentData = it.getUserData(TabSavableData::class.java) as TabSavableData?
        }
        var tabData: TabSavableData? = null
        if (anchorTab != null) {
            val ptr = anchorTab.getUserData(TabSavableData::class.java) as TabSavableData
            if (ptr.getGroupId() == tab.getGroupId()) {
                tabData = ptr
            }
        }
        val data = TabCreationData(
            tab.mPersistentTabInfo.id,
            tab.mPersistentTabInfo.createTime,
            tab.mPersistentTabInfo.applicationId,
            tab.getGroupId(),
            tab.saveState(),
            parentData,
            tab.getFolderId(),
            tab.getTabSyncId(),
        )
        val tabCreation = mSessionModel.createTab(data, tabData, stateOfPrevActiveTab, isPinned, selectTab, false)
        tab.storeUserData(TabSavableData::class.java, tabCreation)
    }

    /**
     * Adds several tabs in one base call, then creates all their session records in one background
     * batch. Only the new session model accepts batches.
     */
    override fun addTabsAfter(rawTabs: ArrayList<Any?>, selectTab: Boolean): Int {
        val tabs = rawTabs as ArrayList<BaseTabController>
        // Скрытые табы перебираются только при включённых ассертах
        if (!DBUtilApp.assertsAreIgnored()) {
            for (tab in tabs) {
                tab.mIsHidden
            }
        }
        mActiveTab?.saveState()
        val addTabsAfter = super.addTabsAfter(tabs, selectTab)

        if (!mIsRestored) {
            return addTabsAfter
        }
        // An empty batch needs no session work.
        if (!tabs.isNotEmpty()) {
            return addTabsAfter
        }
        tabs[0].getGroupId()
        for (tab in tabs) {
            tab.getGroupId()
        }
        // One TabCreationData per tab, in the same order as tabs, each with the parent's record if
        // there is one.
        val tabCreationDataList = ArrayList<TabCreationData>(tabs.size)
        for (tab in tabs) {
            val parent = tab.mParentTab?.getUserData(TabSavableData::class.java) as TabSavableData?
            tabCreationDataList += TabCreationData(
                tab.mPersistentTabInfo.id,
                tab.mPersistentTabInfo.createTime,
                tab.mPersistentTabInfo.applicationId,
                tab.getGroupId(),
                tab.saveState(),
                parent,
                tab.getFolderId(),
                tab.getTabSyncId(),
            )
        }

        val mSessionModel = mSessionModel
        val value = (mSessionModel.holder as Optional<*>).value
        // A legacy model gets the message and the method returns 0, not the base index. The tabs
        // have already been added locally but get no session records.
        if (value == null) {
            (mSessionModel.callback as Optional<*>).get()
            `YandexMistLib$StubMist$$ExternalSyntheticLambda0`.m("Batch operations are not implemented for legacy model")
            return 0
        }
        val impl = value as SessionModel2Impl
        val createdTabs: List<TabSavableData> = if (tabCreationDataList.isEmpty()) {
            emptyList()
        } else {
            for (data in tabCreationDataList) {
                // Each record goes through checkDuplicate before the batch is launched.
                impl.checkDuplicate(data)
            }
            // If the last tab in the batch has no parent, the finish-on-close tab held by the
            // model is cleared.
            if (tabCreationDataList.last().parent == null) {
                impl.finishOnCloseTabHolder.value = null
            }
            // The MutableTabSavableData records exist at once, while the background block persists
            // them later. The list can therefore be handed back before the write finishes.
            val savableData = tabCreationDataList.map { MutableTabSavableData(it) }
            val backgroundScope = impl.backgroundScope
            backgroundScope.launch(
                block = `RoomDatabase$performClear$1$1`(impl, savableData, null, selectTab, null, 9)
                    as suspend CoroutineScope.() -> Unit
            )
            savableData
        }
        createdTabs.size
        tabs.size
        // Records are assigned by index, which works because map keeps the order of tabs: tabs[2]
        // gets the record built from tabCreationDataList[2].
        for (i in tabs.indices) {
            val s = tabs[i]
            val created = createdTabs[i]
            s.storeUserData(TabSavableData::class.java, created)
        }

        return addTabsAfter
    }

    /**
     * Detaches the tab from its parent locally and, once restored, removes the parent links in the
     * session too.
     */
    override fun clearRelations(tab: BaseTabController) {
        val parentOfTab = tab.mParentTab
        tab.mParentTab = null
        // replaceParentTabRelations is given the old parent, which was taken before mParentTab is
        // nulled.
        replaceParentTabRelations(tab, parentOfTab)
        if (!mIsRestored) {
            return
        }
        val sessionTabData = tab.getUserData(TabSavableData::class.java) as TabSavableData?
        val mSessionModel = mSessionModel
        val value = (mSessionModel.holder as Optional<*>).value
        if (value != null) {
            val impl = value as SessionModel2Impl
            val backgroundScope = impl.backgroundScope
            backgroundScope.launch(
                block = `SessionService2Impl$delete$2`(impl, sessionTabData, null, 23)
                    as suspend CoroutineScope.() -> Unit
            )
            return
        }
        // Legacy path: every session whose parent is this tab's session loses that parent, then
        // this session loses its own parent.
        val impl = (mSessionModel.callback as Optional<*>).get() as SessionServiceImpl
        Looper.myLooper()
        val session = sessionTabData as TabSession
        for (otherSession in impl.mTabSessions) {
            if ((otherSession as TabSession).mParent === session) {
                otherSession.mParent = null
            }
        }
        if (session.mParent != null) {
            session.mParent = null
        }
        // The backend is told only after the service has loaded, through a task posted on its
        // executor with the session id.
        if (impl.mLoaded) {
            val sessionBackend = impl.mSessionBackend
            val id = session.mId
            sessionBackend.mExecutor.execute(`BrowserSessionBackend$7`(sessionBackend, id, 0))
        }
    }

    /**
     * Before the base call runs, the records of all hidden tabs are collected and their destroy
     * observers removed. The records are closed as one batch, with the current active tab's record
     * as the tab that stays active.
     */
    override fun removeAllHiddenTabs() {
        if (mIsRestored) {
            val oldTab = mActiveTab
            val oldData = oldTab?.getUserData(TabSavableData::class.java) as TabSavableData?
            val hiddenTabs = ArrayList<TabSavableData>(mHiddenTabs.size)
            for (removedTab in mHiddenTabs) {
                hiddenTabs += removedTab.getUserData(TabSavableData::class.java) as TabSavableData
                removeDestroyObserver(removedTab)
            }
            mSessionModel.closeTabs(hiddenTabs, oldData)
        }
        super.removeAllHiddenTabs()
    }

    /**
     * Закрыть таб
     */
    override fun removeTab(tab: BaseTabController, nextTab: BaseTabController?) : Boolean {
        // The base removal runs first. A visible tab, or a hidden tab with no native tab, is then
        // removed from the session at once.
        val removed = super.removeTab(tab, nextTab)
        val nativeTab = tab.getChromiumTab()
        if (!tab.mIsHidden || nativeTab == null) {
            removeTabFromSession(tab)
            return removed
        }
        val destroyObserver = tab.mUserDataMap[TabDestroyObserver::class.java] as TabDestroyObserver?
        destroyObserver?.also { tab.getUrl() }

        // For a hidden tab with a native tab, the finish-on-close mark is reset here and session
        // removal waits for the native tab's destruction.
        if (mIsRestored) {
            mFinishOnCloseTab.resetFinishOnClose()
        }
        // The observer is also stored as user data, so removeDestroyObserver can find it and
        // unregister it if the tab is shown or closed another way.
        val observer = TabDestroyObserver(this, tab)
        nativeTab.addObserver(observer)
        tab.storeUserData(TabDestroyObserver::class.java, observer)
        return removed
    }

    // Удалить таб из сессии если она не выключена
    fun removeTabFromSession(tab: BaseTabController) {
        if (!mIsRestored) {
            return
        }
        // The tab must have a record once restored; a missing one makes the cast fail. The active
        // tab's record is read now, after any base change, and sent as the tab that stays active.
        val oldData = tab.getUserData(TabSavableData::class.java) as TabSavableData
        val oldActiveData = mActiveTab?.getUserData(TabSavableData::class.java) as TabSavableData?
        mFinishOnCloseTab.shouldFinishFor(oldData)
        mSessionModel.closeTab(oldData, oldActiveData)
    }

    override fun removeTabs(rawTabs: MutableList<Any?>, nextTab: BaseTabController?) {
        val tabs = rawTabs as MutableList<BaseTabController>
        // Tabs leave the local list first, so the active record read below belongs to the tab that
        // is active after the removal.
        super.removeTabs(tabs, nextTab)
        if (!mIsRestored) {
            return
        }
        val oldTab = mActiveTab?.getUserData(TabSavableData::class.java) as TabSavableData?
        val activeTab = oldTab
        val tabList = tabs
        val oldTabs = ArrayList<TabSavableData>(tabList.size)
        for (tab in tabList) {
            oldTabs += tab.getUserData(TabSavableData::class.java) as TabSavableData
        }
        // Every removed tab must carry a record. All of them are closed together in one session
        // call.
        mSessionModel.closeTabs(oldTabs, activeTab)
    }

    /**
     * Swaps oldTab for newTab at the same session entry. The old record is updated with newTab's
     * sync id and state, and it moves over to newTab.
     */
    override fun replaceTab(oldTab: BaseTabController, newTab: BaseTabController, isClosing: Boolean,
                            finishOnClose: Boolean) {
        super.replaceTab(oldTab, newTab, isClosing, finishOnClose)
        if (!mIsRestored) {
            return
        }
        // isClosing decides whether the replacement also becomes the active session tab or only
        // has its state saved.
        val wasActive = isClosing
        var sessionTabData = oldTab.getUserData(TabSavableData::class.java) as TabSavableData
        val tabSyncId = newTab.getTabSyncId()
        val toTabState = newTab.saveState()
        val updateReq = TabUpdateData(sessionTabData, tabSyncId, toTabState)
        val mSessionModel = mSessionModel
        sessionTabData = if (wasActive) {
            val value = (mSessionModel.holder as Optional<*>).value
            if (value != null) {
                val impl = value as SessionModel2Impl
                val backgroundScope = impl.backgroundScope
                backgroundScope.launch(
                    block = `SessionService2Impl$delete$2`(impl, updateReq, null, 26)
                        as suspend CoroutineScope.() -> Unit
                )
                // On the new model, newTab gets a fresh MutableTabSavableData built from the
                // update request, while the update itself runs in the background.
                val updatedData = MutableTabSavableData(updateReq)
                // With no next tab the state is not written; the non-null slot takes the saved one.
                impl.switchToTab(sessionTabData, null, toTabState, finishOnClose)
                updatedData
            } else {
                // Legacy path: the same TabSession object is kept. It is made active, marked
                // finish-on-close only when finishOnClose is true, moved to the front of the
                // access order, given the new state and saved.
                val impl = (mSessionModel.callback as Optional<*>).get() as SessionServiceImpl
                impl.mTabSessions.contains(sessionTabData)
                Looper.myLooper()
                val session = sessionTabData as TabSession
                impl.mActiveTab = session
                impl.mFinishOnCloseTab = if (finishOnClose) session else null
                impl.mAccessOrder.setActive(session)
                session.mState = toTabState
                impl.saveActiveState(impl.mActiveTab, sessionTabData)
                sessionTabData
            }
        } else {
            // Not active: only the state is saved, and the record returned by saveTabState is the
            // one stored on newTab.
            mSessionModel.saveTabState(updateReq)
        }
        newTab.storeUserData(TabSavableData::class.java, sessionTabData)
    }

    /**
     * Once restored, the record of location is sent to the session together with anchorTab's
     * record and current state. For an incognito or absent anchorTab, both the record and the
     * state are sent as null.
     */
    override fun switchToTab(location: BaseTabController, anchorTab: BaseTabController?, isClosing: Boolean) {
        super.switchToTab(location, anchorTab, isClosing)
        if (!mIsRestored) {
            return
        }
        var currentTab: TabSavableData? = null
        var currentTabState: TabState? = null
        if (anchorTab != null && !anchorTab.isIncognito()) {
            currentTab = anchorTab.getUserData(TabSavableData::class.java) as TabSavableData?
            currentTabState = anchorTab.saveState()
        }
        // location must carry a record, otherwise the cast fails.
        val prevTabData = location.getUserData(TabSavableData::class.java) as TabSavableData
        mSessionModel.switchToTab(prevTabData, currentTab, currentTabState, isClosing)
    }

    companion object {
        @JvmStatic
        fun removeDestroyObserver(tab: BaseTabController) {
            val observer = tab.mUserDataMap[TabDestroyObserver::class.java] as TabDestroyObserver?
            if (observer != null) {
                tab.mUserDataMap.remove(TabDestroyObserver::class.java)
                val chromiumTab = tab.getChromiumTab()
                if (chromiumTab != null) {
                    chromiumTab.removeObserver(observer)
                }
            }
        }
    }

    /**
     * Attached to the native tab of a hidden tab that was removed, so the session entry is closed
     * only when that native tab is destroyed.
     */
    class TabDestroyObserver(private val owner: SessionedTabList, val mTab: BaseTabController) :
        EmptyTabObserver() {
        init {
            // Объект исключения создаётся и сразу отбрасывается
            Throwable()
        }

        /**
         * Acts on mTab, the tab it was created for, not on the tab argument. It detaches itself
         * first, so removeTabFromSession runs only once for that tab.
         */
        override fun onDestroyed(tab: Tab) {
            removeDestroyObserver(mTab)
            owner.removeTabFromSession(mTab)
        }
    }

}
