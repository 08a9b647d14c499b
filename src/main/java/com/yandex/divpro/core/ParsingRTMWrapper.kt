/*
 * Decorates a ParsingErrorLogger so that each parsing error is first reported to RTMReporter under
 * a fixed event type, tagged as a server response, and then passed to the wrapped logger.
 */
package com.yandex.divpro.core

import com.yandex.div.json.ParsingErrorLogger

import yads.AnalyticsEvent2 as AnalyticsEvent

internal class ParsingRTMWrapper(
  private val errorType: AnalyticsEvent,
  private val rtmReporter: RTMReporter,
  private val errorLogger: ParsingErrorLogger
) : ParsingErrorLogger {

  override fun logError(e: Exception) {
    rtmReporter.reportError(
      errorType,
      source = RTMReporter.Source.SERVER_RESPONSE,
      exception = e
    )
    errorLogger.logError(e)
  }
}
