/*
 * Answers per-URL display questions for dashboard tiles from a shared DashboardInfoBundleImpl:
 * favicon bitmap, favicon color, background color and host. Each lookup first swaps the requested
 * URL for its target URL when the bundle maps one. It then checks URL-level data and falls back to
 * host-level data. resolveHost supplies the host for those fallbacks, and getFavIconColorOrDefault
 * builds on getExistingFavIconColor. The constructor reads the "use_best_favicon" flag once, so
 * getBestBitmap keeps the same size policy for the life of the object.
 */
package com.yandex.browser.dashboard.dashboardservice;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.utils.ConcurrentLazy;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.dashboard.dashboardservice.alias.LazyPattern;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl$HostData;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl$UrlData;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

/**
 * Wrapper for {@link DashboardInfoBundleImpl} that provides regular getters for internal data based on
 * {@link DashboardUrl}.
 */
public final class DashboardInfoOld {
    @NonNull
    public final DashboardInfoBundleImpl mDashboardInfoBundle;
    @NonNull
    public final ConcurrentLazy mDefaultFavicon;
    /**
     * Color returned by getFavIconColorOrDefault when there is no favicon color and no background
     * color for the resolved host.
     */
    public final int mDefaultBackgroundColor;
    /**
     * Minimum length, in pixels, that the longer side of a URL favicon must reach when
     * mUseBestFavicon is set.
     */
    public final int mExpectedFaviconSizePx;
    public final boolean mUseBestFavicon;

    public DashboardInfoOld(@NonNull DashboardInfoBundleImpl dashboardInfoBundle,
                            @NonNull LazyPattern defaultFavicon,
                            @ColorInt int defaultBackgroundColor,
                            int expectedFaviconSizePx) {
        BroMapiFeature feature = Features.DASHBOARD_FAVICON_ONLY;
        // Read once here, so a change to the feature parameter after construction is not seen by
        // this object.
        mUseBestFavicon = ConfigCore.getParam_gJ3kvFI(feature, "use_best_favicon", false);
        mDashboardInfoBundle = dashboardInfoBundle;
        mDefaultFavicon = defaultFavicon;
        mDefaultBackgroundColor = defaultBackgroundColor;
        mExpectedFaviconSizePx = expectedFaviconSizePx;
    }

    @Nullable
    public UnifiedHost resolveHost(@NonNull DashboardUrl url) {
        // When the bundle maps the URL to a target URL, the target's host is used instead of the
        // requested URL's own host.
        UnifiedUrl targetUrl = mDashboardInfoBundle.getTargetUrl(url.mUnifiedUrl);
        if (targetUrl != null) {
            return targetUrl.unifiedHost;
        }
        return url.mUnifiedUrl.unifiedHost;
    }

    @Nullable
    public Integer getExistingFavIconColor(@NonNull DashboardUrl url) {
        UnifiedUrl unifiedUrl = url.mUnifiedUrl;
        UnifiedUrl targetUrl = mDashboardInfoBundle.getTargetUrl(unifiedUrl);
        if (targetUrl != null) {
            unifiedUrl = targetUrl;
        }
        DashboardInfoBundleImpl$UrlData urlData = (DashboardInfoBundleImpl$UrlData) mDashboardInfoBundle
                .unifiedUrlData.get(unifiedUrl);
        // A URL entry whose color is null does not end the search; the lookup falls through to
        // host data.
        if (urlData != null && urlData._favIconColor != null) {
            return urlData._favIconColor;
        }

        UnifiedHost host = resolveHost(url);
        DashboardInfoBundleImpl$HostData hostData = (DashboardInfoBundleImpl$HostData) mDashboardInfoBundle
                .unifiedHostData.get(host);
        // A host entry's color is returned as is and may itself be null, which ends the search
        // with null.
        if (hostData != null) {
            return hostData._favIconColor;
        }
        return null;
    }

    /**
     * Fallback chain is URL color, then host favicon color, then the bundle's background color for
     * the resolved host, then mDefaultBackgroundColor, so the result is never null.
     */
    public int getFavIconColorOrDefault(@NonNull DashboardUrl url) {
        Integer existingColor = getExistingFavIconColor(url);
        if (existingColor != null) {
            return existingColor;
        }
        UnifiedHost host = resolveHost(url);
        Integer bgColor = mDashboardInfoBundle.getBgColor(host);
        if (bgColor != null) {
            return bgColor;
        }
        return mDefaultBackgroundColor;
    }

    @Nullable
    public Bitmap getBestBitmap(@NonNull DashboardUrl url) {
        UnifiedUrl unifiedUrl = url.mUnifiedUrl;
        UnifiedUrl targetUrl = mDashboardInfoBundle.getTargetUrl(unifiedUrl);
        if (targetUrl != null) {
            unifiedUrl = targetUrl;
        }
        DashboardInfoBundleImpl$UrlData urlData = (DashboardInfoBundleImpl$UrlData) mDashboardInfoBundle
                .unifiedUrlData.get(unifiedUrl);
        Bitmap urlFavIcon = urlData != null ? urlData._favIcon : null;
        // With the flag off, any URL favicon is accepted; with it on, a 32x48 icon has a longer
        // side of 48 and passes only if mExpectedFaviconSizePx is 48 or less.
        boolean foundImageOfExpectedSize = urlFavIcon != null &&
                (!mUseBestFavicon || Math.max(urlFavIcon.getWidth(), urlFavIcon.getHeight()) >= mExpectedFaviconSizePx);
        if (foundImageOfExpectedSize) {
            return urlFavIcon;
        }

        UnifiedHost host = resolveHost(url);
        DashboardInfoBundleImpl$HostData hostData = (DashboardInfoBundleImpl$HostData) mDashboardInfoBundle
                .unifiedHostData.get(host);
        Bitmap hostFavIcon = hostData != null ? hostData._favIcon : null;
        // Without a URL favicon, the host favicon is returned as is, possibly null.
        if (urlFavIcon == null) {
            return hostFavIcon;
        }
        // A URL favicon that is too small is replaced only by a host favicon whose longer side is
        // strictly larger, so a URL icon of 32 against a host icon of 32 keeps the URL icon.
        if (hostFavIcon != null
                && Math.max(hostFavIcon.getWidth(), hostFavIcon.getHeight()) > Math.max(urlFavIcon.getWidth(), urlFavIcon.getHeight())) {
            return hostFavIcon;
        }
        return urlFavIcon;
    }

    @Nullable
    public Integer getBgColorOrDefault(@NonNull DashboardUrl url) {
        // Background color for the resolved host as the bundle reports it, or null when it has
        // none.
        UnifiedHost host = resolveHost(url);
        Integer bgColor = mDashboardInfoBundle.getBgColor(host);
        return bgColor != null ? bgColor : null;
    }
}
