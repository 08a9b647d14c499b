/*
 * Builds a new use case instance on demand, chosen by its class, and wires each one to the
 * repositories, data sources, network service, settings and clock that the provider holds. Each
 * call creates a new object, so a use case keeps no state between requests. Anything use cases
 * share lives in the injected dependencies.
 */
package com.yandex.auth.authenticator.use_cases

import com.yandex.auth.authenticator.data_source.IAuthorizationRequestsDataSource
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider
import com.yandex.auth.authenticator.repository.IAccountsRepository
import com.yandex.auth.authenticator.repository.IServicesRepository
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.timer.IClock
import kotlin.reflect.KClass

class UseCaseProvider(
    private val networkService: NetworkService,
    private val settings: ISettings,
    private val clock: IClock,
    private val accountsRepository: IAccountsRepository,
    private val servicesRepository: IServicesRepository,
    private val authorizationRequestsDataSource: IAuthorizationRequestsDataSource,
    private val secretsSecureStorageDataSource: ISecretsSecureStorageDataSource,
    private val passportAccountsSource: IAccountManagerAccountsProvider,
) : IUseCaseProvider {
    /**
     * Matching uses KClass equality, so only the exact classes listed resolve, and any other class
     * gives null. Because of type erasure, the as? T cast cannot check T at runtime, so the caller
     * must ask for a T that matches the class passed in.
     */
    override fun <T : UseCase<*, *>> get(useCase: KClass<*>): T? {
        return when (useCase) {
            DeleteAccountUseCase::class -> DeleteAccountUseCase(accountsRepository)
            EnrichAccountsUseCase::class -> EnrichAccountsUseCase(passportAccountsSource)
            // GetServerTimeUseCase receives clock::now as a bound function reference rather than a
            // single time value, so it can read the current time whenever it invokes it.
            GetServerTimeUseCase::class -> GetServerTimeUseCase(networkService, settings, clock::now)
            LoadAccountsUseCase::class -> LoadAccountsUseCase(accountsRepository)
            LoadPassportAccountsUseCase::class -> LoadPassportAccountsUseCase(passportAccountsSource)
            LoadAuthorizationRequestsUseCase::class -> LoadAuthorizationRequestsUseCase(authorizationRequestsDataSource)
            LoadServicesUseCase::class -> LoadServicesUseCase(servicesRepository)
            NotMeUseCase::class -> NotMeUseCase(authorizationRequestsDataSource, networkService)
            ProcessAuthenticationInviteUseCase::class -> ProcessAuthenticationInviteUseCase()
            RefusePinSavingUseCase::class -> RefusePinSavingUseCase(accountsRepository)
            RelocateAccountUseCase::class -> RelocateAccountUseCase(accountsRepository)
            StoreAccountsUseCase::class -> StoreAccountsUseCase(accountsRepository)
            StoreAuthorizationRequestsUseCase::class -> StoreAuthorizationRequestsUseCase(authorizationRequestsDataSource, clock)
            StoreServicesUseCase::class -> StoreServicesUseCase(servicesRepository)
            UpdateAccountCounterUseCase::class -> UpdateAccountCounterUseCase(secretsSecureStorageDataSource)
            UpdateAccountUseCase::class -> UpdateAccountUseCase(accountsRepository)
            UpdateAccountsUseCase::class -> UpdateAccountsUseCase(accountsRepository)
            UpdatePinUseCase::class -> UpdatePinUseCase(accountsRepository)
            else -> null
        } as? T
    }
}
