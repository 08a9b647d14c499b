/*
 * When the operation it is attached to succeeds, it locks the outer DashboardServiceOld, reads
 * that service's mDashboardInfoUpdateProvider and posts a
 * DashboardInfoUpdateProviderOld$NotifyRunnable for the stored pageUrl through YPay.runOnUiThread.
 */
package com.yandex.browser.dashboard.dashboardservice;

import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.base.utils.EmptyResult;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.pay.base.api.YPay;

public final class DashboardServiceOld$6 extends AliceFeatureCore {
    public final DashboardUrl pageUrl;
    public final DashboardServiceOld outer;

    public DashboardServiceOld$6(DashboardServiceOld service, DashboardUrl url) {
        this.pageUrl = url;
        this.outer = service;
    }

    @Override
    public final void onSuccess(Object resultObject) {
        EmptyResult result = (EmptyResult) resultObject;
        // Holding the service's monitor keeps this read in step with the service's synchronized
        // methods, which use the same lock.
        synchronized (this.outer) {
            DashboardInfoUpdateProviderOld updateProvider = this.outer.mDashboardInfoUpdateProvider;
            DashboardUrl url = this.pageUrl;
            YPay.runOnUiThread(new DashboardInfoUpdateProviderOld$NotifyRunnable(updateProvider, url));
        }
    }
}
