/*
 * Classifies native crash reports from the "browser" process type and keeps crash history in
 * shared preferences. canProcess filters each report. process parses "ptime", decides whether the
 * crash is early and recurrent, passes a CrashInfo to the listener, and then updates the stored
 * "lenct" time and "nrc" counter.
 */
package com.yandex.browser.crashreports;

import android.content.SharedPreferences;

import com.yandex.browser.morda.NetworkRequest;
import com.yandex.browser.passman.ActivityHolder;

public final class BreakpadReportMonitor$BrowserProcessHandler implements BreakpadReportMonitor$ReportHandler {
    public final BreakpadReportListener mListener;
    public final Storage mStorage;

    public BreakpadReportMonitor$BrowserProcessHandler(BreakpadReportListener listener, Storage storage) {
        this.mListener = listener;
        this.mStorage = storage;
    }

    public boolean canProcess(NetworkRequest request) {
        ActivityHolder bundle = (ActivityHolder) request.updateCause;
        // A missing "ptype" fails the equality test, so such reports are refused.
        if ("browser".equals(bundle.getField("ptype")) && bundle.getField("ANR-Native") == null && !request.isDumpWithoutCrashing()) {
            return true;
        }
        return false;
    }

    public void process(NetworkRequest request) {
        SharedPreferences prefs = (SharedPreferences) this.mStorage.mPreferences;
        long reportDate = request.requestTime;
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
        // A missing or malformed "ptime" stays 0, which counts as early. For example, "45000" is
        // early and "75000" is not.
        boolean isEarly = processCreationTime < 60000;
        // A crash is recurrent only if it is early and within 180000 of the early crash stored
        // under "lenct". A missing key defaults to 0.
        boolean isRecurrent = isEarly && reportDate - prefs.getLong("lenct", 0) < 180000;
        CrashInfo crashInfo = new CrashInfo(null, reportDate, Boolean.valueOf(isEarly), Boolean.valueOf(isRecurrent), request.requestTime - processCreationTime, Integer.valueOf(this.mStorage.getInt("nrc")), null, processCreationTime);
        // The listener runs before the preferences change, so it sees the previous "lenct" and the
        // "nrc" count from before this crash.
        this.mListener.onBreakpadReport(request, crashInfo);
        if (isEarly) {
            prefs.edit().putLong("lenct", reportDate).commit();
        }
        // The counter is reset by any crash that is not early.
        int nrc = isEarly ? this.mStorage.getInt("nrc") + 1 : 0;
        prefs.edit().putInt("nrc", nrc).commit();
    }
}
