/*
 * Contract giving an offline NTP page its items and its search omnibox provider.
 */
package com.yandex.browser.offlinentp;

import java.util.List;

public interface OfflineNtpPageConfigurator {
    List getItems();

    OfflineNtpSearchOmniProvider getOfflineNtpSearchOmniProvider();
}
