/*
 * Contract for the offline page's search entry: start a search and supply its placeholder text.
 */
package com.yandex.browser.offlinentp;

public interface OfflineNtpSearchOmniProvider {
    void activateSearch();

    String getPlaceholderText();
}
