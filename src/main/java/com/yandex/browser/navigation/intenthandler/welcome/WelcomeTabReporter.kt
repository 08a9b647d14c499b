/*
 * Sends events to the main reporter that say why a welcome tab was not shown or not scheduled,
 * with one static helper per source: parameter, server queue and morda config. Each helper builds
 * a ReportEventBuilder, adds the url, the reason and fields specific to its source, and sends the
 * event at once.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.report.ReportManager
import ru.yandex.searchplugin.welcome.WelcomePromoConfig
import ru.yandex.searchplugin.welcome.WelcomeUtils

class WelcomeTabReporter(val promoStateController: PromoStateController) {

    companion object {
        @JvmStatic
        fun logNotShownFromParam(url: String, reason: String) {
            ReportEventBuilder(ReportManager.getReporter("main"), "welcome tab from param not shown").also {
                it.addParameter("url", url)
                it.addParameter("reason", reason)
            }.send()
        }

        @JvmStatic
        fun logNotShownFromServer(url: String, info: String, reason: String) {
            ReportEventBuilder(
                ReportManager.getReporter("main"),
                "welcome tab from server not shown"
            ).also {
                it.addParameter("url", url)
                it.addParameter("exp info", info)
                it.addParameter("reason", reason)
            }.send()
        }

        @JvmStatic
        fun logNotScheduledFromServer(url: String, info: String, reason: String) {
            ReportEventBuilder(
                ReportManager.getReporter("main"),
                "welcome tab from server not scheduled"
            ).also {
                it.addParameter("url", url)
                it.addParameter("exp info", info)
                it.addParameter("reason", reason)
            }.send()
        }

        /**
         * Reports the normalized url, the reason, every layout id joined with semicolons (ids a
         * and b give "a;b", and no layouts give an empty string) and the uiMode; details is added
         * only when it is not null.
         */
        @JvmStatic
        fun logNotShownFromMorda(
            config: WelcomePromoConfig,
            reason: String,
            details: String?
        ) {
            ReportEventBuilder(ReportManager.getReporter("main"), "welcome tab from morda not shown").also {
                it.addParameter("url", WelcomeUtils.normalizeUrl(config.url))
                it.addParameter("reason", reason)
                it.addParameter("card_id", config.layouts.joinToString(separator = ";") { item -> item.id })
                it.addParameter("ui_mode", config.uiMode)
                details?.let { details -> it.addParameter("details", details) }
            }.send()
        }
    }
}
