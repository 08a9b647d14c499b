/*
 * Callbacks for long-tap listeners; SearchEngineObserver calls onSearchEngineChange when the
 * Yandex-search state changes.
 */
package com.yandex.browser.infobars.longtap;

public interface LongTapSearchController$LongTapSelectionObserver {
    void onSearchEngineChange();
    void onSelectionChange(String selection);
}
