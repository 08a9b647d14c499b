/*
 * Turns a reported native crash into crash analytics: it runs on the UI thread, stores the crash
 * time, and then emits three reports from the same inputs. First it sends a "crashes" event to the
 * "main" ReportManager reporter, then it updates the crash counter and histogram chosen by process
 * type, and last it sends a FATAL realtime service error. A non-empty crash id decides what
 * identifies the crash in every report: the id itself, or else the signal number, time and process
 * type.
 */
package com.yandex.browser.report.nativecrash;

import android.text.TextUtils;


import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.realtime.RTUtils;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.report.reporter.CrashMetricsReporter;
import com.yandex.browser.report.reporter.CrashMetricsReporter$HistogramNames;
import com.yandex.browser.report.reporter.CrashReporter;
import com.yandex.browser.root.ClidProviderHolder;
import com.yandex.browser.root.MainRoot;
import com.yandex.browser.rtm.ErrorLevel;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;

import flex.utils.android.DimensionKt;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.yandex.browser.report.realtime.RTAdditionalInfo;

import org.chromium.base.ThreadUtils;

import ru.yandex.mt.collections.Lists;

public final class NativeCrashClientBridge {
    public static void onCrashSubmit(String crashId, long crashTime, String version, String processType, int signum) {
        BuildConfig.get();
        // Reporting is posted to the UI thread, so this method returns before any report is sent.
        ThreadUtils.runOnUiThread(() -> reportCrash(crashId, crashTime, version, processType, signum));
    }

    static void reportCrash(String crashId, long crashTime, String version, String processType, int signum) {
        boolean hasCrashId = !TextUtils.isEmpty(crashId);
        // The last crash time is persisted only for crashes that carry an id.
        if (hasCrashId) {
            CommonPreferences.setLong(crashTime, "crash_time");
        }
        // Empty or blank versions are reported as "Unknown".
        String realVersion = "Unknown";
        // A version made only of whitespace, for example "  ", keeps "Unknown", just like an empty
        // one.
        if (!DimensionKt.isEmpty(version)) {
            for (int i = 0; i < version.length(); i++) {
                if (!Character.isWhitespace(version.charAt(i))) {
                    realVersion = version;
                    break;
                }
            }
        }
        // An empty id becomes null so the bundle below carries "error" instead of "crash_id".
        String realCrashId = hasCrashId ? crashId : null;
        Yatagan$YazekaAppMainApplicationComponent component =
                (Yatagan$YazekaAppMainApplicationComponent) MainRoot.INSTANCE.getComponent();
        // The crash reporter is created lazily, guarded by the component's lock object.
        Object reporterInstance = component.mCrashReporterInstance;
        // Double-checked lazy creation: the field holds an UninitializedLock until first use, and
        // that lock object is also the monitor. Re-reading the field inside the block makes sure
        // racing callers build only one CrashReporter and all of them get it.
        if (reporterInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (reporterInstance) {
                Object current = component.mCrashReporterInstance;
                if (current instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    current = new CrashReporter(component.cacheExperimentsReporter());
                    component.mCrashReporterInstance = current;
                }
                reporterInstance = current;
            }
        }
        CrashReporter crashReporter = (CrashReporter) reporterInstance;
        String pType = processType;
        int sn = signum;
        long ct = crashTime;
        String v = realVersion;
        String cId = realCrashId;
        ReportBundle params = new ReportBundle();
        if (cId != null) {
            params.put("crash_id", cId);
        } else {
            // Without an id the signal number stands in, for example signum 11 gives "11", while
            // -1 gives "unknown".
            params.put("error", sn == -1 ? "unknown" : String.valueOf(sn));
        }
        // crashTime is read as epoch milliseconds and formatted in the default time zone;
        // Locale.US keeps the digits ASCII.
        params.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Long.valueOf(ct)));
        params.put("version", v);
        params.put("process", pType);
        HashMap javaExps = new HashMap();
        crashReporter.mExperimentsReporter.appendJavaExperiments(javaExps);
        // Java-side experiment ids are attached as "eid" sub-parameters.
        params.putSubParameters("eid", javaExps);
        ExperimentsWrapper sExperimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("crashes", params);
        CrashMetricsReporter crashMetricsReporter = component.cacheCrashMetricsReporter();
        Map histograms = CrashMetricsReporter.PROCESS_TYPE_TO_HISTOGRAM;
        CrashMetricsReporter$HistogramNames names;
        // An empty process type uses the "unknown" histogram entry, and a type missing from the
        // map falls back to "other".
        if (TextUtils.isEmpty(processType)) {
            names = (CrashMetricsReporter$HistogramNames) histograms.get("unknown");
        } else {
            names = (CrashMetricsReporter$HistogramNames) histograms.get(processType);
            if (names == null) {
                names = (CrashMetricsReporter$HistogramNames) histograms.get("other");
            }
        }
        crashMetricsReporter.increaseCrashesCounter(names.key);
        String histogramName = names.histogramName;
        crashMetricsReporter.mStartupController.getClass();
        Lists.recordExactLinearHistogram(1, 2, histogramName);
        String errorType;
        // Same fallback scheme for the realtime error type: "unknown_crash" for an empty type,
        // "other_crash" for an unmapped one.
        if (TextUtils.isEmpty(processType)) {
            errorType = "unknown_crash";
        } else {
            errorType = (String) RTUtils.PROCESS_TYPE_TO_ERROR_TYPE.get(processType);
            if (errorType == null) {
                errorType = "other_crash";
            }
        }
        // The additional info always holds the app's own version name as "reportVersion". It then
        // holds either the crash id, or the crash time, the signal code and, when present, the
        // process type.
        ClidProviderHolder holder = new ClidProviderHolder();
        holder.clidProvider = new RTAdditionalInfo(0);
        String appVersion = AppBridges.INSTANCE.mBuildConfig.getVersionName();
        ((RTAdditionalInfo) holder.clidProvider).put(appVersion, 0, "reportVersion");
        if (!TextUtils.isEmpty(crashId)) {
            ((RTAdditionalInfo) holder.clidProvider).put(crashId, 0, "crashId");
        } else {
            ((RTAdditionalInfo) holder.clidProvider).put(crashTime, "crashTime");
            ((RTAdditionalInfo) holder.clidProvider).put(signum, "crashCode");
            if (!TextUtils.isEmpty(processType)) {
                ((RTAdditionalInfo) holder.clidProvider).put(processType, 0, "processType");
            }
        }
        // errorType is passed as both source and message, and the filler gets the normalized
        // version.
        RedirLogReporter.logServiceError("browser", errorType, errorType, ErrorLevel.FATAL,
                new NativeCrashErrorFiller((RTAdditionalInfo) holder.clidProvider, realVersion));
    }
}
