/*
 * Supplies a UseCaseProvider by gathering eight dependencies (network service, settings, clock,
 * accounts and services repositories, authorization-request and secure-secret data sources, and an
 * account-manager accounts source) and handing them to
 * MainStoreModule.INSTANCE.provideUseCaseProvider. The instance holds only the eight Provider
 * references, and nothing is resolved until get() runs. get() then pulls one value from each
 * provider and forwards them through the static provideUseCaseProvider. The static create and
 * provideUseCaseProvider entry points let callers either build a factory from providers or build
 * the use-case provider directly from values they already hold.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.IAuthorizationRequestsDataSource;
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource;
import com.yandex.auth.authenticator.network.NetworkService;
import com.yandex.auth.authenticator.passport.IAccountManagerAccountsProvider;
import com.yandex.auth.authenticator.repository.IAccountsRepository;
import com.yandex.auth.authenticator.repository.IServicesRepository;
import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.auth.authenticator.use_cases.UseCaseProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps no cached result; each get() call runs the module method again.
 */
public final class MainStoreModule_ProvideUseCaseProviderFactory implements Factory<UseCaseProvider> {
    private final Provider<NetworkService> networkServiceProvider;

    private final Provider<ISettings> settingsProvider;

    private final Provider<IClock> clockProvider;

    private final Provider<IAccountsRepository> accountsRepositoryProvider;

    private final Provider<IServicesRepository> servicesRepositoryProvider;

    private final Provider<IAuthorizationRequestsDataSource> authorizationRequestsDataSourceProvider;

    private final Provider<ISecretsSecureStorageDataSource> secretsSecureStorageDataSourceProvider;

    /**
     * Feeds the passportAccountsSource argument, the last one passed to the module.
     */
    private final Provider<IAccountManagerAccountsProvider> passportAccountsSourceProvider;

    public MainStoreModule_ProvideUseCaseProviderFactory(
            Provider<NetworkService> networkServiceProvider,
            Provider<ISettings> settingsProvider,
            Provider<IClock> clockProvider,
            Provider<IAccountsRepository> accountsRepositoryProvider,
            Provider<IServicesRepository> servicesRepositoryProvider,
            Provider<IAuthorizationRequestsDataSource> authorizationRequestsDataSourceProvider,
            Provider<ISecretsSecureStorageDataSource> secretsSecureStorageDataSourceProvider,
            Provider<IAccountManagerAccountsProvider> passportAccountsSourceProvider) {
        this.networkServiceProvider = networkServiceProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.accountsRepositoryProvider = accountsRepositoryProvider;
        this.servicesRepositoryProvider = servicesRepositoryProvider;
        this.authorizationRequestsDataSourceProvider = authorizationRequestsDataSourceProvider;
        this.secretsSecureStorageDataSourceProvider = secretsSecureStorageDataSourceProvider;
        this.passportAccountsSourceProvider = passportAccountsSourceProvider;
    }

    /**
     * Same as calling the constructor: it stores the eight providers without resolving any of
     * them.
     */
    public static MainStoreModule_ProvideUseCaseProviderFactory create(
            Provider<NetworkService> networkServiceProvider,
            Provider<ISettings> settingsProvider,
            Provider<IClock> clockProvider,
            Provider<IAccountsRepository> accountsRepositoryProvider,
            Provider<IServicesRepository> servicesRepositoryProvider,
            Provider<IAuthorizationRequestsDataSource> authorizationRequestsDataSourceProvider,
            Provider<ISecretsSecureStorageDataSource> secretsSecureStorageDataSourceProvider,
            Provider<IAccountManagerAccountsProvider> passportAccountsSourceProvider) {
        return new MainStoreModule_ProvideUseCaseProviderFactory(networkServiceProvider, settingsProvider, clockProvider, accountsRepositoryProvider, servicesRepositoryProvider, authorizationRequestsDataSourceProvider, secretsSecureStorageDataSourceProvider, passportAccountsSourceProvider);
    }

    /**
     * Usable without a factory instance when all eight values are already resolved; they reach
     * MainStoreModule.provideUseCaseProvider unchanged and in this order, and since every
     * parameter type is distinct, a reordering mistake fails to compile.
     */
    public static UseCaseProvider provideUseCaseProvider(NetworkService networkService,
            ISettings settings, IClock clock, IAccountsRepository accountsRepository,
            IServicesRepository servicesRepository,
            IAuthorizationRequestsDataSource authorizationRequestsDataSource,
            ISecretsSecureStorageDataSource secretsSecureStorageDataSource,
            IAccountManagerAccountsProvider passportAccountsSource) {
        return MainStoreModule.INSTANCE.provideUseCaseProvider(networkService, settings, clock, accountsRepository, servicesRepository, authorizationRequestsDataSource, secretsSecureStorageDataSource, passportAccountsSource);
    }

    @Override
    public UseCaseProvider get() {
        // Java evaluates arguments left to right, so the providers are queried in field order,
        // network service first and accounts source last; if any get() throws, the later providers
        // are not queried and no UseCaseProvider is built.
        return provideUseCaseProvider(networkServiceProvider.get(), settingsProvider.get(), clockProvider.get(), accountsRepositoryProvider.get(), servicesRepositoryProvider.get(), authorizationRequestsDataSourceProvider.get(), secretsSecureStorageDataSourceProvider.get(), passportAccountsSourceProvider.get());
    }
}
