/*
 * Claims the tab-list scheme and forwards each matching URI to the delegate's tab switcher
 * handler, wrapped in an Intent aimed at the main activity. While no delegate is set, every URI is
 * reported as not handled.
 */
package com.yandex.browser.tabgroups

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.uri.handler.UriHandler
import com.yandex.browser.uri.handler.UriHandlerResult

class TabListUriHandler : UriHandler {
    internal var delegate: TabListUriHandlerDelegate? = null

    override fun getSchemes(): Array<String> =
        arrayOf(SCHEME)

    override fun handleUri(uri: Uri, extra: Bundle?): UriHandlerResult {
        // The scheme must equal the constant string exactly.
        if (uri.scheme != SCHEME) return UriHandlerResult.NOT_HANDLED

        val delegate = delegate ?: return UriHandlerResult.NOT_HANDLED

        val intent = Intent(delegate.application, YandexBrowserMainActivity::class.java)
        intent.data = uri

        // The result of tryHandleIntent is not checked, so HANDLED_IN_MAIN_ACTIVITY is returned
        // whatever it does.
        delegate.tabSwitcherIntentHandler.tryHandleIntent(intent)

        return UriHandlerResult.HANDLED_IN_MAIN_ACTIVITY
    }

    companion object {
        private const val SCHEME = "tab-list"
    }
}
