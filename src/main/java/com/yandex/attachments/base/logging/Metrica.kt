/*
 * Sends attachment-editor analytics events to a dedicated AppMetrica reporter. The init block
 * activates the reporter for the application context with a session timeout of 120, turns on SDK
 * logs only when Log.isEnabled() is true, and stores the reporter in appMetrica. Each report
 * method builds an event name plus a map of parameters, turning most numbers into strings, and
 * calls reportEvent on appMetrica. Every call goes through a safe call, so while appMetrica is
 * null the report is skipped without error.
 */
package com.yandex.attachments.base.logging

import android.content.Context
import android.graphics.Rect

import com.yandex.android.common.logger.Log

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.ReporterConfig
import io.appmetrica.analytics.impl.Ok

class Metrica(context: Context) {
    /**
     * Assigned only in the init block, but as a public var other code can replace it or set it to
     * null, which turns every report method into a no-op.
     */
    @JvmField
    var appMetrica: Ok?

    fun reportTextEditExit(textAdded: Boolean, textLength: Int,
                           lineCount: Int, color: String?,
                           textAlign: String?, textSize: Float, isBackground: Boolean) {
        appMetrica?.reportEvent(
            "media edit text exit",
            mapOf(
                "text added" to textAdded.toString(),
                "text length" to textLength.toString(),
                "line count" to lineCount.toString(),

                if (isBackground) "background color" to color
                else "text color" to color,

                "text align" to textAlign,
                "text size" to textSize.toString()
            ))
    }

    fun reportViewerOpened(fileIndex: Int, selectedCount: Int, source: String?) {
            appMetrica?.reportEvent(
                    "viewer opened",
                    mapOf(
                            "file index" to fileIndex.toString(),
                            "selected count" to selectedCount.toString(),
                            "source" to source))
    }

    fun reportFileSelected(totalSelected: Int, source: String?, extension: String?, selected: Boolean) {
            appMetrica?.reportEvent(
                    "file selected",
                    mapOf(
                            "selected" to (if (selected) "true" else "false"),
                            "source" to source,
                            "total selected" to totalSelected.toString(),
                            "extension" to extension
                    ))
    }

    fun reportEditorOpened(filesSelected: Int, filesEdited: String?) {
        appMetrica?.reportEvent(
            "editor opened",
            mapOf(
                    "files selected" to filesSelected.toString(),
                    "files edited" to filesEdited))
    }

    fun reportCropChanged(originalWidth: Int, originalHeight: Int, rect: Rect?) {
        appMetrica?.reportEvent(
            "crop changed",
            mapOf(
                    "original width" to originalWidth,
                    "original height" to originalHeight,
                    "crop x" to rect?.left,
                    "crop y" to rect?.top,
                    "crop width" to rect?.width(),
                    "crop height" to rect?.height()))
    }

    fun reportExport(count: Int, state: String?, extensions: ArrayList<String>) {
            appMetrica?.reportEvent(
                    "export",
                    mapOf(
                            "state" to state,
                            "count" to count.toString(),
                            "extensions" to extensions.joinToString(",")
                    ))
    }


    init {
        val configBuilder = ReporterConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY").withSessionTimeout(120)
        if (Log.isEnabled()) {
            configBuilder.withLogs()
        }
        // Activation has to happen before the getReporter call below, which uses the same key;
        // both calls use the application context rather than the context passed in.
        AppMetrica.activateReporter(context.applicationContext, configBuilder.build())
        appMetrica = AppMetricaYandex.getReporter(context.applicationContext, "YOUR_APPMETRICA_API_KEY") as Ok
    }
}
