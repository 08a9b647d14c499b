/*
 * Keeps one process-wide SDK dependency component, built lazily on the first getInstance call from
 * the context's base dependencies plus the web view and browser auth collaborators passed in.
 * Later calls return the cached component and ignore their arguments, so the first caller decides
 * which facades the component holds.
 */
package com.yandex.pay.token.di.sdk

import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SdkComponentImpl`

import android.content.Context

import com.yandex.browser.payment.methods.passport.BroPayTokenAuthFacade
import com.yandex.browser.payment.methods.passport.BroPayTokenPassportContract
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.pay.base.di.BaseDepsProvider
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider
import com.yandex.pay.feature.webview.impl.WebViewFacadeProviderImpl

internal object SdkComponentHolder {

    /**
     * Volatile so that a component published inside the lock is seen by threads reading it on the
     * unlocked fast path.
     */
    @Volatile
    private var sdkComponent: `DaggerSdkComponent$SdkComponentImpl`? = null

    fun getInstance(
        context: Context,
        webViewFacadeProvider: WebViewFacadeProvider = WebViewFacadeProviderImpl(),
        broPayTokenAuthFacade: BroPayTokenAuthFacade? = null,
        broPayTokenPassportContract: BroPayTokenPassportContract? = null,
    ): `DaggerSdkComponent$SdkComponentImpl` {
        return sdkComponent ?: run {
            synchronized(this) {
                // Second null check inside the lock: two threads that both saw null on the fast
                // path still build only one component.
                sdkComponent ?: run {
                    `DaggerSdkComponent$SdkComponentImpl`(
                        QrJsApiModule(22),
                        BaseDepsProvider.getBaseDeps(context),
                        webViewFacadeProvider,
                        broPayTokenAuthFacade,
                        broPayTokenPassportContract,
                    )
                }.also { sdkComponent = it }
            }
        }
    }
}
