/*
 * Holds the serializable shape of the core features config; every field has a default, so JSON
 * that leaves out a key decodes to that default.
 */
package com.yandex.quark.features

import com.yandex.quark.network.RawPingNetworkCheckerConfig
import kotlinx.serialization.Serializable

public class CoreFeaturesProvider {

    @Serializable
    internal data class CoreFeaturesConfig(
        val shouldSetInternetConnectionStateToDeviceState: Boolean = false,
        val pingNetworkCheckerConfig: RawPingNetworkCheckerConfig = RawPingNetworkCheckerConfig(),
    )
}
