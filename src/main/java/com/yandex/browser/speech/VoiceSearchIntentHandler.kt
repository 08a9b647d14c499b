/*
 * Turns a voice-search deep link into an open voice search window and logs the microphone tap with
 * its source. It returns true when it took the intent and false otherwise.
 */
package com.yandex.browser.speech

import android.content.Intent
import android.net.Uri
import com.yandex.android.utils.UriUtils
import com.yandex.browser.config.Features
import com.yandex.browser.report.VoiceSearchReportManagerImpl
import com.yandex.report.ReportManager

class VoiceSearchIntentHandler(
        voiceSearchController: VoiceSearchControllerProxy,
        val baseVoiceSearchController: BaseVoiceSearchController,
        val voiceSearchReportManager: VoiceSearchReportManagerImpl
) {
    val voiceSearchController: VoiceSearchController = voiceSearchController

    /**
     * Check if intent has voice-search scheme and correct action and open Voice Search Window
     */
    fun handle(intent: Intent?): Boolean {
        val data: Uri? = intent?.data
        // A null intent or URI gives a null scheme, so it is rejected just like another scheme or
        // an action other than open.
        if ("voice-search" != data?.scheme || "open" != UriUtils.getQueryParameterSafe(data, "action")) {
            return false
        }

        val source: String = UriUtils.getQueryParameterSafe(data, "source") ?: "deeplink"
        val forceVoiceSearch: Boolean = UriUtils.getBooleanQueryParameterSafe(data, "force_voice_search")

        voiceSearchReportManager.logMicrophoneTap(source)

        // A missing source becomes deeplink and so maps to 6; only active omni new and topbar map
        // to 5.
        val requestCode: Int = when (source) {
            "active omni new", "topbar" -> 5
            else -> 6
        }

        // The forced path needs force_voice_search plus either of the two features, and it always
        // passes 1 to the base controller instead of the computed code.
        if ((Features.VOICE_SEARCH_2024.isEnabled || Features.MODERN_VOICE_SEARCH.isEnabled) && forceVoiceSearch) {
            if (Features.VOICE_SEARCH_2024.isDisabled) {
                ReportManager.getReporter("main")
                    .logEvent("force voice search requested")
            }
            baseVoiceSearchController.openVoiceSearch(1)
        } else {
            voiceSearchController.openVoiceSearch(requestCode)
        }
        return true
    }

}
