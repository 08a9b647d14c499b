/*
 * Returns the services repository's flow of service lists; only code that collects the returned
 * flow receives each list it emits.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Service
import com.yandex.auth.authenticator.repository.IServicesRepository

import kotlinx.coroutines.flow.Flow

class LoadServicesUseCase(
    private val servicesRepository: IServicesRepository
) : UseCase<Unit, Flow<List<Service>>> {

    override suspend fun execute(arguments: Unit): Flow<List<Service>> {
        return servicesRepository.load()
    }
}
