/*
 * Connects a sync event stream with the local tab model of one activity. Once the activity is
 * created with native code, it collects service.syncEvents on the activity's UI scope and applies
 * each event to local tabs and groups in handleSyncEvent. The opposite direction goes through
 * handleTabGroupModelEvent, which turns local group and tab events into syncOperator calls; that
 * collector starts only after a group is converted to local, and it rewrites old sync ids to new
 * ones. The only mutable state is the two Job fields, which the destroy listener from init
 * cancels. Several branches report a missing group or tab through the "main" reporter instead of
 * throwing.
 */
package com.yandex.browser.lib.tab.sync

import android.os.Bundle

import com.yandex.alice.storage.DateFormatter
import com.yandex.android.common.logger.Log
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.base.lifecycle.ActivityDestroyListener
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.group.TabGroupEvent
import com.yandex.browser.lib.tab.group.TabGroupsReporter
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup
import com.yandex.browser.lib.tab.params.group.TabGroup
import com.yandex.browser.lib.tab.params.group.takeIfSyncable
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.root.`MainRoot$3`
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.CloseTabParams
import com.yandex.browser.tabs.SearchTabArgs
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional

import java.util.UUID

import javax.inject.Provider

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.chromium.yandex.shared_space.SharedSpaceServiceImpl
import org.chromium.yandex.shared_space.SpaceTabInfo

/**
 * Most collaborators are injected directly, but handleSyncEvent reads four more from fields of
 * modelOperator by cast. It also reads a Provider of this class from modelOperator.mYesterday.
 */
internal class TabSyncActivityService(
    uiScope: ActivityCoroutineScope,
    private val service: TabSyncServiceImpl,
    private val deviceIdProvider: DeviceIdProvider,
    private val tabModelObservable: TabModelObservableAdapter,
    private val tabGroupController: TabGroupControllerImpl,
    private val tabGroupEventsProxy: DataUsageStorage,
    private val twoWaySyncer: CacheRequestsQueue,
    private val modelOperator: DateFormatter,
    mainRoot: `MainRoot$3`,
    private val syncOperator: TabSyncOperatorForSync,
    private val tabSyncController: WebSearcher,
    private val tabSyncObservable: TabSyncObservableInternal,
    private val idleTaskScheduler: ActivityIdleTaskScheduler,
    dispatcher: ActivityCallbackDispatcher,
) : ActivityCreateWithNative {

    /**
     * The destroy listener is registered in the constructor, so it exists before
     * onActivityCreateWithNative starts any job. Cancelling here stops both collectors when the
     * activity goes away, whatever uiScope does.
     */
    init {
        dispatcher.addListener(
            ActivityDestroyListener {
                // Both jobs are nullable, so the ?. calls do nothing when destroy comes before
                // create, or before any group was converted to local.
                activeSyncJob?.cancel()
                tabGroupEventJob?.cancel()
            }
        )
    }

    /**
     * The scope is kept under the UiScope type. Every launch in this class goes through this
     * field, including the one made on another instance inside handleSyncEvent.
     */
    private val uiScope: UiScope = uiScope

    /**
     * handleSyncEvent is not suspending, so each event is applied completely before collect takes
     * the next one, in emission order. Reassigning activeSyncJob does not cancel a job assigned
     * earlier.
     */
    override fun onActivityCreateWithNative(savedInstanceState: Bundle?) {
        activeSyncJob = uiScope.launch {
            service.syncEvents.collect { event ->
                handleSyncEvent(event)
            }
        }
    }

    /**
     * localSyncGroupId is the group's sync id before conversion to local and cloudGroupId its new
     * id; a group or tab that refers to the old id is sent with the new one when cloudGroupId is
     * non-null. Tab ids are rewritten through localUuidToCloudUuid; ids missing from it, or a null
     * map, pass through unchanged. Example: map {A→B}, old id L, new id C; OnTabOpened for tab A
     * in group L sends addTab(C, B, ...).
     */
    private fun handleTabGroupModelEvent(
        event: TabGroupEvent,
        localSyncGroupId: UUID?,
        cloudGroupId: UUID?,
        localUuidToCloudUuid: Map<UUID, UUID>?
    ) {
        when(event) {

            is TabGroupEvent.OnAdded -> {
                val tabGroup = event.info
                // Only events flagged needSync for a SyncableTabGroup are forwarded; other groups
                // and unflagged events are dropped.
                if (event.needSync && tabGroup is SyncableTabGroup){
                    syncOperator.addGroup(tabGroup)
                }
            }
            is TabGroupEvent.OnUpdated -> {
                val tabGroup = event.info
                if (event.needSync && tabGroup is SyncableTabGroup) {
                    // copy changes only syncUuid, so every other field of the group goes out as
                    // the event gave it.
                    if (tabGroup.syncUuid == localSyncGroupId && cloudGroupId != null) {
                        syncOperator.updateGroup(tabGroup.copy(syncUuid = cloudGroupId))
                    } else {
                        syncOperator.updateGroup(tabGroup)
                    }
                }
            }
            is TabGroupEvent.OnConverted -> {

            }
            is TabGroupEvent.OnDeleted -> {
                val tabGroup = event.info
                if (event.needSync && tabGroup is SyncableTabGroup){
                    if (tabGroup.syncUuid == localSyncGroupId && cloudGroupId != null) {
                        syncOperator.deleteGroup(tabGroup.copy(syncUuid = cloudGroupId))
                    } else {
                        syncOperator.deleteGroup(tabGroup)
                    }
                }
            }
            is TabGroupEvent.OnTabClosed -> {
                // The tab id is mapped before closing. The close goes to the shared space service
                // directly and does not pass through a syncOperator method.
                val tabSyncId = localUuidToCloudUuid?.get(event.tabSyncId) ?: event.tabSyncId
                tabSyncId.toString()
                // The cast throws ClassCastException if syncOperator.service.service holds any
                // other type.
                val sharedSpaceService = syncOperator.service.service as SharedSpaceServiceImpl
                sharedSpaceService.runWhenReady {
                    sharedSpaceService.closeTab(tabSyncId)
                }
            }
            is TabGroupEvent.OnTabMovedToGroup -> {
                val toGroup = event.toSpaceId
                val fromGroup = event.fromSpaceId
                var tabSyncId = event.tabSyncId

                // Only one side of a move is rewritten. If the tab leaves the old group, the
                // source becomes cloudGroupId; if it enters it, the destination does. The tab id
                // is mapped only in these two cases. Example: A moves from L to G with map {A→B},
                // so relocateTab(B, C, G) is sent; a move between two other groups keeps the raw
                // ids.
                if (fromGroup == localSyncGroupId && cloudGroupId != null) {
                    tabSyncId = localUuidToCloudUuid?.get(tabSyncId) ?: tabSyncId
                    syncOperator.relocateTab(tabSyncId, cloudGroupId, toGroup)
                } else if (toGroup == localSyncGroupId && cloudGroupId != null) {
                    tabSyncId = localUuidToCloudUuid?.get(tabSyncId) ?: tabSyncId
                    syncOperator.relocateTab(tabSyncId, fromGroup, cloudGroupId)
                } else {
                    syncOperator.relocateTab(tabSyncId, fromGroup, toGroup)
                }
            }

            is TabGroupEvent.OnTabOpened -> {
                val tabSyncId = event.tabSyncId
                var groupId = event.groupSyncId

                // Unlike moves, the tab id here is mapped in every case, even when the group is
                // not the old one.
                if (groupId == localSyncGroupId && cloudGroupId != null) {
                    groupId = cloudGroupId
                }

                syncOperator.addTab(
                    groupId,
                    localUuidToCloudUuid?.get(tabSyncId) ?: tabSyncId,
                    event.syncVersion,
                    event.opaqueState
                )
            }
            is TabGroupEvent.OnTabStateUpdated -> {
                // An update carries no group, so only the tab id mapping applies.
                syncOperator.updateTab(
                    localUuidToCloudUuid?.get(event.tabSyncId) ?: event.tabSyncId,
                    event.syncVersion,
                    event.opaqueState
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleSyncEvent(syncEvent: SyncEvent) {

        // Each cast throws ClassCastException if the field holds another type. The cast to
        // Optional checks only Optional itself, because the generic argument is unchecked at run
        // time, which is what the suppression covers.
        val groupsReporterOptional = modelOperator.mToday as Optional<TabGroupsReporter>
        val updatedTabFactory = modelOperator.mDayFormat as UpdatedTabFactory
        val tabModel = modelOperator.mFullDateFormat as TabModelAdapter
        val groupController = modelOperator.mTimeFormat as TabGroupControllerImpl

        when (syncEvent) {
            is SyncEvent.TabChangedGroup -> {
                val tabSyncGuid: UUID = syncEvent.tabId
                val fromGroup: UUID = syncEvent.fromGroupSyncId
                val toGroup: UUID = syncEvent.toGroupSyncId
                // The tab is searched only inside the group it leaves, so an unknown source group
                // is reported before the target is considered.
                val group = groupController.groupBySyncUuid(fromGroup)
                if (group == null) {
                    ReportManager.getReporter("main")
                        .logError("sync missing tab group error", Throwable())
                } else {
                    // A tab not found in the source group is ignored without a report. If the
                    // target group is missing, the error is logged and the tab stays put.
                    tabModel
                        .findTabBySyncId(group.id, tabSyncGuid)
                        ?.let { tab: TabController ->
                            val newTabGroup = groupController.groupBySyncUuid(toGroup)
                            if (newTabGroup != null) {
                                modelOperator.changeTabGroupUnchecked(tab, newTabGroup)
                                Unit
                            } else {
                                ReportManager.getReporter("main")
                                    .logError("sync missing tab group error", Throwable())
                                null
                            }
                        }
                        ?: tabSyncGuid.toString()
                }
            }
            is SyncEvent.TabCreated -> {
                val groupGuid = syncEvent.inside.guid
                val tabInfo = syncEvent.tabInfo
                val group = groupController.groupBySyncUuid(groupGuid)
                if (group == null) {
                    ReportManager.getReporter("main")
                        .logError("sync missing tab group error", Throwable())
                } else {
                    val tabGuid = tabInfo.guid
                    // A tab whose sync id already exists in the group is left alone, so a repeated
                    // event adds no duplicate.
                    tabModel
                        .findTabBySyncId(group.id, tabGuid)
                        ?: run {
                            tabGuid.toString()
                            modelOperator.addTabUnchecked(group.id, tabInfo)
                        }
                }
            }
            is SyncEvent.ManyTabsCreated -> {
                val tabs: List<SpaceTabInfo>
                val groupGuid: UUID
                val group: TabGroup?

                groupGuid = syncEvent.inside.guid
                tabs = syncEvent.tabInfos
                if (Log.isEnabled()) {
                    tabs.size
                    tabs.take(10).toString()
                }
                group = groupController.groupBySyncUuid(groupGuid)
                if (group == null) {
                    ReportManager.getReporter("main")
                        .logError("sync missing tab group error", Throwable())
                } else {
                    // A set of the sync ids already present keeps the bulk add from duplicating
                    // tabs. Example: incoming {A, B, C} with local {B} adds A and C in incoming
                    // order. If every id is present, addTabsUnchecked gets an empty list.
                    val localSyncIds =
                        tabModel.allTabs(group.id).mapTo(HashSet()) {
                            it.tabSyncId
                        }
                    modelOperator.addTabsUnchecked(
                        group.id,
                        tabs.filter {
                            it.guid !in localSyncIds
                        }
                    )

                }
            }
            is SyncEvent.TabDeleted -> {
                val groupGuid: UUID
                val group: TabGroup?
                val tabSyncId: UUID
                val tab: TabController?

                groupGuid = syncEvent.inside.guid
                tabSyncId = syncEvent.tabSyncId
                group = groupController.groupBySyncUuid(groupGuid)
                if (group == null) {
                    ReportManager.getReporter("main")
                        .logError("sync missing tab group error", Throwable())
                } else {
                    // Unlike TabChangedGroup, a tab missing from a known group is reported here as
                    // well.
                    tab = tabModel.findTabBySyncId(group.id, tabSyncId)
                    if (tab == null) {
                        tabSyncId.toString()
                        ReportManager.getReporter("main")
                            .logError("sync missing tab group error", Throwable())
                    } else {
                        tabSyncId.toString()
                        // The result of closeTabImpl is handed back to the tab manager's
                        // handleTabNavigationResult. The same value 8 is used for this single
                        // close and for the bulk close below.
                        val tabManager = tabModel.tabManager.get()
                        tabManager.handleTabNavigationResult(
                            tabManager.mNavigationController.closeTabImpl(
                                tab as BaseTabController,
                                CloseTabParams(8),
                                true
                            )
                        )
                    }
                }
            }

            is SyncEvent.ManyTabsDeleted -> {
                val groupGuid: UUID
                val group: TabGroup?
                val tabSyncIds: List<UUID>
                groupGuid = syncEvent.inside.guid
                tabSyncIds = syncEvent.tabSyncIds
                group = groupController.groupBySyncUuid(groupGuid)
                if (group == null) {
                    ReportManager.getReporter("main")
                        .logError("sync missing tab group error", Throwable())
                } else {
                    val tabs = tabModel.allTabs(group.id)
                    val tabsMap = tabs.associateBy { it.tabSyncId }

                    // Requested ids with no local tab in the group are dropped without a report.
                    // If none match, nothing is closed and no notification is sent.
                    val closeTabs = tabSyncIds.mapNotNull {
                        tabsMap[it]
                    }

                    if (closeTabs.isNotEmpty() ) {
                        if (Log.isEnabled()) {
                            tabSyncIds.size
                        }
                        val groupId = group.id
                        val tabManager = tabModel.tabManager.get()
                        // notifyBeforeBulkClosed is sent only when two or more tabs close. A
                        // single match skips it but still gets notifyTabsChanged after the close.
                        if (closeTabs.size > 1) {
                            tabManager.notifyBeforeBulkClosed()
                        }
                        val navigationController = tabManager.mNavigationController
                        // All closed tabs are expected to belong to the same group
                        assert(closeTabs.all { (it as BaseTabController).groupId == groupId })
                        // All matching tabs close in one call. The tab that is active at that
                        // moment is passed as the previous active tab.
                        navigationController.closeTabsFromGroup(
                            groupId,
                            closeTabs,
                            SearchTabArgs.fromPrevActive(navigationController.mActiveTab.value),
                            8
                        )
                        tabManager.notifyTabsChanged()
                    }
                }
            }
            is SyncEvent.TabGuidChanged -> {
                val oldGuid: UUID
                val newGuid: UUID
                val oldTab: TabController?

                oldGuid = syncEvent.oldTabSyncId
                newGuid = syncEvent.newTabSyncId
                // This lookup passes no group id. The tab is rebuilt, not edited: url, title,
                // saved native state and sync version are kept, and only the sync id becomes
                // newGuid. If the factory returns null, the old tab keeps its old id. If no tab
                // has oldGuid, the event has no effect.
                oldTab = tabModel.findTabBySyncId(oldGuid)
                if (oldTab != null) {
                    val url = oldTab.url
                    val title = oldTab.title.text
                    val state = oldTab.saveStateForSync()
                    val newTab = updatedTabFactory.createUpdatedTabFromSync(
                        oldTab,
                        url,
                        title,
                        state?.nativeState,
                        oldTab.syncVersion,
                        newGuid,
                    )
                    if (newTab != null) {
                        (oldTab as BaseTabController).mDelegate.replaceController(newTab)
                    }
                }
            }
            is SyncEvent.TabGroupCreated -> {
                val info = syncEvent.info
                // A group already known by this sync id is left unchanged, so repeated creation
                // events are harmless.
                val oldGroup = groupController.groupBySyncUuid(info.guid)
                if (oldGroup == null) {
                    modelOperator.addTabGroupUnchecked(info)
                }
            }
            is SyncEvent.TabGroupDeleted -> {
                val groupSyncGuid: UUID
                val group: TabGroup?

                groupSyncGuid = syncEvent.groupSyncId
                // Unlike most tab events, an unknown group is ignored without an error report.
                group = groupController.groupBySyncUuid(groupSyncGuid)
                if (group == null) {
                    groupSyncGuid.toString()
                } else {
                    // A group deleted by sync is expected to have no tabs left
                    assert(tabModel.isGroupEmpty(group.id))
                    val groupId = group.id
                    // groupId is taken out first, so the block passed to doWhenRestored captures
                    // only the id and not the group object.
                    groupController.doWhenRestored {
                        groupController.removeGroup(groupId, false)
                    }
                }
            }

            is SyncEvent.TabGroupUpdated -> {
                val info = syncEvent.info
                val group = groupController.groupBySyncUuid(info.guid)
                // One call overwrites title, device id, device type, version and home space info.
                // An unknown group is reported.
                if (group != null) {
                    modelOperator.updateTabGroupUnchecked(
                        group.id,
                        info.title,
                        info.deviceId,
                        info.deviceType,
                        info.version,
                        info.homeSpaceInfo
                    )
                } else {
                    ReportManager.getReporter("main")
                        .logError("sync missing tab group error", Throwable())
                }
            }


            is SyncEvent.TabGroupMoved -> {
                val oldGuid: UUID
                val newToPos: Int
                val oldGroup: TabGroup?

                oldGuid = syncEvent.groupSyncId
                newToPos = syncEvent.toPos
                oldGroup = groupController.groupBySyncUuid(oldGuid)
                if (oldGroup == null) {
                    oldGuid.toString()
                } else {
                    val groupId = oldGroup.id
                    groupController.doWhenRestored {
                        // The position from the event is passed on unchanged; no range check
                        // happens here.
                        groupController.moveGroup(groupId, newToPos)
                    }
                }
            }
            is SyncEvent.TabGroupConvertedToLocal -> {
                val oldTabGroupSyncUuid = syncEvent.oldSyncGuid

                // This first lookup uses the injected tabGroupController, and later lookups use
                // groupController from modelOperator. If the group is unknown here, the event ends
                // silently.
                val oldTabGroup =
                    tabGroupController.groupBySyncUuid(oldTabGroupSyncUuid)

                if (oldTabGroup == null) {
                    return
                }

                // A group whose home is another device gets its local copy removed
                if (oldTabGroup.homeInfo != null && oldTabGroup.deviceId != deviceIdProvider.deviceId) {
                    val oldLocalTabGroupClone =
                        groupController.groupBySyncUuid(oldTabGroupSyncUuid)
                    if (oldLocalTabGroupClone != null) {
                        val cloneId = oldLocalTabGroupClone.id
                        groupController.doWhenRestored {
                            groupController.removeGroup(cloneId)
                        }

                        groupController.allGroups.value.any { it.id == oldLocalTabGroupClone.id && it.homeInfo == null }
                    }
                }

                val newInfo = syncEvent.newInfo
                val newTabIdsMapping = syncEvent.syncTabIdMap
                val newGroupSyncUuid = newInfo.guid

                val syncableGroup =
                    groupController.groupBySyncUuid(oldTabGroupSyncUuid)

                // Only a SyncableTabGroup can be marked converted. Any other result returns before
                // the group or any tab ids change.
                if (syncableGroup == null || syncableGroup !is SyncableTabGroup) {
                    oldTabGroupSyncUuid.toString()
                    return
                }

                val groupId = syncableGroup.id
                val learnedVersion = newInfo.version
                // The new version and sync id both come from newInfo. The group is addressed by
                // its local id, which stays the same across the change.
                groupController.doWhenRestored {
                    groupController.markConvertedToLocal(groupId, learnedVersion, newGroupSyncUuid)
                }

                // Tabs of the group get their new sync ids
                for ((oldGuid, newGuid) in newTabIdsMapping) {
                    val tabSync = tabModel.findTabBySyncId(oldGuid) ?: continue

                    val url = tabSync.url
                    val title = tabSync.title.text
                    val state = tabSync.saveStateForSync()
                    val newTab = updatedTabFactory.createUpdatedTabFromSync(
                        tabSync,
                        url,
                        title,
                        state?.nativeState,
                        tabSync.syncVersion,
                        newGuid,
                    )
                    if (newTab != null) {
                        (tabSync as BaseTabController).mDelegate.replaceController(newTab)
                    }
                }

                // The event is logged only when a TabGroupsReporter is present. is_foreign_home is
                // false when newInfo has no home space info. Otherwise it is true when the default
                // group's device id equals newInfo.deviceId.
                val groupsReporter = groupsReporterOptional.orNull()
                if (groupsReporter != null) {
                    val groupAsLog =
                        TabGroupsReporter.idToLog(syncableGroup)
                    val properties = mapOf(
                        "group_id" to groupAsLog,
                        "to_cloud_type" to "not_cloud",
                        "new_group_id" to newGroupSyncUuid.toString(),
                        "is_foreign_home" to run {
                            val newHomeSpaceInfo = newInfo.homeSpaceInfo

                            if (newHomeSpaceInfo == null) {
                                false
                            } else {
                                val targetDeviceId = newInfo.deviceId
                                val defaultGroup =
                                    groupsReporter.getGroupByIdOrAssert(DefaultTabGroupId.INSTANCE)
                                defaultGroup?.deviceId == targetDeviceId
                            }
                        }
                    )

                    ReportManager
                        .getReporter("main")
                        .logEvent(
                            "spaces", mapOf(
                                "convert_group" to properties
                            )
                        )
                }

                // Further group events are synced with the old ids mapped to the new ones
                for (group in groupController.allGroups.value) {
                    // The first group carrying the new sync id starts a collector of
                    // tabGroupEventsProxy.events on the instance from the Provider. It passes the
                    // old group id, the new group id and the tab id map, so later local changes
                    // reach sync under the new ids. If no group matches, no collector starts.
                    if (group.takeIfSyncable()?.syncUuid == newGroupSyncUuid) {
                        val activityService =
                            (modelOperator.mYesterday as Provider<TabSyncActivityService>).get()
                        // Setting a private field of another instance is allowed because both
                        // belong to this class. The destroy listener cancels whatever job is
                        // assigned at that time.
                        activityService.tabGroupEventJob = activityService.uiScope.launch {
                            activityService.tabGroupEventsProxy.events.collect { event ->
                                activityService.handleTabGroupModelEvent(
                                    event,
                                    oldTabGroupSyncUuid,
                                    newGroupSyncUuid,
                                    newTabIdsMapping
                                )
                            }
                        }
                        return
                    }
                }

                return
            }
            is SyncEvent.TabGroupConvertedToCloud -> {
                val spaceInfo = syncEvent.spaceInfo

                val groupSyncGuid = spaceInfo.guid
                val group = groupController.groupBySyncUuid(groupSyncGuid)

                // The group is found by the space guid, and newSyncGuid is that same guid. The
                // group therefore keeps its sync id, and only the version and conversion state are
                // passed to markConvertedToCloud.
                if (group == null || group !is SyncableTabGroup) {
                    groupSyncGuid.toString()
                    return
                }

                val groupId = group.id
                val learnedVersion = spaceInfo.version
                val newSyncGuid = spaceInfo.guid
                groupController.doWhenRestored {
                    groupController.markConvertedToCloud(groupId, learnedVersion, newSyncGuid)
                }

                // For this direction only group_id and to_cloud_type are logged, with no new id
                // and no is_foreign_home.
                if (groupsReporterOptional.orNull() != null) {
                    val groupAsLog =
                        TabGroupsReporter.idToLog(group)
                    val properties = mapOf(
                        "group_id" to groupAsLog,
                        "to_cloud_type" to "cloud",
                    )
                    ReportManager
                        .getReporter("main")
                        .logEvent(
                            "spaces", mapOf(
                                "convert_group" to properties
                            )
                        )
                }

                return
            }
            is SyncEvent.TabUpdated -> {
                val groupGuid = syncEvent.inside.guid
                val tabInfo = syncEvent.tabInfo
                val group = groupController.groupBySyncUuid(groupGuid)
                // The branch returns right after a successful update. A missing group and a tab
                // missing from a found group both fall through to the same error log.
                if (group != null) {
                    val tabGuid = tabInfo.guid
                    val tab = tabModel.findTabBySyncId(group.id, tabGuid)
                    if (tab != null) {
                        modelOperator.updateTabUnchecked(tabInfo, tab)
                        return
                    }
                    tabGuid.toString()
                }
                ReportManager.getReporter("main")
                    .logError("sync missing tab group error", Throwable())
            }
        }
    }

    /**
     * Set in onActivityCreateWithNative and cancelled by the destroy listener. It is internal, so
     * other code in the module can read or replace it.
     */
    internal var activeSyncJob: Job? = null
    /**
     * Set only in the TabGroupConvertedToLocal branch, and it stays null until a group is
     * converted to local.
     */
    private var tabGroupEventJob: Job? = null
}
