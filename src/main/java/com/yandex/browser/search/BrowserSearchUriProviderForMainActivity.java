/*
 * Builds the default search URI for a query and, when that URI is a Yandex search URL, merges in
 * tracking parameters. The parameters are a clid, a search source and feature-configured pairs.
 * The constructor seeds the search source from the activator's current activation, if there is
 * one. It then registers an activation listener built around this provider. getDefaultSearchUri
 * trims the query, asks the engines manager for a URI, and adds the parameters if any are present.
 * It then passes the result through the optional Yazeka rewriter.
 */
package com.yandex.browser.search;

import com.yandex.browser.tabs.books.ActivationListenerAdapter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.config.Features;
import com.yandex.browser.utils.Uris;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.YazekaAppSearchUriRewriterImpl;

import java.util.Map;

import org.chromium.chrome.browser.SearchEnginesManager;

public final class BrowserSearchUriProviderForMainActivity {

    public final SearchEnginesManagerWrapper mSearchEnginesManager;
    /**
     * Null unless the last activation handled by updateSearchSource came from one of the three
     * widget cases; read on every getDefaultSearchUri call.
     */
    public String mSearchSource;
    public final Optional<YazekaAppSearchUriRewriterImpl> mYazekaAppSearchUriRewriter;

    public BrowserSearchUriProviderForMainActivity(SearchEnginesManagerWrapper searchEnginesManager,
            Optional<YazekaAppSearchUriRewriterImpl> yazekaAppSearchUriRewriter,
            Optional<Activator> activator) {
        mSearchEnginesManager = searchEnginesManager;
        mYazekaAppSearchUriRewriter = yazekaAppSearchUriRewriter;
        // The Optional's value is null when no activator is bound, in which case the search source
        // stays null for the provider's lifetime.
        Activator nullableActivator = activator.value;
        if (nullableActivator != null) {
            ActivationInfo currentActivation = nullableActivator.mCurrentActivation;
            if (currentActivation != null) {
                // Seeding before the listener is added lets a provider created after an activation
                // already carry its source.
                updateSearchSource(currentActivation);
            }
            nullableActivator.addActivationListener(new ActivationListenerAdapter(this, 6));
        }
    }

    // Only widget activations carry their own search source.
    public final void updateSearchSource(ActivationInfo activationInfo) {
        // Reset first so that a later non-widget activation clears a source left by an earlier
        // widget activation.
        mSearchSource = null;
        // Ordinals 3, 4 and 5 each map to one widget label; any other ordinal leaves the source
        // null.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(activationInfo.mActivationSource)) {
            default:
                break;
            case 5:
                mSearchSource = "widget_4x4sl";
                break;
            case 3:
                mSearchSource = "widget_4x1sl";
                break;
            case 4:
                mSearchSource = "widget_4x2sl";
                break;
        }
    }

    @Nullable
    public final Uri getDefaultSearchUri(@NonNull String query, String clid) {
        SearchEnginesManager searchEnginesManager = mSearchEnginesManager.get();
        // How the query is trimmed depends on whether Yandex is the selected engine.
        String trimmedQuery = SearchQueryLimits.trimQuery(query, searchEnginesManager.isYandexSelected());
        Uri uri = searchEnginesManager.getSearchUri(
                SearchQueryLimits.getMaxQueryLength(),
                trimmedQuery);
        // A null URI from the manager is returned as is, with no parameters and no rewriting.
        if (uri == null) {
            return null;
        }
        boolean hasClid = !TextUtils.isEmpty(clid);
        boolean hasSearchSource = !TextUtils.isEmpty(mSearchSource);
        Map<String, String> urlQueryParams = Features.YANDEX_SEARCH_URL_PARAMS.getQueryParamsMap();
        boolean hasUrlQueryParams = !urlQueryParams.isEmpty();
        // Parameters are added only to Yandex search URLs, so URIs for other engines skip this
        // block even when a clid is given.
        if ((hasClid || hasSearchSource || hasUrlQueryParams)
                && searchEnginesManager.isYandexSearchUrl(uri)) {
            // The capacity leaves room for clid and search_source plus every feature parameter.
            Map<String, String> map = new ArrayMap<>(2 + urlQueryParams.size());
            if (hasClid) {
                map.put("clid", clid);
            }
            if (hasSearchSource) {
                map.put("search_source", mSearchSource);
            }
            if (hasUrlQueryParams) {
                // Feature parameters go in last, so a feature key named clid or search_source
                // overwrites the value put earlier; for example, feature clid X with argument clid
                // 123 ends as X.
                map.putAll(urlQueryParams);
            }
            uri = Uris.addOrReplaceQueryParameters(uri, map);
        }
        // The rewriter runs for any non-null URI, whether or not parameters were added.
        if (mYazekaAppSearchUriRewriter.isPresent()) {
            uri = mYazekaAppSearchUriRewriter.get().rewriteSearchUriIfNeeded(uri);
        }
        return uri;
    }
}
