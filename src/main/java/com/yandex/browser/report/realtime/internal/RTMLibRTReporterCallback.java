package com.yandex.browser.report.realtime.internal;

/**
 * The set-default dialog's inflate callback: it carries the dialog whose title, subtitle and
 * buttons CallbackHolder.onViewInflated sets up once the popup's layout is inflated.
 */
public final class RTMLibRTReporterCallback {
    public final Object dialog;

    public RTMLibRTReporterCallback(Object dialog) {
        this.dialog = dialog;
    }
}
