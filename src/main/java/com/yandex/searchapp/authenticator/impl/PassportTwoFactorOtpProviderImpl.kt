package com.yandex.searchapp.authenticator.impl

import android.content.Context

import com.yandex.auth.browser.external.TwoFactorOtpProvider
import com.yandex.passport.api.limited.PassportTwoFactorOtpArguments
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider
import com.yandex.searchapp.authenticator.di.`Yatagan$PassportProcessAuthenticatorComponent`
import com.yandex.smartcamera.promo.impl.OnStartCoroutine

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
      OnStartCoroutine(this@PassportTwoFactorOtpProviderImpl, 6).invoke(null) as PassportTwoFactorOtpProvider
    }
    return provider(arguments)
  }
}
