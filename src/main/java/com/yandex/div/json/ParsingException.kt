/*
 * Lists why reading div JSON can fail and builds the exception for the common reasons. Each
 * builder puts the key, and where it has one the offending value, in the message. Each also keeps
 * the whole JSON object as source and its string form as jsonSummary.
 */
package com.yandex.div.json

/** Why a value of div JSON could not be read. */
enum class ParsingExceptionReason {
    MISSING_VALUE,
    INVALID_VALUE,
    TYPE_MISMATCH,
    DEPENDENCY_FAILED,
    MISSING_VARIABLE,
    MISSING_TEMPLATE,
    INVALID_JSON,
}

/** A failure to read div JSON, with the reason and the JSON that was being read. */
open class ParsingException @JvmOverloads constructor(
    val reason: ParsingExceptionReason,
    message: String,
    cause: Throwable? = null,
    val source: Any? = null,
    val jsonSummary: String? = null,
) : RuntimeException(message, cause)

/**
 * JsonParsers.read throws this when a key is absent or holds JSON null.
 */
fun missingValue(key: String, json: org.json.JSONObject) = ParsingException(
    ParsingExceptionReason.MISSING_VALUE, "Value for key '$key' is missing", source = json, jsonSummary = json.toString(),
)

fun invalidValue(json: org.json.JSONObject, key: String, value: Any?, cause: Throwable? = null) = ParsingException(
    ParsingExceptionReason.INVALID_VALUE, "Value '$value' for key '$key' is not valid", cause, json, json.toString(),
)

/**
 * The message names the runtime class of the value; a null value shows as null.
 */
fun typeMismatch(json: org.json.JSONObject, key: String, value: Any?) = ParsingException(
    ParsingExceptionReason.TYPE_MISMATCH, "Value for key '$key' has wrong type ${value?.javaClass?.name}", source = json,
    jsonSummary = json.toString(),
)

/**
 * Wraps the failure of a nested value, so the outer key is reported with the inner exception as
 * its cause.
 */
fun dependencyFailed(json: org.json.JSONObject, key: String, cause: ParsingException) = ParsingException(
    ParsingExceptionReason.DEPENDENCY_FAILED, "Value for key '$key' is failed to create", cause, json, json.toString(),
)
