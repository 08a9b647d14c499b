/*
 * Bridge built for a native handle. Creation requires the crash-report delegates provider to be
 * set. The report accessors return fixed values, 0 and null, and destroy does nothing.
 */
package com.yandex.browser.securityevents;

import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;

import yads.mx$$ExternalSyntheticLambda0;

public final class CrashReportProviderBridge {
    public static CrashReportProviderBridge create(final long nativeHandle) {
        final CrashReportProviderBridge bridge = new CrashReportProviderBridge();
        // With no provider set, creation does not return a bridge. After the message call, throw
        // null raises a NullPointerException if that call itself returns.
        if (ZoomUtilsApp.sProvider == null) {
            mx$$ExternalSyntheticLambda0.m$2("CrashReportNativeDelegatesProvider is not set");
            throw null;
        }
        ((Yatagan$YazekaAppMainApplicationComponent) ZoomUtilsApp.sProvider).getClass();
        return bridge;
    }

    public static long getCrashTimeMillis(final CrashReport report) {
        return 0L;
    }

    public static String getReportId(final CrashReport report) {
        return null;
    }

    public final void destroy() {
    }
}
