/*
 * Empty dashboard API class with no members or behaviour.
 */
package com.yandex.browser.dashboard;

public final class NoOpDashboardApi {}
