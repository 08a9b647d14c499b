/*
 * Reads typed fields from div JSON. It takes the raw value with optSafe, runs it through convert
 * with a caller-given converter and validator, and turns every failure into a ParsingException.
 * read and readList let that exception escape; the optional readers log it and return null. A
 * string that may be an expression is not converted at once. It is wrapped as a mutable expression
 * that applies the same converter and validator to each evaluated value.
 */
package com.yandex.div.internal.parser

import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.ConstantExpressionList
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.json.expressions.MutableExpressionList
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import com.yandex.div.json.typeMismatch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Reads fields of div JSON: each raw value is converted, then validated. A required field that
 * fails throws; an optional one logs the error and reads as null.
 */
object JsonParser {
    /**
     * This converter passes the raw value through unchanged.
     */
    @JvmField
    val AS_IS: (Any) -> Any = { it }

    @JvmField
    val ALWAYS_VALID: ValueValidator<Any> = ValueValidator { true }

    @JvmField
    val ALWAYS_VALID_LIST: ListValidator<Any> = ListValidator { true }

    /** The raw value of [key], or null when absent or JSON null. */
    @JvmStatic
    fun optSafe(key: String, json: JSONObject): Any? = json.opt(key)?.takeUnless { it == JSONObject.NULL }

    @JvmStatic
    fun <R, T : Any> read(json: JSONObject, key: String, converter: (R) -> T?, validator: ValueValidator<T>): T {
        // A missing key and an explicit JSON null both count as missing.
        val raw = optSafe(key, json) ?: throw missingValue(key, json)
        return convert(json, key, raw, converter, validator)
    }

    @JvmStatic
    fun <R, T : Any> readOptional(
        json: JSONObject,
        key: String,
        converter: (R) -> T?,
        validator: ValueValidator<T>,
        logger: ParsingErrorLogger,
    ): T? {
        // For an optional field, absence is not an error, so nothing is logged.
        val raw = optSafe(key, json) ?: return null
        return try {
            convert(json, key, raw, converter, validator)
        } catch (e: ParsingException) {
            logger.logError(e)
            null
        }
    }

    @JvmStatic
    fun <T : Any> readOptional(
        json: JSONObject,
        key: String,
        creator: (ParsingEnvironment, JSONObject) -> T,
        logger: ParsingErrorLogger,
        env: ParsingEnvironment,
    ): T? {
        val raw = optSafe(key, json) ?: return null
        // A value that isn't an object is logged as a type mismatch and read as null. Errors
        // raised by creator are also logged.
        if (raw !is JSONObject) {
            logger.logError(typeMismatch(json, key, raw))
            return null
        }
        return try {
            creator(env, raw)
        } catch (e: ParsingException) {
            logger.logError(e)
            null
        }
    }

    @JvmStatic
    fun <T : Any> readList(
        json: JSONObject,
        key: String,
        creator: (ParsingEnvironment, JSONObject) -> T,
        validator: ListValidator<T>,
        logger: ParsingErrorLogger,
        env: ParsingEnvironment,
    ): List<T> {
        val array = optSafe(key, json) ?: throw missingValue(key, json)
        if (array !is JSONArray) throw typeMismatch(json, key, array)
        // Items that aren't objects, or whose creator throws ParsingException, are dropped. The
        // validator sees only the surviving items, so the list can be shorter than the array.
        val list = items(array, creator, logger, env)
        if (!validator.isValid(list)) throw invalidValue(json, key, list)
        return list
    }

    @JvmStatic
    fun <T : Any> readOptionalList(
        json: JSONObject,
        key: String,
        creator: (ParsingEnvironment, JSONObject) -> T,
        validator: ListValidator<T>,
        logger: ParsingErrorLogger,
        env: ParsingEnvironment,
    ): List<T>? = try {
        // Absence gives null without logging. Any ParsingException from readList, including a
        // failed list validator, is logged and also gives null.
        if (optSafe(key, json) == null) null else readList(json, key, creator, validator, logger, env)
    } catch (e: ParsingException) {
        logger.logError(e)
        null
    }

    @JvmStatic
    fun <R, T : Any> readOptionalExpression(
        json: JSONObject,
        key: String,
        converter: (R) -> T?,
        validator: ValueValidator<T>,
        logger: ParsingErrorLogger,
        typeHelper: TypeHelper<T>,
    ): Expression<T>? {
        val raw = optSafe(key, json) ?: return null
        // A possible expression is deferred: conversion and validation run later on each evaluated
        // value, so their errors surface then, not here.
        if (Expression.mayBeExpression(raw)) {
            return Expression.MutableExpression<R, T>(key, raw as String) { value ->
                convert(json, key, value as Any, converter, validator)
            }
        }
        return try {
            Expression.constant(convert(json, key, raw, converter, validator))
        } catch (e: ParsingException) {
            logger.logError(e)
            null
        }
    }

    @JvmStatic
    fun <R, T : Any> readOptionalExpressionList(
        json: JSONObject,
        key: String,
        converter: (R) -> T?,
        listValidator: ListValidator<T>,
        itemValidator: ValueValidator<T>,
        logger: ParsingErrorLogger,
        env: ParsingEnvironment,
        typeHelper: TypeHelper<T>,
    ): ExpressionList<T>? {
        // A value that isn't an array reads as null without logging.
        val array = optSafe(key, json) as? JSONArray ?: return null
        return try {
            val items = (0 until array.length()).map { index ->
                val raw = array.get(index)
                if (Expression.mayBeExpression(raw)) {
                    Expression.MutableExpression<R, T>(key, raw as String) { value ->
                        convert(json, key, value as Any, converter, itemValidator)
                    }
                } else {
                    Expression.constant(convert(json, key, raw, converter, itemValidator))
                }
            }
            // listValidator runs only when every item is constant; for example, ["a", "b"] becomes
            // a ConstantExpressionList. A single expression item makes the whole list mutable and
            // skips that check.
            if (items.all { it is Expression.ConstantExpression<*> }) {
                val values = items.map { (it as Expression.ConstantExpression<T>).value }
                if (!listValidator.isValid(values)) throw invalidValue(json, key, values)
                ConstantExpressionList(values)
            } else {
                MutableExpressionList(key, items)
            }
        } catch (e: ParsingException) {
            logger.logError(e)
            null
        }
    }

    /**
     * Entries that aren't JSON objects are skipped without logging. Creator failures are logged,
     * and those items are dropped too.
     */
    private fun <T : Any> items(
        array: JSONArray,
        creator: (ParsingEnvironment, JSONObject) -> T,
        logger: ParsingErrorLogger,
        env: ParsingEnvironment,
    ): List<T> = (0 until array.length()).mapNotNull { index ->
        val item = array.optJSONObject(index) ?: return@mapNotNull null
        try {
            creator(env, item)
        } catch (e: ParsingException) {
            logger.logError(e)
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <R, T : Any> convert(json: JSONObject, key: String, raw: Any, converter: (R) -> T?, validator: ValueValidator<T>): T {
        val value = try {
            // The cast to R is unchecked and can't fail here. A wrong type shows up as a
            // ClassCastException inside the converter, such as a String given to NUMBER_TO_INT,
            // and is reported as a type mismatch.
            converter(raw as R)
        } catch (e: ClassCastException) {
            throw typeMismatch(json, key, raw)
        } catch (e: Exception) {
            // Any other converter exception becomes an invalid value with its cause attached. A
            // null result counts as a type mismatch.
            throw invalidValue(json, key, raw, e)
        } ?: throw typeMismatch(json, key, raw)
        // The validator checks the converted value, but the error reports the raw one.
        if (!validator.isValid(value)) throw invalidValue(json, key, raw)
        return value
    }
}
