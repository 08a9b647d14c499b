package com.yandex.searchapp.authenticator.impl

import android.content.Context

import com.yandex.auth.authenticator.library.deps.PassportEnvironment
import com.yandex.auth.authenticator.library.deps.SettingsConfig
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.entry_point.YandexKeyApplicationFactory
import com.yandex.auth.authenticator.library.push.PushServiceType
import com.yandex.auth.browser.external.TwoFactorOtpProvider
import com.yandex.passport.api.limited.PassportTwoFactorOtpArguments
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider
import com.yandex.searchapp.authenticator.di.`Yatagan$PassportProcessAuthenticatorComponent`

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [TwoFactorOtpProvider] using [PassportTwoFactorOtpProvider] inside
 */
class PassportTwoFactorOtpProviderImpl(context: Context) : TwoFactorOtpProvider {
  /**
   * Created on first use only; Kotlin's default synchronized lazy gives every caller the same
   * instance.
   */
  val component = lazy {
    `Yatagan$PassportProcessAuthenticatorComponent`(context)
  }

  override suspend fun invoke(arguments: PassportTwoFactorOtpArguments): String? {
    // The provider is obtained on the main thread, then invoked in the caller's context
    val provider = withContext(Dispatchers.Main) {
      // The first access creates the component here, so creation always happens on the main
      // dispatcher.
      // A new factory is built on every run, with the production environment and FCM
      // pushes fixed here; only its OTP provider is returned.
      val components = component.value
      val context = components.mBindContext
      val accountsProvider = PassportAccountsProviderOwnerStub()
      val trackIdAuth = PassportTrackIdAuthImplementationOwnerStub()
      val pushSubscriberOwner = PassportPushSubscriberOwnerImpl(1)
      val authenticationServiceBinder = AuthenticationServiceBinderImpl(context)
      val trackPayloadProviderOwner = PassportTrackPayloadProviderOwnerStub()
      val metrica = MetricaImpl(context)
      val metricaOwner = MetricaOwnerImpl(metrica)
      val passportEnvironment = PassportEnvironment.PRODUCTION
      val intentBuilderOwner = IntentBuilderOwnerImpl()
      val settingsConfig = SettingsConfig(false)
      val pushServiceType = PushServiceType.fcm
      val yandexKeyConfig = YandexKeyConfig(false, passportEnvironment, settingsConfig, true, false, false, pushServiceType)
      val yandexKey = YandexKeyApplicationFactory.create(
        context,
        accountsProvider,
        trackIdAuth,
        trackPayloadProviderOwner,
        pushSubscriberOwner,
        metricaOwner,
        intentBuilderOwner,
        authenticationServiceBinder,
        yandexKeyConfig
      )
      yandexKey.passportTwoFactorOtpProvider
    }
    return provider(arguments)
  }
}
