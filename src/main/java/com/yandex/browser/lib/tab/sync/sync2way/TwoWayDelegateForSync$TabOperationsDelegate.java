/*
 * Pushes local tabs of one group into sync. Each instance is bound to a group UUID and reaches the
 * sync operator and PickleHelper through its owning TwoWayDelegateForSync. add sends one tab
 * through the operator. addAll collects every eligible tab into five parallel arrays and hands
 * them to the shared-space service in one runWhenReady call. Tabs that are destroyed, not syncable
 * or without retrievable state are skipped. add reports only a tab it actually sent, while addAll
 * always reports once, even for an empty batch.
 */
package com.yandex.browser.lib.tab.sync.sync2way;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.sync.TabInfoForSync;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.lib.tab.sync.UtilKt;
import com.yandex.browser.passman.PasswordStorageImpl$$ExternalSyntheticLambda5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import kotlin.jvm.functions.Function0;

import org.chromium.chrome.browser.android.tab_serializer.TabSerializer;
import org.chromium.yandex.shared_space.SharedSpaceService;
import org.chromium.yandex.shared_space.SharedSpaceServiceImpl;
import org.chromium.yandex.shared_space.SpaceTabInfo;

public final class TwoWayDelegateForSync$TabOperationsDelegate implements TwoWaySyncer$OperationsDelegate {
    /**
     * The group under which every tab added by this delegate is filed, both in add and in each
     * TabInfoForSync built by addAll.
     */
    public final UUID groupUuid;
    public final TabSyncerReporter tabSyncerReporter;
    public final TwoWayDelegateForSync twoWayDelegate;

    public TwoWayDelegateForSync$TabOperationsDelegate(TwoWayDelegateForSync twoWayDelegateForSync, UUID uuid, TabSyncerReporter tabSyncerReporter) {
        this.twoWayDelegate = twoWayDelegateForSync;
        this.groupUuid = uuid;
        this.tabSyncerReporter = tabSyncerReporter;
    }

    @Override // com.yandex.browser.lib.tab.sync.sync2way.TwoWaySyncer$OperationsDelegate
    public final void add(Object obj) {
        // obj must be a TabController. The method returns without sending or reporting when the
        // tab is destroyed, not syncable, or retrieveState yields null.
        TabController tabController = (TabController) obj;
        if (tabController.isDestroyed() || !tabController.isSyncable()) {
            return;
        }
        long syncVersion = tabController.getSyncVersion();
        TwoWayDelegateForSync twoWayDelegateForSync = this.twoWayDelegate;
        TabSerializer.OpaqueState retrieveState = UtilKt.retrieveState(tabController, twoWayDelegateForSync.pickleHelper);
        if (retrieveState == null) {
            return;
        }
        UUID uuid = this.groupUuid;
        // getTabSyncId is called here and again inside the report lambda, so the sent id and the
        // reported id match only if it returns the same value both times.
        twoWayDelegateForSync.syncOperator.addTab(uuid, tabController.getTabSyncId(), syncVersion, retrieveState);
        // The operation is reported as a tab add into sync_service, keyed by the tab's sync id.
        Function0<Iterable<?>> message = () -> Collections.singletonList(tabController.getTabSyncId());
        this.tabSyncerReporter.reportTwoWaySyncOperation("add", "sync_service", "tab", message);
    }

    @Override // com.yandex.browser.lib.tab.sync.sync2way.TwoWaySyncer$OperationsDelegate
    public final void addAll(ArrayList arrayList) {
        ArrayList arrayList2 = new ArrayList();
        TwoWayDelegateForSync twoWayDelegateForSync = this.twoWayDelegate;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            TabController tabController = (TabController) arrayList.get(index);
            TabInfoForSync tabInfoForSync = null;
            if (tabController.isDestroyed() || !tabController.isSyncable()) {
                // An ineligible tab is set to null so that the single null check below drops it
                // together with tabs whose state could not be retrieved.
                tabController = null;
            }
            if (tabController != null) {
                long syncVersion = tabController.getSyncVersion();
                TabSerializer.OpaqueState retrieveState = UtilKt.retrieveState(tabController, twoWayDelegateForSync.pickleHelper);
                if (retrieveState != null) {
                    tabInfoForSync = new TabInfoForSync(this.groupUuid, tabController.getTabSyncId(), syncVersion, retrieveState);
                }
            }
            if (tabInfoForSync != null) {
                arrayList2.add(tabInfoForSync);
            }
        }
        // The service is reached through syncOperator's nested service field and is cast to
        // SharedSpaceServiceImpl below, so another implementation throws ClassCastException.
        SharedSpaceService sharedSpaceService = twoWayDelegateForSync.syncOperator.service.service;
        int count = arrayList2.size();
        // The batch is split into five parallel arrays in which index i describes the same tab in
        // each; with no eligible tabs, all arrays have length zero and the call is still made.
        UUID[] uuidArr = new UUID[count];
        for (int i = 0; i < count; i++) {
            uuidArr[i] = ((TabInfoForSync) arrayList2.get(i)).groupUuid;
        }
        UUID[] uuidArr2 = new UUID[count];
        for (int i = 0; i < count; i++) {
            uuidArr2[i] = ((TabInfoForSync) arrayList2.get(i)).tabId;
        }
        long[] jArr = new long[count];
        for (int i = 0; i < count; i++) {
            jArr[i] = ((TabInfoForSync) arrayList2.get(i)).version;
        }
        // Each row is the data byte array read from that tab's OpaqueState, and its uncompressed
        // size sits at the same index in iArr.
        byte[][] bArr = new byte[count][];
        for (int i = 0; i < count; i++) {
            bArr[i] = ((TabInfoForSync) arrayList2.get(i)).opaqueState.data;
        }
        int[] iArr = new int[count];
        for (int i = 0; i < count; i++) {
            iArr[i] = ((TabInfoForSync) arrayList2.get(i)).opaqueState.uncompressedSize;
        }
        SharedSpaceServiceImpl sharedSpaceServiceImpl = (SharedSpaceServiceImpl) sharedSpaceService;
        // The report below follows right after this call, so it is made whether or not
        // runWhenReady has already run the batch.
        sharedSpaceServiceImpl.runWhenReady(new PasswordStorageImpl$$ExternalSyntheticLambda5(sharedSpaceServiceImpl, uuidArr, uuidArr2, jArr, bArr, iArr, 4));
        // One report for the batch, keyed by the sync ids of the tabs actually sent.
        Function0<Iterable<?>> message = () -> {
            ArrayList tabIds = new ArrayList(arrayList2.size());
            for (Object tabInfo : arrayList2) {
                tabIds.add(((TabInfoForSync) tabInfo).tabId);
            }
            return tabIds;
        };
        this.tabSyncerReporter.reportTwoWaySyncOperation("add", "sync_service", "tab", message);
    }

    public final void markAsUpToDate(Object obj, Object obj2) {
        // Changes no state and sends nothing; its only work is turning spaceTabInfo into a string
        // when logging is enabled.
        SpaceTabInfo spaceTabInfo = (SpaceTabInfo) obj;
        TabController tabController = (TabController) obj2;
        if (Log.isEnabled()) {
            spaceTabInfo.toString();
        }
    }
}
