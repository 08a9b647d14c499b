/*
 * Fronts the SearchEnginesManager, which is created lazily on the first get(), and answers before
 * native initialization through fallbacks. Those fallbacks are the cold-start engine code,
 * UrlUtils URL checks and a country portal URL. The mNativeInitialized flag picks the path in
 * every method. Observers added before initialization are queued in mColdStateObservers; after it,
 * they are notified at once and attached to the manager's own list.
 */
package com.yandex.browser.search;

import android.net.Uri;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import coil.decode.DecodeUtils;

import com.yandex.browser.base.lazy.StandaloneLazyProvider;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.coldstart.ColdStartStateHolder;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.utils.Uris;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.YazekaAppSearchUriRewriterImpl;

import java.util.Map;
import java.util.function.Supplier;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.SearchEnginesManager;
import org.chromium.chrome.browser.SearchEnginesManager$SearchEnginesManagerObserver;

public final class SearchEnginesManagerWrapper {

    public final ColdStartStateHolder mColdStartStateHolder;

    public final StandaloneLazyProvider mSearchEnginesManager;

    public final ObserverList mColdStateObservers = new ObserverList();

    public final Optional<YazekaAppSearchUriRewriterImpl> mYazekaAppSearchUriRewriter;

    /**
     * Public and set outside this class; until it is true, no method here reaches the manager.
     */
    public boolean mNativeInitialized;

    public SearchEnginesManagerWrapper(
            ColdStartStateHolder coldStartStateHolder,
            Optional<YazekaAppSearchUriRewriterImpl> yazekaAppSearchUriRewriter) {
        // The supplier constructs the SearchEnginesManager on the first get() call, not here.
        StandaloneLazyProvider lazy = new StandaloneLazyProvider((Supplier<Object>) SearchEnginesManager::new, 0);
        mColdStartStateHolder = coldStartStateHolder;
        mYazekaAppSearchUriRewriter = yazekaAppSearchUriRewriter;
        mSearchEnginesManager = lazy;
    }

    public final void addSingletonObserver(SearchEnginesManager$SearchEnginesManagerObserver searchEnginesManagerObserver) {
        // Before initialization the observer is only queued and gets no immediate callback.
        if (!mNativeInitialized) {
            mColdStateObservers.addObserver(searchEnginesManagerObserver);
            return;
        }
        // The immediate callback lets the observer see the current state before later updates
        // arrive.
        searchEnginesManagerObserver.onSearchEnginesManagerUpdated();
        get().mObservers.addObserver(searchEnginesManagerObserver);
    }

    @MainThread
    public final SearchEnginesManager get() {
        return (SearchEnginesManager) mSearchEnginesManager.get();
    }

    @Nullable
    @MainThread
    public final Uri getSearchUriInternal(@Nullable String str) {
        // Null is returned before initialization, before the manager has loaded, or when the
        // manager yields no URI.
        if (mNativeInitialized) {
            SearchEnginesManager searchEnginesManager = (SearchEnginesManager) mSearchEnginesManager.get();
            if (searchEnginesManager.isLoaded()) {
                String trimQuery = SearchQueryLimits.trimQuery(str, isYandexSearchSelected());
                Uri uri = searchEnginesManager.getSearchUri(SearchQueryLimits.getMaxQueryLength(), trimQuery);
                if (uri != null) {
                    if (isYandexSearchSelected()) {
                        // Decoration is applied only while Yandex search is selected.
                        uri = DecodeUtils.maybeDecorateSearchUriForSearchApp(uri);
                    }
                    Map queryParamsMap = Features.YANDEX_SEARCH_URL_PARAMS.getQueryParamsMap();
                    // Feature parameters are merged only into Yandex search URLs.
                    if (!queryParamsMap.isEmpty() && searchEnginesManager.isYandexSearchUrl(uri)) {
                        uri = Uris.addOrReplaceQueryParameters(uri, queryParamsMap);
                    }
                    Optional<YazekaAppSearchUriRewriterImpl> optional = mYazekaAppSearchUriRewriter;
                    if (optional.isPresent()) {
                        uri = optional.get().rewriteSearchUriIfNeeded(uri);
                    }
                    return uri;
                }
            }
        }
        return null;
    }

    @Nullable
    public final Uri getYandexHomePage() {
        if (mNativeInitialized) {
            return SearchEnginesManager.getYandexHomePage();
        }
        // Before initialization the Yandex portal URL is derived from the configured country code.
        return Uri.parse(UrlUtils.getYandexPortalUrlForCountry(ConfigCore.getCountryCode()));
    }

    public final boolean isYandexSearchSelected() {
        if (mNativeInitialized) {
            SearchEnginesManager searchEnginesManager = get();
            if (searchEnginesManager.isLoaded()) {
                return searchEnginesManager.isYandexSelected();
            }
        }
        // Fallback when native is not ready or the manager is not loaded: compares the cold-start
        // engine code with 15.
        return mColdStartStateHolder.mColdStartState.mSearchEngineCode == 15;
    }

    public final boolean isYandexSearchUrl(Uri uri) {
        if (mNativeInitialized) {
            return ((SearchEnginesManager) mSearchEnginesManager.get()).isYandexSearchUrl(uri);
        }
        return UrlUtils.isYandexSearchUrl(uri.toString());
    }

    public final void removeSingletonObserver(SearchEnginesManager$SearchEnginesManagerObserver searchEnginesManagerObserver) {
        if (!mNativeInitialized) {
            // Removes the observer from whichever list the current initialization state selects.
            mColdStateObservers.removeObserver(searchEnginesManagerObserver);
        } else {
            ((SearchEnginesManager) mSearchEnginesManager.get()).mObservers.removeObserver(searchEnginesManagerObserver);
        }
    }

    public final boolean isYandexSearchUrl(String str) {
        if (mNativeInitialized) {
            return ((SearchEnginesManager) mSearchEnginesManager.get()).isYandexSearchUrl(str);
        }
        return UrlUtils.isYandexSearchUrl(str);
    }
}
