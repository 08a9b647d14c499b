/*
 * Declares one factory method that builds a tab component around supplied WebContents.
 */
package com.yandex.browser.tabs.components.tab;

import com.yandex.browser.lib.tab.TabComponent;

import org.chromium.content_public.browser.WebContents;

public interface GeneralTabComponentFactory {
    TabComponent createWithWebContents(WebContents webContents);
}
