/*
 * Callbacks for fake loads: one receives the URL load parameters and the other receives a Storage
 * value.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.lib.tab.params.LoadUriParams;

public interface TabLoadHandlerFakeLoadObservers$Observer {
    void onFakeUrlLoaded(LoadUriParams params);
    void onFakeIntentLoaded(Storage intent);
}
