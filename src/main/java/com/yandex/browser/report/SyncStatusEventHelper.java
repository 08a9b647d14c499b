/*
 * Holds the sync manager provider and the synchronization reporter used for sync status reporting.
 * The reporter is accepted as its implementation type but stored through the
 * SynchronizationReporter interface.
 */
package com.yandex.browser.report;

import com.yandex.browser.sync.SynchronizationReporter;
import com.yandex.browser.sync.impl.SynchronizationReporterImpl;

import javax.inject.Provider;

public final class SyncStatusEventHelper {
    public final Provider syncManager;
    public final SynchronizationReporter syncReporter;

    public SyncStatusEventHelper(Provider syncManager,
            SynchronizationReporterImpl reporterImpl) {
        this.syncManager = syncManager;
        this.syncReporter = reporterImpl;
    }
}
