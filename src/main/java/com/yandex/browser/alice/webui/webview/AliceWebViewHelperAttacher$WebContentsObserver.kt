package com.yandex.browser.alice.webui.webview

import com.yandex.browser.base.utils.stateobservables.StateObserver
import org.chromium.content_public.browser.`WebContents$UserDataFactory`

/**
 * Attaches an [AliceWebViewHelper] to the provider's current web contents for [attacher], moved
 * out of DispatchingStateObserver (kind 4).
 */
class `AliceWebViewHelperAttacher$WebContentsObserver`(
    private val attacher: AliceWebViewHelperAttacher,
) : StateObserver {
    override fun onChange() {
        val webContents = attacher.webContentsProvider.webContents
        if (webContents != null) {
            val capabilities = attacher.capabilities
            // The helper is stored as user data keyed by AliceWebViewHelper class on these
            // web contents.
            webContents.getOrSetUserData(AliceWebViewHelper::class.java, `WebContents$UserDataFactory` { _ ->
                AliceWebViewHelper(capabilities)
            })
        }
    }
}
