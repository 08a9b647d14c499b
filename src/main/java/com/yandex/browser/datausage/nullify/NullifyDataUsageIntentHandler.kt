/*
 * Handles an intent that turns on data-usage nullification: it logs each stage, unwraps an
 * app-specific scheme wrapper from the URI and, for the "turn-on" authority, reads a non-blank
 * participation id. A new id is stored in common preferences and reported, and each storage
 * observer is told the state is ACTIVE. A repeated id is only reported. In both cases reporting is
 * enabled on the storage.
 */
package com.yandex.browser.datausage.nullify

import android.content.Intent
import android.net.Uri
import androidx.room.util.assertsAreIgnored
import com.galraro.time.canHandleIntent
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.datausage.nullify.data.NullifyDataUsageStorage
import com.yandex.browser.utils.unwrapSpecificAppScheme
import com.yandex.report.ReportManager

/**
 * Обрабатывает [Intent] включения обнуления трафика: сохраняет participation_id из [Uri]
 * и включает отправку данных.
 */
class NullifyDataUsageIntentHandler(val storage: NullifyDataUsageStorage, reporterProvider: zzf) {

    companion object {
        private const val QUERY_PARAM_PARTICIPATION_ID = "participation_id"
    }

    fun handle(intent: Intent?) {
        NullifyExtraLogs.getReporter()?.logEvent("nullify_extra_intent_begin")
        if (!canHandleIntent(intent)) {
            NullifyExtraLogs.getReporter()?.logEvent("nullify_extra_intent_cant_handle", "uri", intent?.data.toString())
            return
        }
        val data = intent?.data ?: return
        // If unwrapping yields nothing, the original data URI is used unchanged.
        val uri = data.unwrapSpecificAppScheme()?.let { Uri.parse(it) } ?: data
        NullifyExtraLogs.getReporter()?.logEvent("nullify_extra_intent_uri_parsed", "uri", uri.toString())
        when (uri.authority) {
            "turn-on" -> {
                // Android's getQueryParameter throws on opaque URIs such as "scheme:turn-on", so
                // those give a null id. Blank values also become null, which skips saving.
                val id = (if (uri.isOpaque) null else uri.getQueryParameter(QUERY_PARAM_PARTICIPATION_ID))
                    ?.ifBlank { null }
                NullifyExtraLogs.getReporter()?.logEvent("nullify_extra_intent_saving_id", "id", id.toString())
                id?.let {
                    // Comparing with the stored id, whose default is null, keeps a resent intent
                    // with the same id from notifying observers again.
                    val idWasReported = CommonPreferences.getStringImpl("nullify_data_usage_id", null) == id
                    if (!idWasReported) {
                        CommonPreferences.setString("nullify_data_usage_id", id)
                        ReportManager.getReporter("main").logEvent("nullify id set", "id", id)
                        for (observer in storage.observable.observableDelegate.observers) {
                            (observer as NullifyDataUsageActivationObservable.Observer)
                                .activeStateChanged(NullifyDataUsageActivationObservable.ActiveState.ACTIVE)
                        }
                    } else {
                        ReportManager.getReporter("main").logEvent("nullify id repeated", "id", id)
                    }
                    // Runs for new and repeated ids alike. The return skips the check that
                    // follows.
                    storage.setReporting(true)
                    return
                }
                // Сообщение проверки; в сборках без проверок ничего не делается
                if (!assertsAreIgnored()) {
                    uri.toString()
                }
            }
            else -> if (!assertsAreIgnored()) {
                uri.host
            }
        }
    }
}
