package ru.yandex.quasar.glagol.reporter

import java.util.concurrent.ConcurrentHashMap

/**
 * When the device search began, and when each service was last seen to disappear: a service's
 * discovery is timed from its last loss, or else from the start of the search.
 */
class DiscoveryTimings(@JvmField val searchStartTime: Long) {
    @JvmField
    val serviceTimestamps = ConcurrentHashMap<String, Long>()

    /** When the discovery of [serviceName] began. */
    fun get(serviceName: String?): Long = serviceName?.let { serviceTimestamps[it] } ?: searchStartTime
}
