/*
 * Builder contract that takes a WebContents and then produces a TabWebContentsComponent through
 * build.
 */
package com.yandex.browser.lib.tab.webcontents;

import com.yandex.browser.tabs.components.webcontents.TabWebContentsComponent;

import org.chromium.content_public.browser.WebContents;

public interface BaseTabWebContentsComponent$Builder {
    BaseTabWebContentsComponent$Builder webContents(WebContents webContents);

    TabWebContentsComponent build();
}
