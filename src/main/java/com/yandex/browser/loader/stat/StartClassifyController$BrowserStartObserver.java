/*
 * Receives the start type code for each start that StartClassifyController broadcasts.
 */
package com.yandex.browser.loader.stat;

public interface StartClassifyController$BrowserStartObserver {
    void onBrowserStart(int type);
}
