/*
 * Serves as one of three URI handlers chosen by handlerName, with its two other constructor
 * arguments typed Any and cast to whatever that role needs. Scheme registration and handling both
 * switch on the same value, so a handler only receives URIs of the schemes it declared.
 */
package ru.yandex.searchplugin.feedback

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.yandex.alice.io.IOSdkStart
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.uri.handler.UriHandler
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.feedback.intent.FeedbackIntentHelper
import com.yandex.yatagan.Optional
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.smartcamera.SearchAppLinkOpener

// handlerName: 0 handles feedback links, 1 handles active promo links, anything else opens web links
class FeedbackUriHandler(val handlerName: Int, val feedbackSender: Any, val feedbackIntentHelper: Any) :
    UriHandler {

    override fun getSchemes(): Array<String> {
        return when (handlerName) {
            0 -> arrayOf("feedback")
            1 -> arrayOf("active-promo")
            else -> arrayOf("https", "http", "viewport")
        }
    }

    /**
     * Casts per role: 0 needs a SearchAppFeedbackSender and an Optional, 1 a Context and a
     * UiScope, others an Activity and a SearchAppLinkOpener; a mismatch throws ClassCastException.
     */
    override fun handleUri(uri: Uri, bundle: Bundle?): UriHandlerResult {
        when (handlerName) {
            0 -> {
                // The source comes from the bundle only when the optional helper is bound;
                // otherwise the context falls back to 0.
                val feedbackContext = (feedbackIntentHelper as Optional<*>).value?.run {
                    FeedbackIntentHelper.getSource(bundle)
                } ?: 0
                if ("mail" == uri.host) {
                    (feedbackSender as SearchAppFeedbackSender).feedbackHelper.sendFeedback(feedbackContext)
                } else {
                    (feedbackSender as SearchAppFeedbackSender).feedbackHelper.sendFeedback(feedbackContext)
                }
                return UriHandlerResult.HANDLED
            }
            1 -> {
                // The promo launch is not awaited; every active-promo URI is reported as handled
                // in the main activity, whatever its host.
                if (uri.host == "applyAttribution") {
                    (feedbackIntentHelper as UiScope).launch {
                        IOSdkStart.applyActivePromo(uri, feedbackSender as Context)
                    }
                }
                return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY
            }
            else -> return if ((feedbackIntentHelper as SearchAppLinkOpener).openLink(
                    feedbackSender as Activity,
                    uri.toString()
                )
            ) UriHandlerResult.HANDLED else UriHandlerResult.NOT_HANDLED
        }
    }
}
