/*
 * Two JS handlers that take one parsed argument and return nothing to the caller: one puts a
 * string on the system clipboard, the other turns a report request into a custom event for the
 * event reporter.
 */
package com.yandex.iot.general.domain.js.handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.galraro.logging.KLog
import com.yandex.iot.general.domain.js.dto.ReportRequest
import com.yandex.iot.js.AbstractVoidJsHandler
import com.yandex.iot.js.get
import com.yandex.iot.report.domain.CustomJsEvent
import com.yandex.iot.report.domain.EventReporter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

class CopyToClipboardJsHandler(private val context: Context) : AbstractVoidJsHandler(get<String>(), 0) {

    override fun handle(parsed: Any?) {
        val data = parsed as String
        // When the clipboard service lookup returns null the block is skipped and nothing is
        // copied, but the log line below still runs.
        context.getSystemService(ClipboardManager::class.java)?.run {
            val clip = ClipData.newPlainText("", data)
            setPrimaryClip(clip)
        }
        KLog.v { "$data copied to clipboard" }
    }
}

class ReportJsHandler(private val reporter: EventReporter) : AbstractVoidJsHandler(get<ReportRequest>(), 0) {

    override fun handle(parsed: Any?) {
        val data = parsed as ReportRequest
        reporter.report(
            CustomJsEvent(
                data.name,
                Json.encodeToString(JsonObject.serializer(), data.payload)
            )
        )
    }
}
