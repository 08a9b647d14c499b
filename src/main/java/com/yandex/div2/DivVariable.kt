/*
 * Reads the variables a card declares into one wrapper class per value type. Each wrapper holds a
 * typed declaration with a name and a value expression. fromJson picks the wrapper from the "type"
 * key and reads "value" with the matching converter. The wrappers expose the name and the
 * declaration through the shared abstract members, so callers can handle every variable alike.
 */
package com.yandex.div2

import com.yandex.div.json.expressions.Expression
import org.json.JSONObject

/** A variable that a card declares, with its initial value. */
sealed class DivVariable {
    abstract val name: String

    /** The declaration of the variable's own type. */
    abstract fun value(): Any

    /**
     * Each wrapper forwards name to its declaration and returns that declaration from value().
     * Inside this class, Number names the nested wrapper, not kotlin.Number.
     */
    class Str(@JvmField val value: StrVariable) : DivVariable() { override val name get() = value.name; override fun value() = value }
    class Integer(@JvmField val value: IntegerVariable) : DivVariable() { override val name get() = value.name; override fun value() = value }
    class Number(@JvmField val value: NumberVariable) : DivVariable() { override val name get() = value.name; override fun value() = value }
    class Bool(@JvmField val value: BoolVariable) : DivVariable() { override val name get() = value.name; override fun value() = value }
    class Color(@JvmField val value: ColorVariable) : DivVariable() { override val name get() = value.name; override fun value() = value }
    class Url(@JvmField val value: UrlVariable) : DivVariable() { override val name get() = value.name; override fun value() = value }

    companion object {
        /** Reads a declaration by its "type"; an unknown type gives null. */
        @JvmStatic
        fun fromJson(json: JSONObject): DivVariable? {
            // Read before the type check, so a declaration without a name throws even when its
            // type is unknown.
            val name = json.getString("name")
            // An absent or unknown type gives null, which DivData then drops; a known type with no
            // value throws. Example: {"name":"n","type":"boolean","value":1} gives a Bool whose
            // value is a constant true.
            return when (json.optString("type")) {
                "string" -> Str(StrVariable(name, json.requiredExpression("value", TO_STRING)))
                "integer" -> Integer(IntegerVariable(name, json.requiredExpression("value", TO_LONG)))
                "number" -> Number(NumberVariable(name, json.requiredExpression("value", TO_DOUBLE)))
                "boolean" -> Bool(BoolVariable(name, json.requiredExpression("value", TO_BOOLEAN)))
                "color" -> Color(ColorVariable(name, json.requiredExpression("value", TO_COLOR)))
                "url" -> Url(UrlVariable(name, json.requiredExpression("value", TO_URI)))
                else -> null
            }
        }
    }
}

/**
 * The typed declarations that the wrappers hold, one per value type and each with its matching
 * expression type.
 */
class StrVariable(@JvmField val name: String, @JvmField val value: Expression<String>)
class IntegerVariable(@JvmField val name: String, @JvmField val value: Expression<Long>)
class NumberVariable(@JvmField val name: String, @JvmField val value: Expression<Double>)
class BoolVariable(@JvmField val name: String, @JvmField val value: Expression<Boolean>)
class ColorVariable(@JvmField val name: String, @JvmField val value: Expression<Int>)
class UrlVariable(@JvmField val name: String, @JvmField val value: Expression<android.net.Uri>)
