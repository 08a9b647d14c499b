/*
 * Adapts typed events to the string-based EventLogger, using the argument-less call when an event
 * has an empty argument map.
 */
package com.yandex.auth.authenticator.metrics

class MetricaReporter(
    private val eventLogger: EventLogger,
) : IMetricaReporter {

    override fun log(event: MetricaEvents) {
        if (event.arguments.isEmpty()) {
            eventLogger.log(event.name)
        } else {
            eventLogger.log(event.name, event.arguments)
        }
    }
}
