/*
 * Handles view intents whose data URI uses the "neurosummarizer" scheme, but only while the
 * NEURO_SUMMARIZER feature is enabled. For the "open" authority it reads the feature's "url"
 * config parameter and opens it in a tab, through the opener's reporter cast to TabPageFacade.
 * canHandle runs the same scheme check without acting on the intent.
 */
package com.yandex.browser.neurosummarizer

import android.content.Intent
import android.net.Uri

import androidx.room.util.DBUtilApp

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.PhoneFeature
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.lib.ntp.TabPageFacade

class NeuroSummarizerIntentHandler(
    val summarizerOpener: SplitInstallReporter,
) {

    /**
     * Returns false when the feature is off, the scheme differs, or the URI or its authority is
     * null. Otherwise it returns true, whatever the authority.
     */
    fun handle(intent: Intent): Boolean {
        val feature: PhoneFeature = Features.NEURO_SUMMARIZER
        val isSummarizerIntent =
            feature.isEnabled && intent.data?.scheme == "neurosummarizer"
        if (!isSummarizerIntent) {
            return false
        }
        val uri = intent.data ?: return false
        val authority = uri.authority ?: return false
        when (authority) {
            "open" -> {
                uri.getQueryParameter("from")
                // If the parameter is missing, the default "" is parsed into an empty Uri, and
                // that Uri is still passed to openTab.
                val prefsPageUrl = ConfigCore.getParam(feature, "url", "")
                val pageUri = Uri.parse(prefsPageUrl)

                (summarizerOpener.reporter as TabPageFacade).openTab(pageUri)
            }
            else -> {
                DBUtilApp.assertsAreIgnored()
            }
        }
        return true
    }

    companion object {
        @JvmStatic
        fun canHandle(intent: Intent): Boolean =
            Features.NEURO_SUMMARIZER.isEnabled && intent.data?.scheme == "neurosummarizer"
    }
}
