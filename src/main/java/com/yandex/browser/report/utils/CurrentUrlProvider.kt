/*
 * Picks one URL for the current screen by trying sources in a fixed order: the optional web UI
 * contents provider, then the messenger web SDK, then the active web contents even if hidden. An
 * empty string from one source means fall through to the next, and if all are empty the result is
 * "". Every URL read from web contents goes through getUrl, which returns "incognito" for
 * incognito contents.
 */
package com.yandex.browser.report.utils

import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider
import com.yandex.browser.lib.messenger.MessengerWebSdkWrapper
import com.yandex.browser.lib.messenger.websdk.`MessengerWebSdkUi$State$Shown` as Shown
import com.yandex.browser.lib.messenger.websdk.MessengerWebSdkUrlProvider
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.yatagan.Optional
import org.chromium.content_public.browser.WebContents

class CurrentUrlProvider(
    val mActiveWebContents: ActiveWebContents,
    val mAliceWebContents: Optional<AliceWebUiWebContentsProvider>,
    val mMessengerWebSdkUrlProvider: Optional<MessengerWebSdkUrlProvider>,
) {
    fun getCurrentUrl(): String {
        val aliceWebContents = if (mAliceWebContents.isPresent) {
            mAliceWebContents.get().webContents
        } else {
            null
        }

        var currentUrl = if (aliceWebContents != null)
            getUrl(aliceWebContents)
        else
            ""
        if (currentUrl.isEmpty()) {
            currentUrl = if (mMessengerWebSdkUrlProvider.isPresent) {
                val webSdk: MessengerWebSdkWrapper? = mMessengerWebSdkUrlProvider.get().messengerLauncher.webSdk
                // The messenger URI counts only when the SDK exists, its inner messenger is set
                // and its UI state is Shown; otherwise this source yields an empty string.
                if (webSdk != null && webSdk.messenger._messenger != null && webSdk.ui.state == Shown.INSTANCE) {
                    webSdk.lastUri.toString()
                } else {
                    ""
                }
            } else
                ""
        }
        return if (currentUrl.isEmpty()) {
            val activeWebContents = mActiveWebContents.activeWebContentsEvenIfHidden
            if (activeWebContents == null)
                ""
            else
                getUrl(activeWebContents)
        } else {
            currentUrl
        }
    }

    private fun getUrl(webContents: WebContents): String {
        val isIncognito = webContents.isIncognito
        val lastCommittedUrl = webContents.lastCommittedUrl
        // A null committed URL becomes empty, which lets getCurrentUrl fall through to the next
        // source; incognito contents always give the marker, even with no URL.
        val currentUrl = (lastCommittedUrl?.spec ?: "")
            .let {
                if (isIncognito) {
                    "incognito"
                } else {
                    it
                }
            }
        return currentUrl
    }
}
