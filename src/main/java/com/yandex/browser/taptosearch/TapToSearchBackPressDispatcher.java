/*
 * Holds the ActiveWebContents passed at construction and nothing else; no methods act on it here.
 */
package com.yandex.browser.taptosearch;

import com.yandex.browser.tabs.ActiveWebContents;

public final class TapToSearchBackPressDispatcher {
    public final ActiveWebContents activeWebContents;

    public TapToSearchBackPressDispatcher(ActiveWebContents activeWebContents) {
        this.activeWebContents = activeWebContents;
    }
}
