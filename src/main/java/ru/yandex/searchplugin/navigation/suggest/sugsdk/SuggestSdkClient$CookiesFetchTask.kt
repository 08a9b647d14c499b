package ru.yandex.searchplugin.navigation.suggest.sugsdk

import com.google.crypto.tink.`Registry$$ExternalSyntheticBUOutline0`
import com.yandex.div.core.view2.spannable.`SpannedTextBuilder$$ExternalSyntheticLambda1`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import ru.rustore.sdk.pushclient.u.`d$a`
import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper
import ru.yandex.searchplugin.navigation.suggest.sugsdk.uimanager.SuggestSdkUiManagerImplExternalSyntheticLambda0
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import java.util.concurrent.Executor

/**
 * Fetches the suggest cookies on the given executor and hands them to the two optional callbacks.
 * Moved out of com.yandex.browser.iot.IotSdkAuthorizationApiExternalSyntheticLambda2 (kind 7,
 * created only by SuggestSdkClient$ComponentsProviderImpl), body unchanged.
 */
class `SuggestSdkClient$CookiesFetchTask`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `f$3`: Any?,
    @JvmField val `f$4`: Any?,
) : Runnable {

    override fun run() {
        val ssdkUserIdentityProviderImpl = `f$0` as SsdkUserIdentityProviderImpl
        val executor = `f$1` as Executor
        val appPreferencesManagerImpl = `f$2` as AppPreferencesManagerImpl
        val customCookiesCallback = `f$3` as SuggestSdkUiManagerImplExternalSyntheticLambda0?
        val iCookieCallback = `f$4` as SuggestSdkUiManagerImplExternalSyntheticLambda0?
        val wrapper = ssdkUserIdentityProviderImpl.cookiesProvider.get() as ExtendedCookieManagerWrapper
        val cookieNames = SsdkUserIdentityProviderImplKt.COOKIES_NAMES_TO_GET
        val startupManagerProvider = ssdkUserIdentityProviderImpl.startupManagerProvider
        // The callback receives the fetched cookies and passes them on to the two optional
        // callbacks.
        val cookiesCallback = `SpannedTextBuilder$$ExternalSyntheticLambda1`(appPreferencesManagerImpl, ssdkUserIdentityProviderImpl, customCookiesCallback, iCookieCallback, 10)
        val outline = `Registry$$ExternalSyntheticBUOutline0`(27)
        // The fetch runs on the given executor. GlobalScope ties it to no owner, so
        // nothing cancels it early.
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(
            executor.asCoroutineDispatcher(),
            block = `d$a`(wrapper, cookieNames, startupManagerProvider, executor, outline, cookiesCallback, null) as (suspend CoroutineScope.() -> Unit),
        )
    }
}
