/*
 * Changes the fixed browser controls behaviour for web contents in books tabs. Book reader feature
 * settings decide whether the controls expand and whether the content is resized.
 */
package com.yandex.browser.tabs.books.tab;

import com.yandex.browser.config.BookReaderFeature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.omnibar.bars.collapsed.SentryBrowserControlsController;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.browser.tabs.controls.FixedBrowserControlsManager;

public final class BooksWebContentsBrowserControlsManager extends FixedBrowserControlsManager {
    public final BookReaderFeature bookReaderFeature;

    public BooksWebContentsBrowserControlsManager(ChromiumTab chromiumTab, WebSearcher webSearcher, BrowserControlsHolder browserControlsHolder, SentryBrowserControlsController sentryBrowserControlsController, BookReaderFeature bookReaderFeature) {
        super(chromiumTab, webSearcher, browserControlsHolder, sentryBrowserControlsController);
        this.bookReaderFeature = bookReaderFeature;
    }

    @Override
    public final boolean getShouldExpandControls() {
        // The controls expand only when the feature parameter open_library_links_in_child_tab is
        // true; false is used when the parameter is not set.
        return ConfigCore.getParam_gJ3kvFI(this.bookReaderFeature, "open_library_links_in_child_tab", false);
    }

    @Override
    public final boolean shouldResizeContentSize() {
        // Content is resized for the controls unless the reader runs as a tab; in that mode the
        // size is left alone.
        return !this.bookReaderFeature.isReaderAsTab();
    }
}
