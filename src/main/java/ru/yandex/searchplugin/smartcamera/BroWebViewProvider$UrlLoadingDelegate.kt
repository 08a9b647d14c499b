package ru.yandex.searchplugin.smartcamera

import android.net.Uri
import com.yandex.android.utils.UriUtils
import com.yandex.webview.wrapper.core.`WebViewPageApi$UrlLoadingDelegate`
import ru.yandex.searchplugin.smartcamera.`BroWebViewProvider$BroWebViewWebContentView` as BroWebViewWebContentView

/**
 * The smart camera web view's URL loading delegate. Moved out of
 * ru.yandex.weatherlib.graphql.model.location.Location (variant 6, created only by
 * BroWebViewProvider$BroWebViewWebContentView), bodies unchanged; geoHierarchy holds the content
 * view.
 */
class `BroWebViewProvider$UrlLoadingDelegate`(@JvmField var geoHierarchy: Any?) : `WebViewPageApi$UrlLoadingDelegate` {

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

    /**
     * Launches only non-http(s) URIs externally. It returns false for http(s), or when there is no
     * handler, so the WebView loads the URL itself.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        val navigationHandler = (geoHierarchy as BroWebViewWebContentView).navigationHandler
        if (navigationHandler != null) {
            val uri = Uri.parse(url)
            if (uri != null) {
                val launcher = navigationHandler.layout as SearchAppBrowserLauncher
                if (!UriUtils.isHttpOrHttps(uri)) {
                    launcher.launch(uri)
                    return true
                }
            }
        }
        return false
    }
}
