/*
 * Reads a whole card from JSON. The secondary constructor checks the required log id and states,
 * drops variable declarations of unknown type, and falls back to a constant selector of "none".
 * Each root state passes its div through the parsing environment when it can. The source object is
 * kept and handed back by writeToJSON.
 */
package com.yandex.div2

import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.missingValue
import org.json.JSONObject

/** A div card: its log id, its root states and the variables it declares. */
class DivData(
    @JvmField val logId: String,
    @JvmField val states: List<State>,
    @JvmField val variables: List<DivVariable>?,
    @JvmField val transitionAnimationSelector: Expression<String>,
    private val json: JSONObject,
) : JSONSerializable {
    /**
     * Fails fast: an absent or empty log_id, or a states array that is absent or holds no object
     * entries, throws before any field is set.
     */
    constructor(env: ParsingEnvironment, json: JSONObject) : this(
        json.optString("log_id").ifEmpty { throw missingValue("log_id", json) },
        json.list("states") { State(env, it) }?.takeIf { it.isNotEmpty() } ?: throw missingValue("states", json),
        json.list("variables") { DivVariable.fromJson(it) }?.filterNotNull(),
        json.expression("transition_animation_selector", TO_STRING) ?: TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE,
        json,
    )

    /**
     * Returns the very object the card was read from, not a rebuilt one, so it also holds keys
     * this class ignores.
     */
    override fun writeToJSON(): JSONObject = json

    /** A root state of the card: its id and its element. */
    class State(@JvmField val div: Div, @JvmField val stateId: Long) {
        /**
         * When env is a DivParsingEnvironment, its resolve result is parsed. A null result, or any
         * other environment, parses the raw div object.
         */
        constructor(env: ParsingEnvironment, json: JSONObject) : this(
            Div.fromJson(env, (env as? com.yandex.div.data.DivParsingEnvironment)?.resolve(json.getJSONObject("div"))
                ?: json.getJSONObject("div")),
            json.getLong("state_id"),
        )
    }

    companion object {
        @JvmField
        val TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE = Expression.ConstantExpression("none")

        @JvmStatic
        fun fromJson(env: ParsingEnvironment, json: JSONObject) = DivData(env, json)
    }
}
