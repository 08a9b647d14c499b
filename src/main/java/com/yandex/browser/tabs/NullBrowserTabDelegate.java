/*
 * A do-nothing IBrowserTabDelegate shared through INSTANCE: every callback ignores its arguments,
 * and shouldOpenNewTab always answers false. Callers can hold this object where no real delegate
 * exists, so they never need a null check. Asking whether to open a new tab gets a steady no, and
 * close, open, replace, title and URL events are dropped.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.lib.tab.params.LoadUriParams;

import org.chromium.content_public.browser.LoadUrlParams;

public final class NullBrowserTabDelegate implements IBrowserTabDelegate {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final NullBrowserTabDelegate INSTANCE = new NullBrowserTabDelegate();

    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final void closeTab(CloseTabParams closeTabParams) {
    }

    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final void onOpenNewTab(BaseChromiumTabController baseChromiumTabController, LoadUrlParams loadUrlParams) {
    }

    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final void onShouldSaveTab(BaseTabController baseTabController, boolean z) {
    }

    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final void onTitleChanged(ITitle iTitle, int i) {
    }

    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final void onUpdateUrl(String str) {
    }

    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final void openTab(LoadUriParams loadUriParams) {
    }

    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final void openTabReplacing(LoadUriParams loadUriParams) {
    }

    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final void replaceController(BaseTabController baseTabController) {
    }

    /**
     * The only member that returns a value: false, so no new tab is asked for.
     */
    @Override // com.yandex.browser.tabs.IBrowserTabDelegate
    public final boolean shouldOpenNewTab() {
        return false;
    }
}
