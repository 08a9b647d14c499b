/*
 * Holds two operation delegates and two Sequences of tabs, one labelled as coming from the model
 * and one from sync. It does no work itself, and the sequences are only evaluated by whoever
 * iterates them.
 */
package com.yandex.browser.lib.tab.sync.sync2way;

import kotlin.sequences.Sequence;

public final class TwoWaySyncer$GroupWithNotSyncedTabs {
    public final TwoWaySyncer$OperationsDelegate tabsToModelOperations;
    public final TwoWaySyncer$OperationsDelegate tabsToSyncOperations;
    public final Sequence notSyncedTabsFromModel;
    public final Sequence notSyncedTabsFromSync;

    public TwoWaySyncer$GroupWithNotSyncedTabs(TwoWaySyncer$OperationsDelegate tabsToModelOperations, TwoWaySyncer$OperationsDelegate tabsToSyncOperations, Sequence notSyncedTabsFromModel, Sequence notSyncedTabsFromSync) {
        this.tabsToModelOperations = tabsToModelOperations;
        this.tabsToSyncOperations = tabsToSyncOperations;
        this.notSyncedTabsFromModel = notSyncedTabsFromModel;
        this.notSyncedTabsFromSync = notSyncedTabsFromSync;
    }
}
