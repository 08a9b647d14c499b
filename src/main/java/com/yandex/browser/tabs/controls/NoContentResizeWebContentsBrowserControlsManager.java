/*
 * Subclass of FixedBrowserControlsManager that adds no behavior of its own: its constructor passes
 * the tab, searcher, holder and controller straight to the parent unchanged.
 */
package com.yandex.browser.tabs.controls;

import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.omnibar.bars.collapsed.SentryBrowserControlsController;
import com.yandex.browser.tabs.ChromiumTab;

public final class NoContentResizeWebContentsBrowserControlsManager extends FixedBrowserControlsManager {
    public NoContentResizeWebContentsBrowserControlsManager(ChromiumTab chromiumTab, WebSearcher webSearcher, BrowserControlsHolder browserControlsHolder, SentryBrowserControlsController sentryBrowserControlsController) {
        super(chromiumTab, webSearcher, browserControlsHolder, sentryBrowserControlsController);
    }
}
