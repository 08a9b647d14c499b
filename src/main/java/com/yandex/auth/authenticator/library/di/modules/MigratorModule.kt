/*
 * Provides what the key data migration needs: a dispatcher that runs one coroutine at a time, the
 * Scrypt implementation, and a private SharedPreferences file cached per @KeyScoped component.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import android.content.SharedPreferences
import com.yandex.auth.authenticator.backup.DefaultScrypt
import com.yandex.auth.authenticator.backup.Scrypt
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.MigrationDispatcher
import com.yandex.auth.authenticator.library.di.MigrationPreferences
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
object MigratorModule {

    /*
        Single-threaded dispatcher, so migration coroutines run one at a time.
    */
    @MigrationDispatcher
    @Provides
    fun provideCoroutineDispatcher(): CoroutineDispatcher {
        // Each call returns a new limited view over the shared Default pool. Since this method is
        // unscoped, two separate injections get two independent single-lane dispatchers that can
        // run alongside each other.
        return Dispatchers.Default.limitedParallelism(1)
    }

    @Provides
    fun provideScrypt(): Scrypt {
        // DefaultScrypt is an object, so every injection receives the same instance.
        return DefaultScrypt
    }

    @KeyScoped
    @MigrationPreferences
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // The file name must stay the same for migration to find existing data.
        // getSharedPreferences creates the file if it is absent, so a changed name yields an empty
        // store rather than an error.
        return context.getSharedPreferences("yandex_key_prefs", Context.MODE_PRIVATE)
    }
}
