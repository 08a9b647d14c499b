package com.yandex.searchapp.authenticator.impl

import android.content.Context

import com.yandex.auth.browser.external.TwoFactorOtpProvider
import com.yandex.passport.api.limited.PassportTwoFactorOtpArguments
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider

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
  private val component = lazy {
    PassportTwoFactorOtpProvider.create(context)
  }

  override suspend fun invoke(arguments: PassportTwoFactorOtpArguments?): Result<String> {
    // The provider is obtained on the main thread, then invoked in the caller's context
    val provider: PassportTwoFactorOtpProvider = withContext(Dispatchers.Main) {
      // The first access runs create(context) here, so creation always happens on the main
      // dispatcher.
      component.value
    }
    return provider(arguments)
  }
}
