/*
 * Keeps one shared SdkComponent reference and builds components with the Dagger builder from a
 * context and an InternalConfig; buildComponent does not store what it returns.
 */
package com.yandex.pay.di.sdk

import android.content.Context
import com.yandex.pay.InternalConfig
import com.yandex.pay.InternalSdkDependencies
import com.yandex.pay.YPayLaunchActivity
import com.yandex.pay.base.di.BaseDepsProvider

internal object SdkComponentHolder {
    /**
     * Volatile, so a component assigned on one thread is seen by readers on other threads.
     */
    @Volatile
    internal var sdkComponent: SdkComponent? = null

    internal fun buildComponent(
        context: Context,
        config: InternalConfig,
    ): SdkComponent {
        // Without a passport factory, null goes to passportFacadeProvider.
        return DaggerSdkComponent
            .builder()
            .baseDeps(BaseDepsProvider.getBaseDeps(context))
            .deps(
                InternalSdkDependencies(
                    config.removeSessionAfterFinish,
                )
            )
            .passportFacadeProvider(config.passportAuthFacadeFactory?.let {
                (it.metricsState as YPayLaunchActivity).passportFacade
            })
            .webViewFacadeProvider(config.webViewFacadeProvider)
            .build()
    }
}
