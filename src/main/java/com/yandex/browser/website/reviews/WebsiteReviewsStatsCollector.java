/*
 * On activity destroy, passes the held bridge and its value to N.Mulfx1mf, then clears the field,
 * so later calls do nothing.
 */
package com.yandex.browser.website.reviews;

import J.N;

import androidx.annotation.Nullable;

import com.yandex.ioc.ActivityDestroy;
import com.yandex.xplat.common.YSDate;

public final class WebsiteReviewsStatsCollector implements ActivityDestroy {
    @Nullable
    public YSDate mWebsiteReviewsStatsCollectorBridge;
    @Override
    public void onActivityDestroy() {
        if (mWebsiteReviewsStatsCollectorBridge != null) {
            N.Mulfx1mf(this.mWebsiteReviewsStatsCollectorBridge.value, this.mWebsiteReviewsStatsCollectorBridge);
            mWebsiteReviewsStatsCollectorBridge = null;
        }
    }
}
