/*
 * Logs disk cache events to the "main" reporter, but only while the FLEX_NTP parameter
 * "debug_disk_caching_logs" is true (default false). Restoring events go out under "flex restoring
 * cache step". Saving events go out under "flex saving cache step", which can also carry failure
 * info. reportSavingError also sends a service error, and that error is sent whatever the flag
 * says.
 */
package com.yandex.browser.flexntp.cache;

import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FlexNtpFeature;
import com.yandex.browser.dfm.DownloadLanguageBundleScheduler$StacktraceSetter;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

import flex.network.cache.CachingReporter;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.reflect.TypesJVMHelpersKt;

public final class FlexDiskCachingReporter implements CachingReporter {
    public final AbstractReporter reporter;

    public FlexDiskCachingReporter(int i) {
        AbstractReporter reporter;
        // Both branches pick "main", so the argument has no effect on which reporter is used.
        switch (i) {
            case 1:
                reporter = ReportManager.getReporter("main");
                break;
            default:
                reporter = ReportManager.getReporter("main");
                break;
        }
        this.reporter = reporter;
    }

    public void logRestoringCacheStep(String str) {
        FlexNtpFeature flexNtpFeature = Features.FLEX_NTP;
        flexNtpFeature.getClass();
        // The flag is read on every call, so changing it takes effect without recreating this
        // object.
        if (ConfigCore.getParam_gJ3kvFI(flexNtpFeature, "debug_disk_caching_logs", false)) {
            this.reporter.logEvent("flex restoring cache step", "message", str);
        }
    }

    public void logSavingCacheStep(String str, Throwable th) {
        FlexNtpFeature flexNtpFeature = Features.FLEX_NTP;
        flexNtpFeature.getClass();
        if (ConfigCore.getParam_gJ3kvFI(flexNtpFeature, "debug_disk_caching_logs", false)) {
            // A mutable map is needed so the optional failure entry can be added.
            Map mutableMapOf = MapsKt.mutableMapOf(new Pair("message", str));
            if (th != null) {
                // Only added when a throwable is passed; the success and key paths pass null.
                mutableMapOf.put("failure", TypesJVMHelpersKt.getInfo(th));
            }
            this.reporter.logEvent("flex saving cache step", mutableMapOf);
        }
    }

    @Override // flex.network.cache.CachingReporter
    public void reportMissingCache(String str) {
        // For reason "expired" this logs "Missing cache. Reason: expired.".
        logRestoringCacheStep("Missing cache. Reason: " + str + ".");
    }

    @Override // flex.network.cache.CachingReporter
    public void reportRestoringCacheKey(String str) {
        logRestoringCacheStep("Restoring cache key = " + str + ".");
    }

    @Override // flex.network.cache.CachingReporter
    public void reportSavingCacheKey(String str) {
        // Unlike the restoring messages, this has no trailing period; key "abc" gives "Saving
        // cache key = abc".
        logSavingCacheStep("Saving cache key = ".concat(str), null);
    }

    @Override // flex.network.cache.CachingReporter
    public void reportSavingError(Throwable th) {
        // The message text is fixed, whatever kind of throwable is passed.
        String str = "Response is not decoded";
        logSavingCacheStep("Saving error: " + str, th);
        // This call is not gated by the debug flag, and the wrapper passes th so the error record
        // carries it.
        RedirLogReporter.logServiceError("flex", "document_caching_failed", str, null, new DownloadLanguageBundleScheduler$StacktraceSetter(th, 4));
    }

    @Override // flex.network.cache.CachingReporter
    public void reportSuccessfullyRestored() {
        logRestoringCacheStep("Cache successfully restored.");
    }

    @Override // flex.network.cache.CachingReporter
    public void reportSuccessfullySaved() {
        logSavingCacheStep("Cache successfully saved", null);
    }
}
