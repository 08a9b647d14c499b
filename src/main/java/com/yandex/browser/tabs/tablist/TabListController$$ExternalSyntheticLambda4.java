/*
 * Click listener for the tab list's empty-state buttons, where mClassId picks the action. Id 0
 * opens a new tab. Any other id runs a web search for the active list's filter text in a new tab,
 * and falls back to a new tab when no search address can be built.
 */
package com.yandex.browser.tabs.tablist;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.search.BrowserSearchUriProviderForMainActivity;
import com.yandex.browser.utils.Barrier;

public final class TabListController$$ExternalSyntheticLambda4 implements View.OnClickListener {
    public final int mClassId;
    public final TabListController mController;

    public TabListController$$ExternalSyntheticLambda4(TabListController tabListController, int i) {
        this.mClassId = i;
        this.mController = tabListController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mClassId) {
            case 0:
                this.mController.openNewTabFromEmptyTablist();
                break;
            default:
                TabListController tabListController = this.mController;
                Barrier barrier = tabListController.mTabListModelController.mTabListModel;
                // A missing model gives a null filter, and the next step treats that like an empty
                // one.
                String filterString = barrier != null ? barrier.getActiveList().getFilterString() : null;
                // For a filter of "news", the default search address for "news" is requested; an
                // empty or null filter skips the provider and leaves the address null.
                Uri defaultSearchUri = TextUtils.isEmpty(filterString) ? null : ((BrowserSearchUriProviderForMainActivity) tabListController.mSearchUriProvider.get()).getDefaultSearchUri(filterString, null);
                if (defaultSearchUri == null) {
                    tabListController.openNewTabFromEmptyTablist();
                    break;
                } else {
                    LoadUriParams loadUriParams = new LoadUriParams(defaultSearchUri);
                    loadUriParams.setOpenInNewTab();
                    // The search opens in a new tab without the app picker, keeps any input
                    // timestamp already recorded, and is reported as coming from the empty tablist
                    // filter.
                    loadUriParams.mShouldIgnoreAppPicker = true;
                    loadUriParams.submitInputStartTimestampIfAbsent();
                    tabListController.mSearchReportManager.fillSearchEventParams(loadUriParams, "empty tablist filter");
                    tabListController.mUrlLoader.openUrl(loadUriParams);
                    break;
                }
        }
    }
}
