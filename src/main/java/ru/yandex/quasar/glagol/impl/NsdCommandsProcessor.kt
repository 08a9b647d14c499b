/*
 * Wraps NsdManager so that starting discovery and resolving a service both run under one Mutex.
 * resolve turns the callback-based resolveService into a suspending call that returns the resolved
 * info or throws IllegalStateException. stopServiceDiscovery does not take the lock, so it can run
 * while a resolve is waiting.
 */
package ru.yandex.quasar.glagol.impl

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.yandex.quasar.glagol.Config
import ru.yandex.quasar.glagol.logger.dt
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Passes discovery commands to the system's NSD service one at a time, since it resolves only one
 * service at once.
 */
internal class NsdCommandsProcessor(context: Context, private val config: Config) {

    /**
     * The application context is used, so the manager is not tied to the lifetime of the passed
     * context.
     */
    private val nsdManager = context.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager
    private val mutex = Mutex()

    /**
     * The lock is held only while discoverServices is called; results then arrive through the
     * listener.
     */
    suspend fun discoverServices(listener: NsdManager.DiscoveryListener) = mutex.withLock {
        nsdManager.discoverServices(config.discoveryServiceType, NsdManager.PROTOCOL_DNS_SD, listener)
    }

    fun stopServiceDiscovery(listener: NsdManager.DiscoveryListener) {
        nsdManager.stopServiceDiscovery(listener)
    }

    /** Resolves the service's host, port and TXT record; a failed resolve throws. */
    suspend fun resolve(serviceInfo: NsdServiceInfo): NsdServiceInfo = mutex.withLock {
        // The lock stays held until a listener callback resumes the continuation, so a second
        // resolve waits for the first to succeed or fail.
        suspendCancellableCoroutine { continuation ->
            nsdManager.resolveService(serviceInfo, object : NsdManager.ResolveListener {
                override fun onServiceResolved(resolved: NsdServiceInfo) = continuation.resume(resolved)

                override fun onResolveFailed(failed: NsdServiceInfo, errorCode: Int) {
                    if (config.logsDiscoveryEnabled) {
                        dt("NsdCommands", "Resolve failed for ${failed.serviceName} code=$errorCode")
                    }
                    // This makes resolve throw at its caller; ServiceDiscoverer catches this
                    // exception type and skips the service.
                    continuation.resumeWithException(
                        IllegalStateException("Failed to resolve ${failed.serviceName} with code $errorCode")
                    )
                }
            })
        }
    }
}
