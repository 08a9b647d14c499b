/*
 * Reports native crashes and crash dumps from processes other than the browser one, and stores no
 * state. The kind passed to the constructor picks the role: kind 0 takes real crashes whose
 * "ptype" is not "browser", and any other kind takes dump-without-crashing reports. In both
 * branches, process parses "ptime" the same way and passes a CrashInfo with the early, recurrent
 * and counter values left null.
 */
package com.yandex.browser.crashreports;

import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.passman.ActivityHolder;

public final class BreakpadReportMonitor$NonBrowserProcessHandler implements BreakpadReportMonitor$ReportHandler {
    public final int mKind;
    public final BreakpadReportListener mListener;

    public BreakpadReportMonitor$NonBrowserProcessHandler(BreakpadReportListener listener, int kind) {
        this.mKind = kind;
        this.mListener = listener;
    }

    public boolean canProcess(NetworkRequest request) {
        switch (this.mKind) {
            case 0:
                ActivityHolder bundle = (ActivityHolder) request.updateCause;
                // A missing "ptype" is not "browser", so kind 0 accepts it, unlike the browser
                // handler. Reports with "ANR-Native" set, or made by dumping without crashing, are
                // refused.
                if (!"browser".equals(bundle.getField("ptype")) && bundle.getField("ANR-Native") == null && !request.isDumpWithoutCrashing()) {
                    return true;
                }
                return false;
            default:
                // Any nonzero kind accepts every dump-without-crashing report, whatever its
                // "ptype" or "ANR-Native" field.
                if (request.isDumpWithoutCrashing()) {
                    return true;
                }
                return false;
        }
    }

    public void process(NetworkRequest request) {
        long reportDate;
        switch (this.mKind) {
            case 0:
                reportDate = request.requestTime;
                ActivityHolder bundle = (ActivityHolder) request.updateCause;
                long processCreationTime = 0;
                try {
                    String ptime = bundle.getField("ptime");
                    if (ptime != null) {
                        processCreationTime = Long.parseLong(ptime);
                    }
                } catch (NumberFormatException e) {
                    // A malformed value counts as 0.
                }
                // For example, a requestTime of 500000 with "ptime" "20000" gives 480000 as the
                // fifth argument. A missing or malformed "ptime" makes it the full requestTime.
                this.mListener.onBreakpadReport(request, new CrashInfo(null, reportDate, null, null, request.requestTime - processCreationTime, null, null, processCreationTime));
                return;
            default:
                reportDate = request.requestTime;
                ActivityHolder activityHolder = (ActivityHolder) request.updateCause;
                long dumpProcessCreationTime = 0;
                try {
                    String dumpPtime = activityHolder.getField("ptime");
                    if (dumpPtime != null) {
                        dumpProcessCreationTime = Long.parseLong(dumpPtime);
                    }
                } catch (NumberFormatException e) {
                    // A malformed value counts as 0.
                }
                // This is the same computation as kind 0. Nothing is written back, so repeated
                // dumps leave no history.
                this.mListener.onBreakpadReport(request, new CrashInfo(null, reportDate, null, null, request.requestTime - dumpProcessCreationTime, null, null, dumpProcessCreationTime));
                return;
        }
    }
}
