/*
 * Describes the errors sent to metrics. Every subclass passes type code 20 and a fixed name, and
 * takes its description from its own fields. additionalObject is built once at construction, so
 * each timestamp marks when the error object was created.
 */
package com.yandex.pay.core.analytics.api.errors

import kotlin.time.Duration
import org.json.JSONObject

/**
 * Ошибки для отправки в метрику
 *
 * Конкретный тип ошибки можно уточнить с помощью функции [toString]
 */
public sealed class RtmError(
    public val type: Int,
    public val name: String,
    public val description: String?,
) {
    /** The error's own fields, sent with it. */
    public abstract val additionalObject: JSONObject

    /**
     * This is null by default; Exception, Network and Transaction override it with their
     * throwable.
     */
    public open val exception: Throwable?
        get() = null

    /**
     * An uncaught or reported exception; [title] describes where it happened.
     */
    public data class Exception(
        val threadName: String?,
        val title: String?,
        val error: Throwable,
    ) : RtmError(20, "Exception", title) {
        /**
         * Exposes the wrapped error, so the base exception property is never null for this type.
         */
        override val exception: Throwable = error

        /**
         * The timestamp is stored as a string of epoch milliseconds. JSONObject.put with a null
         * value leaves the key out, so a null threadName or message is omitted.
         */
        override val additionalObject: JSONObject = JSONObject().apply {
            put("timestamp", System.currentTimeMillis().toString())
            put("thread_name", threadName)
            // canonicalName is null for anonymous or local classes, and the key is then omitted.
            put("exception_name", error.javaClass.canonicalName)
            put("message", error.message)
        }
    }

    public data class Logic(
        val details: String,
    ) : RtmError(20, "Logic", details) {
        override val additionalObject: JSONObject = JSONObject().apply {
            // Unlike the other subclasses, this timestamp is stored as a number rather than a
            // string.
            put("timestamp", System.currentTimeMillis())
        }
    }

    /**
     * The description prefers the code over the message. For requestName "pay", code 500 gives
     * "pay: code=500", while a null code and null message give "pay: details=<no details>".
     */
    public data class Network(
        val requestName: String,
        val requestDuration: Duration,
        val code: Int?,
        val errorMessage: String?,
        val requestId: String?,
        override val exception: Throwable,
    ) : RtmError(
        20,
        "Network",
        "$requestName: " + if (code != null) {
            "code=$code"
        } else {
            "details=${errorMessage ?: "<no details>"}"
        },
    ) {
        override val additionalObject: JSONObject = JSONObject().apply {
            // A null code, requestId or errorMessage leaves its key out of the JSON.
            put("code", code)
            put("request_name", requestName)
            put("request_id", requestId)
            put("error_message", errorMessage)
            put("timestamp", System.currentTimeMillis().toString())
            // The duration is truncated to whole milliseconds, so 1.9 ms is stored as "1".
            put("time_span", requestDuration.inWholeMilliseconds.toString())
            put("exception_name", exception.javaClass.canonicalName)
            put("message", exception.message)
        }
    }

    /**
     * Ошибка для процесса обработки транзакции
     */
    public data class Transaction(
        override val exception: Throwable?,
        val details: String?,
        val additional: Any? = null,
    ) : RtmError(20, "Transaction", details) {
        override val additionalObject: JSONObject = JSONObject().apply {
            put("timestamp", System.currentTimeMillis().toString())
            // The exception fields appear only when a throwable is attached.
            exception?.let {
                put("exception_name", it.javaClass.canonicalName)
                put("message", it.message)
            }
            // additional is stored as given, and a null value omits payload.
            put("payload", additional)
        }
    }

    /**
     * Ошибка от банковского SDK
     */
    public data class BankSdkError(
        val details: String,
        val additionalParams: Map<String, Any?>,
    ) : RtmError(20, "BankSdkError", details) {
        override val additionalObject: JSONObject = JSONObject().apply {
            // Each entry is copied as given, with no timestamp added; a null value omits its key.
            additionalParams.forEach { (key, value) ->
                put(key, value)
            }
        }
    }

    /**
     * Ошибка возникающая во время выполнения preload запроса
     */
    public data class PreloadError(
        val details: String,
    ) : RtmError(20, "PreloadError", details) {
        /**
         * No extra fields are added, so only the name and description describe this error.
         */
        override val additionalObject: JSONObject = JSONObject()
    }
}
