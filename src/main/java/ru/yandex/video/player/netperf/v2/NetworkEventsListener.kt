/*
 * Adapts OkHttp's per-call network events to one of three sinks chosen by classId, all held in the
 * single untyped constructor argument that each branch casts to the type it needs. In mode 0, each
 * event stamps a timing field on the tracker from its timePointProvider, and callEnd, callFailed
 * or connectFailed pass the collected values to produceEvent. In mode 1, the listener for the call
 * is looked up in a list of call/listener pairs, and only the response header start and body end
 * events write to it, ending with a fetch-duration report. In mode 2, every event is relayed under
 * the list's lock to each listener in the list.
 */
package ru.yandex.video.player.netperf.v2

import flex.core.loader.network.listener.DocumentMapiClientListener

import io.noties.markwon.MarkwonVisitorImpl

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy

import kotlin.collections.firstOrNull

import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

import flex.core.velocity.FetchDuration

import ru.yandex.video.player.netperf.NetPerfEventTrackerImpl

/**
 * [classId] selects the behaviour: 0 records timings into a [NetPerfEventTrackerImpl],
 * 1 updates the [DocumentMapiClientListener] registered for the call,
 * 2 forwards every event to a list of [EventListener]s.
 */
class NetworkEventsListener(
    val netPerfEventTracker: Any,
    val classId: Int
) : EventListener() {

    /**
     * Starts mode 0 timing by overwriting url and start on the shared tracker, so the tracker
     * carries one call's values at a time. Any classId other than 0 or 1 takes the list branch
     * here and in the other events written with else, whereas events matched on an explicit 2 do
     * nothing for other values.
     */
    override fun callStart(call: Call) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                tracker.url = call.request().url.toString()
                // The provider returns Any, so the value is cast to Number and narrowed to Long; a
                // non-numeric result throws ClassCastException.
                tracker.start = (tracker.timePointProvider.invoke() as Number).toLong()
            }
            1 -> findListener(call)
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>).forEach { it.callStart(call) }
            }
        }
    }

    override fun dnsStart(call: Call, domainName: String) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                tracker.dnsStart = (tracker.timePointProvider.invoke() as Number).toLong()
            }
            1 -> findListener(call)
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.dnsStart(call, domainName) }
            }
        }
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                tracker.dnsEnd = (tracker.timePointProvider.invoke() as Number).toLong()
            }
            1 -> findListener(call)
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.dnsEnd(call, domainName, inetAddressList) }
            }
        }
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                tracker.connectStart = (tracker.timePointProvider.invoke() as Number).toLong()
            }
            1 -> findListener(call)
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.connectStart(call, inetSocketAddress, proxy) }
            }
        }
    }

    override fun secureConnectStart(call: Call) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                tracker.SSLConnectStart = (tracker.timePointProvider.invoke() as Number).toLong()
            }
            1 -> findListener(call)
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.secureConnectStart(call) }
            }
        }
    }

    /**
     * Mode 0 records no handshake end; its secure phase is bounded only by SSLConnectStart and the
     * later connectEnd.
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        when (classId) {
            1 -> findListener(call)
            // Listeners run while the list's monitor is held, so code that adds or removes
            // listeners under the same lock waits until the whole fan-out finishes, and a slow
            // listener delays the ones after it.
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.secureConnectEnd(call, handshake) }
            }
            else -> Unit
        }
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                // A null protocol is stored as an empty string, so the tracker's protocol is never
                // left null by this event.
                val protocolName = protocol?.toString()
                tracker.connectEnd = (tracker.timePointProvider.invoke() as Number).toLong()
                tracker.protocol = protocolName ?: ""
            }
            1 -> findListener(call)
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.connectEnd(call, inetSocketAddress, proxy, protocol) }
            }
        }
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        when (classId) {
            0 -> {
                // A failed route clears the protocol and emits the event at once with whatever
                // timings were stamped so far.
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                tracker.protocol = ""
                tracker.produceEvent()
            }
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.connectFailed(call, inetSocketAddress, proxy, protocol, ioe) }
            }
            else -> Unit
        }
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                val timePointProvider = tracker.timePointProvider
                // A reused connection reports no connect events, so mark them here
                if (tracker.connectStart == 0L) {
                    tracker.connectStart = (timePointProvider.invoke() as Number).toLong()
                    tracker.SSLConnectStart = tracker.connectStart
                    tracker.connectEnd = (timePointProvider.invoke() as Number).toLong()
                }
            }
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.connectionAcquired(call, connection) }
            }
            else -> Unit
        }
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                // Fills responseEnd only if responseBodyEnd has not set it, so a call whose body
                // is never read still gets an end time, while a value already set there is kept.
                if (tracker.responseEnd == 0L) {
                    tracker.responseEnd = (tracker.timePointProvider.invoke() as Number).toLong()
                }
            }
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.connectionReleased(call, connection) }
            }
            else -> Unit
        }
    }

    override fun requestHeadersStart(call: Call) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                // Mode 0 records nothing for header end or body events on the request side, so
                // request timing spans from this stamp to responseStart.
                tracker.requestStart = (tracker.timePointProvider.invoke() as Number).toLong()
            }
            1 -> findListener(call)
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.requestHeadersStart(call) }
            }
        }
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        when (classId) {
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.requestHeadersEnd(call, request) }
            }
            else -> Unit
        }
    }

    override fun requestBodyStart(call: Call) {
        when (classId) {
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.requestBodyStart(call) }
            }
            else -> Unit
        }
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        when (classId) {
            1 -> findListener(call)
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.requestBodyEnd(call, byteCount) }
            }
            else -> Unit
        }
    }

    override fun responseHeadersStart(call: Call) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                tracker.responseStart = (tracker.timePointProvider.invoke() as Number).toLong()
            }
            // Mode 1 uses wall-clock milliseconds rather than the tracker's provider; this value
            // is the start that responseBodyEnd pairs with responseEnd.
            1 -> findListener(call)?.apply {
                responseStart = System.currentTimeMillis()
            }
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.responseHeadersStart(call) }
            }
        }
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        when (classId) {
            1 -> findListener(call)
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.responseHeadersEnd(call, response) }
            }
            else -> Unit
        }
    }

    override fun responseBodyStart(call: Call) {
        when (classId) {
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.responseBodyStart(call) }
            }
            else -> Unit
        }
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        when (classId) {
            0 -> {
                val tracker = netPerfEventTracker as NetPerfEventTrackerImpl
                tracker.responseEnd = (tracker.timePointProvider.invoke() as Number).toLong()
                // transferSize takes byteCount, the number of response body bytes OkHttp reports
                // as read for this call.
                tracker.transferSize = byteCount
            }
            1 -> findListener(call)?.apply {
                responseEnd = System.currentTimeMillis()
                val urlPath = request.urlPath
                // A missing start or end becomes 0. For example, if responseStart was never set,
                // the duration runs from 0 up to responseEnd.
                val responseDuration = FetchDuration(responseStart ?: 0L, responseEnd ?: 0L)
                // The first page is labelled "first"; later pages use the first value of the
                // pageToken query parameter, or null when the request has none.
                val pageToken =
                    if (isFirstPage) "first" else request.query["pageToken"]?.firstOrNull()
                // The report carries the listener's request url path, the duration, the page label
                // and the listener's logId.
                fetchingVelocityMonitoring.fetchEnd(
                    urlPath,
                    responseDuration,
                    pageToken,
                    logId
                )
            }
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.responseBodyEnd(call, byteCount) }
            }
        }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        when (classId) {
            // A failed call emits whatever timings were stamped before the failure, with fields
            // never reached left at their previous values.
            0 -> (netPerfEventTracker as NetPerfEventTrackerImpl).produceEvent()
            2 -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.callFailed(call, ioe) }
            }
            else -> Unit
        }
    }

    override fun callEnd(call: Call) {
        when (classId) {
            // The normal end of a call emits the event with all timings stamped by the earlier
            // events.
            0 -> (netPerfEventTracker as NetPerfEventTrackerImpl).produceEvent()
            1 -> findListener(call)
            else -> synchronized(netPerfEventTracker) {
                (netPerfEventTracker as MutableList<EventListener>)
                    .forEach { it.callEnd(call) }
            }
        }
    }

    /**
     * Scans the call/listener pairs in order and returns the listener of the first pair whose
     * first element equals the call, or null when no pair matches. A later duplicate entry for the
     * same call is never reached.
     */
    fun findListener(call: Call): DocumentMapiClientListener? {
        val builder = (netPerfEventTracker as MarkwonVisitorImpl).builder as ArrayList<Pair<Any?, Any?>>
        // The scan holds the pair list's lock, so it does not run while other code holding that
        // lock changes the list.
        synchronized(builder) {
            return builder.firstOrNull { (mCall, _) -> mCall == call }?.second as DocumentMapiClientListener?
        }
    }
}
