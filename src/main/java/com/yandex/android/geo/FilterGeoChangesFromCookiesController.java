package com.yandex.android.geo;

import com.yandex.browser.config.FilterGeoChangesFromCookiesFeature;
import com.yandex.browser.config.Features;

/**
 * Decides whether a region carried by the portal cookies may change the region settings.
 * While the filter feature is disabled every change is allowed; once it is enabled, callers
 * apply the feature's own params (filter_only_reset, param_path_white_list).
 */
public final class FilterGeoChangesFromCookiesController {

    public final FilterGeoChangesFromCookiesFeature filterGeoChangesFromCookiesFeature = Features.FILTER_GEO_FROM_COOKIES;

    public boolean isGeoChangesFromCookiesAllowed() {
        return !filterGeoChangesFromCookiesFeature.isEnabled();
    }
}
