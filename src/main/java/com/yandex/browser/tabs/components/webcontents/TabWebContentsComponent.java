/*
 * Contract exposing the per-tab web content objects: the ContentView and its parent, the
 * WebContents, the view delegate and the browser controls manager. It also exposes an
 * ActivityHolder through getRenderClient and a WebSearcher through getLifecycle.
 */
package com.yandex.browser.tabs.components.webcontents;

import com.yandex.browser.lib.tab.webcontents.ContentViewParent;
import com.yandex.browser.lib.tab.webcontents.WebContentsBrowserControlsManager;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.passman.ActivityHolder;

import org.chromium.chrome.browser.tab.TabViewAndroidDelegate;
import org.chromium.components.embedder_support.view.ContentView;
import org.chromium.content_public.browser.WebContents;

public interface TabWebContentsComponent {

    ContentView getContentView();

    TabViewAndroidDelegate getTabViewAndroidDelegate();

    ContentViewParent getContentViewParent();

    WebContents getWebContents();

    WebContentsBrowserControlsManager getBrowserControlsManager();

    ActivityHolder getRenderClient();

    WebSearcher getLifecycle();
}
