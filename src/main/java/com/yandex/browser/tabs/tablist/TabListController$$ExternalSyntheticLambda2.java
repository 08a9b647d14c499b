/*
 * Reacts to a report of whether searching in tabs is possible by storing the flag on the top
 * toolbar and turning the toolbar's tab search on or off, but only while the toolbar's current
 * item is 0. TabListController hands out instances of this class as search-possibility listener,
 * scroll callback and model change callback.
 */
package com.yandex.browser.tabs.tablist;

import com.yandex.browser.omnibar.bars.tool.ToolbarViewController;
import com.yandex.browser.omnibar.bars.tool.TopToolbar;
import com.yandex.yazeka.R;

public final class TabListController$$ExternalSyntheticLambda2 {
    public final TabListController mController;

    public TabListController$$ExternalSyntheticLambda2(TabListController tabListController) {
        this.mController = tabListController;
    }

    public void onActivateSearch(boolean z) {
        ToolbarViewController toolbarViewController = (ToolbarViewController) this.mController.mToolbarViewController.get();
        TopToolbar topToolbar = toolbarViewController.mTopToolbar;
        topToolbar.mSearchInTabsEnabled = z;
        // The flag is kept even when another item is current, and in that case the search field is
        // left as it is.
        if (topToolbar.mCurrentItem != 0) {
            return;
        }
        if (z) {
            topToolbar.enableSearch(topToolbar.new TabSearchListener(), R.string.bro_tab_list_search_query_hint, R.string.bro_tab_list_search_content_description);
        } else {
            topToolbar.disableSearch();
        }
    }
}
