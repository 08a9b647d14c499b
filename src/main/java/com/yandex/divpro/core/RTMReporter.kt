/*
 * Sends error events to RTM with app, device and user context. The constructor builds an RTMLib
 * client whose user agent combines the app key with Build fields, and whose upload callback runs
 * each event payload on a background coroutine scope. The first reportError filters by mode,
 * merges base fields with the caller's JSON, attaches a shrunk stack trace and sends. The Source
 * overload adds a "source" field, then delegates to it.
 */
package com.yandex.divpro.core

import com.yandex.browser.rtm.`RTMLib$Builder`
import android.os.Build

import com.yandex.browser.rtm.Environment
import com.yandex.browser.rtm.ErrorLevel
import com.yandex.browser.rtm.Platform
import com.yandex.browser.rtm.RTMLib
import com.yandex.browser.rtm.Utils
import com.yandex.divpro.DivProParams
import com.yandex.divpro.repository.ConditionsRepository
import com.yandex.divpro.repository.InternalUidProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONObject

import yads.AnalyticsEvent2 as AnalyticsEvent

class RTMReporter(
  private val params: DivProParams,
  private val internalUidProvider: InternalUidProvider,
  private val conditionsRepository: ConditionsRepository
) {

  /**
   * SupervisorJob keeps one failed upload from cancelling the scope and later uploads.
   */
  internal val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

  private val rtmLib = `RTMLib$Builder`(
    "DivPro-Android",
    "6.11.0",
    { eventPayload ->
      // events are uploaded in the background scope
      scope.launch {
        Utils.uploadEventAndWaitResult(eventPayload)
      }
    }
  ).apply {
    environment = Environment.PRODUCTION
    platform = Platform.PHONE
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val argOsVersion = Build.VERSION.RELEASE
    userAgent = "DivPro/25.12.7/${params.appKey} $manufacturer $model; android $argOsVersion"
  }.let { RTMLib(it) }

  enum class Source {
    SERVER_RESPONSE,
    LOCAL
  }

  internal fun reportError(
    type: AnalyticsEvent,
    sourceObject: JSONObject? = null,
    exception: Throwable? = null
  ) {
    // Returns early in RELEASE mode only for ErrorTypeDivDataParsing, and in every mode other than
    // RELEASE and TEST; TEST never returns early.
    if (when (params.mode) {
        DivProParams.Mode.RELEASE -> type is ErrorTypeDivDataParsing
        DivProParams.Mode.TEST -> false
        else -> true
      }
    ) {
      return
    }
    val uid = internalUidProvider.uid
    val extraJson = JSONObject().apply {
      put("appKey", params.appKey)
      put("appVersion", "25.12.7")
      put("appName", conditionsRepository.configPrefs.getString("application_name", "unknown") ?: "unknown")
      put("divProVersion", "6.11.0")
      put("uid", uid)

      // Source keys are copied after the base fields, so a key such as "uid" in sourceObject
      // overwrites the base value.
      sourceObject?.keys()?.let {
        while (it.hasNext()) {
          val key = it.next()
          put(key, sourceObject[key])
        }
      }
    }

    rtmLib.newErrorBuilder(type.value).apply {
      level = ErrorLevel.ERROR
      // Stacktrace stays null when no exception is passed.
      stacktrace = exception?.let {
        Utils.getShrunkStackTrace(
          it,
          messageConstraints.stacktraceCausesMaxDepth,
          messageConstraints.stacktraceSingleCauseMaxDepth,
          messageConstraints.stacktraceLineMaxLength
        )
      }
      userId = null
      additional = extraJson.toString()
    }.send()
  }

  internal fun reportError(
    type: AnalyticsEvent,
    source: Source,
    sourceObject: JSONObject? = null,
    exception: Exception? = null
  ) {
    // "source" is put first, so a "source" key inside sourceObject replaces it.
    val extraJson = JSONObject().apply {
      put("source", source)
      sourceObject?.keys()?.let {
        while (it.hasNext()) {
          val key = it.next()
          put(key, sourceObject[key])
        }
      }
    }
    reportError(type, extraJson, exception)
  }

}
