/*
 * Hands the given service list to the services repository to persist, then returns that same list
 * unchanged to the caller.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.models.Service
import com.yandex.auth.authenticator.repository.IServicesRepository

class StoreServicesUseCase(private val servicesRepository: IServicesRepository) : UseCase<List<Service>, List<Service>>{
    override suspend fun execute(arguments: List<Service>): List<Service> {
        servicesRepository.store(arguments)

        return arguments
    }
}
