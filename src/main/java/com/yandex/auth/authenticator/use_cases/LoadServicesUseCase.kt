package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.repository.IServicesRepository

import kotlinx.coroutines.flow.Flow

class LoadServicesUseCase(
    private val servicesRepository: IServicesRepository
) : UseCase<Unit, Flow<*>> {

    /**
     * Returns the repository's flow itself; nothing is collected here.
     */
    override suspend fun execute(arguments: Unit): Flow<*> {
        return servicesRepository.load()
    }
}
