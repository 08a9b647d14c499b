/*
 * Provides the Android keyguard and biometric managers and the data protection chain, in which a
 * data source built over the IVault binding is wrapped by a key-scoped DataProtectionManager. The
 * data source provider is unscoped, so each other injection site gets a new
 * DataProtectionDataSource over the same vault binding.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.app.KeyguardManager
import android.content.Context
import androidx.biometric.BiometricManager
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ISecurityCoordinator
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.SecurityCoordinator
import com.yandex.auth.authenticator.security.DataProtectionDataSource
import com.yandex.auth.authenticator.security.DataProtectionManager
import com.yandex.auth.authenticator.security.IDataProtectionDataSource
import com.yandex.auth.authenticator.storage.IVault
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
class SecurityModule {

    @Provides
    fun provideKeyguardManager(@ApplicationContext context: Context): KeyguardManager {
        // getSystemService returns null when the service is not available; this turns that into an
        // IllegalStateException at injection time instead of passing null on.
        return context.getSystemService(KeyguardManager::class.java)
            ?: error("KeyguardManager is unavailable")
    }

    @Provides
    @KeyScoped
    fun provideDataProtectionManager(
        dataProtectionDataSource: IDataProtectionDataSource
    ): DataProtectionManager {
        return DataProtectionManager(dataProtectionDataSource)
    }

    @Provides
    fun provideDataProtectionDataSource(vault: IVault): IDataProtectionDataSource {
        return DataProtectionDataSource(vault)
    }

    @Provides
    fun provideBiometricManager(@ApplicationContext context: Context): BiometricManager {
        return BiometricManager.from(context)
    }

    @Module
    interface Bindings {

        @Binds
        @ViewModelScoped
        fun bindSecurityCoordinator(impl: SecurityCoordinator): ISecurityCoordinator
    }
}
