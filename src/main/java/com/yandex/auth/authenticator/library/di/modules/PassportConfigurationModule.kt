/*
 * Defines two qualified Passport account filters over the injected environment, along with a
 * scoped binding for the account login handler. Both filters disable the secondary team
 * environment and drop lite, mailish, music-phonish, phonish and social accounts. They differ only
 * in PDD: the general filter admits it, and the pictures-supported filter excludes it.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.library.di.GeneralPassportFilter
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.PicturesSupportedPassportFilter
import com.yandex.auth.authenticator.library.passport.IPassportAccountLoginHandler
import com.yandex.auth.authenticator.library.passport.PassportAccountLoginHandler
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.internal.entities.Filter
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
object PassportConfigurationModule {

    @Module
    interface Bindings {
        @Binds
        @KeyScoped
        fun bindPassportAccountLoginHandler(
            impl: PassportAccountLoginHandler
        ): IPassportAccountLoginHandler
    }

    /**
     * Account types are named explicitly on both sides, so the filter does not depend on the
     * builder's default type set.
     */
    @GeneralPassportFilter
    @Provides
    fun provideGeneralPassportFilter(
        regularEnvironment: KPassportEnvironment
    ): PassportFilter {
        val builder = Filter.Builder()
        builder.primaryEnvironment = regularEnvironment
        // Setting this to null limits the accounts to the primary environment; no team environment
        // is mixed in.
        builder.secondaryTeamEnvironment = null
        builder.exclude(
            PassportAccountType.LITE,
            PassportAccountType.MAILISH,
            PassportAccountType.MUSIC_PHONISH,
            PassportAccountType.PHONISH,
            PassportAccountType.SOCIAL,
        )
        // A PDD account passes this general filter but is rejected by the pictures-supported one.
        builder.include(
            PassportAccountType.PORTAL,
            PassportAccountType.PDD,
            PassportAccountType.CHILDISH,
        )
        return builder.build()
    }

    /**
     * This matches the general filter except that PDD moves from the included list to the excluded
     * one, leaving only portal and childish accounts.
     */
    @PicturesSupportedPassportFilter
    @Provides
    fun providePicturesSupportedPassportFilter(
        regularEnvironment: KPassportEnvironment
    ): PassportFilter {
        val builder = Filter.Builder()
        builder.primaryEnvironment = regularEnvironment
        builder.secondaryTeamEnvironment = null
        builder.exclude(
            PassportAccountType.LITE,
            PassportAccountType.MAILISH,
            PassportAccountType.MUSIC_PHONISH,
            PassportAccountType.PDD,
            PassportAccountType.PHONISH,
            PassportAccountType.SOCIAL,
        )
        builder.include(PassportAccountType.PORTAL, PassportAccountType.CHILDISH)
        return builder.build()
    }

}
