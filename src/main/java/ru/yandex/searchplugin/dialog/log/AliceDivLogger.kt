/*
 * Reports div card clicks and shows to an AppMetrica reporter, adding the request id of the card's
 * originating request, and forwards each Div2 event to an external logger. The constructor used
 * sets classId and decides what the two untyped fields hold, so every method branches on classId
 * and casts to match. Legacy DivView clicks are reported but not forwarded.
 */
package ru.yandex.searchplugin.dialog.log

import android.app.Application
import android.view.View
import com.yandex.alice.storage.DialogCache
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.div.core.Div2Logger
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.legacy.DivLogger
import com.yandex.div.legacy.view.DivView
import com.yandex.div2.DivAction
import com.yandex.div2.DivVisibilityAction
import com.yandex.yatagan.Lazy
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.IReporter

class AliceDivLogger : DivLogger, Div2Logger {

    // 0: dialog card logger, any other value: cloud second screen logger
    val classId: Int
    /**
     * Receives every Div2 click and shown event after this class has reported it, in both modes.
     */
    val externalLogger: Div2Logger
    /**
     * Holds an IReporter in dialog mode but a Lazy of the cloud second screen controller in the
     * other mode, so each use casts according to classId.
     */
    val metricaReporter: Any
    /**
     * Holds a DialogCache in dialog mode but a kotlin lazy IReporter in the other mode.
     */
    val dialogCache: Any

    constructor(
        externalLogger: Div2Logger,
        metricaReporter: IReporter,
        dialogCache: DialogCache
    ) {
        this.classId = 0
        this.externalLogger = externalLogger
        this.metricaReporter = metricaReporter
        this.dialogCache = dialogCache
    }

    constructor(
        application: Application,
        externalLogger: Div2Logger,
        metricaReporter: Lazy<*>
    ) {
        this.classId = 1
        this.externalLogger = externalLogger
        this.metricaReporter = metricaReporter
        // The reporter is fetched from AppMetrica on first use, not at construction.
        this.dialogCache = lazy { AppMetrica.getReporter(application, "<appmetrica-api-key>") }
    }

    override fun logClick(view: DivView, id: String) {
        when (classId) {
            0 -> {
                val data = view.divData ?: return
                val dialogCache = this.dialogCache as DialogCache
                // Finds the dialog item whose legacy div content equals this card; with no match
                // the event is still sent with a null request_id.
                val item = dialogCache.dialogItems.find { it.card.divContent?.mDivData == data }
                val requestId = item?.requestId
                val metricaReporter = this.metricaReporter as IReporter
                metricaReporter.reportEvent(
                    "ALICE_DIV_CLICK",
                    mapOf(
                        "request_id" to requestId,
                        "id" to id
                    )
                )
            }
            else -> {
                val data = view.divData ?: return
                val aliceCloudSecondViewController =
                    (this.metricaReporter as Lazy<*>).get() as AliceCloudSecondViewController
                val requestIdCache = aliceCloudSecondViewController.controller.divRequestIdCache
                // Legacy cards are keyed in legacyRequestIdMap and Div2 cards in requestIdMap; an
                // unknown card yields a null request id.
                val requestId = requestIdCache.legacyRequestIdMap[data] as String?
                ((this.dialogCache as kotlin.Lazy<*>).value as IReporter)
                    .reportEvent("ALICE_CLOUD_2_DIV_CLICK", mapOf("request_id" to requestId, "id" to id))
            }
        }
    }

    /**
     * Precondition: only usable when classId is not 0, since metricaReporter is cast to Lazy here.
     */
    fun createParams(divData: com.yandex.div2.DivData, id: String): Map<String, Any?> {
        val aliceCloudViewController = (metricaReporter as Lazy<*>).get() as AliceCloudSecondViewController
        val requestIdCache = aliceCloudViewController.controller.divRequestIdCache
        val requestId = requestIdCache.requestIdMap[divData] as String?
        return mapOf(
            "request_id" to requestId,
            "card_id" to divData.logId,
            "id" to id
        )
    }

    override fun logClick(
        view: Div2View,
        resolver: ExpressionResolver,
        tag: View,
        action: DivAction
    ) {
        // Cloud mode reports through the lazy reporter, then forwards and returns so the dialog
        // branch below does not run.
        if (classId != 0) {
            val divData = view.divData
            if (divData != null) {
                val id = action.logId.evaluate(resolver)
                ((this.dialogCache as kotlin.Lazy<*>).value as IReporter).reportEvent(
                    "ALICE_CLOUD_2_DIV2_CLICK",
                    createParams(divData, id)
                )
            }
            // Forwarding happens even when the view has no div data.
            externalLogger.logClick(view, resolver, tag, action)
            return
        }
        val id = action.logId.evaluate(resolver)
        val data = view.divData
        if (data != null) {
            // Referer and payload are cut to 8000 characters, so a 9000-character payload is sent
            // as its first 8000.
            val referer = action.referer?.rawValue?.toString()?.let {
                if (it.length > 8000) it.substring(0, 8000) else it
            }
            val payload = action.payload?.toString()?.let {
                if (it.length > 8000) it.substring(0, 8000) else it
            }
            val item = (dialogCache as DialogCache).findItem(data)
            val requestId = item?.requestId
            val params = mutableMapOf<String, Any?>(
                "request_id" to requestId,
                "card_id" to data.logId,
                "id" to action.logId.evaluate(resolver)
            )
            // Keys are added only when present, so an absent referer or payload is left out of the
            // event.
            referer?.let { params["referer"] = it }
            payload?.let { params["payload"] = it }
            (metricaReporter as IReporter).reportEvent("ALICE_DIV2_CLICK", params)
        }
        externalLogger.logClick(view, resolver, tag, action)
    }

    override fun logViewShown(
        view: Div2View,
        resolver: ExpressionResolver,
        tag: View,
        action: DivVisibilityAction
    ) {
        if (classId != 0) {
            val divData = view.divData
            if (divData != null) {
                val id = action.logId.evaluate(resolver)
                ((this.dialogCache as kotlin.Lazy<*>).value as IReporter).reportEvent(
                    "ALICE_CLOUD_2_DIV2_SHOWN",
                    createParams(divData, id)
                )
            }
            externalLogger.logViewShown(view, resolver, tag, action)
            return
        }
        val id = action.logId.evaluate(resolver)
        val data = view.divData
        if (data != null) {
            // findItem resolves the dialog item for this card; no item means request_id is sent as
            // null.
            val item = (dialogCache as DialogCache).findItem(data)
            val requestId = item?.requestId
            (metricaReporter as IReporter).reportEvent(
                "ALICE_DIV2_SHOWN",
                mapOf(
                    "request_id" to requestId,
                    "card_id" to data.logId,
                    "id" to id
                )
            )
        }
        // As with clicks, the external logger is called whether or not an event was reported.
        externalLogger.logViewShown(view, resolver, tag, action)
    }
}
