/*
 * Discovers devices on the local network through DNS service discovery and combines them with the
 * account's devices fetched from the backend. It then hands every known device to a ConnectionHub
 * and republishes that hub's connections and events. Building an instance acquires a multicast
 * lock and launches collectors on the supplied scope. Found services are queued in
 * pendingServices, matched against the backend device map once it arrives, and stored in
 * discoveryResult. Each change to discoveryResult is published as a new `DiscoveryState$Result`,
 * whose collector passes the items to the hub, while failures become `DiscoveryState$Failure` and
 * then exception events.
 */
package ru.yandex.quasar.glagol.impl

import android.content.Context
import android.net.ConnectivityManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import com.galraro.logging.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.threeten.bp.jdk8.createCloseable
import ru.yandex.quasar.glagol.Config
import ru.yandex.quasar.glagol.ConnectionDiscovery
import ru.yandex.quasar.glagol.backend.impl.BackendDeviceGrabber
import ru.yandex.quasar.glagol.backend.model.Device
import ru.yandex.quasar.glagol.impl.ServiceDiscoverer.ServiceDiscoveryEvent
import ru.yandex.quasar.glagol.model.ConnectionDiscoveryEvent
import ru.yandex.quasar.glagol.model.DeviceId
import ru.yandex.quasar.glagol.model.DiscoveryResultItem
import ru.yandex.quasar.glagol.model.DiscoveryState
import ru.yandex.quasar.glagol.model.GlagolException
import ru.yandex.quasar.glagol.reporter.MetricaDiscoveryReportHelper
import ru.yandex.quasar.glagol.reporter.MetricaReporter
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import ru.yandex.quasar.glagol.model.`DiscoveryState$Started`
import ru.yandex.quasar.glagol.model.`DiscoveryState$Result`
import ru.yandex.quasar.glagol.model.`DiscoveryState$Failure`

/**
 * The constructor is private, so instances come only from create; its parameters are used while
 * fields are initialised and are not stored, except coroutineScope.
 */
class ConnectionDiscoveryImpl private constructor(
    private val coroutineScope: CoroutineScope,
    appContext: Context,
    connector: ConnectorImpl,
    token: String,
    reporter: MetricaReporter,
) : ConnectionDiscovery {
    /**
     * Mirrors the hub's active connections, copied in by handleActiveConnections; closeImpl closes
     * whatever list it holds at that moment.
     */
    private val _connections = MutableStateFlow<List<LiveConversation>>(emptyList())
    /**
     * Holds only accessible items found by mDNS; each change assigns a new list so collectors see
     * it, and an item equal to one already listed is never added twice.
     */
    private val _discoveredMdnsDevices = MutableStateFlow<List<DiscoveryResultItem>>(emptyList())
    /**
     * No replay or buffer is set, so events emitted while nobody collects are dropped, and with
     * collectors present emit suspends until each one has taken the event.
     */
    private val _connectionDiscoveryEvents = MutableSharedFlow<ConnectionDiscoveryEvent>()
    private val config = connector.config
    private val backendDeviceGrabber = BackendDeviceGrabber(token, config.deviceScopes, reporter)
    /**
     * Starts as `DiscoveryState$Started`; a StateFlow is conflated, so a fast series of results
     * may reach handleDiscoveryState as only the last one.
     */
    private val _discoveryState = MutableStateFlow<DiscoveryState>(`DiscoveryState$Started`.INSTANCE)
    private val serviceDiscoverer =
        ServiceDiscoverer(
            coroutineScope,
            appContext,
            config,
            getNsdCommandsProcessor(appContext, config),
        )
    /**
     * Reference counting is off, so the single release in closeImpl frees the lock however many
     * times acquire was called; it is acquired as soon as the instance is built.
     */
    private val multicastLock =
        (appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            .run { createMulticastLock(TAG) }
            .also { it.setReferenceCounted(false) }
            .also { it.acquire() }
    /**
     * Maps a key to its items from two sources: backend items are keyed by externalId and added
     * only when the key is absent, while mDNS items are keyed by service name and overwrite.
     * Example: a backend entry under "k" is replaced when an accessible service named "k" is
     * processed.
     */
    private val discoveryResult = mutableMapOf<String, List<DiscoveryResultItem>>()
    /**
     * A concurrent queue, because onServiceLost may remove entries while processServices drains
     * it.
     */
    private val pendingServices = ConcurrentLinkedQueue<NsdServiceInfo>()
    /**
     * Stays null until fetchUserDevices succeeds; processServices and handleBackendDevices both
     * wait for the first non-null value.
     */
    private val userDevices = MutableStateFlow<Map<DeviceId, Device>?>(null)
    private val discoveryReporter: MetricaDiscoveryReportHelper
    private val connectionHub: ConnectionHub

    private fun logVerbose(message: String) {
        if (KLog.delegate.isEnabled()) {
            KLog.print(2, "Glagol$TAG", message)
        }
    }

    /**
     * Builds a new list instead of mutating the current one, so the StateFlow registers a changed
     * value.
     */
    private suspend fun addMdnsDiscoveredDevice(serviceInfo: DiscoveryResultItem) {
        val currentList = _discoveredMdnsDevices.value
        if (!currentList.contains(serviceInfo)) {
            _discoveredMdnsDevices.value = currentList + serviceInfo
        }
    }

    /**
     * Shared teardown for close and onDiscoveryFailed, in this order: stop the discoverer, release
     * the lock, close current connections, unregister the reporter's network callback and clear
     * its stored service timestamps.
     */
    private fun closeImpl() {
        serviceDiscoverer.stop()
        multicastLock.release()
        for (connection in _connections.value) {
            connection.close()
        }
        val wifiListener = discoveryReporter.wifiListener
        (wifiListener.itemAdapterManager as ConnectivityManager)
            .unregisterNetworkCallback(wifiListener.pluginPayloadsContainerPool as ConnectivityManager.NetworkCallback)
        wifiListener.plugins = null
        (discoveryReporter.timings.serviceTimestamps as ConcurrentHashMap<*, *>).clear()
    }

    /**
     * Runs on the IO dispatcher. On success it publishes the filtered map, which unblocks
     * processServices; on any exception it emits an Exception event and leaves userDevices null.
     */
    private fun fetchUserDevices() =
        coroutineScope.launch(Dispatchers.IO) {
            try {
                val userDevices = backendDeviceGrabber.grabDevices()
                val searchingIds = config.searchingDevices
                val filteredUserDevices =
                    userDevices.filterValues {
                        // A null searchingDevices keeps every device; otherwise only listed ids
                        // survive. Example: ids [A] over devices {A, B} keeps only A.
                        searchingIds?.contains(it.id) ?: true
                    }

                this@ConnectionDiscoveryImpl.userDevices.value = filteredUserDevices
            } catch (ex: Exception) {
                if (KLog.delegate.isEnabled()) {
                    KLog.print(5, "Glagol$TAG", "Smarthome exception $ex", ex)
                }
                val exception = GlagolException("Smarthome devices request error", ex)

                _connectionDiscoveryEvents.emit(ConnectionDiscoveryEvent.Exception(exception))
            }
        }

    private fun handleActiveConnections() =
        coroutineScope.launch {
            connectionHub.activeConnections.collect { connections -> _connections.value = connections }
        }

    /**
     * Each new backend map adds the convertible devices under keys not yet present, then
     * republishes the whole result snapshot.
     */
    private fun handleBackendDevices() =
        coroutineScope.launch {
            userDevices.filterNotNull().collect { userDeviceMap ->
                userDeviceMap.forEach { (deviceId, device) ->
                    val discoveryResultItem = DiscoveryResultFactory.toDiscoveryResultItems(deviceId, device, config)
                    // Devices the factory cannot convert yield null and are skipped.
                    if (discoveryResultItem != null) {
                        val (externalId, result) = discoveryResultItem
                        if (discoveryResult[externalId] == null) {
                            discoveryResult[externalId] = result
                        }
                    }
                }

                // toMap copies the map, so the published state does not change when
                // discoveryResult is modified later.
                _discoveryState.value = `DiscoveryState$Result`(discoveryResult.toMap())
            }
        }

    private fun handleDeviceConnected() =
        coroutineScope.launch {
            connectionHub.deviceConnected.collect { connection ->
                _connectionDiscoveryEvents.emit(ConnectionDiscoveryEvent.DeviceConnected(connection))
            }
        }

    /**
     * Turns state changes into side effects: a failure becomes an exception event, and a result
     * hands its items to the hub.
     */
    private fun handleDiscoveryState() =
        coroutineScope.launch {
            _discoveryState.collect {
                when (it) {
                    `DiscoveryState$Started`.INSTANCE -> {
                    }
                    is `DiscoveryState$Failure` -> {
                        val errorCode = it.errorCode
                        KLog.print(6, "Glagol$TAG", "Discovery error code=$errorCode")
                        val sdkException = GlagolException("Discovery error: code=$errorCode")
                        _connectionDiscoveryEvents.emit(ConnectionDiscoveryEvent.Exception(sdkException))
                    }
                    is `DiscoveryState$Result` -> {
                        logVerbose("Discovery res = ${it.value}")

                        // Flattens all lists into one; example {a:[x], b:[y,z]} passes [x, y, z].
                        // The full set is passed on every result, not only the new items.
                        connectionHub.addDevices(it.value.values.flatten())
                    }
                }
            }
        }

    /**
     * Each handler runs inside this collector, so a handler that suspends delays the events that
     * follow it.
     */
    private fun handleServiceDiscovery() =
        coroutineScope.launch {
            serviceDiscoverer.getServiceDiscoveryEvents().collect { event ->
                when (event) {
                    is ServiceDiscoveryEvent.DiscoveryFailed -> onDiscoveryFailed(event.wasStarting, event.errorCode)
                    is ServiceDiscoveryEvent.ServiceFound -> onServiceFound(event.serviceInfo)
                    is ServiceDiscoveryEvent.ServiceLost -> onServiceLost(event.serviceInfo)
                    ServiceDiscoveryEvent.Started -> {
                    }
                }
            }
        }

    /**
     * Accepts a service only if its type, with a dot appended, contains the configured discovery
     * type and its name starts with the configured prefix; rejections are logged only when
     * discovery logging is on.
     */
    private fun isYandexDevice(serviceInfo: NsdServiceInfo): Boolean {
        // Appending the dot lets a configured type that ends with a dot match a reported type that
        // lacks one.
        if (!(serviceInfo.serviceType + ".").contains(config.discoveryServiceType)) {
            if (config.logsDiscoveryEnabled) {
                logVerbose("Service type check failed. Skipping: $serviceInfo")
            }
            return false
        }

        if (!serviceInfo.serviceName.startsWith(config.discoveryServiceNamePrefix)) {
            if (config.logsDiscoveryEnabled) {
                logVerbose("Service name check failed. Skipping: $serviceInfo")
            }
            return false
        }

        return true
    }

    /**
     * Errors from closeImpl are ignored, so the failure is still reported and published even when
     * teardown partly fails.
     */
    private suspend fun onDiscoveryFailed(
        wasStarting: Boolean,
        errorCode: Int,
    ) {
        try {
            closeImpl()
        } catch (_: Exception) {
        }
        // wasStarting picks the verb for the message: true gives "Failed to start discovery with
        // code N", false gives "stop".
        val operation =
            when (wasStarting) {
                true -> "start"
                false -> "stop"
            }
        val error = IllegalStateException("Failed to $operation discovery with code $errorCode")
        discoveryReporter.reporter.onDeviceDiscoverFailed(
            "AndroidNsdSystemService",
            discoveryReporter.timings.searchStartTime,
            System.currentTimeMillis(),
            error,
        )
        _discoveryState.value = `DiscoveryState$Failure`(errorCode)
    }

    /**
     * Rejected services never reach the queue. Accepted ones are queued and the whole queue is
     * drained, so one call may also process services queued by earlier calls.
     */
    private suspend fun onServiceFound(serviceInfo: NsdServiceInfo) {
        if (!isYandexDevice(serviceInfo)) {
            return
        }

        if (config.logsDiscoveryEnabled) {
            logVerbose("Found service $serviceInfo")
        }

        pendingServices.add(serviceInfo)
        processServices()
    }

    /**
     * Drops the service from the queue and from discoveryResult by service name; a state is
     * republished even when nothing was stored under that name.
     */
    private suspend fun onServiceLost(serviceInfo: NsdServiceInfo) {
        if (config.logsDiscoveryEnabled) {
            logVerbose("Lost service $serviceInfo")
        }
        pendingServices.remove(serviceInfo)
        val removed = discoveryResult.remove(serviceInfo.serviceName)

        if (removed == null) {
            _discoveryState.value = `DiscoveryState$Result`(discoveryResult.toMap())
            return
        }

        // For each removed item, reports a disappear event with its timings, records the removal
        // time under its service name, and drops it from the mDNS list.
        removed.forEach {
            val timings = discoveryReporter.timings
            val currentTimeMillis = System.currentTimeMillis()
            val reporter = discoveryReporter.reporter
            val params = reporter.prepareJsonParams()
            MetricaReporter.fillTimings(params, timings.get(it.serviceName), currentTimeMillis)
            params["device"] = MetricaReporter.getDeviceJson(it)
            reporter.client.reportEvent("DiscoveryMdnsDisappear", params)
            (timings.serviceTimestamps as ConcurrentHashMap<String, Long>)[it.serviceName] = currentTimeMillis
            removeMdnsDiscoveredDevice(it)
        }

        _discoveryState.value = `DiscoveryState$Result`(discoveryResult.toMap())
    }

    /**
     * Converts each queued service against the backend map, reports it, and stores it only when it
     * is accessible. A single snapshot is published after the loop, so several services processed
     * together yield one state change.
     */
    private suspend fun processServices() {
        // Waits until the user's backend devices are known
        val devices = userDevices.filterNotNull().first()
        // Because this runs inside the service-event collector, later found and lost events also
        // wait while the backend map is still null.
        while (pendingServices.isNotEmpty()) {
            // poll can return null if onServiceLost emptied the queue after the check; the loop
            // condition then ends the loop.
            val service = pendingServices.poll() ?: continue

            try {
                val item = DiscoveryResultFactory.toDiscoveryResultItem(service, devices)

                if (item != null) {
                    if (config.logsDiscoveryEnabled) {
                        logVerbose("Item processed $item")
                    }

                    val discoveredAt = System.currentTimeMillis()
                    val reporter = discoveryReporter.reporter
                    val params = reporter.prepareJsonParams()
                    MetricaReporter.fillTimings(params, discoveryReporter.timings.get(item.serviceName), discoveredAt)
                    MetricaReporter.addDeviceIdPlatformPortAndAddr(params, item)
                    reporter.client.reportEvent("DiscoveryMdnsSuccess", params)

                    // Items that are not accessible are still reported as found, but they are
                    // neither stored nor listed, so they never reach the hub.
                    if (item.isAccessible) {
                        // Keyed by service name, the same key onServiceLost removes by; a later
                        // find with the same name replaces the earlier item.
                        discoveryResult[service.serviceName] = Collections.singletonList(item)
                        addMdnsDiscoveredDevice(item)

                        val checkParams = reporter.prepareJsonParams()
                        MetricaReporter.fillTimings(
                            checkParams,
                            discoveryReporter.timings.get(item.serviceName),
                            discoveredAt,
                        )
                        MetricaReporter.addDeviceIdPlatformPortAndAddr(checkParams, item)
                        reporter.client.reportEvent("DiscoveryAccountCheckSuccess", checkParams)
                    }
                }
            } catch (e: Exception) {
                val serviceName = service.serviceName
                discoveryReporter.reporter.onDeviceDiscoverFailed(
                    serviceName,
                    discoveryReporter.timings.get(serviceName),
                    System.currentTimeMillis(),
                    e,
                )
            }
        }
        _discoveryState.value = `DiscoveryState$Result`(discoveryResult.toMap())
    }

    /**
     * Removes by equality and assigns a new list only when the item was present.
     */
    private suspend fun removeMdnsDiscoveredDevice(serviceInfo: DiscoveryResultItem) {
        val currentList = _discoveredMdnsDevices.value
        if (currentList.contains(serviceInfo)) {
            _discoveredMdnsDevices.value = currentList - serviceInfo
        }
    }

    /**
     * start runs in its own coroutine, so the constructor does not wait for it.
     */
    private fun startServiceDiscovery() =
        coroutineScope.launch {
            serviceDiscoverer.start()
        }

    override fun getConnectionDiscoveryEvents(): Flow<ConnectionDiscoveryEvent> = _connectionDiscoveryEvents

    override fun getConnections(): StateFlow<List<LiveConversation>> = _connections

    override fun getDiscoveredMdnsDevices(): StateFlow<List<DiscoveryResultItem>> = _discoveredMdnsDevices

    /**
     * Reports every stored item, backend and mDNS alike, with timings measured from search start,
     * before tearing everything down through closeImpl.
     */
    override fun close() {
        val devices = discoveryResult.values.flatten()
        val currentTimeMillis = System.currentTimeMillis()
        val reporter = discoveryReporter.reporter
        val params = reporter.prepareJsonParams()
        MetricaReporter.fillTimings(params, discoveryReporter.timings.searchStartTime, currentTimeMillis)
        params["devices"] = devices.map { MetricaReporter.getDeviceJson(it) }
        reporter.client.reportEvent("DiscoveryStopSearching", params)
        closeImpl()
    }

    companion object {
        const val TAG = "ConnectionDiscovery"

        /**
         * Shared by all instances: the first call's context and config build it, and later calls
         * reuse it.
         */
        private var nsdCommandsProcessor: NsdCommandsProcessor? = null

        /**
         * Checked once without the lock and again inside it, so concurrent first calls create only
         * one processor.
         */
        private fun getNsdCommandsProcessor(
            context: Context,
            config: Config,
        ) = nsdCommandsProcessor ?: synchronized(this) {
            nsdCommandsProcessor ?: NsdCommandsProcessor(context, config).also { nsdCommandsProcessor = it }
        }

        /**
         * The only way to build an instance; the result is nullable, so callers must handle null.
         */
        internal fun create(
            coroutineScope: CoroutineScope,
            appContext: Context,
            connector: ConnectorImpl,
            token: String,
            reporter: MetricaReporter,
        ): ConnectionDiscoveryImpl? =
            createCloseable(coroutineScope) {
                ConnectionDiscoveryImpl(coroutineScope, appContext, connector, token, reporter)
            } as ConnectionDiscoveryImpl?
    }

    /**
     * Runs after every property initializer above, so serviceDiscoverer, the acquired lock and the
     * flows exist before any coroutine starts; discoveryReporter and connectionHub are set before
     * the collectors that use them.
     */
    init {
        discoveryReporter = MetricaDiscoveryReportHelper(appContext, config, reporter)

        connectionHub =
            ConnectionHub(
                coroutineScope,
                appContext,
                connector,
                token,
            )

        // Without this flag, backend devices are fetched only to match mDNS services and are never
        // added to the results themselves.
        if (config.connectToBackendDevices) {
            handleBackendDevices()
        }
        fetchUserDevices()
        startServiceDiscovery()
        handleServiceDiscovery()
        handleDiscoveryState()
        handleDeviceConnected()
        handleActiveConnections()
    }
}
