/*
 * Routes a slide panel uri either into the in-app Div page or out to intents and external
 * handlers. handle launches the work on dispatchers.Main of the slide panel scope and returns at
 * once, so callers get no result or error back. The routing picks its path from the uri scheme and
 * the deep link.
 */
package com.yandex.browser.lib.slidepanel.tab

import android.net.Uri
import com.yandex.browser.activator.Activator
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.navigation.urlloader.UrlLoader
import com.yandex.yatagan.Lazy
import kotlinx.coroutines.launch
import okhttp3.Headers

class DivSovetnikUriActionHandlerAdapter constructor(
    private val intentHandler: Lazy<*>,
    private val urlLoader: UrlLoader,
    private val uriModifiersController: Headers.Builder,
    private val scope: SlidePanelCoroutineScope,
    private val dispatchers: ApplicationCoroutineDispatchersImpl,
    private val activator: Activator,
) {
    fun handle(
        uri: Uri,
        openNewFgTab: Boolean = false,
        allowExternal: Boolean = false,
        headers: Map<String, String>? = null,
        deepLink: String? = null,
    ) {
        scope.launch(dispatchers.Main) {
            ru.rustore.sdk.pushclient.app.HostScopedBlock(uri, openNewFgTab, allowExternal, headers, deepLink = deepLink)
        }
    }

    private suspend fun Activator.HostScopedBlock(
        uri: Uri,
        openInNewTab: Boolean,
        allowExternal: Boolean,
        headers: Map<String, String>?,
        deepLink: String?
    ) {
        // A uri with no scheme is dropped silently.
        val scheme = uri.scheme ?: return

        // Only market links, or calls with a non-empty deep link, take the intent route. For
        // example, an http uri with deepLink null goes straight to navigateToDivSovetnik with its
        // default tab and header options.
        if (!scheme.startsWith(MARKET_SCHEME) && deepLink.isNullOrEmpty()) {
            urlLoader.navigateToDivSovetnik(uri)
            return
        }

        // Candidate intents are tried in order. The first one addressed to this app's own package
        // ends the loop by loading its data string in the browser, with the caller's new-tab flag
        // and headers.
        uri.toIntents(deepLink).toList().forEachIndexed { i, it ->
            if (it.`package` == context.packageName) {
                urlLoader.navigateToDivSovetnik(Uri.parse(it.dataString), openInNewTab, headers)
                return
            }

            // If navigateToIntentOrUi throws for a non-market scheme, the original uri goes to
            // navigateToExternal and routing stops. For a market scheme the error is only logged
            // and the next intent is tried.
            urlLoader.runCatching {
                navigateToIntentOrUi(it, allowExternal)
            }.getOrElse {
                if (!scheme.startsWith(MARKET_SCHEME)) {
                    urlLoader.navigateToExternal(uri.toString())
                    return
                }
                YandexBrowserLogger.e(it)
            }
        }
    }
}

/** Scheme of the app store links, which are tried as intents before falling back. */
private const val MARKET_SCHEME = "market"
