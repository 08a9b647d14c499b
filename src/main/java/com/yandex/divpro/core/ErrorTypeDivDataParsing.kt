/*
 * Defines the one analytics error event reported when DivData parsing fails.
 */
package com.yandex.divpro.core

import yads.AnalyticsEvent2 as AnalyticsEvent

internal sealed class ErrorTypeDivDataParsing(name: String, kind: Int) : AnalyticsEvent(name, kind) {

  object Instance : ErrorTypeDivDataParsing("DivData parsing failed", 3)
}
