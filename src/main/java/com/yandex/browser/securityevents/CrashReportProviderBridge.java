/*
 * Creates a bridge object for a native handle, but only once the static provider component has
 * been assigned. The crash-report accessors return fixed values, zero and null, and destroy does
 * nothing.
 */
package com.yandex.browser.securityevents;

import com.yandex.browser.MainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;

import yads.mx$$ExternalSyntheticLambda0;

public final class CrashReportProviderBridge {
    public static volatile MainApplicationComponent sProvider;

    public static CrashReportProviderBridge create(final long nativeHandle) {
        final CrashReportProviderBridge bridge = new CrashReportProviderBridge();
        // Creation fails whenever sProvider is still null, because throw null raises a
        // NullPointerException. The later cast also throws if the provider is a different
        // component type.
        if (sProvider == null) {
            mx$$ExternalSyntheticLambda0.m$2("CrashReportNativeDelegatesProvider is not set");
            throw null;
        }
        ((Yatagan$YazekaAppMainApplicationComponent) sProvider).getClass();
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
