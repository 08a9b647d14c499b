/*
 * Connects navigation: the library Navigator is bound to the shared Navigator interface once per
 * @KeyScoped component, and the AppLinkBuilder object is handed out as-is.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.unilink.AppLinkBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
object NavigationModule {

    @Module
    interface Bindings {
        /**
         * The two types share a simple name, so the implementation is written fully qualified; the
         * scope makes all users share one navigator.
         */
        @Binds
        @KeyScoped
        fun bindNavigator(
            navigator: com.yandex.auth.authenticator.library.navigation.Navigator
        ): Navigator
    }

    @Provides
    fun provideAppLinkBuilder(): AppLinkBuilder {
        return AppLinkBuilder
    }
}
