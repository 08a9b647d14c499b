package ru.yandex.searchplugin.assistant

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.yandex.browser.uri.handler.UriHandlerManager
import com.yandex.browser.uri.handler.UriHandlerResult
import ru.yandex.searchplugin.marketpopup.MarketPopupHttpUriHandler

/**
 * AssistantJobTask posts it to the UI thread for a redirect to the market popup's uri handler (kind
 * 26). Moved, body unchanged, out of flex.engine.DocumentEngine$$ExternalSyntheticLambda10.
 */
@Suppress("UNCHECKED_CAST")
class `AssistantJobTask$Runnable`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
) : Runnable {
    override fun run() {
        val uriHandler = `f$0` as MarketPopupHttpUriHandler
        val activity = `f$1` as Activity
        val uri = `f$2` as Uri
        val uriHandlerManager = uriHandler.uriHandlerManager
        val marketPopupActivityDelegate = uriHandler.marketPopupActivityDelegate
        // If no handler takes the uri, the fallback url is opened in an external browser
        // and the popup closes. Otherwise only the progress view is removed. Either way a
        // destroyed activity is not touched.
        if ((uriHandlerManager.get() as UriHandlerManager).handleNavigationWithResult(activity, uri, 35)
            == UriHandlerResult.NOT_HANDLED
        ) {
            uriHandler.marketPopupLogger.logAdSdkUrlNotHandled(uri.toString())
            val popupActivity = marketPopupActivityDelegate.marketPopupActivity
            if (!popupActivity.isDestroyed) {
                popupActivity.tryOpenFallbackUrlInExternalBrowser(popupActivity.fallbackUrl)
                popupActivity.finish()
            }
        } else {
            val popupActivity = marketPopupActivityDelegate.marketPopupActivity
            if (!popupActivity.isDestroyed) {
                val parent = (popupActivity.progressView as View).parent as ViewGroup?
                parent?.removeView(popupActivity.progressView as View)
            }
        }
    }
}
