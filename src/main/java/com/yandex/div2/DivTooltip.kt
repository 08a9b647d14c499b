package com.yandex.div2

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** A tooltip of an element: what it shows, where and for how long. */
class DivTooltip(env: ParsingEnvironment, json: JSONObject) {
    @JvmField val id: String = json.getString("id")
    @JvmField val div: Div = Div.fromJson(env, json.getJSONObject("div"))
    @JvmField val duration: Expression<Long> = json.expression("duration", 5000L, TO_LONG)
    @JvmField val position: Expression<String> = json.requiredExpression("position", TO_STRING)
}
