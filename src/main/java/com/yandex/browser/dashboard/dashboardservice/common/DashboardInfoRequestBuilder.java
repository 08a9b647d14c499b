/*
 * Describes a chaining builder in which each add method returns a builder, ending in build(),
 * which yields the DashboardInfoRequestImpl that the bundle's hasAllRequestedData and
 * markHasAllData read.
 */
package com.yandex.browser.dashboard.dashboardservice.common;

import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;

public interface DashboardInfoRequestBuilder {
    DashboardInfoRequestBuilder addAppleTouchIcon();

    DashboardInfoRequestBuilder addCharBgColor();

    DashboardInfoRequestBuilder addCleanLogo();

    DashboardInfoRequestBuilder addFavIcon();

    DashboardInfoRequestBuilder addFavIconColor();

    DashboardInfoRequestBuilder addFaviconBgColor();

    DashboardInfoRequestBuilder addFaviconLogo();

    DashboardInfoRequestBuilder addHostFavicon();

    DashboardInfoRequestBuilder addHostFaviconBgColor();

    DashboardInfoRequestBuilder addMainLogo();

    DashboardInfoRequestBuilder addSquareLogo();

    DashboardInfoRequestBuilder addSubLogo();

    DashboardInfoRequestBuilder addTitle();

    DashboardInfoRequestBuilder addTitleForFavicon();

    DashboardInfoRequestBuilder addTitleMobile();

    /**
     * The only method here that takes arguments: a URL together with its UrlSourceType.
     */
    DashboardInfoRequestBuilder addUrl(DashboardUrl dashboardUrl, UrlSourceType urlSourceType);

    DashboardInfoRequestImpl build();
}
