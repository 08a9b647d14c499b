package com.yandex.passport.internal

import com.yandex.passport.common.core.Uid
import org.json.JSONArray
import org.json.JSONObject

/**
 * An account's linkage with another: its state (3: linking possible), the delays and the user's
 * refusals, in seconds, matched by index, and the accounts it may be linked with.
 */
class Linkage(
    @JvmField val state: Int,
    @JvmField val delays: List<Int>,
    @JvmField val refusals: List<Int>,
    @JvmField val candidates: Set<Uid>,
) {
    fun serialize(): String = JSONObject()
        .put("state", state)
        .put("delays", JSONArray(delays))
        .put("refusals", JSONArray(refusals))
        .put("candidates", JSONArray(candidates.map { JSONObject().put("environment", it.environment.integer).put("value", it.value) }))
        .toString()
}
