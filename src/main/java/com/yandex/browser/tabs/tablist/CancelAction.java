/*
 * Adapts two unrelated objects to Cancellable: typeId 0 cancels a DashboardRequestTaskOld, and any
 * other id destroys an OnlineVocalizer.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.dashboard.dashboardservice.DashboardRequestTaskOld;

import ru.yandex.speechkit.OnlineVocalizer;

public final class CancelAction implements Cancellable {
    public final int typeId;
    public final Object target;

    public CancelAction(Object obj, int typeId) {
        this.typeId = typeId;
        this.target = obj;
    }

    @Override
    public final void cancel() {
        // The cast relies on typeId matching the target's real type; a mismatch throws
        // ClassCastException when cancel is called.
        switch (typeId) {
            case 0:
                ((DashboardRequestTaskOld) target).cancel();
                return;
            default:
                ((OnlineVocalizer) target).destroy();
                return;
        }
    }
}
