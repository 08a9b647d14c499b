/*
 * Provides the AuthenticationInviteParser, which CommonModule.INSTANCE builds around an IClock so
 * the parser's time source is supplied from outside.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.invite.AuthenticationInviteParser;
import com.yandex.auth.authenticator.timer.IClock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_ProvideAuthenticationInviteParserFactory implements Factory<AuthenticationInviteParser> {
  private final Provider<IClock> clockProvider;

  public CommonModule_ProvideAuthenticationInviteParserFactory(Provider<IClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static CommonModule_ProvideAuthenticationInviteParserFactory create(
      Provider<IClock> clockProvider) {
    return new CommonModule_ProvideAuthenticationInviteParserFactory(clockProvider);
  }

  public static AuthenticationInviteParser provideAuthenticationInviteParser(IClock clock) {
    return CommonModule.INSTANCE.provideAuthenticationInviteParser(clock);
  }

  @Override
  public AuthenticationInviteParser get() {
    // The clock is fetched on each call and not stored, so every parser gets whatever IClock the
    // provider yields at that moment.
    return provideAuthenticationInviteParser(clockProvider.get());
  }
}
