package com.yandex.div2

import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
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
    /** The non-fatal errors logged while the card was read; they were also handed to the logger. */
    @JvmField val parsingErrors: List<Exception>? = null,
) : JSONSerializable {
    constructor(env: ParsingEnvironment, json: JSONObject) : this(ErrorCollectingEnvironment(env), json)

    private constructor(env: ErrorCollectingEnvironment, json: JSONObject) : this(
        json.optString("log_id").ifEmpty { throw missingValue("log_id", json) },
        json.list("states") { State(env, it) }?.takeIf { it.isNotEmpty() } ?: throw missingValue("states", json),
        json.list("variables") { DivVariable.fromJson(it) }?.filterNotNull(),
        json.expression("transition_animation_selector", TO_STRING) ?: TRANSITION_ANIMATION_SELECTOR_DEFAULT_VALUE,
        json,
        env.errors,
    )

    override fun writeToJSON(): JSONObject = json

    /** A root state of the card: its id and its element. */
    class State(@JvmField val div: Div, @JvmField val stateId: Long) {
        constructor(env: ParsingEnvironment, json: JSONObject) : this(
            Div.fromJson(env, env.templates()?.resolve(json.getJSONObject("div")) ?: json.getJSONObject("div")),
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

/** Hands each error logged while a card is read to [env]'s logger and keeps it for the card. */
private class ErrorCollectingEnvironment(val env: ParsingEnvironment) : ParsingEnvironment {
    val errors = ArrayList<Exception>()

    override val logger = object : ParsingErrorLogger {
        override fun logError(e: Exception) {
            errors.add(e)
            env.logger.logError(e)
        }

        override fun logTemplateError(e: Exception, templateId: String) {
            errors.add(e)
            env.logger.logTemplateError(e, templateId)
        }
    }
}

/** The environment holding the card's templates, if any. */
private fun ParsingEnvironment.templates(): DivParsingEnvironment? = when (this) {
    is DivParsingEnvironment -> this
    is ErrorCollectingEnvironment -> env.templates()
    else -> null
}
