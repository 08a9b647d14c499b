/*
 * Listens to tab model events and turns those about syncable tabs into TabGroupEvent objects
 * emitted on a TabGroupSyncBridge held by the outer WebSearcher object. Group lookups go through
 * the outer object's TabGroupControllerImpl, and TabGroupUtilsKt.takeIfSyncable narrows a TabGroup
 * to a SyncableTabGroup whose syncUuid names the group in events. Opened and restored tabs share
 * one path, onTabOpenedImpl, which also serializes the tab state before emitting. A handler whose
 * checks fail returns without emitting, so nothing is queued or retried.
 */
package com.yandex.browser.lib.tab.sync;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.group.TabGroupEvent;
import com.yandex.browser.lib.tab.group.TabGroupSyncBridge;
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl;
import com.yandex.browser.lib.tab.model.TabModelObservable$Observer;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupIds;
import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.session.tabstates.api.params.NativeState;
import com.yandex.browser.tabs.BaseTabController;

import com.yandex.browser.lib.tab.params.group.TabGroupUtilsKt;

import java.util.UUID;

import org.chromium.chrome.browser.android.tab_serializer.TabSerializer;

import yads.TabCloseReason;

public final class TabSyncController$tabObserver$1 implements TabModelObservable$Observer {
    /**
     * Outer object whose fields supply the group controller, the sync bridge and the helper used
     * for state retrieval; the casts below depend on those fields holding those types.
     */
    public final WebSearcher this$0;

    public TabSyncController$tabObserver$1(WebSearcher webSearcher) {
        this.this$0 = webSearcher;
    }

    @Override // com.yandex.browser.lib.tab.model.TabModelObservable$Observer
    public final void onTabClosed(TabController tabController, TabCloseReason tabCloseReason) {
        // No close event when the close came from sync (close type 8), when the group id is not
        // savable, or when the tab is not syncable.
        if (8 == tabCloseReason.getCloseType() || !TabGroupIds.isSavable(tabController.getGroupId()) || !tabController.isSyncable()) {
            return;
        }
        // The close event carries only the tab's sync id, so the group it left is not reported.
        TabGroupSyncBridge tabGroupSyncBridge = (TabGroupSyncBridge) this.this$0.mClidProvider;
        tabGroupSyncBridge.emit(new TabGroupEvent.OnTabClosed(tabController.getTabSyncId()));
    }

    @Override // com.yandex.browser.lib.tab.model.TabModelObservable$Observer
    public final void onTabMovedToGroup(BaseTabController baseTabController, TabGroupId fromGroupId, TabGroupId toGroupId, int moveType) {
        SyncableTabGroup syncableTabGroup;
        SyncableTabGroup syncableTabGroup2;
        WebSearcher webSearcher = this.this$0;
        TabGroupControllerImpl tabGroupControllerImpl = (TabGroupControllerImpl) webSearcher.mSearchEnginesManagerWrapper;
        // Moves of type 5 are not reported, and this check runs before any group lookup.
        if (moveType == 5) {
            return;
        }
        if (!baseTabController.isSyncable()) {
            return;
        }
        // Both ends of the move must resolve to a syncable group with a non-null syncUuid; a
        // missing group, a group that takeIfSyncable rejects, or a null uuid on either side ends
        // the handler with no event.
        TabGroup fromGroup = tabGroupControllerImpl.groupById(fromGroupId);
        if (fromGroup == null || (syncableTabGroup = TabGroupUtilsKt.takeIfSyncable(fromGroup)) == null) {
            syncableTabGroup = null;
        }
        if (syncableTabGroup == null || syncableTabGroup.syncUuid == null) {
            DBUtilApp.assertsAreIgnored();
            return;
        }
        TabGroup toGroup = tabGroupControllerImpl.groupById(toGroupId);
        if (toGroup == null || (syncableTabGroup2 = TabGroupUtilsKt.takeIfSyncable(toGroup)) == null) {
            syncableTabGroup2 = null;
        }
        if (syncableTabGroup2 == null || syncableTabGroup2.syncUuid == null) {
            DBUtilApp.assertsAreIgnored();
            return;
        }
        TabGroupSyncBridge tabGroupSyncBridge = (TabGroupSyncBridge) webSearcher.mClidProvider;
        // The event names the tab by its sync id and the groups by their syncUuid, source first,
        // then target.
        tabGroupSyncBridge.emit(new TabGroupEvent.OnTabMovedToGroup(baseTabController.getTabSyncId(), syncableTabGroup.syncUuid, syncableTabGroup2.syncUuid));
    }

    @Override // com.yandex.browser.lib.tab.model.TabModelObservable$Observer
    public final void onTabOpened(BaseTabController baseTabController, LoadUriParams loadUriParams) {
        // Tabs opened by sync itself are not reported back
        if (loadUriParams != null && "sync".equals(loadUriParams.mSource)) {
            return;
        }
        // Only the source string is checked, so a null LoadUriParams is handled like any other
        // opened tab.
        onTabOpenedImpl(baseTabController);
    }

    /**
     * Needs a savable group id, a syncable tab and an existing syncable group. The state is read
     * through UtilKt.retrieveState with the outer object's PickleHelper, and a null result drops
     * the event, since OnTabOpened carries the serialized state together with the group's
     * syncUuid, the tab sync id and the sync version.
     */
    public final void onTabOpenedImpl(TabController tabController) {
        if (TabGroupIds.isSavable(tabController.getGroupId()) && tabController.isSyncable()) {
            WebSearcher webSearcher = this.this$0;
            TabGroup tabGroup = ((TabGroupControllerImpl) webSearcher.mSearchEnginesManagerWrapper).groupById(tabController.getGroupId());
            if (tabGroup == null) {
                return;
            }
            SyncableTabGroup syncableTabGroup = TabGroupUtilsKt.takeIfSyncable(tabGroup);
            if (syncableTabGroup == null) {
                return;
            }
            TabSerializer.OpaqueState retrieveState = UtilKt.retrieveState(tabController, (PickleHelper) webSearcher.mSearchReportManager);
            if (retrieveState != null) {
                TabGroupSyncBridge tabGroupSyncBridge = (TabGroupSyncBridge) webSearcher.mClidProvider;
                tabGroupSyncBridge.emit(new TabGroupEvent.OnTabOpened(syncableTabGroup.syncUuid, tabController.getTabSyncId(), tabController.getSyncVersion(), retrieveState));
            }
        }
    }

    @Override // com.yandex.browser.lib.tab.model.TabModelObservable$Observer
    public final void onTabRestored(TabController tabController) {
        // A restored tab is reported like an opened one, with no source check, because no
        // LoadUriParams are given here.
        onTabOpenedImpl(tabController);
    }

    @Override // com.yandex.browser.lib.tab.model.TabModelObservable$Observer
    public final void onTabStateUpdated(BaseTabController baseTabController, TabState tabState, boolean shouldSync) {
        // Both the caller's shouldSync flag and the tab's syncable flag must be true; unlike the
        // open path, no group is looked up.
        if (shouldSync && baseTabController.isSyncable()) {
            // States that are not WebTabStateSupportsLazy produce no event.
            WebTabStateSupportsLazy webTabStateSupportsLazy = tabState instanceof WebTabStateSupportsLazy ? (WebTabStateSupportsLazy) tabState : null;
            if (webTabStateSupportsLazy == null) {
                return;
            }
            TabGroupSyncBridge tabGroupSyncBridge = (TabGroupSyncBridge) this.this$0.mClidProvider;
            NativeState nativeState = webTabStateSupportsLazy.getNativeState();
            // A missing native state still yields an event with a null OpaqueState, so the
            // version, taken from the state object rather than the tab, is reported without state
            // bytes.
            TabSerializer.OpaqueState opaqueState = nativeState != null
                    ? new TabSerializer.OpaqueState(nativeState.getChromiumState(), nativeState.getDecompressedSize())
                    : null;
            tabGroupSyncBridge.emit(new TabGroupEvent.OnTabStateUpdated(baseTabController.getTabSyncId(), webTabStateSupportsLazy.getSyncVersion(), opaqueState));
        }
    }
}
