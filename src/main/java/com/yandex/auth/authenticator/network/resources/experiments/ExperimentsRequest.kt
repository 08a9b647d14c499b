/*
 * Fetches experiment settings with a GET through the mobile proxy client and decodes the JSON body
 * into ExperimentsResponse; device id and package name are read from the environment on each call.
 */
package com.yandex.auth.authenticator.network.resources.experiments

import com.yandex.auth.authenticator.network.NetworkService
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.takeFrom

internal class ExperimentsRequest(
    private val mobileProxyClient: HttpClient,
    private val environment: NetworkService.Environment,
) {

    suspend fun loadExperiments(): ExperimentsResponse {
        return mobileProxyClient.get {
            url {
                takeFrom(URL_PATH)
                // A null id or package name leaves its parameter out rather than sending it empty.
                environment.deviceId.value?.let {
                    parameters.append("device_id", it)
                }
                parameters.append("exp_config", "passport_key")
                environment.packageName.value?.let {
                    parameters.append("app_id", it)
                }
            }
        }.body()
    }

    private companion object {

        private const val URL_PATH = "/1/bundle/experiments/by_device_id/"
    }
}
