/*
 * Applies group additions coming from sync to the local tab model. Each SpaceInfo passed to add is
 * inserted as a tab group through modelOperator. It is then reported as an "add" of a "group" into
 * "platform_model", keyed by the group's guid. Group additions into the model are reported under
 * this platform_model label, while the sync-side delegates use sync_service.
 */
package com.yandex.browser.lib.tab.sync.sync2way;

import com.yandex.alice.storage.DateFormatter;
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.tabs.navigation.TabModelAdapter;

import java.util.Collections;
import java.util.UUID;
import kotlin.jvm.functions.Function0;

import org.chromium.yandex.shared_space.SpaceInfo;

public final class TwoWayDelegateForModel implements TwoWaySyncer$OperationsDelegate {
    public final DateFormatter modelOperator;
    public final TabModelAdapter tabModel;
    public final TabSyncerReporter twoWaySyncReporter;
    public final TabGroupControllerImpl tabGroupController;
    public final TwoWayDelegateForSync$tabDelegate$1 tabDelegate = new TwoWayDelegateForSync$tabDelegate$1();

    public TwoWayDelegateForModel(TabGroupControllerImpl tabGroupControllerImpl, TabModelAdapter tabModelAdapter, DateFormatter dateFormatter, TabSyncerReporter tabSyncerReporter) {
        this.tabGroupController = tabGroupControllerImpl;
        this.tabModel = tabModelAdapter;
        this.modelOperator = dateFormatter;
        this.twoWaySyncReporter = tabSyncerReporter;
    }

    @Override // com.yandex.browser.lib.tab.sync.sync2way.TwoWaySyncer$OperationsDelegate
    public final void add(Object obj) {
        // obj must be a SpaceInfo; any other type throws ClassCastException before anything is
        // added or reported.
        SpaceInfo spaceInfo = (SpaceInfo) obj;
        this.modelOperator.addTabGroupUnchecked(spaceInfo);
        UUID uuid = spaceInfo.guid;
        // The guid is read once into a local, and the id list is wrapped in a Function0, so the
        // list is built only if the reporter invokes it.
        Function0<Iterable<?>> message = () -> Collections.singletonList(uuid);
        this.twoWaySyncReporter.reportTwoWaySyncOperation("add", "platform_model", "group", message);
    }
}
