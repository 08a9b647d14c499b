/*
 * Keeps a fullscreen router and remote config open to callers, and resolves an optional BDUI
 * feature once at construction from the shared features holder.
 */
package com.yandex.pay.presentation.navigation.resolver

import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl
import com.yandex.pay.feature.bdui.impl.internal.BduiFeatureImpl
import com.yandex.pay.feature.nfc.impl.api.NfcFeatureFactory

internal class NavigationResolverImpl(
    featuresFactoriesHolder: FeaturesFactoriesHolder,
    val router: FullscreenRouterImpl,
    val remoteConfig: RemoteConfigImpl
) : NavigationResolver {

    /**
     * Null when the holder has no entry under the BduiFeatureImpl key or when the created object
     * is not a BduiFeatureImpl.
     */
    private val bduiFeature = (featuresFactoriesHolder
        .features.get(BduiFeatureImpl::class.java) as NfcFeatureFactory?)
        ?.create() as? BduiFeatureImpl

}
