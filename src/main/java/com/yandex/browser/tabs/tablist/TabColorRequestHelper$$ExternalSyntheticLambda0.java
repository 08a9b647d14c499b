package com.yandex.browser.tabs.tablist;

import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.dashboard.dashboardservice.DashboardRequestTaskOld;

/** Cancels a tab's running colour request (case 0: a dashboard request task). */
public final class TabColorRequestHelper$$ExternalSyntheticLambda0 implements Cancellable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ TabColorRequestHelper$$ExternalSyntheticLambda0(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override  // com.yandex.browser.base.utils.async.Cancellable
    public final void cancel() {
        ((DashboardRequestTaskOld) f$0).cancel();
    }
}
