/*
 * Two constants that mark analytics as running in testing or production.
 */
package com.yandex.pay.core.analytics.api;

public enum AnalyticsEnvironment {

    TESTING,

    PRODUCTION,
}
