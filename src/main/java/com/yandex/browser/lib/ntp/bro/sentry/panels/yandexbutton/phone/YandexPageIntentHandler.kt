/*
 * Handles yandex-page URIs. When the action query parameter is "open" and the source is
 * "ya_button", it takes the Yandex home page from the search engines setup, optionally rewrites
 * its host, and opens it through the tab page facade. Unlike the translator handler,
 * canHandleIntent checks no feature flag, and any matching URI is reported as handled even when no
 * action applies.
 */
package com.yandex.browser.lib.ntp.bro.sentry.panels.yandexbutton.phone

import android.content.Intent
import android.net.Uri

import com.yandex.android.utils.UriUtils
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.speech.SpeechControllerParamsProvider
import kotlin.jvm.internal.Ref

class YandexPageIntentHandler(
    private val yandexPageOpener: YandexPageOpener
) {
    fun handle(intent: Intent): Boolean {
        if (!canHandleIntent(intent)) {
            return false
        }
        // Once the scheme has matched, the data is non-null, so this block returns true; the final
        // false is reached only when the data is absent.
        intent.data?.run {
            // Any action other than "open" goes to the else branch, and no tab is opened.
            when (UriUtils.getQueryParameterSafe(this, QUERY_PARAMETER_ACTION)) {
                ACTION_OPEN -> {
                    when (UriUtils.getQueryParameterSafe(this, QUERY_PARAMETER_SOURCE)) {
                        SOURCE_YANDEX_BUTTON -> {
                            var uri =
                                yandexPageOpener
                            .searchEnginesController
                            .mEnginesManagerWrapper
                            .yandexHomePage
                            if (ConfigCore.getParam(Features.YANDEX_BUTTON, YARU_IN_RUSSIA, false)) {
                                uri = Uri.parse(uri.toString().replace("yandex.ru", "ya.ru"))
                            }
                            yandexPageOpener
                                .tabPageFacade
                                .openTab(
                                    // Case 2 reads the opener and the Uri from a Ref.
                                    SpeechControllerParamsProvider(
                                        2,
                                        yandexPageOpener,
                                        Ref.ObjectRef<Uri>().also { it.element = uri }
                                    ),
                                    13
                                )
                        }

                        else -> toString()
                    }
                }

                else -> toString()
            }
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        fun canHandleIntent(intent: Intent) = intent.data?.scheme == INTENT_PREFIX

        private const val INTENT_PREFIX = "yandex-page"

        private const val QUERY_PARAMETER_ACTION = "action"
        private const val QUERY_PARAMETER_SOURCE = "source"

        private const val ACTION_OPEN = "open"

        private const val SOURCE_YANDEX_BUTTON = "ya_button"

        private const val YARU_IN_RUSSIA = "yaru_in_russia"
    }
}
