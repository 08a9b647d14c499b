/*
 * Holds what a dashboard element manager works with: the application context, the dashboard
 * service, a lazy embedded-defaults provider and a favicon-only flag, plus a per-URI thumbnail
 * cache.
 */
package com.yandex.browser.dashboard;

import android.app.Application;
import android.net.Uri;

import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Optional;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class DashboardElementsManagerOld {
    public final DashboardServiceOld mDashboardService;
    public final DoubleCheckProvider mEmbeddedDefaultsProviderLazy;
    public final boolean mIsFaviconOnlyEnabled;
    public final Optional mCorporatePoliciesApiFacade = Optional.Empty;
    public final Optional mNtpCenterOmniboxSetting = Optional.Empty;
    public final Application mContext;
    /**
     * Values are soft references, so the collector may clear them under memory pressure, and a key
     * that is present can still yield null thumbnail data.
     */
    public final HashMap<Uri, SoftReference<DashboardThumbnailData>> mWeakDataMap = new HashMap<>();

    public DashboardElementsManagerOld(Application application, DashboardServiceOld dashboardServiceOld, DoubleCheckProvider embeddedDefaultsProviderLazy) {
        this.mDashboardService = dashboardServiceOld;
        this.mContext = application;
        this.mEmbeddedDefaultsProviderLazy = embeddedDefaultsProviderLazy;
        // The flag is read once here, so toggling the feature later does not change an existing
        // instance.
        this.mIsFaviconOnlyEnabled = Features.DASHBOARD_FAVICON_ONLY.isEnabled();
    }
}
