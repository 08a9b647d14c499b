package com.yandex.browser.report.nativecrash;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTAdditionalInfo;
import com.yandex.browser.report.realtime.RTErrorDelegate;

/**
 * Fills a native crash's realtime error: the crash's additional info and the version of the
 * build that crashed.
 */
public final class NativeCrashErrorFiller implements Consumer<RTErrorDelegate> {
    public final RTAdditionalInfo additionalInfo;
    public final String crashedVersion;

    public NativeCrashErrorFiller(RTAdditionalInfo additionalInfo, String crashedVersion) {
        this.additionalInfo = additionalInfo;
        this.crashedVersion = crashedVersion;
    }

    @Override
    public void accept(RTErrorDelegate error) {
        error.additional.putAll(additionalInfo);
        error.version = crashedVersion;
    }
}
