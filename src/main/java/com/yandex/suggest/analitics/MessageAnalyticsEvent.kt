/*
 * An analytics event carrying a name and a message text.
 */
package com.yandex.suggest.analitics

class MessageAnalyticsEvent(
    val name: String, val msg: String
) : AnalyticsEvent {

    override fun getEventName(): String = name
}
