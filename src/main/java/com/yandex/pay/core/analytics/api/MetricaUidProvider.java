package com.yandex.pay.core.analytics.api;

/**
 * Declares no members, so any class can implement it without adding code.
 */
public interface MetricaUidProvider {
}
