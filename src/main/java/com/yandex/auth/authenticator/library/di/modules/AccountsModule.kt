/*
 * Wires the account storage stack for Dagger. A path in the app-private files directory and a
 * serializer feed the file-system data source, and the vault feeds the secure-storage data source.
 * Both data sources, plus the metrics reporter, are combined into the accounts repository. The two
 * data sources are @KeyScoped, while the repository, serializer and UI transformer are unscoped,
 * so those are rebuilt on each injection but reuse the scoped data sources.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import com.yandex.auth.authenticator.data_source.AccountsFileSystemDataSource
import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.data_source.SecretsSecureStorageDataSource
import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.file_system.Path
import com.yandex.auth.authenticator.library.di.AccountsPath
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.repository.AccountsRepository
import com.yandex.auth.authenticator.repository.IAccountsRepository
import com.yandex.auth.authenticator.serializing.AccountsSerializer
import com.yandex.auth.authenticator.storage.IVault
import com.yandex.auth.authenticator.ui.transformers.EditRfcAccountUiItemTransformer
import dagger.Module
import dagger.Provides

@Module
object AccountsModule {
    @Provides
    @KeyScoped
    fun provideAccountsFileSystemDataSource(
        @AccountsPath filePath: Path,
        fileManager: IFileManager,
        serializer: AccountsSerializer,
        metricaReporter: IMetricaReporter
    ): IAccountsFileSystemDataSource =
        AccountsFileSystemDataSource(filePath, fileManager, serializer, metricaReporter)

    /**
     * Points at the app-private files directory itself. The authorization-requests path resolves
     * to the same directory, so files from both data sources share it.
     */
    @Provides
    @AccountsPath
    fun provideAccountsPath(@ApplicationContext context: Context): Path =
        Path(context.filesDir)

    @Provides
    fun provideAccountsRepository(
        fileSystemDataSource: IAccountsFileSystemDataSource,
        secureStorageDataSource: ISecretsSecureStorageDataSource,
        reporter: IMetricaReporter
    ): IAccountsRepository =
        AccountsRepository(fileSystemDataSource, secureStorageDataSource, reporter)

    @Provides
    fun provideAccountsSerializer() = AccountsSerializer()

    @Provides
    fun provideEditRfcAccountUiItemTransformer(): EditRfcAccountUiItemTransformer {
        return EditRfcAccountUiItemTransformer()
    }

    @Provides
    @KeyScoped
    fun provideSecretsSecureStorageDataSource(
        vault: IVault
    ): ISecretsSecureStorageDataSource =
        SecretsSecureStorageDataSource(vault)
}
