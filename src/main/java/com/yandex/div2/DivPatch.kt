package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import org.json.JSONObject

/** Changes to a shown card: each element of a given id is replaced by the given elements. */
class DivPatch(env: ParsingEnvironment, json: JSONObject) {
    @JvmField val changes: List<Change> = json.list("changes") { Change(env, it) }.orEmpty()
    @JvmField val mode: String = json.optString("mode", "partial")

    /** The element of [id] and what replaces it; no items remove it. */
    class Change(env: ParsingEnvironment, json: JSONObject) {
        @JvmField val id: String = json.getString("id")
        @JvmField val items: List<Div>? = env.readList(json, "items")
    }
}
