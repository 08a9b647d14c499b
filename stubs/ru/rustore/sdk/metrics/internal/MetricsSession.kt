// Stand-in for the app store metrics SDK's client session (the first commit names it by the merged DialogSession): it only takes the parts it is built from, and sends nothing.
package ru.rustore.sdk.metrics.internal

@Suppress("UNUSED_PARAMETER")
class MetricsSession(
    eventStore: MetricsDatabaseHolder,
    dependency: MetricsDependency,
    contextHolder: ContextHolder2,
    dispatcher: ScheduledDispatcher,
    supplier: MetricsSupplier,
)
