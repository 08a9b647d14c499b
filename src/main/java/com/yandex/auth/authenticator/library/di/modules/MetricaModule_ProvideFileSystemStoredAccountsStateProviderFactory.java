/*
 * Supplies a FileSystemStoredAccountsStateProvider by resolving an IAccountsFileSystemDataSource
 * and handing it to MetricaModule.INSTANCE.provideFileSystemStoredAccountsStateProvider. The
 * data-source provider is held from construction but read only inside get(), with one lookup per
 * call.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource;
import com.yandex.auth.authenticator.metrics.app_status.FileSystemStoredAccountsStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvideFileSystemStoredAccountsStateProviderFactory implements Factory<FileSystemStoredAccountsStateProvider> {
    private final Provider<IAccountsFileSystemDataSource> accountsDataSourceProvider;

    public MetricaModule_ProvideFileSystemStoredAccountsStateProviderFactory(
            Provider<IAccountsFileSystemDataSource> accountsDataSourceProvider) {
        this.accountsDataSourceProvider = accountsDataSourceProvider;
    }

    public static MetricaModule_ProvideFileSystemStoredAccountsStateProviderFactory create(
            Provider<IAccountsFileSystemDataSource> accountsDataSourceProvider) {
        return new MetricaModule_ProvideFileSystemStoredAccountsStateProviderFactory(accountsDataSourceProvider);
    }

    /**
     * Static path for callers that already hold the data source; get() uses this same method, so
     * both routes end in the same module call.
     */
    public static FileSystemStoredAccountsStateProvider provideFileSystemStoredAccountsStateProvider(
            IAccountsFileSystemDataSource accountsDataSource) {
        return MetricaModule.INSTANCE.provideFileSystemStoredAccountsStateProvider(accountsDataSource);
    }

    @Override
    public FileSystemStoredAccountsStateProvider get() {
        // No result is cached here; each call repeats the lookup and the module call.
        return provideFileSystemStoredAccountsStateProvider(accountsDataSourceProvider.get());
    }
}
