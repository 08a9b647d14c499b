/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.yandex.browser.report.reporter;

public final class PortalPushReporter {}
