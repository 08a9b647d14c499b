/*
 * Holds one click action read from JSON: its url and referer, logging data, an optional menu and a
 * flag that can switch it off. The constructor taking JSON reads every field, with is_enabled
 * defaulting to true, and menu items in turn hold actions of their own, so parsing recurses
 * through them.
 */
package com.yandex.div2

import android.net.Uri
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** What a div element does on a click: a url to handle, with logging data. */
class DivAction(
    override val logId: Expression<String>,
    override val url: Expression<Uri>? = null,
    override val referer: Expression<Uri>? = null,
    override val payload: JSONObject? = null,
    @JvmField val logUrl: Expression<Uri>? = null,
    @JvmField val menuItems: List<MenuItem>? = null,
    override val isEnabled: Expression<Boolean> = Expression.constant(true),
    @JvmField val target: Expression<String>? = null,
) : DivSightAction, JSONSerializable {
    /**
     * Fixed at one for every action, as the value DivSightAction asks for.
     */
    override val logLimit: Expression<Long> = Expression.constant(1L)

    /**
     * log_id is read with requiredExpression and every other key with readers that allow it to be
     * absent.
     */
    constructor(env: ParsingEnvironment, json: JSONObject) : this(
        json.requiredExpression("log_id", TO_STRING),
        json.expression("url", TO_URI),
        json.expression("referer", TO_URI),
        json.optJSONObject("payload"),
        json.expression("log_url", TO_URI),
        json.list("menu_items") { MenuItem(env, it) },
        json.expression("is_enabled", true, TO_BOOLEAN),
        json.expression("target", TO_STRING),
    )

    /**
     * Writes six of the fields; keys whose value is null are left out, since JSONObject.put with
     * null removes the key.
     */
    override fun writeToJSON(): JSONObject = JSONObject()
        .put("log_id", logId.rawValue)
        .put("url", url?.rawValue?.toString())
        .put("referer", referer?.rawValue?.toString())
        .put("payload", payload)
        .put("log_url", logUrl?.rawValue?.toString())
        .put("is_enabled", isEnabled.rawValue)

    /** An item of the menu that an action opens. */
    class MenuItem(
        @JvmField val text: Expression<String>,
        @JvmField val action: DivAction?,
        @JvmField val actions: List<DivAction>?,
    ) {
        // A menu item may carry a single action, a list of actions, both or neither.
        constructor(env: ParsingEnvironment, json: JSONObject) : this(
            json.requiredExpression("text", TO_STRING),
            json.optJSONObject("action")?.let { DivAction(env, it) },
            json.list("actions") { DivAction(env, it) },
        )
    }

    companion object {
        /**
         * The JSON constructor as a function value, for code that takes a parser as an argument.
         */
        @JvmField
        val CREATOR: (ParsingEnvironment, JSONObject) -> DivAction = { env, json -> DivAction(env, json) }

        @JvmStatic
        fun fromJson(env: ParsingEnvironment, json: JSONObject) = DivAction(env, json)
    }
}
