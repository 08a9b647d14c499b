package com.yandex.browser.tabs;

import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory;

/**
 * Kind 15 of the merged BooksLibBridge lambda: the thumbnail controller's link to the provider
 * factory whose in-memory cache also takes each captured thumbnail.
 */
public final class TabThumbnailInMemoryCacheDelegate {
    public final TabThumbnailProviderFactory f$0;

    public TabThumbnailInMemoryCacheDelegate(TabThumbnailProviderFactory factory) {
        this.f$0 = factory;
    }
}
