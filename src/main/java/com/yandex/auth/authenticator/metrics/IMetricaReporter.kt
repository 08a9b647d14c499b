/*
 * Reporting entry point that takes the typed events defined as MetricaEvents subclasses.
 */
package com.yandex.auth.authenticator.metrics

interface IMetricaReporter {
    fun log(event: MetricaEvents)
}
