/*
 * An empty interface, held elsewhere as the analytics reporter's type.
 */
package com.yandex.pay.core.analytics.api;

public interface MetricaReporter {
}
