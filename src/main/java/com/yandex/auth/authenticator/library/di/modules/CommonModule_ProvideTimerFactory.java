/*
 * Produces an ITimer from an IClock via CommonModule.provideTimer. The clock is pulled from its
 * provider on every get() and not when the factory is built, so the factory can exist before the
 * clock does.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.auth.authenticator.timer.ITimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_ProvideTimerFactory implements Factory<ITimer> {
  private final Provider<IClock> clockProvider;

  public CommonModule_ProvideTimerFactory(Provider<IClock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static CommonModule_ProvideTimerFactory create(Provider<IClock> clockProvider) {
    return new CommonModule_ProvideTimerFactory(clockProvider);
  }

  public static ITimer provideTimer(IClock clock) {
    return CommonModule.INSTANCE.provideTimer(clock);
  }

  @Override
  public ITimer get() {
    return provideTimer(clockProvider.get());
  }
}
