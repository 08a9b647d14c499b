/*
 * Groups what the long-tap search label needs: an Activity, whose launch intent's EXTRA_PWA extra
 * is read, and the search engine manager, which reports whether Yandex search is selected. It also
 * keeps an optional open-Alice controller.
 */
package com.yandex.browser.longtap;

import android.app.Activity;

import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.yatagan.Optional;

public final class LongTapSearchConfig {

    public final Activity mActivity;
    public final SearchEnginesManagerWrapper mSearchEnginesManagerWrapper;
    public final Optional mLongTapOpenAliceController;

    public LongTapSearchConfig(final Activity activity, 
                               final SearchEnginesManagerWrapper searchEnginesManagerWrapper,
                               final Optional openAliceController) {
        this.mActivity = activity;
        this.mSearchEnginesManagerWrapper = searchEnginesManagerWrapper;
        this.mLongTapOpenAliceController = openAliceController;
    }
}
