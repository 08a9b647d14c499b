// Stand-in for the app store metrics SDK's wiring of one dependency: keeps the parts it was built from.
package ru.rustore.sdk.metrics.internal

class MetricsDependency(vararg parts: Any?) {
    private val parts: List<Any?> = parts.toList()

    /** The database holder among the parts, directly or through a wrapped dependency. */
    val databaseHolder: MetricsDatabaseHolder?
        get() = parts.firstNotNullOfOrNull {
            it as? MetricsDatabaseHolder ?: (it as? MetricsDependency)?.databaseHolder
        }
}
