/*
 * Logs one "synchronization" event to the "main" reporter with the enabled state and whether the
 * user is new; for example, isNewUser false sends user=existing next to the given state.
 */
package com.yandex.browser.sync.impl;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;

import com.yandex.browser.sync.SynchronizationReporter;
import com.yandex.report.ReportManager;

import java.util.HashMap;

public final class SynchronizationReporterImpl implements SynchronizationReporter {
    @Override
    public final void reportSynchronizationEnabledFromLoginActivity(String enabledState, boolean isNewUser) {
        HashMap hashMap = CachePolicy$EnumUnboxingLocalUtility.m("enabled", enabledState, "user", isNewUser ? "new" : "existing");

        ReportManager.getReporter("main").logEvent("synchronization", hashMap);
    }
}
