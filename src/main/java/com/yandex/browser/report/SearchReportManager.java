/*
 * Adds search statistics to a LoadUriParams: the provider name, whether the default engine is the
 * first prepopulated engine, and the search method. The search engines manager is consulted only
 * once mNativeInited is true. Before that, defaultSearchEngine is -1, which gives an empty
 * provider and the option "unknown".
 */
package com.yandex.browser.report;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.search.SearchEnginesManagerWrapper;

import org.chromium.chrome.browser.SearchEnginesManager;

public final class SearchReportManager {
    public final Lazy mManager;
    public boolean mNativeInited;

    public SearchReportManager(Lazy searchEnginesManagerWrapper) {
        this.mManager = searchEnginesManagerWrapper;
    }

    /**
     * Returns "default" when the id equals the first prepopulated entry and "optional" for any
     * other id. It returns "unknown" before native init or when the list is null or empty.
     */
    public final String getSearchProviderDefaultPrepopulatedStatus(int searchEngineId) {
        SearchEnginesManager.SearchEngineDescription[] descriptions;
        SearchEnginesManager searchEnginesManager;
        if (this.mNativeInited) {
            searchEnginesManager = ((SearchEnginesManagerWrapper) this.mManager.get()).get();
        } else {
            searchEnginesManager = null;
        }
        if (searchEnginesManager == null || (descriptions = searchEnginesManager.populateSearchEngines()) == null || descriptions.length == 0) {
            return "unknown";
        }
        return descriptions[0].id == searchEngineId ? "default" : "optional";
    }

    public final void fillSearchEventParams(LoadUriParams loadUriParams, String searchMethod) {
        // ORs bit 32768 into the transition type, keeping any bits that were already set, before
        // the params are added.
        loadUriParams.mTransitionType = 32768 | loadUriParams.mTransitionType;
        SearchEnginesManager searchEnginesManager;
        if (this.mNativeInited) {
            searchEnginesManager = ((SearchEnginesManagerWrapper) this.mManager.get()).get();
        } else {
            searchEnginesManager = null;
        }
        int defaultSearchEngine = searchEnginesManager == null ? -1 : searchEnginesManager.getDefaultSearchEngine();
        loadUriParams.addStatEventParam("search provider", getDefaultSearchProvider(defaultSearchEngine));
        loadUriParams.addStatEventParam("search option", getSearchProviderDefaultPrepopulatedStatus(defaultSearchEngine));
        loadUriParams.addStatEventParam("search method", searchMethod);
    }

    /**
     * -1 maps to an empty string, and ids 2, 5, 15, 4, 102 and 103 map to fixed names. Any other
     * id takes the default engine name from the loaded manager, or from the cold start state when
     * native is not initialized or the manager is not loaded.
     */
    public final String getDefaultSearchProvider(int searchEngineId) {
        if (searchEngineId == -1) {
            return "";
        }
        if (searchEngineId != 2 && searchEngineId != 5) {
            if (searchEngineId == 15) {
                return "Yandex";
            }
            if (searchEngineId == 4) {
                return "Ask";
            }
            if (searchEngineId == 102 || searchEngineId == 103) {
                return "Wikipedia";
            }
            SearchEnginesManagerWrapper wrapper = (SearchEnginesManagerWrapper) this.mManager.get();
            if (wrapper.mNativeInitialized) {
                SearchEnginesManager manager = (SearchEnginesManager) wrapper.mSearchEnginesManager.get();
                if (manager.isLoaded()) {
                    return manager.getDefaultSearchEngineName();
                }
            }
            return wrapper.mColdStartStateHolder.mColdStartState.mSearchEngineName;
        }
        return "Yahoo!";
    }
}
