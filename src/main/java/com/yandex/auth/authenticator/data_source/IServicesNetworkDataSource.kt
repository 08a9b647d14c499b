/*
 * Loads services through a suspending call, so it must be called from a coroutine.
 */
package com.yandex.auth.authenticator.data_source

import com.yandex.auth.authenticator.models.Service

interface IServicesNetworkDataSource {
    suspend fun load(): List<Service>?
}
