/*
 * Declares an empty class that has no members or behaviour of its own.
 */
package com.yandex.browser.report;

public final class SearchNotificationReportManager {}
