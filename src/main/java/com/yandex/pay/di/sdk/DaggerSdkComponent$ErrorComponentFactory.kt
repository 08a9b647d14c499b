package com.yandex.pay.di.sdk

import com.yandex.pay.base.presentation.features.error.split.SplitErrorViewModel_Factory
import com.yandex.pay.base.presentation.features.error.split.SplitErrorViewModel_Factory_Impl
import com.yandex.pay.base.presentation.features.error.split.di.`ErrorComponent$Factory`
import dagger.internal.InstanceFactory

/**
 * Builds the split error component (the merged com.yandex.div.DivSizeTrait's kind 22, moved here
 * beside its one creator, body unchanged).
 */
class `DaggerSdkComponent$ErrorComponentFactory`(
    private val value: Any?,
    private val type: Any?,
) : `ErrorComponent$Factory` {
    override fun create(): Any {
        val sdkComponent = value as `DaggerSdkComponent$SdkComponentImpl`
        val activityComponent = type as `DaggerSdkComponent$YPayActivityComponentImplImpl`
        val component = `DaggerSdkComponent$ErrorComponentImpl`(0)
        val storeConfigProvider =
            sdkComponent.getStoreConfigProvider as `DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
        val factory = SplitErrorViewModel_Factory(
            storeConfigProvider,
            activityComponent.provideFullscreenRouterProvider,
            activityComponent.tfaCodeChallengeFailedCacheProvider
        )
        component.factoryProvider = InstanceFactory.create(SplitErrorViewModel_Factory_Impl(factory))
        return component
    }
}
