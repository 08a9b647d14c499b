/*
 * Analytics event that carries an event name and a JSON payload from the page. Equality and
 * hashing depend only on eventName and payload, so two instances with the same name and JSON count
 * as equal.
 */
package com.yandex.iot.report.domain

import yads.AnalyticsEvent2

internal class CustomJsEvent(val eventName: String, val json: String) : AnalyticsEvent2(eventName, 6) {

    val payload: String = json

    override fun equals(other: Any?): Boolean {
        return this === other || other is CustomJsEvent &&
            eventName == other.eventName &&
            payload == other.payload
    }

    /**
     * Standard 31-multiplier combination of the same two fields that equals compares, so equal
     * events always hash the same.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomJsEvent(eventName=$eventName, payload=$payload)"
    }
}
