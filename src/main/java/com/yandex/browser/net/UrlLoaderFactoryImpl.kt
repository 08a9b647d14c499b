package com.yandex.browser.net

import com.yandex.browser.lib.net.`UrlLoader$Response`
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.popup.AliceChatListDelegate
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.sync.onboarding.AfterNativeExecutor
import org.chromium.base.Callback

/**
 * UrlLoaderFetcherAdapter.start only calls getClass on this, which throws if the factory is null.
 */
class UrlLoaderFactoryImpl(loadingController: BrowserLoadingController) {
    @JvmField
    val mAfterNativeExecutor = AfterNativeExecutor(loadingController)

    /**
     * Builds a loader (not started) whose callback gets the response body as text, or null when
     * the response is not successful.
     */
    fun createSimpleUrlLoader(
        url: String,
        method: Int,
        expectedSize: Int,
        headers: HashMap<String, String>,
        contentType: String,
        bytesBody: ByteArray?,
        isStaging: Boolean,
        isRootSecurity: Boolean,
        isSpecialInternal: Boolean,
        isPostForwardingAllowed: Boolean,
        clidTemplate: AliceChatListDelegate?,
        callback: (String?) -> Unit
    ): SimpleUrlLoader = SimpleUrlLoader(url, method, expectedSize, headers, contentType, bytesBody, isStaging,
        isRootSecurity, isSpecialInternal, isPostForwardingAllowed, CommonInitPreferences(), clidTemplate,
        Callback<`UrlLoader$Response`> { response ->
            callback(if (response.isSuccessful) String(response.mResponseData) else null)
        })
}
