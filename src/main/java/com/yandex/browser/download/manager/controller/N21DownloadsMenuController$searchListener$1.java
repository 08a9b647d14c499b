/*
 * Sends search-box text into the downloads view model's active search filter. On each input the
 * listener gets the view model and the search controller from the held helper. It drops the text
 * when there is no controller or its search view is not visible. It reports an action when text
 * arrives while the filter's other live value is still empty. Last, it publishes the query, or
 * null, to the filter's current-request live data.
 */
package com.yandex.browser.download.manager.controller;

import androidx.lifecycle.MutableLiveData;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.download.manager.DownloadsViewModel;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.preferences.SearchListener;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.browser.utils.ExternalOptional;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class N21DownloadsMenuController$searchListener$1 implements SearchListener {
    public final MtUiFontHelper helper;

    public N21DownloadsMenuController$searchListener$1(MtUiFontHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onTextInput(String text) {
        MtUiFontHelper helper = this.helper;
        DownloadsViewModel viewModel = (DownloadsViewModel) helper.appContext;
        N21SearchController searchController = (N21SearchController) ((ExternalOptional) helper.boldTypeface$delegate).optional.value;
        String query = null;
        // Input only counts while the search view is shown
        if (searchController == null || searchController.getSearchViewContainer().getVisibility() != 0) {
            text = null;
        }
        CacheRequestsQueue activeFilter = viewModel.activeSearchFilter;
        if (text != null && ((MutableLiveData) activeFilter.mCallback).getValue() == null) {
            ((TabSyncerReporter) activeFilter.mRequests).reportAction(1);
        }
        MutableLiveData<String> mutableLiveData = (MutableLiveData) activeFilter.mCurrentRequest;
        if (text != null) {
            query = text.toString();
        }
        mutableLiveData.setValue(query);
    }
}
