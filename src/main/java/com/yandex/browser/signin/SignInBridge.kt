/*
 * Turns a native request for portal login into a coroutine. It takes the application component
 * from BuildConfig, builds a fresh login-flow use case and launches it in a scope from the same
 * provider, passing the uid and the native callback through.
 */
package com.yandex.browser.signin

import com.yandex.browser.BuildConfig
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.rating.PortalLoginFlowUseCaseImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.base.JniOnceCallback

object SignInBridge {

    @JvmStatic
    fun requestPortalLogin(uid: String, callback: JniOnceCallback<*>) {
        // The cast throws ClassCastException if BuildConfig.get() returns any other type.
        val injector = BuildConfig.get() as YazekaAppMainApplicationComponent
        // The same provider feeds the use case and supplies the scope the login runs in.
        val scopeProvider = ProviderImpl(injector, 218, 0)
        val useCase = PortalLoginFlowUseCaseImpl(
            injector.mApplication,
            injector.cachePortalLoginFlowSingletonControllerImpl(),
            scopeProvider,
        )
        (scopeProvider.get() as CoroutineScope).launch {
            // The callback is passed on unchanged, so the result reaches native code only through
            // the use case.
            useCase.requestPortalLogin(uid, callback)
        }
    }
}
