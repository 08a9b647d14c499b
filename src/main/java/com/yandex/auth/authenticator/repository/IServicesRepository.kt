/*
 * Contract for clearing, loading as a flow, and storing the list of services.
 */
package com.yandex.auth.authenticator.repository

import com.yandex.auth.authenticator.models.Service
import kotlinx.coroutines.flow.Flow

interface IServicesRepository {
    suspend fun clear(): Boolean

    suspend fun load(): Flow<List<Service>>

    suspend fun store(list: List<Service>): Boolean
}
