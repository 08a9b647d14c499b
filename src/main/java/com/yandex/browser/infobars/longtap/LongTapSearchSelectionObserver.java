package com.yandex.browser.infobars.longtap;

/**
 * Receives the text selection's start, finish and viewport changes in a tab, and the request to
 * close find in page.
 */
public interface LongTapSearchSelectionObserver {
    void onSelectionStart();

    void onSelectionFinish();

    void onSelectionViewportChanged();

    void closeFindInPage();
}
