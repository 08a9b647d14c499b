/*
 * Click analytics event for a legacy control, whose string form is JSON naming the control.
 */
package com.yandex.suggest.analitics.controlaction.legacy

import com.yandex.suggest.analitics.AnalyticsEvent

import org.json.JSONException
import org.json.JSONObject

class LegacyControlActionEvent(val control: LegacyControl) : AnalyticsEvent {

    override fun getEventName(): String = "click"

    /**
     * For CLEAR this gives {"control_name":"omnibox clear"}; a JSONException yields an empty
     * string.
     */
    override fun toString(): String {
        return try {
            val json = JSONObject()
            json.put("control_name", control.value)
            json.toString()
        } catch (ignored: JSONException) {
            ""
        }
    }

}
