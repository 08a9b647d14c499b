/*
 * Keeps persistent crash counters per process type, plus the table that maps each process type to
 * its preference key and histogram names. increaseCrashesCounter bumps a counter in preferences
 * under the instance lock. ActivityCrashHistogramReporter later drains the same keys under that
 * same lock. The constructor also registers a startup-completed observer on the browser startup
 * controller and passes itself to that observer.
 */
package com.yandex.browser.report.reporter;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.ntp.NtpObserverService$2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.chromium.content.browser.BrowserStartupControllerImpl;

public final class CrashMetricsReporter {
    public static final Map PROCESS_TYPE_TO_HISTOGRAM;
    public final BrowserStartupControllerImpl mStartupController;

    static {
        // Seven process types are covered: browser, renderer, gpu-process, plugin, java, other and
        // unknown. The map is wrapped as unmodifiable, so entries cannot be added or replaced at
        // run time.
        HashMap hashMap = new HashMap();
        hashMap.put("browser", new CrashMetricsReporter$HistogramNames("crashmetrics_session_browser_crashes", "ABRO.CrashMetrics.Browser", "ABRO.CrashMetrics.Session.Browser"));
        hashMap.put("renderer", new CrashMetricsReporter$HistogramNames("crashmetrics_session_renderer_crashes", "ABRO.CrashMetrics.Renderer", "ABRO.CrashMetrics.Session.Renderer"));
        hashMap.put("gpu-process", new CrashMetricsReporter$HistogramNames("crashmetrics_session_gpu_crashes", "ABRO.CrashMetrics.GPU", "ABRO.CrashMetrics.Session.GPU"));
        hashMap.put("plugin", new CrashMetricsReporter$HistogramNames("crashmetrics_session_plugin_crashes", "ABRO.CrashMetrics.Plugin", "ABRO.CrashMetrics.Session.Plugin"));
        hashMap.put("java", new CrashMetricsReporter$HistogramNames("crashmetrics_session_java_crashes", "ABRO.CrashMetrics.Java", "ABRO.CrashMetrics.Session.Java"));
        hashMap.put("other", new CrashMetricsReporter$HistogramNames("crashmetrics_session_other_crashes", "ABRO.CrashMetrics.Other", "ABRO.CrashMetrics.Session.Other"));
        hashMap.put("unknown", new CrashMetricsReporter$HistogramNames("crashmetrics_session_unknown_crashes", "ABRO.CrashMetrics.Unknown", "ABRO.CrashMetrics.Session.Unknown"));
        PROCESS_TYPE_TO_HISTOGRAM = Collections.unmodifiableMap(hashMap);
    }

    public CrashMetricsReporter() {
        this.mStartupController = BrowserStartupControllerImpl.getInstance();
        this.mStartupController.addStartupCompletedObserver(new NtpObserverService$2(this, 1));
    }

    /**
     * The read-increment-write is synchronized so that two concurrent crashes on the same key both
     * count; for example, a stored 2 becomes 3, and a missing key starts from 0 and becomes 1.
     */
    public final void increaseCrashesCounter(String preferenceKey) {
        synchronized (this) {
            CommonPreferences.setInt(CommonPreferences.getInt(preferenceKey, 0) + 1, preferenceKey);
        }
        CommonPreferences.edit().commit();
    }
}
