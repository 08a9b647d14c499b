/*
 * Event carrying a metric name; its toString prints SendPerfMetric with it.
 */
package com.yandex.passport.sloth

data class SlothEventSendPerfMetric(val event: String) : SlothEvent {
    override fun toString(): String = "SendPerfMetric(event=$event)"
}
