/*
 * Holds a LogsProviderImpl passed in at construction in a final field and defines no behavior of
 * its own.
 */
package com.yandex.smartcamera.search2.analytics;

import com.yandex.smartcam.analytics.LogsProviderImpl;

public final class SearchV2Rtm {

    public final LogsProviderImpl logsProvider;

    public SearchV2Rtm(LogsProviderImpl logsProviderImpl) {
        this.logsProvider = logsProviderImpl;
    }
}
