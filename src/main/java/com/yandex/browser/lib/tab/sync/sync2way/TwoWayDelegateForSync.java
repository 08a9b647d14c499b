/*
 * Pushes locally created tab groups into sync. It also holds the pieces that the per-group tab
 * delegate reads: the sync operator, PickleHelper, the reporter and the tab sync service. add
 * hands a SyncableTabGroup to the operator and reports it as a group added to sync_service, keyed
 * by its syncUuid.
 */
package com.yandex.browser.lib.tab.sync.sync2way;

import com.yandex.browser.lib.tab.params.group.SyncableTabGroup;
import com.yandex.browser.lib.tab.sync.PickleHelper;
import com.yandex.browser.lib.tab.sync.TabSyncOperatorForSync;
import com.yandex.browser.lib.tab.sync.TabSyncServiceImpl;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;

import java.util.Collections;
import java.util.UUID;
import kotlin.jvm.functions.Function0;

public final class TwoWayDelegateForSync implements TwoWaySyncer$OperationsDelegate {
    public final PickleHelper pickleHelper;
    public final TabSyncOperatorForSync syncOperator;
    public final TabSyncerReporter tabSyncerReporter;
    public final TabSyncServiceImpl service;

    public TwoWayDelegateForSync(TabSyncOperatorForSync tabSyncOperatorForSync, TabSyncServiceImpl tabSyncServiceImpl, PickleHelper pickleHelper, TabSyncerReporter tabSyncerReporter) {
        this.syncOperator = tabSyncOperatorForSync;
        this.service = tabSyncServiceImpl;
        this.pickleHelper = pickleHelper;
        this.tabSyncerReporter = tabSyncerReporter;
    }

    @Override // com.yandex.browser.lib.tab.sync.sync2way.TwoWaySyncer$OperationsDelegate
    public final void add(Object obj) {
        // obj must be a SyncableTabGroup. syncUuid is read once and captured, so the Function0
        // builds the id list only if the reporter invokes it.
        SyncableTabGroup syncableTabGroup = (SyncableTabGroup) obj;
        this.syncOperator.addGroup(syncableTabGroup);
        UUID uuid = syncableTabGroup.syncUuid;
        Function0<Iterable<?>> message = () -> Collections.singletonList(uuid);
        this.tabSyncerReporter.reportTwoWaySyncOperation("add", "sync_service", "group", message);
    }
}
