/*
 * Decides whether a navigation should open as a turbo app and, if so, builds its base url and
 * target url pair. The LoadUriParams overload resolves the tab group, refuses incognito, and
 * either trusts an explicit turbo app id or falls through to the Uri overload. The Uri overload
 * applies the web-apps feature gates, rewrites the yandex scheme to https, and calls
 * getTurboAppNavigationDataInternal, which picks a mapping from the barrier's sequence and then
 * queries native code with the last used regular profile. Each native call is preceded by a
 * browser-process readiness check.
 */
package com.yandex.browser.turboapps;

import kotlin.sequences.SequencesKt;
import J.N;

import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.UpliftFeature;
import com.yandex.browser.config.YandexWebAppsFeature;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.tabs.books.BooksLibBridge$$ExternalSyntheticLambda1;
import com.yandex.browser.tabs.navigation.TabMap$$ExternalSyntheticLambda2;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.utils.TelephonyUtils$$ExternalSyntheticLambda1;

import kotlin.io.LinesSequence;
import kotlin.random.Random$$ExternalSyntheticBUOutline0;
import kotlin.sequences.FilteringSequence;
import java.util.Iterator;
import kotlin.sequences.SequencesKt$ifEmpty$1;

import org.chromium.chrome.browser.profiles.ProfileManager;

public final class TurboAppController {
    public final BrowserLoadingController mBrowserLoadingController;
    public final boolean mTurboAppsFeatureEnabled;
    public final UpliftFeature mTurboAppsFeature;
    public final Barrier mTurboAppUriMapper;

    /**
     * mTurboAppsFeatureEnabled is a snapshot taken once here, whereas the feature object itself is
     * kept and asked again on each lookup, so later changes reach only the latter.
     */
    public TurboAppController(BrowserLoadingController BrowserLoadingController, UpliftFeature upliftFeature, Barrier barrier) {
        this.mBrowserLoadingController = BrowserLoadingController;
        this.mTurboAppsFeatureEnabled = upliftFeature.isEnabled();
        this.mTurboAppsFeature = upliftFeature;
        this.mTurboAppUriMapper = barrier;
    }

    public static boolean areTurboAppBaseUrlsSame(String url, String otherUrl) {
        if (url != null && otherUrl != null) {
            // Compares the urls while ignoring a trailing slash
            return TextUtils.equals(url.endsWith("/") ? Fragment$5$$ExternalSyntheticOutline0.m(1, 0, url) : url,
                    otherUrl.endsWith("/") ? Fragment$5$$ExternalSyntheticOutline0.m(1, 0, otherUrl) : otherUrl);
        }
        return false;
    }

    public final TurboAppLoadUrlParams getTurboAppLoadUrlParams(LoadUriParams loadUriParams, ActiveTabGroupId activeTabGroupId) {
        TabGroupId tab_group_accessor = loadUriParams.mTabGroupId;
        // Params without their own group fall back to the active tab group, so the incognito check
        // applies to whichever group the load lands in.
        if (tab_group_accessor == null) {
            tab_group_accessor = activeTabGroupId.getValue();
        }
        if (tab_group_accessor.isIncognito()) {
            return null;
        }
        // An explicit turbo app id skips all url matching and feature gates; the target uri string
        // becomes the target url.
        if (loadUriParams.isForTurboApp()) {
            String turboAppId = loadUriParams.mTurboAppId;
            TextUtils.isEmpty(turboAppId);
            return new TurboAppLoadUrlParams(turboAppId, loadUriParams.mTarget.toString());
        }
        return getTurboAppLoadUrlParams(loadUriParams.mTarget);
    }

    public final TurboAppLoadUrlParams getTurboAppLoadUrlParams(Uri url) {
        // Null, empty and opaque uris such as "mailto:a@b" cannot be mapped and yield null.
        if (url == null || Uri.EMPTY.equals(url) || !url.isHierarchical()) {
            return null;
        }
        YandexWebAppsFeature yandexWebAppsFeature = Features.YANDEX_WEB_APPS;
        // The always_open_in_tab parameter of an enabled web-apps feature turns off turbo app
        // handling for every url.
        if (yandexWebAppsFeature.isEnabled() && yandexWebAppsFeature.getBooleanParam("always_open_in_tab")) {
            return null;
        }
        if (!"yandex".equals(url.getScheme())) {
            TurboAppLoadUrlParams turboAppNavigationDataInternal = getTurboAppNavigationDataInternal(url);
            if (turboAppNavigationDataInternal == null) {
                return null;
            }
            if (!yandexWebAppsFeature.isEnabled()) {
                return turboAppNavigationDataInternal;
            }
            // With web apps enabled, the native profile check on the app's base url must pass
            if (!mBrowserLoadingController.isBrowserProcessReady()
                    || N.MdlTbNHJ(ProfileManager.getLastUsedRegularProfile(), turboAppNavigationDataInternal.appBaseUrl)) {
                return null;
            }
            return turboAppNavigationDataInternal;
        }
        Uri build = url.buildUpon().scheme("https").build();
        TurboAppLoadUrlParams turboAppNavigationDataInternal2 = getTurboAppNavigationDataInternal(build);
        if (turboAppNavigationDataInternal2 != null) {
            return turboAppNavigationDataInternal2;
        }
        // With no mapping found, the test_container parameter still opens the https form as a
        // turbo app, using its normalized base url.
        UpliftFeature upliftFeature = this.mTurboAppsFeature;
        if (!upliftFeature.isEnabled() || !upliftFeature.getBooleanParam("test_container")) {
            return null;
        }
        return new TurboAppLoadUrlParams(UrlUtils.normalizeTurboAppBaseUrl(build.toString()), build.toString());
    }

    public final TurboAppLoadUrlParams getTurboAppNavigationDataInternal(Uri uri) {
        if (!this.mTurboAppsFeature.shouldUseContainer()) {
            return null;
        }
        Barrier uriMapper = this.mTurboAppUriMapper;
        // Mappings from the mapper's sequence are filtered twice with predicates built from the
        // uri; the lazy sequence is only evaluated when the iterator below is advanced.
        FilteringSequence sequence = SequencesKt.filter(SequencesKt.filter((LinesSequence) uriMapper.mBarriers,
                new TelephonyUtils$$ExternalSyntheticLambda1(uri, 9)),
                new BooksLibBridge$$ExternalSyntheticLambda1(2, uri));
        TabMap$$ExternalSyntheticLambda2 fallback = new TabMap$$ExternalSyntheticLambda2(uriMapper, 13);
        // Takes the first matching mapping, or the fallback sequence when nothing matches
        Iterator iterator = SequencesKt.iterator(new SequencesKt$ifEmpty$1(sequence,
                fallback, null, 0));
        if (!iterator.hasNext()) {
            Random$$ExternalSyntheticBUOutline0.m$1("Sequence is empty.");
            return null;
        }
        switch (((TurboAppUriMapper$SelfMapping) iterator.next()).classId) {
            case 0:
                break;
            default:
                uri = uri.buildUpon().authority("taxi.tap.example").build();
                break;
        }
        if (!this.mBrowserLoadingController.isBrowserProcessReady()) {
            return null;
        }
        // The native result is cast and returned directly; the callers above treat null as not a
        // turbo app.
        return (TurboAppLoadUrlParams) N.MgUch$jC(ProfileManager.getLastUsedRegularProfile(), uri.toString());
    }
}
