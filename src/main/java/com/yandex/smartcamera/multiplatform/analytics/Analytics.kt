/*
 * Builds an event's parameter map from a lambda, adds the call time in milliseconds as a string
 * unless a timestamp key was set, and passes both to the reporter.
 */
package com.yandex.smartcamera.multiplatform.analytics

class Analytics(@JvmField val baseReporter: BaseReporter) {

    class ParamsBuilder {

        internal val map = mutableMapOf<String, Any?>()

        fun param(value: Any?, key: String) {
            map[key] = value
        }

        /** The same as param, key first. */
        fun put(key: String, value: Any?) {
            param(value, key)
        }
    }

    fun reportEvent(name: String, block: ParamsBuilder.() -> Unit = {}) {
        val timestamp = System.currentTimeMillis()

        val params = ParamsBuilder().apply { block() }.map
        // A caller's timestamp key wins, even when its value is null.
        if (params.containsKey("timestamp").not()) {
            params["timestamp"] = timestamp.toString()
        }

        baseReporter.reportEvent(name, params)
    }
}
