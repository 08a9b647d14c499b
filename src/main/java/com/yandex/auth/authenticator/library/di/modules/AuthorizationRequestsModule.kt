/*
 * Provides the file-backed data source for authorization requests, built from a path in the
 * app-private files directory, the file manager and a serializer. No provider here carries a
 * scope, so each injection builds a new data source and a new serializer.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import com.yandex.auth.authenticator.data_source.AuthorizationRequestsDataSource
import com.yandex.auth.authenticator.data_source.IAuthorizationRequestsDataSource
import com.yandex.auth.authenticator.file_system.IFileManager
import com.yandex.auth.authenticator.file_system.Path
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.AuthorizationRequestsPath
import com.yandex.auth.authenticator.serializing.AuthorizationRequestsSerializer
import dagger.Module
import dagger.Provides

@Module
object AuthorizationRequestsModule {
    @Provides
    fun provideAuthorizationRequestsDataSource(
        @AuthorizationRequestsPath filePath: Path,
        fileManager: IFileManager,
        serializer: AuthorizationRequestsSerializer,
    ): IAuthorizationRequestsDataSource = AuthorizationRequestsDataSource(
        filePath,
        fileManager,
        serializer
    )

    @Provides
    fun provideAuthorizationRequestsSerializer() = AuthorizationRequestsSerializer()

    @Provides
    @AuthorizationRequestsPath
    fun provideServicesPath(@ApplicationContext context: Context): Path =
        Path(context.filesDir)
}
