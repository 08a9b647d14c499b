/*
 * Holds one shared instance, the default delegate of NativeAnrReporter.
 */
package com.yandex.browser.report.anr;

public final class NativeAnrReporterDelegate$Default {

    public static final NativeAnrReporterDelegate$Default INSTANCE = new NativeAnrReporterDelegate$Default();
}
