/*
 * Decides how an external app link for a host is handled and whether a package counts as a banned
 * target. defaultResolveInfo prefers a per-host status saved in ExternalApplinksPersistence and
 * otherwise falls back to a default status taken from the EXTERNAL_APPLINKS feature.
 * isBannedApplication asks the native side once the browser process is ready, and before that uses
 * the built-in BannedApplications set.
 */
package com.yandex.browser.tabs.navigation.external;

import J.N;

import android.app.Application;
import android.content.pm.ResolveInfo;

import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.tabs.navigation.SearchAppFlavorUriHandler;
import com.yandex.browser.tabs.navigation.external.persistence.ExternalApplinksPersistence;
import com.yandex.div.svg.SvgDecoder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ApplinkExternalAppPolicy {

    public final Application application;
    public final SearchAppFlavorUriHandler flavorUriHandler;
    public final PreferencesManager preferencesManager;
    public final BrowserLoadingController browserLoadingController;
    public final ExternalApplinksPersistence externalApplinksPersistence;

    public ApplinkExternalAppPolicy(Application application,
                                    SearchAppFlavorUriHandler flavorUriHandler,
                                    PreferencesManager preferencesManager,
                                    BrowserLoadingController browserLoadingController,
                                    SvgDecoder svgDecoder,
                                    ExternalApplinksPersistence externalApplinksPersistence) {
        this.application = application;
        this.flavorUriHandler = flavorUriHandler;
        this.preferencesManager = preferencesManager;
        this.browserLoadingController = browserLoadingController;
        this.externalApplinksPersistence = externalApplinksPersistence;
    }

    public final ExternalNavigationResolveInfo defaultResolveInfo(String host,
                                                                  String url,
                                                                  List<ResolveInfo> list,
                                                                  boolean changeBrowserState) {
        // Stays -1 when the feature is off, so the fallback result then carries -1 along with the
        // full candidate list.
        int defaultApplinkStatus = -1;
        int i = externalApplinksPersistence.preferences.getInt(host, -1);
        // A saved status wins and comes back with an empty candidate list. When changeBrowserState
        // is true, a saved 2 is ignored and the code falls through to the default, which keeps the
        // list.
        if (i != -1 && (!changeBrowserState || i != 2)) {
            return new ExternalNavigationResolveInfo(i, url, CollectionsKt.emptyList());
        }
        Feature externalApplinksFeature = Features.EXTERNAL_APPLINKS;
        if (externalApplinksFeature.isEnabled()) {
            defaultApplinkStatus = externalApplinksFeature.getIntParam("default_applink_status");
            // Parameter values outside 0 to 2 collapse to 0. For example, 5 gives 0, while 1 is
            // kept.
            if (defaultApplinkStatus < 0 || defaultApplinkStatus > 2) {
                defaultApplinkStatus = 0;
            }
        }
        return new ExternalNavigationResolveInfo(defaultApplinkStatus, url, list);
    }

    public final boolean isBannedApplication(String packageName) {
        // The native lookup is used only after the browser process reports ready; earlier calls
        // depend on the static set alone.
        if (browserLoadingController.isBrowserProcessReady()) {
            return N.MxKtIf_2(packageName);
        }
        return BannedApplications.defaultBannedApplications.contains(packageName);
    }
}
