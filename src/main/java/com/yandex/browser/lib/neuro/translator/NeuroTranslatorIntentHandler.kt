/*
 * Handles intents whose URI scheme is neurotranslator, and only while the neuro translator feature
 * is enabled. For the authority "open" it opens a tab at the URL taken from the feature's "url"
 * config parameter; any other authority still counts as handled.
 */
package com.yandex.browser.lib.neuro.translator

import android.content.Intent
import android.net.Uri

import androidx.room.util.DBUtilApp

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.sync.TabSyncerReporter

class NeuroTranslatorIntentHandler(
    private val translatorOpener: TabSyncerReporter
) {
    fun handle(intent: Intent): Boolean {
        if (!canHandle(intent)) {
            return false
        }

        // Returns false, meaning not handled, when the intent has no data or the URI has no
        // authority.
        val uri = intent.getData() ?: return false
        when (uri.getAuthority() ?: return false) {
            ACTION_OPEN -> {
                // The source parameter is read but not used further.
                uri.getQueryParameter(QUERY_PARAMETER_FROM)
                (translatorOpener.executorsProvider as TabPageFacade).openTab(
                    Uri.parse(
                        ConfigCore.getParam(Features.NEURO_TRANSLATOR_FEATURE, URL, "")
                    )
                )
            }

            else ->
                DBUtilApp.assertsAreIgnored()
        }
        // Reached both for "open" and for any unknown authority, so the caller treats both as
        // consumed.
        return true
    }

    companion object {
        private val INTENT_PREFIX = "neurotranslator"

        @JvmStatic
        fun canHandle(intent: Intent): Boolean {
            // The feature flag is checked first, so while it is off no neurotranslator URI is
            // claimed.
            if (!Features.NEURO_TRANSLATOR_FEATURE.isEnabled) return false

            return intent.getData()?.scheme == INTENT_PREFIX
        }

        private const val ACTION_OPEN = "open"
        private const val QUERY_PARAMETER_FROM = "from"
        private const val URL = "url"
    }
}
