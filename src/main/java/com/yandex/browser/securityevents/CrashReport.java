package com.yandex.browser.securityevents;

/**
 * A crash report handed to CrashReportProviderBridge's getters; no Java file reads its contents.
 */
public final class CrashReport {
}
