/*
 * Analytics event wrapping a runtime exception raised while reading history. toString shows the
 * exception and its message, using an empty string when the message is null.
 */
package com.yandex.suggest.history.storage

import com.yandex.suggest.analitics.AnalyticsEvent

/**
 * Ошибка чтения истории
 */
internal class HistoryReadErrorAnalyticsEvent(val exception: RuntimeException) : AnalyticsEvent {
    override fun getEventName(): String = "HISTORY_READ_ERROR"

    override fun toString(): String = "HistoryReadErrorAnalyticsEvent(exception=$exception, message='${exception.message ?: ""}')"
}
