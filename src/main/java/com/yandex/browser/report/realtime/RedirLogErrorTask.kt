package com.yandex.browser.report.realtime

import android.os.SystemClock
import android.text.TextUtils
import androidx.core.util.Consumer
import com.yandex.android.common.logger.Log
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.report.realtime.internal.RTMLibRTReporter
import com.yandex.browser.report.realtime.internal.RTMThreadUtils
import com.yandex.browser.report.realtime.internal.silencer.`BaseSilencer$Storage`
import com.yandex.browser.report.realtime.internal.silencer.InMemorySilencer
import com.yandex.browser.report.realtime.internal.silencer.PreferencesSilencer
import com.yandex.browser.rtm.ErrorLevel
import com.yandex.iot.js.AbstractJsHandler
import org.json.JSONException
import org.json.JSONObject

/**
 * One service error of [RedirLogReporter.logServiceError], run on the RTM thread: queued before
 * the reporter exists, then reported with the environment and the silencer's marks.
 */
class RedirLogErrorTask(
    private val errorId: String,
    private val errorSource: String,
    private val errorMessage: String?,
    private val errorLevel: ErrorLevel?,
    private val consumer: Consumer<RTErrorDelegate>,
) : Runnable {
    override fun run() {
        var message = errorMessage
        // All reporter statics are read and written on the RTM thread only.
        RTMThreadUtils.assertOnRTMThread()
        val reporter = RedirLogReporter.sReporter
        if (reporter == null) {
            // Events that arrive before the reporter exists are queued, not dropped. Once
            // the reporter exists, events are dropped while it is disabled.
            RedirLogReporter.sEarlyEvents.add(ErrorEvent(errorId, errorSource, message, errorLevel, consumer))
        } else if (RedirLogReporter.sIsEnabled) {
            val regionIdProvider = RedirLogReporter.sRegionIdProvider
            // A null, empty or blank message is replaced. For example, id "net" with
            // source "load" gives "net load (without message)".
            if (TextUtils.isEmpty(message) || TextUtils.getTrimmedLength(message) == 0) {
                message = "$errorId $errorSource (without message)"
            }
            var regionId: String? = null
            if (regionIdProvider != null) {
                val regionIdValue = regionIdProvider.get() as Int
                // A provider value of -1 leaves the region id unset.
                if (regionIdValue != -1) {
                    regionId = regionIdValue.toString()
                }
            }
            // Events are silent unless this debug preference is set to false.
            val silent = CommonPreferences.getBoolean("debug_silent_rt_events", true)
            val additional = RTAdditionalInfo(0)
            val rTErrorDelegate = RTErrorDelegate(message, errorId, errorSource, additional, errorLevel, silent, regionId)
            // The consumer runs before the extra data is supplied and before the level is
            // read, so it can still change the level, the message and the silent flag.
            consumer.accept(rTErrorDelegate)
            RTReporterHelper.supplyAdditionalWithExtraData(additional, RedirLogReporter.sUuid, RedirLogReporter.sCmadmSetValue)
            val delegateLevel = rTErrorDelegate.level
            // The environment snapshot is attached only for ERROR and FATAL.
            if (delegateLevel == ErrorLevel.ERROR || delegateLevel == ErrorLevel.FATAL) {
                val environment = RedirLogReporter.sEnvironment
                if (environment != null) {
                    var jSONObject: JSONObject
                    try {
                        jSONObject = JSONObject()
                        val lastResumedActivity = environment.lastResumedActivity
                        if (lastResumedActivity != null) {
                            jSONObject.put("act", lastResumedActivity.localClassName)
                        }
                        for (entry in environment.environment.entries) {
                            // Every environment key and value must be a String, or the
                            // cast throws.
                            jSONObject.put(entry.key as String, entry.value as String)
                        }
                    } catch (e: JSONException) {
                        jSONObject = JSONObject("Exception occurred")
                    }
                    RTReporterHelper.putIfAbsent(additional, "env", jSONObject, 2147483646)
                }
            }
            // FATAL events are counted by PreferencesSilencer and all others by
            // InMemorySilencer, so the two kinds never share a counter.
            val silencer: AbstractJsHandler = if (rTErrorDelegate.level == ErrorLevel.FATAL) {
                (reporter.animator as Lazy<*>).value as PreferencesSilencer
            } else {
                (reporter.windowInsetsController as Lazy<*>).value as InMemorySilencer
            }
            // Occurrences are grouped by source, or by message when the source is null.
            val silenceKey = rTErrorDelegate.source ?: rTErrorDelegate.message
            val uptimeMillis = SystemClock.uptimeMillis()
            val storage = silencer.parser as `BaseSilencer$Storage`
            val windowStartStorage = storage.windowStartStorage
            // The first event for a key starts its window at the current uptime.
            var windowStart: Any = uptimeMillis
            val storedWindowStart = windowStartStorage.get(silenceKey)
            if (storedWindowStart == null) {
                windowStartStorage.set(silenceKey, windowStart)
            } else {
                windowStart = storedWindowStart
            }
            // SystemClock.uptimeMillis restarts at boot. A stored start that is later than
            // now gives a negative elapsed, which resets the window below.
            val elapsed = uptimeMillis - (windowStart as Number).toLong()
            // Errors repeated more than 5 times within a 5 minute window are marked silent
            if (elapsed >= 0L && elapsed < 300000L) {
                val windowOccurrencesStorage = storage.windowOccurrencesStorage
                val storedOccurrences = windowOccurrencesStorage.get(silenceKey) as Int?
                val occurrences = if (storedOccurrences == null) 1 else storedOccurrences + 1
                windowOccurrencesStorage.set(silenceKey, occurrences)
                // The counter includes the current event, so the sixth event within one
                // window is the first one silenced. Silenced events are still reported,
                // marked silent and tagged "_slncd".
                if (5 < occurrences) {
                    rTErrorDelegate.silent = true
                    rTErrorDelegate.additional.put("_slncd", true)
                }
            } else {
                // After the window expires, the current event starts a new window with a
                // count of 1.
                storage.windowStartStorage.set(silenceKey, uptimeMillis)
                storage.windowOccurrencesStorage.set(silenceKey, 1)
            }
            (reporter.contrastEnforcer as RTMLibRTReporter).reportError(rTErrorDelegate)
            if (Log.isEnabled()) {
                RTReporterHelper.logMessage(rTErrorDelegate)
            }
        }
    }
}
