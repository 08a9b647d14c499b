/*
 * Handles intents whose URI scheme is "context-alice". For the "open" authority it reads the
 * scenario, source and text query parameters and passes them to the delegate. Any other scheme
 * returns false, while a matching scheme returns true even when the authority is missing or
 * unknown.
 */
package com.yandex.browser.alice

import android.content.Intent
import android.net.Uri
import com.galraro.slab.SlabHooks
import com.yandex.alice.scenario.PageScenario
import com.yandex.browser.lib.alice.web.AliceWebOpenSource

class ContextAliceIntentHandler(
    val contextAliceDelegate: ContextAliceDelegate,
) {

    fun handle(intent: Intent): Boolean {
        // A null data URI also lands here, because its scheme compares as null.
        if (intent.data?.scheme != TAG) return false

        intent.data?.apply {
            when (this.authority) {
                "open" -> {
                    val scenarioName = this.getQueryParameter("scenario")
                    val scenario = scenarioName?.let {
                        // Only the parameter is uppercased before comparing, so "foo" matches an
                        // entry named FOO. An unmatched name gives null and falls through to
                        // UNKNOWN.
                        PageScenario.entries.firstOrNull { scenario -> scenario.name == it.uppercase() }
                    } ?: run {
                        // An unmatched scenario is only expected when none was given
                        assert(scenarioName.isNullOrEmpty())
                        PageScenario.UNKNOWN
                    }
                    // A source that is absent or empty becomes "unknown".
                    val source = this.getQueryParameter("source")?.let { surceEncoded ->
                        if (surceEncoded.isEmpty()) {
                            "unknown"
                        } else {
                            surceEncoded
                        }
                    } ?: "unknown"
                    // For example, source "widget" gives navSource "alice.widget." followed by the
                    // scenario's report form.
                    val external = AliceWebOpenSource.External(
                        externalSource = source,
                        navSource = "alice.${source}.${SlabHooks.toReportScenario(scenario)}",
                        utmCampaign = SlabHooks.toReportScenario(scenario)
                    )
                    val caption = this.getQueryParameter("text")
                    val url = this.getQueryParameter("url")?.let(Uri::parse)
                    contextAliceDelegate.open(scenario, external, caption)
                }
                null -> Unit
                else -> assert(false)
            }
        }

        return true
    }

    private companion object {

        /**
         * Used as the URI scheme that handle checks, not as a log tag.
         */
        const val TAG = "context-alice"
    }
}
