package com.yandex.browser.report.realtime.internal;

/**
 * The RTM reporter's upload error handler. Where one is set (AppHostStatics.uploadErrorHandler),
 * unexpected upload exceptions are logged.
 */
public final class RTMLibRTReporterLambda0 {
}
