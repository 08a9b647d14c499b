/*
 * Two sight actions that implement DivSightAction share the log, url, referer, payload, limit and
 * enabled fields, and each adds a duration and a percentage of its own. Each can be built
 * directly, with the defaults of the primary constructor, or from JSON. The JSON constructor reads
 * every key through the shared readers and uses the same defaults for absent keys, so both routes
 * agree. Only log_id is required.
 */
package com.yandex.div2

import android.net.Uri
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** An action that fires once an element has been seen long and wide enough. */
class DivVisibilityAction(
    override val logId: Expression<String>,
    override val url: Expression<Uri>? = null,
    override val referer: Expression<Uri>? = null,
    override val payload: JSONObject? = null,
    @JvmField val logUrl: Expression<Uri>? = null,
    override val logLimit: Expression<Long> = Expression.constant(1L),
    @JvmField val visibilityDuration: Expression<Long> = Expression.constant(800L),
    @JvmField val visibilityPercentage: Expression<Long> = Expression.constant(50L),
    override val isEnabled: Expression<Boolean> = Expression.constant(true),
) : DivSightAction {
    /**
     * Absent url, referer and log_url stay null, and a payload that is not an object reads as
     * null. The defaults match the primary constructor: log limit 1, duration 800, percentage 50,
     * enabled true.
     */
    constructor(env: ParsingEnvironment, json: JSONObject) : this(
        json.requiredExpression("log_id", TO_STRING),
        json.expression("url", TO_URI),
        json.expression("referer", TO_URI),
        json.optJSONObject("payload"),
        json.expression("log_url", TO_URI),
        json.expression("log_limit", 1L, TO_LONG),
        json.expression("visibility_duration", 800L, TO_LONG),
        json.expression("visibility_percentage", 50L, TO_LONG),
        json.expression("is_enabled", true, TO_BOOLEAN),
    )
}

/** An action that fires once an element has left the screen for long enough. */
class DivDisappearAction(
    override val logId: Expression<String>,
    override val url: Expression<Uri>? = null,
    override val referer: Expression<Uri>? = null,
    override val payload: JSONObject? = null,
    @JvmField val logUrl: Expression<Uri>? = null,
    override val logLimit: Expression<Long> = Expression.constant(1L),
    @JvmField val disappearDuration: Expression<Long> = Expression.constant(800L),
    @JvmField val visibilityPercentage: Expression<Long> = Expression.constant(0L),
    override val isEnabled: Expression<Boolean> = Expression.constant(true),
) : DivSightAction {
    /**
     * Read the same way as DivVisibilityAction, except that disappear_duration replaces
     * visibility_duration and the percentage defaults to 0 rather than 50.
     */
    constructor(env: ParsingEnvironment, json: JSONObject) : this(
        json.requiredExpression("log_id", TO_STRING),
        json.expression("url", TO_URI),
        json.expression("referer", TO_URI),
        json.optJSONObject("payload"),
        json.expression("log_url", TO_URI),
        json.expression("log_limit", 1L, TO_LONG),
        json.expression("disappear_duration", 800L, TO_LONG),
        json.expression("visibility_percentage", 0L, TO_LONG),
        json.expression("is_enabled", true, TO_BOOLEAN),
    )
}
