/*
 * Plus SDK feature that holds an auth facade, though its openPlusScreen call returns null without
 * using that facade.
 */
package com.yandex.pay.feature.plus.sdk.impl.internal

import com.yandex.pay.core.di.feature.Feature
import com.yandex.pay.features.plussdk.PlusSdkFeatureAuthFacadeImpl

/**
 * @suppress
 */
internal class PlusSdkFeatureImpl(
    private val plusSdkFeatureAuthFacade: PlusSdkFeatureAuthFacadeImpl
) : Feature {

    suspend fun openPlusScreen(): Boolean? {
        return null
    }

}
