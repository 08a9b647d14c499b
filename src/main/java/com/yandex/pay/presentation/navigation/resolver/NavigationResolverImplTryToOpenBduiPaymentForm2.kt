package com.yandex.pay.presentation.navigation.resolver

import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl

internal class NavigationResolverImplTryToOpenBduiPaymentForm2(private val navigationResolver: NavigationResolverImpl) {
    /**
     * Returns false on every path. The read below only touches the current sync state and changes
     * nothing.
     */
    suspend operator fun invoke(remoteConfig: RemoteConfigImpl): Boolean {
        // The passed config is not used; the sync state is read from the resolver's own config.
        navigationResolver.remoteConfig.configSyncState.value

        return false
    }
}
