/*
 * Fetches the service list over the network and turns each response item into a Service with the
 * logo URL variant for this screen density. The density is read once at construction and fixed
 * into urlBuilder, so every load call reuses that choice.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.Service
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.network.resources.ServicesResponseItem
import com.yandex.auth.authenticator.ui.DeviceDensity
import com.yandex.auth.authenticator.ui.IDeviceDensityProvider

class ServicesNetworkDataSource(
    private val networkService: NetworkService,
    deviceDensityProvider: IDeviceDensityProvider,
) : IServicesNetworkDataSource {
    private val deviceDensity = deviceDensityProvider.get()

    /**
     * LOW and MEDIUM both use the mdpi logo. The when expression must cover every DeviceDensity
     * value.
     */
    private val urlBuilder: (ServicesResponseItem) -> Uri? = when (deviceDensity) {
        DeviceDensity.LOW -> { it -> Uri.from(it.logoUrlMdpi) }
        DeviceDensity.MEDIUM -> { it -> Uri.from(it.logoUrlMdpi) }
        DeviceDensity.HIGH -> { it -> Uri.from(it.logoUrlHdpi) }
        DeviceDensity.EXTRA_HIGH -> { it -> Uri.from(it.logoUrlXHdpi) }
        DeviceDensity.EXTRA_EXTRA_HIGH -> { it -> Uri.from(it.logoUrlXXHdpi) }
    }

    /**
     * Keeps the response order. The logo may be null, because urlBuilder returns Uri?.
     */
    override suspend fun load(): List<Service> {
        return networkService.loadServices().map {
            Service(
                Issuer(it.issuer),
                it.name,
                urlBuilder(it)
            )
        }
    }
}
