/*
 * Holds two Lazy providers matching the search engines manager and tab URL factory that
 * WebTabTitle's constructor takes.
 */
package com.yandex.browser.tabs.content;

import com.yandex.yatagan.Lazy;

public final class WebTabTitleFactory {
    public final Lazy mSearchEnginesManager;
    public final Lazy mTabUrlFactory;

    public WebTabTitleFactory(Lazy searchEnginesManager, Lazy tabUrlFactory) {
        this.mSearchEnginesManager = searchEnginesManager;
        this.mTabUrlFactory = tabUrlFactory;
    }
}
