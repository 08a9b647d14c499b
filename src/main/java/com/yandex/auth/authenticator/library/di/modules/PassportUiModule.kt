/*
 * Supplies the Passport login implementation from its owner, cached per @ActivityScoped component
 * so that each activity scope gets its own cached reference.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.deps.PassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.di.ActivityScoped
import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation
import dagger.Module
import dagger.Provides

@Module
object PassportUiModule {
    @ActivityScoped
    @Provides
    fun providePassportLoginImplementation(
        owner: PassportLoginImplementationOwner
    ): PassportLoginImplementation {
        return owner.passportLoginImplementation
    }
}
