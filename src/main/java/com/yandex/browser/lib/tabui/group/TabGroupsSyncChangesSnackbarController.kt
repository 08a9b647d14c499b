/*
 * Shows a snackbar saying that tab groups changed through sync, but only when the change touches
 * what the user is looking at. A tab-model observer, registered when the activity is created,
 * filters tab open, close, move and replace events down to sync-driven ones. A coroutine on the UI
 * scope also collects remote group changes from the sync bridge. Both paths check whether the
 * bottom sheet is open, the active tab is involved, or the tab manager is showing the affected
 * group, and then call tryShowSnackbar, which keeps at most one of these snackbars visible at a
 * time.
 */
package com.yandex.browser.lib.tabui.group

import android.app.Activity
import android.os.Bundle
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabletFeature
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.lib.tab.group.TabGroupSyncBridge
import com.yandex.browser.lib.tab.impl.group.ActiveTabGroupController
import com.yandex.browser.lib.tab.model.`TabModelObservable$Observer`
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.tabs.navigation.TabModelObservableAdapter
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yazeka.R
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.snackbar.SnackbarBuilder
import ru.yandex.searchplugin.snackbar.YandexSnackbar
import yads.DebugSettings
import yads.SheetShownHandler
import yads.TabCloseReason

class TabGroupsSyncChangesSnackbarController(
    val activityCallbackDispatcher: ActivityCallbackDispatcher,
    val tabManager: TabManager,
    activeTab: ActiveTabHolder,
    activeTabGroupId: ActiveTabGroupController,
    val bottomSheetController: TabGroupBottomSheetController,
    val snackbar: CameraTypeChecker,
    val tabModelObservable: TabModelObservableAdapter,
    pageFacade: SearchAppTabPageFacade,
    val tabGroupSyncBridge: TabGroupSyncBridge,
    uiScope: ActivityCoroutineScope,
) : ActivityCreateWithNative {
    val activeTab: ActiveTabProvider = activeTab
    val activeTabGroupId: ActiveTabGroupId = activeTabGroupId
    val pageFacade: TabPageFacade = pageFacade
    val uiScope: UiScope = uiScope

    /**
     * Each callback first drops events that are not sync-driven, then shows the snackbar only when
     * the change is visible: an open bottom sheet, the active tab, or the tab manager showing the
     * affected group.
     */
    val tabObserver = object : `TabModelObservable$Observer` {
        override fun onTabOpened(tabController: BaseTabController, params: LoadUriParams?) {
            // Only opens whose load params carry the "sync" source are handled, and null params
            // also return here.
            if (params?.mSource != "sync") {
                return
            }
            if (bottomSheetController.isOpened ||
                isTabManagerOpenedInChangedGroup(tabController.groupId) ||
                activeTab.value == tabController
            ) {
                tryShowSnackbar()
            }
        }

        override fun onTabClosed(tabController: TabController, reason: TabCloseReason) {
            // Any close whose type is not 8 (a sync close) is ignored. Otherwise, closing the
            // active tab shows the snackbar even if nothing visible changed.
            if (reason.closeType != 8) return
            if (reason.wasActive ||
                bottomSheetController.isOpened ||
                isTabManagerOpenedInChangedGroup(tabController.groupId)
            ) {
                tryShowSnackbar()
            }
        }

        override fun onTabMovedToGroup(
            tabController: BaseTabController,
            oldGroupId: TabGroupId,
            newGroupId: TabGroupId,
            reason: Int
        ) {
            // Only moves with reason 5 are handled. Both the old and the new group are checked, so
            // moving a tab out of the group on screen also triggers the snackbar.
            if (reason != 5) {
                return
            }
            if (bottomSheetController.isOpened ||
                activeTab.value == tabController ||
                isTabManagerOpenedInChangedGroup(oldGroupId) ||
                isTabManagerOpenedInChangedGroup(newGroupId)
            ) {
                tryShowSnackbar()
            }
        }

        override fun onTabReplaced(
            oldTabController: BaseTabController,
            newTabController: BaseTabController,
            debugSettings: DebugSettings
        ) {
            // Replacements are ignored unless notify is set, so forced takes effect only after
            // notify has passed.
            if (!debugSettings.notify) {
                return
            }
            if (isTabManagerOpenedInChangedGroup(newTabController.groupId) ||
                activeTab.value == newTabController || debugSettings.forced
            ) {
                tryShowSnackbar()
            }
        }
    }

    /**
     * True only while the tab manager flow is active and the active group equals the changed id. A
     * null changed id matches only when the active group value is also null.
     */
    fun isTabManagerOpenedInChangedGroup(changedGroupId: TabGroupId?): Boolean {
        return activeTabGroupId.value == changedGroupId && tabManager.isFlowStateActive
    }

    /**
     * Registers the observer and starts the collector here rather than in the constructor. The
     * collector runs on uiScope, so it lives only as long as that scope.
     */
    override fun onActivityCreateWithNative(savedInstanceState: Bundle?) {
        tabModelObservable.addObserver(tabObserver, false)
        uiScope.launch {
            tabGroupSyncBridge.remoteGroupChanges.collect { groupId ->
                if (bottomSheetController.isOpened || isTabManagerOpenedInChangedGroup(groupId)) {
                    tryShowSnackbar()
                }
            }
        }
    }

    fun tryShowSnackbar() {
        val activityState = activityCallbackDispatcher.mActivityState
        // The snackbar is shown only when the dispatcher's activity state is 2 or 3; in any other
        // state the call returns silently.
        if (activityState != 2 && activityState != 3) return
        // The last built snackbar is kept in snackbar.context, so a second one is never stacked
        // while the previous one is still on screen.
        val currentSnackbar = snackbar.context as YandexSnackbar?
        if (currentSnackbar != null && currentSnackbar.systemSnackbar.isShown) return
        // If any bottom sheet dialog is listed, SheetShownHandler.onSheetShown is called instead
        // and no snackbar appears.
        if ((snackbar.uiHandler as TabGroupBottomSheetController).bottomSheetDialogs.firstOrNull() != null) {
            SheetShownHandler.onSheetShown()
            return
        }
        val feature: TabletFeature = Features.TAB_GROUPS_SYNC
        // The duration is read from the TAB_GROUPS_SYNC feature config and is 0 when the parameter
        // is absent.
        val duration = ConfigCore.getParam(feature, "group_sync_snackbar_duration", 0)
        val builder = SnackbarBuilder(
            R.string.tab_group_sync_changes_snackbar_text,
            duration
        )
        builder.setIcon(R.drawable.tab_group_check_snackbar_icon)
        builder.dismissOnSwipe = { true }
        val newSnackbar: YandexSnackbar =
            builder.build((snackbar.cameraInfoManager as Activity).findViewById(android.R.id.content))
        (snackbar.workerHandler as YandexSnackbarBottomOffsetControllerImpl).placeAboveBottomBar(newSnackbar)
        newSnackbar.show()
        // Stored so that the next call can tell whether this snackbar is still shown.
        snackbar.context = newSnackbar
    }
}
