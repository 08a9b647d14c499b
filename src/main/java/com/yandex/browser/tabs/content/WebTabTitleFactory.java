/*
 * Stores the two providers it receives, one for the search engines manager and one for the tab URL
 * factory; these are the two inputs the WebTabTitle constructor takes.
 */
package com.yandex.browser.tabs.content;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class WebTabTitleFactory {
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mSearchEnginesManager;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mTabUrlFactory;

    public WebTabTitleFactory(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl searchEnginesManager, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl tabUrlFactory) {
        this.mSearchEnginesManager = searchEnginesManager;
        this.mTabUrlFactory = tabUrlFactory;
    }
}
