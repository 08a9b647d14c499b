/*
 * Defines the callbacks a tab uses to ask its owner to open, replace, close or save tabs, and
 * inherits title-change notifications from ITitleChangeListener.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.params.LoadUriParams;

import org.chromium.content_public.browser.LoadUrlParams;

public interface IBrowserTabDelegate extends ITitleChangeListener {
    void closeTab(CloseTabParams closeTabParams);

    /**
     * Gives the owner both the opening controller and the load parameters for the new tab.
     */
    void onOpenNewTab(BaseChromiumTabController baseChromiumTabController, LoadUrlParams loadUrlParams);

    void onShouldSaveTab(BaseTabController baseTabController, boolean z);

    void onUpdateUrl(String str);

    void openTab(LoadUriParams loadUriParams);

    void openTabReplacing(LoadUriParams loadUriParams);

    void replaceController(BaseTabController baseTabController);

    boolean shouldOpenNewTab();
}
