/*
 * Creates the library's application object by building two Dagger components from what the host
 * app supplies and passing both to YandexKeyApplicationImpl. The main key component gets the
 * context, every Passport, metrica and intent-builder owner, the config, and the Passport
 * environment converted from that config. The Passport component gets only the context and the
 * authentication service binder. Each call builds fresh components, so two calls yield two
 * separate object graphs.
 */
package com.yandex.auth.authenticator.library.entry_point

import android.content.Context

import com.yandex.auth.authenticator.library.deps.IntentBuilderOwner
import com.yandex.auth.authenticator.library.deps.MetricaOwner
import com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner
import com.yandex.auth.authenticator.library.deps.PassportPushSubscriberOwner
import com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner
import com.yandex.auth.authenticator.library.deps.PassportTrackPayloadProviderOwner
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.components.DaggerKeyComponent
import com.yandex.auth.authenticator.library.di.components.DaggerKeyPassportComponent

@Suppress("unused")
internal object YandexKeyApplicationFactory {
    /**
     * The same applicationContext is given to both components. The Passport environment is
     * converted from the config once, here, when the component is built. Dagger's generated
     * build() fails when a required builder input is missing.
     */
    fun create(
        applicationContext: Context,
        passportAccountsProviderOwner: PassportAccountsProviderOwner,
        passportTrackIdAuthImplementationOwner: PassportTrackIdAuthImplementationOwner,
        passportTrackPayloadProviderOwner: PassportTrackPayloadProviderOwner,
        passportPushSubscriberOwner: PassportPushSubscriberOwner,
        metricaOwner: MetricaOwner,
        intentBuilderOwner: IntentBuilderOwner,
        authenticationServiceBinder: AuthenticationServiceBinder,
        config: YandexKeyConfig,
    ): YandexKeyApplication = YandexKeyApplicationImpl(
        component = DaggerKeyComponent
            .builder()
            .context(applicationContext)
            .passportEnvironment(
                config.passportEnvironment.kPassportEnvironment,
            )
            .metricaOwner(metricaOwner)
            .passportAccountsProviderOwner(passportAccountsProviderOwner)
            .passportTrackIdAuthImplementationOwner(passportTrackIdAuthImplementationOwner)
            .passportTrackPayloadProviderOwner(passportTrackPayloadProviderOwner)
            .passportPushSubscriberOwner(passportPushSubscriberOwner)
            .intentBuilderOwner(intentBuilderOwner)
            .config(config)
            .build(),
        passportComponent = DaggerKeyPassportComponent
            .builder()
            .context(applicationContext)
            .authenticationServiceBinder(authenticationServiceBinder)
            .build(),
    )
}
