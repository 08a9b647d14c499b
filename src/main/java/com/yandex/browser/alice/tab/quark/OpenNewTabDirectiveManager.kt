/*
 * Handles the "open_new_tab" directive by reading a required "url" and an optional "source" from
 * the JSON payload and asking the URL loader to open that URL in a new tab. A missing payload, a
 * missing url or a url without an http or https scheme is reported through the error reporter and
 * ends handling, so nothing is opened. Callers find this manager by the name that getName returns.
 */
package com.yandex.browser.alice.tab.quark

import android.net.Uri
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.morda.modes.MordaModesReporter
import com.yandex.browser.navigation.urlloader.SimpleUrlLoader
import com.yandex.browser.navigation.urlloader.UrlLoader
import org.json.JSONException
import org.json.JSONObject

internal class OpenNewTabDirectiveManager(
    urlLoader: SimpleUrlLoader,
    private val errorReporter: MordaModesReporter,
) : WebTabDirectiveManager {

    private val urlLoader: UrlLoader = urlLoader

    override fun getName(): String = "open_new_tab"

    override fun handle(payload: JSONObject?) {
        if (payload == null) {
            errorReporter.reportError("open_new_tab without payload")
            return
        }
        // getString throws JSONException when "url" is absent; the catch reports it and yields
        // null, so the elvis return ends handling.
        val url = try {
            payload.getString("url")
        } catch (exception: JSONException) {
            errorReporter.reportError("open_new_tab 'url' param parsing error", throwable = exception)
            null
        } ?: return

        // Only http and https URLs go on to the loader; other schemes are reported along with the
        // url and dropped.
        if (!UrlUtils.hasHttpOrHttpsScheme(url)) {
            errorReporter.reportError("open_new_tab with invalid url", url = url)
            return
        }

        val paramsTab = LoadUriParams(Uri.parse(url))
            .apply {
                setOpenInNewTab()
            }
        // "source" is optional, so a missing key is not reported, and mSource keeps the value
        // LoadUriParams gave it.
        val source = try {
            payload.getString("source")
        } catch (exception: JSONException) {
            null
        }
        if (source != null) {
            paramsTab.mSource = source
        }

        urlLoader.openUrl(paramsTab)
    }
}
