/*
 * Each event gets a fresh LinkedHashMap, so keys reach the reporter in the order they were put.
 * Backend events begin with the backend name and the timing keys, then add their own fields.
 * Discovery failures begin with the service name instead. Every event goes out with
 * IReporter.reportEvent under a fixed or caller-given name. The companion's static helpers fill
 * timing and device fields for callers that build their own maps.
 */
package ru.yandex.quasar.glagol.reporter

import io.appmetrica.analytics.IReporter
import okhttp3.Request
import okhttp3.Response
import ru.yandex.quasar.glagol.backend.model.SmartHomeResult
import ru.yandex.quasar.glagol.model.DiscoveryResultItem

/**
 * Builds the discovery and backend events and sends them through [client].
 */
class MetricaReporter(@JvmField val client: IReporter) {

    /** A fresh parameter map for one event. */
    fun prepareJsonParams(): MutableMap<String, Any?> = LinkedHashMap()

    /**
     * Device-list results are always reported under the "iot" backend name.
     */
    fun onSmarthomeDevicesRequested(started: Long, finished: Long, result: SmartHomeResult) {
        reportDevices("BackendDeviceListSuccess", started, finished, result)
    }

    fun onSmarthomeDevicesWithGlagolInfoNull(started: Long, finished: Long, result: SmartHomeResult) {
        // Only worth an event when some devices came without their connection info.
        if (result.devices.isNotEmpty()) {
            reportDevices("BackendDeviceListGlagolInfoNull", started, finished, result)
        }
    }

    /**
     * For a request that got an HTTP response. The keys come in this order: backend, finish_time,
     * start_time, duration, url, code and message. url is taken from the request that produced the
     * response.
     */
    fun onBackendRequestFailure(event: String, backend: String, started: Long, finished: Long, response: Response) {
        val params = backendParams(backend, started, finished)
        params["url"] = response.request.url.toString()
        params["code"] = response.code
        params["message"] = response.message
        client.reportEvent(event, params)
    }

    /**
     * For a request that got no response; error is the throwable's toString, its class name plus
     * any message.
     */
    fun onBackendRequestException(
        event: String,
        backend: String,
        started: Long,
        finished: Long,
        request: Request,
        error: Throwable,
    ) {
        val params = backendParams(backend, started, finished)
        params["url"] = request.url.toString()
        params["error"] = error.toString()
        client.reportEvent(event, params)
    }

    /**
     * started may be null: with finished = 1500 and no start, only finish_time is put; with
     * started = 1000, duration is 500.
     */
    fun onDeviceDiscoverFailed(serviceName: String, started: Long?, finished: Long, error: Throwable) {
        val params = prepareJsonParams()
        params["service"] = serviceName
        fillTimings(params, started, finished)
        params["error"] = error.toString()
        client.reportEvent("DiscoveryFailure", params)
    }

    private fun reportDevices(event: String, started: Long, finished: Long, result: SmartHomeResult) {
        val params = backendParams("iot", started, finished)
        params["status"] = result.status
        params["request_id"] = result.requestId
        // Only the number of devices is sent, not the list.
        params["devices"] = result.devices.size
        client.reportEvent(event, params)
    }

    /**
     * The common head of every backend event.
     */
    private fun backendParams(backend: String, started: Long, finished: Long): MutableMap<String, Any?> {
        val params = prepareJsonParams()
        params["backend"] = backend
        fillTimings(params, started, finished)
        return params
    }

    companion object {
        /** Puts the start time and the duration; an unknown start leaves only the end time. */
        @JvmStatic
        fun fillTimings(params: MutableMap<String, Any?>, started: Long?, finished: Long) {
            // Example: started = 1000 and finished = 1250 give start_time 1000 and duration 250.
            params["finish_time"] = finished
            if (started != null) {
                params["start_time"] = started
                params["duration"] = finished - started
            }
        }

        @JvmStatic
        fun getDeviceJson(item: DiscoveryResultItem): Map<String, Any?> {
            // The id, platform, port and address keys come first, then name and service.
            val device = LinkedHashMap<String, Any?>()
            addDeviceIdPlatformPortAndAddr(device, item)
            device["name"] = item.name
            device["service"] = item.serviceName
            return device
        }

        @JvmStatic
        fun addDeviceIdPlatformPortAndAddr(params: MutableMap<String, Any?>, item: DiscoveryResultItem) {
            params["device_id"] = item.deviceId
            params["platform"] = item.platform
            // Port and host come from the item's uri; a uri with no port gives -1.
            params["port"] = item.uri.port
            params["addr"] = item.uri.host
        }
    }
}
