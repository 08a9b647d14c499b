/*
 * Forwards each analytics event to all registered reporters after turning its JSON values into
 * plain values and adding a timestamp, a version and extra parameters. traceExecution reports an
 * event when an asynchronous operation starts, then a success or failure event with the elapsed
 * time once its promise settles.
 */
package com.yandex.xplat.payment.sdk

import androidx.compose.material.JSONItemGetValue
import com.yandex.payment.sdk.core.utils.AdditionalParamsHolderImpl
import com.yandex.xplat.common.AbstractPromise
import com.yandex.xplat.common.JSONItem
import com.yandex.xplat.common.Kromise
import com.yandex.xplat.common.YSError
import com.yandex.xplat.eventus.common.EventReporter
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.eventus.common.ValueMapBuilder
import org.chromium.base.MultiFunctionAdapter

class Analytics(
        val eventReporters: ArrayList<EventReporter>,
        val additionalParamsHolder: AdditionalParamsHolderImpl
) : ExtendedEventReporter {

    override fun reportEvent(event: EventusEvent) {
        val value = LinkedHashMap<String, Any>()
        for (entry in event.value) {
            val key = entry.key as String
            // Entries whose converted value is null are left out of the map.
            JSONItemGetValue(entry.value as JSONItem)?.let { t -> value[key] = t }
        }

        val eventIdProvider = EventusRegistry.eventIdProvider
        value["timestamp"] = MultiFunctionAdapter.getCurrentTimeMs()
        value["version"] = 1
        // These are written after timestamp and version, so an extra parameter with the same key
        // replaces them.
        for (entry in additionalParamsHolder.get()) {
            value[entry.key as String] = entry.value as String
        }
        // Every reporter receives the same map instance, under the event name prefixed with
        // "EVENTUS_".
        for (reporter in eventReporters) {
            val eventusEvent = EventusEvent("EVENTUS_" + event.name, value)
            reporter.report(eventusEvent)
        }
    }

    override fun <T> traceExecution(event: EventusEvent, promise: AbstractPromise<T>): Kromise<T> {
        val eventIdProvider = EventusRegistry.eventIdProvider
        val timestampStart = MultiFunctionAdapter.getCurrentTimeMs()
        // Builds the parameters holding the time elapsed since the traced execution started
        fun makeBuilder(): ValueMapBuilder {
            // Evaluated when a handler runs, so start 1000 ms and settlement 1250 ms give a
            // timespan of 250.
            val timespan = MultiFunctionAdapter.getCurrentTimeMs() - timestampStart
            val builder = ValueMapBuilder(LinkedHashMap<String, JSONItem>())
            builder.setInt64(timespan.toLong(), "timespan")
            return builder
        }
        reportEvent(event)
        promise
            .addHandler({ reportEvent(event.success(makeBuilder())) })
            .catch_ { error: YSError ->
                reportEvent(event.failure(error.message, makeBuilder()))
            }
        // The promise passed in is returned, not the one produced by the handlers.
        return promise
    }
}
