/*
 * Measures this app's own network traffic per network type and reports the growth to data-usage
 * nullifier services. One state per network type holds the nullifiers that accept it and the last
 * queried totals. activate() starts one background coroutine per type with an enabled nullifier.
 * Each coroutine loops: it waits, queries cumulative totals, diffs them against the previous
 * totals, sends the kilobyte amount to each matching enabled nullifier and saves the new totals.
 * Activation runs on deferred browser start and again whenever the observable reports ACTIVE.
 */
package com.yandex.browser.datausage

import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.net.Uri
import android.os.Process
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.android.common.logger.Log
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.config.getLongParam
import com.yandex.browser.config.getParam
import com.yandex.browser.datausage.`DataUsageStatistics$NetworkType` as NetworkType
import com.yandex.browser.datausage.nullify.DataUsageNullifier
import com.yandex.browser.datausage.nullify.NullifyExtraLogs
import com.yandex.browser.datausage.nullify.NullifyDataUsageActivationObservable
import com.yandex.browser.datausage.nullify.NullifyDataUsageActivationObservable.ActiveState
import com.yandex.browser.datausage.nullify.NullifyDataUsageActivationObservable.Observer
import com.yandex.browser.datausage.nullify.data.NullifyDataUsageModel
import com.yandex.browser.datausage.nullify.data.NullifyDataUsageStorage
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.utils.SystemClock
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import java.nio.charset.StandardCharsets
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Runs as a deferred start hook; collaborators are injected, and the nullify storage and
 * activation observable may be absent.
 */
internal class DataUsageTracker(
    context: Context,
    dataUsageNullifiers: ArrayList<DataUsageNullifier>,
    private val clock: SystemClock,
    private val storage: DataUsageStorage,
    activity: YandexBrowserMainActivity,
    private val activityCallbackDispatcher: ActivityCallbackDispatcher,
    coroutineDispatchers: ApplicationCoroutineDispatchersImpl,
    private val nullifyDataUsageStorage: Optional<NullifyDataUsageStorage>,
    val nullifyDataUsageActivationObservable: Optional<NullifyDataUsageActivationObservable>,
) : DeferredActivityStart {

    companion object {
        /**
         * Pairs a network type with the nullifiers that accept it; aggregatedBucket is the
         * baseline for the next diff.
         */
        class NetworkTypeState(
            val networkType: NetworkType,
            val reporters: ArrayList<DataUsageNullifier>,
        ) {
            /**
             * Null until a query succeeds, and set back to null when a later query fails, so the
             * next report is zero.
             */
            var aggregatedBucket: AggregatedBucket? = null
        }
    }

    /**
     * Kept as a FragmentActivity only to reach its lifecycleScope, so tracking jobs end with the
     * activity.
     */
    private val activity: FragmentActivity = activity

    private val coroutineDispatchers: CoroutineDispatchers = coroutineDispatchers

    /**
     * One entry per NetworkType value; a nullifier that accepts several types appears in each
     * matching entry.
     */
    private val networkTypeState: ArrayList<NetworkTypeState> = ArrayList(
        NetworkType.values().map { networkType ->
            NetworkTypeState(
                networkType = networkType,
                reporters = ArrayList(dataUsageNullifiers.filter { nullifier ->
                    nullifier.acceptedNetworkTypes.contains(networkType)
                })
            )
        })

    /**
     * Fetched once on first use; synchronized because the observe loops for different types run on
     * background threads.
     */
    private val networkStatsManager: NetworkStatsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        context.getSystemService(NetworkStatsManager::class.java)
    }

    /**
     * Running observe job per network type; activate() launches a new job only for a type with no
     * recorded job.
     */
    val networkTypeJobs: LinkedHashMap<NetworkType, Job> = LinkedHashMap()

    /**
     * Registered with the activation observable in onDeferredBrowserStart.
     */
    val activation = DataUsageActivationObserver()

    /**
     * With nullify storage present it waits report_period minus startTime, returns early if the
     * report preference is on, otherwise waits check_period minus report_period more. For report
     * 60000, check 90000 and start 20000 that is 40000 ms, then 30000 ms. Without storage the wait
     * is 30000 minus startTime. A non-positive delay returns at once.
     */
    private suspend fun delayWithCheck(startTime: Long) {
        if (nullifyDataUsageStorage.isPresent) {
            val reportPeriod = Features.NULLIFY_DATA_USAGE.getLongParam("report_period")
            val checkPeriod = Features.NULLIFY_DATA_USAGE.getLongParam("check_period")
            val nextReportTime = reportPeriod - startTime
            delay(nextReportTime)
            if (CommonPreferences.getBoolean("nullify_data_usage_report_turned_on", false)) {
                return
            }
            delay(checkPeriod - reportPeriod)
        } else {
            val checkPeriod = 30_000L
            delay(checkPeriod - startTime)
        }
    }

    /**
     * Logs with this process uid for correlation with bucket logs.
     */
    private fun logUnexpectedNetworkState(action: String, networkType: NetworkType) {
        if (Log.isEnabled()) {
            Log.d("$action: uid=${Process.myUid()} networkType=$networkType")
        }
    }

    /**
     * Drains the iterator, allocating a new Bucket each step because getNextBucket overwrites the
     * one it is given.
     */
    private fun NetworkStats.toListOfBuckets(networkType: NetworkType): List<NetworkStats.Bucket> {
        val buckets = ArrayList<NetworkStats.Bucket>()

        while (hasNextBucket()) {
            val bucket = NetworkStats.Bucket()
            getNextBucket(bucket)

            if (Log.isEnabled()) {
                Log.d(
                    "bucket: uid=${bucket.uid} myUid=${Process.myUid()} rx=${bucket.rxBytes} " +
                        "tx=${bucket.txBytes} start=${bucket.startTimeStamp} end=${bucket.endTimeStamp} " +
                        "networkType=$networkType"
                )
            }

            // Only the traffic of this application is counted.
            if (bucket.uid == Process.myUid()) {
                buckets.add(bucket)
            }
        }

        return buckets
    }

    /**
     * Returns the cumulative rx and tx totals from time 0 to endTime (now if null) for one type,
     * or null when the query throws or none of this app's buckets come back.
     */
    private suspend fun NetworkStatsManager.queryTotalBytes(
        networkType: NetworkType,
        endTimeArg: Long?,
    ): AggregatedBucket? {
        val endTime = endTimeArg ?: System.currentTimeMillis()
        val stats = try {
            querySummary(
                networkType.connectivityManagerType, null, 0L, endTime
            )
        } catch (e: Exception) {
            logUnexpectedNetworkState("unable to query stats", networkType)
            return null
        }
        // use closes the NetworkStats after reading.
        val buckets = stats?.use {
            it.toListOfBuckets(networkType)
        } ?: emptyList()

        if (buckets.isEmpty()) {
            logUnexpectedNetworkState("query result is empty", networkType)
            return null
        }

        return AggregatedBucket(
            networkType = networkType,
            receivedBytes = buckets.sumOf { it.rxBytes },
            transmittedBytes = buckets.sumOf { it.txBytes },
            endTime = endTime,
        )
    }

    /**
     * Diffs the current cumulative totals against the stored baseline, sends the result to every
     * enabled reporter of this type, then makes the current totals the new baseline.
     */
    private suspend fun queryDataAndReport(state: NetworkTypeState) {
        val init = state.aggregatedBucket
        val current = networkStatsManager.queryTotalBytes(state.networkType, null)

        // Example: baseline rx 5000 ending at 1000 and current rx 8000 ending at 4000 report rx
        // 3000 over 1001..4000.
        val delta: DataUsageStatistics = if (init != null && current != null) {
            DataUsageStatistics(
                current.networkType,
                current.receivedBytes - init.receivedBytes,
                current.transmittedBytes - init.transmittedBytes,
                init.endTime + 1,
                current.endTime,
            ).also {
                if (Log.isEnabled()) {
                    Log.d("stats: data=${listOf("Reporting: $it", "Previous: $init", "Current: $current").joinToString("\n")}")
                }
            }

        } else {
            // Either side missing, as on the first cycle, gives a zero report ending now.
            DataUsageStatistics(
                state.networkType,
                0,
                0,
                0,
                System.currentTimeMillis(),
            ).also {
                if (Log.isEnabled()) {
                    Log.d("reporting zero stats: $it")
                }
            }
        }

        // return@forEach skips only the current nullifier and moves to the next.
        state.reporters.forEach { nullifier ->
            if (!nullifier.isEnabled()) {
                return@forEach
            }

            NullifyExtraLogs.getReporter()?.logEvent("nullify_extra_begin_report")

            // A missing participation id means the user has not joined, so this nullifier is
            // skipped.
            val participationId = CommonPreferences.getStringImpl("nullify_data_usage_id", null)
            if (participationId == null) {
                NullifyExtraLogs.getReporter()?.logEvent("nullify_extra_reporting_despite_turned_off")
                return@forEach
            }

            // The feature parameter picks the single network type that may be reported; other
            // types' states are skipped here.
            val needNetwork = if (Features.NULLIFY_DATA_USAGE.getParam("on_wifi_data", false)) {
                NetworkType.Wifi
            } else {
                NetworkType.Mobile
            }
            val gotNetwork = delta.networkType

            if (needNetwork != gotNetwork) {
                NullifyExtraLogs.getReporter()?.logEvent(
                    "nullify_extra_stats_network_type_mismatch", mapOf(
                        "need" to needNetwork.name,
                        "got" to gotNetwork.name,
                    )
                )
                return@forEach
            }

            // Integer division truncates: 3000000 received plus 72000 sent is 3072000 bytes, 3000
            // KB.
            val dataUsageInKilobytes = (delta.receivedBytes + delta.transmittedBytes) / 1024
            val requestBody = NullifyDataUsageModel(
                participationId,
                dataUsageInKilobytes
            )
            val api = nullifier.api
            val responseParser = nullifier::processResponse
            NullifyExtraLogs.getReporter()?.logEvent("nullify_extra_api_begin_report")

            // The participation id and amount travel as query parameters on the configured report
            // URL.
            val url = Uri.parse(Features.NULLIFY_DATA_USAGE.getParam("report_url", ""))
                .buildUpon()
                .appendQueryParameter("participation_id", participationId)
                .appendQueryParameter("amount", dataUsageInKilobytes.toString())
                .build().toString()
            val data = HttpFormData("application/json", "".toByteArray(StandardCharsets.UTF_8))
            (api.mCurrentRequest as UiScope).launch {
                responseParser(api.post(url, data), requestBody)
            }
        }

        // Stored even when null, so a failed query resets the baseline.
        state.aggregatedBucket = current
        if (current == null) return
        val networkType = current.networkType ?: return

        // Persisted as JSON under a key per connectivity type.
        CommonPreferences.setString(
            "saved_bucket_${networkType.connectivityManagerType}",
            Json.encodeToJsonElement(AggregatedBucket.serializer(), current).toString(),
        )
    }

    /**
     * Loops until a reporter of this state is disabled after a wait; that return ends the
     * coroutine.
     */
    private suspend fun observe(
        state: NetworkTypeState,
    ) {
        while (true) {
            // Time since the elapsed clock's origin, which delayWithCheck subtracts from its
            // periods.
            val startTime = clock.elapsedTime().milliseconds
            delayWithCheck(startTime)

            for (nullifier in state.reporters) {
                if (!nullifier.isEnabled()) {
                    if (Log.isEnabled()) {
                        Log.d("tracking of ${state.networkType} stops, nullifier is not active")
                    }

                    return
                }
            }

            queryDataAndReport(state)
        }
    }

    private fun addListenerActivityCallback() {
        // Hands this tracker to an activity callback listener.
        activityCallbackDispatcher.addListener(ActivityCallbackListener(this))
    }

    internal fun activate() {
        // Nothing is launched or cancelled when no nullifier of any type is enabled.
        if (networkTypeState.flatMap { it.reporters }.none { it.isEnabled() }) {
            return
        }

        for (state in networkTypeState) {
            val reporters = state.reporters
            val networkType = state.networkType

            if (reporters.none { it.isEnabled() }) {
                if (Log.isEnabled()) {
                    Log.d("valid reporters are connected: $networkType active=false")
                }
                // Cancels the running job, but its map entry remains.
                networkTypeJobs[networkType]?.cancel()
            } else {
                if (networkTypeJobs[networkType] == null) {
                    // Launched on the background dispatcher inside the activity lifecycle scope.
                    networkTypeJobs[networkType] = activity.lifecycleScope.launch(
                        context = coroutineDispatchers.background,
                        block = {
                            observe(state)
                        }
                    )
                }
            }
        }
    }

    internal inner class DataUsageActivationObserver : Observer {
        override fun activeStateChanged(newState: ActiveState) {
            when (newState) {
                ActiveState.ACTIVE -> activate()
                // INACTIVE only logs; running loops stop on their own when a reporter is disabled.
                ActiveState.INACTIVE -> if (Log.isEnabled()) {
                    Log.d("nullify data usage: inactive")
                }
            }
        }
    }

    override fun onDeferredBrowserStart() {
        // Starts tracking first, then subscribes to later activation changes, then registers the
        // activity callback listener.
        activate()
        nullifyDataUsageActivationObservable.ifPresent { obs ->
            (obs as NullifyDataUsageActivationObservable).observableDelegate.addObserver(activation)
        }
        addListenerActivityCallback()
    }
}
