package ru.yandex.searchplugin.translate

import android.net.Uri
import com.yandex.webview.wrapper.core.`WebViewPageApi$UrlLoadingDelegate`
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView
import ru.yandex.searchplugin.translate.controllers.TranslateControllerImpl
import ru.yandex.searchplugin.utils.Device

/**
 * The translate web client's URL loading delegate. Moved out of
 * ru.yandex.weatherlib.graphql.model.location.Location (variant 9, created only by TranslateViewImpl),
 * bodies unchanged; geoHierarchy holds the translate controller.
 */
class `TranslateViewImpl$WebClientDelegate`(@JvmField var geoHierarchy: Any?) : `WebViewPageApi$UrlLoadingDelegate` {

    /**
     * Opening in the link opener requires a BroWebViewWebContentView. Otherwise handling falls
     * through to the one-argument overload.
     */
    override fun shouldOverrideUrlLoading(url: String, openInLinkOpener: Boolean): Boolean {
        if (openInLinkOpener) {
            val contentView = geoHierarchy as BroWebViewWebContentView
            contentView.linkOpener.openLink(contentView.activity, url)
            return true
        }
        return shouldOverrideUrlLoading(url)
    }

    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val uri = Uri.parse(url)
        return if (uri.scheme != "translate-open") {
            false
        } else {
            val httpsUri = uri.buildUpon().scheme("https").build()
            val controller = geoHierarchy as TranslateControllerImpl
            Device.openLink(controller.translateAppProvider.activity, httpsUri.toString())
            true
        }
    }
}
