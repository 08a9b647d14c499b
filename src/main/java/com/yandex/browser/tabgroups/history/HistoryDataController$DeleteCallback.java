/*
 * Finishes a whole-group deletion: once the history service reports the entries gone, the group is
 * taken out of the controller's list through deleteEntryFromList and listeners are notified.
 */
package com.yandex.browser.tabgroups.history;

import ru.yandex.chromium.kit.HistoryService;

public final class HistoryDataController$DeleteCallback implements HistoryService.HistoryDeleteEntriesCallback {
    public final int kind;
    public final HistoryDataController controller;
    public final HistoryDataController$GroupedHistoryNode group;

    public HistoryDataController$DeleteCallback(final HistoryDataController controller, final HistoryDataController$GroupedHistoryNode group, final int kind) {
        this.kind = kind;
        this.controller = controller;
        this.group = group;
    }

    @Override
    public final void onHistoryEntriesDeleted() {
        // Kind 0 and every other value take the same steps.
        switch (this.kind) {
            case 0: {
                final HistoryDataController controller = this.controller;
                controller.deleteEntryFromList(this.group);
                controller.notifyListeners();
                return;
            }
            default: {
                final HistoryDataController controller = this.controller;
                controller.deleteEntryFromList(this.group);
                controller.notifyListeners();
                return;
            }
        }
    }
}
