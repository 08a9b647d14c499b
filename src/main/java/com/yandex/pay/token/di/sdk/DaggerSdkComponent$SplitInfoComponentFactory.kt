package com.yandex.pay.token.di.sdk

import com.yandex.onboarding.PopupReset
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.di.`SplitInfoComponent$Factory`
import com.yandex.pay.base.presentation.features.payment.split.splitinfo.presentation.SplitInfoViewModel_Factory_Impl
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
import com.yandex.pay.di.sdk.`DaggerSdkComponent$SplitInfoComponentImpl`
import dagger.internal.InstanceFactory

/**
 * Builds the split-info component (the merged com.yandex.div.DivSizeTrait's kind 23, moved here
 * beside its one creator, body unchanged).
 */
class `DaggerSdkComponent$SplitInfoComponentFactory`(
    private val value: Any?,
    private val type: Any?,
) : `SplitInfoComponent$Factory` {
    override fun create(): Any {
        val sdkComponent = value as `DaggerSdkComponent$SdkComponentImpl`
        val activityComponent = type as `DaggerSdkComponent$ActivityComponentImpl`
        val component = `DaggerSdkComponent$SplitInfoComponentImpl`(1)
        val storeConfigProvider =
            sdkComponent.getStoreConfigProvider as `DaggerSdkComponent$SdkComponentImpl$GetContextProvider`
        val factory = PopupReset(16, activityComponent.provideFullscreenRouterProvider, storeConfigProvider)
        component.factoryProvider = InstanceFactory.create(SplitInfoViewModel_Factory_Impl(factory))
        return component
    }
}
