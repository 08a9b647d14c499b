/*
 * Represents the possible deeplink entries as a sealed set of variants, each of which renders
 * itself to a JSON object, or to null in the case of Empty.
 */
package com.yandex.browser.lib.alice.web

import androidx.room.util.DBUtilApp
import org.json.JSONArray
import org.json.JSONObject

sealed class DeeplinkVariable {
    abstract fun asJson(): JSONObject?

    data class Skill(val skillId: String) : DeeplinkVariable() {
        override fun asJson(): JSONObject {
            return JSONObject().apply {
                // Skill("x") renders as {"type":"skill","id":"x"}.
                put("type", "skill")
                put("id", skillId)
            }
        }
    }

    data class Text(val text: String) : DeeplinkVariable() {
        override fun asJson(): JSONObject {
            return JSONObject().apply {
                put("text", text)
            }
        }
    }

    data class Directives(val directives: String) : DeeplinkVariable() {
        override fun asJson(): JSONObject {
            val json = JSONObject()
            // An unparsable string calls DBUtilApp.assertsAreIgnored and falls back to an empty
            // array, so the result is still {"directives":[]} instead of an exception.
            val directivesArray = try {
                JSONArray(directives)
            } catch (e: Exception) {
                DBUtilApp.assertsAreIgnored()
                JSONArray()
            }
            json.put("directives", directivesArray)
            return json
        }
    }

    data object Empty : DeeplinkVariable() {
        override fun asJson(): JSONObject? {
            // Empty is the only variant without a JSON form.
            return null
        }
    }
}
