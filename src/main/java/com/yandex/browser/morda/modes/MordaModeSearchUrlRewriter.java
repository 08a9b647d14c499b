/*
 * Rewrites a Yandex search URI to a mode-specific path, but only when the new-tab container exists
 * and the browser is not in incognito. It reads the active mode from the shared store and maps it
 * through a static table. Modes missing from the table, such as MAIN, leave the URI unchanged.
 */
package com.yandex.browser.morda.modes;

import android.net.Uri;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.flexntp.FlexNtpContainerProviderImpl;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.search.SearchEnginesManagerWrapper;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MordaModeSearchUrlRewriter {
    /**
     * Only SHOPPING and NEWS have paths, so looking up any other mode gives null, which skips the
     * rewrite.
     */
    public static final Object MODE_TO_PATH_MAP = MapsKt.mapOf(
            new Pair(MordaMode.SHOPPING, "shopping/search/"),
            new Pair(MordaMode.NEWS, "gundem/search/"));

    public final FlexNtpContainerProviderImpl flexNtpContainerProvider;

    public final ActiveMordaModeStore activeMordaModeStore;

    public final Lazy searchEnginesManagerWrapper;

    public final Lazy incognitoStateHelper;

    public MordaModeSearchUrlRewriter(FlexNtpContainerProviderImpl flexNtpContainerProvider,
                                      ActiveMordaModeStore activeMordaModeStore,
                                      Lazy searchEnginesManagerWrapper,
                                      Lazy incognitoStateHelper) {
        this.flexNtpContainerProvider = flexNtpContainerProvider;
        this.activeMordaModeStore = activeMordaModeStore;
        this.searchEnginesManagerWrapper = searchEnginesManagerWrapper;
        this.incognitoStateHelper = incognitoStateHelper;
    }

    public final Uri rewriteSearchUriIfNeeded(Uri searchUri) {
        // Incognito or a null container returns the input unchanged before the mode table or
        // search engine check is consulted.
        if (((IncognitoStateHelperImpl) incognitoStateHelper.get()).isIncognito()
                || flexNtpContainerProvider.container == null) {
            return searchUri;
        }
        MordaMode currentMode = activeMordaModeStore.activeMode;
        String searchModePath = (String) ((Map) MODE_TO_PATH_MAP).get(currentMode);
        if (searchModePath != null
                && ((SearchEnginesManagerWrapper) searchEnginesManagerWrapper.get()).isYandexSearchUrl(searchUri)) {
            String modeSearchPath = searchModePath;
            // path() replaces only the path and keeps the scheme, host, query and fragment; for
            // example, with NEWS active, a matching URI whose path is /search/ with query text=a
            // gets path gundem/search/ and keeps text=a.
            return searchUri.buildUpon().path(modeSearchPath).build();
        }
        return searchUri;
    }
}
