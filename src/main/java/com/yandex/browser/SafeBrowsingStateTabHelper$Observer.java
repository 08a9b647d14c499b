/*
 * Callbacks for a tab's threat state: the new threat type on each update, and destruction of the
 * helper.
 */
package com.yandex.browser;

public interface SafeBrowsingStateTabHelper$Observer {
    void onDestroy();

    void onThreatUpdated(int i);
}
