/*
 * Wires the ActiveAuthorizationRequestsMonitor from the MainStore, an ITimer and an IClock by
 * passing them to CommonModule.INSTANCE. Because the timer and clock are taken as interfaces, a
 * different ITimer or IClock can be bound without changing this factory.
 */
package com.yandex.auth.authenticator.library.di.modules;

import com.yandex.auth.authenticator.active_sessions.ActiveAuthorizationRequestsMonitor;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.timer.IClock;
import com.yandex.auth.authenticator.timer.ITimer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_ProvideActiveAuthorizationRequestsMonitorFactory implements Factory<ActiveAuthorizationRequestsMonitor> {
  private final Provider<MainStore> storeProvider;

  private final Provider<ITimer> timerProvider;

  /**
   * Held unresolved like the other two providers. CommonModule_ProvideClockFactory returns a clock
   * of this same type.
   */
  private final Provider<IClock> clockProvider;

  public CommonModule_ProvideActiveAuthorizationRequestsMonitorFactory(
      Provider<MainStore> storeProvider, Provider<ITimer> timerProvider,
      Provider<IClock> clockProvider) {
    this.storeProvider = storeProvider;
    this.timerProvider = timerProvider;
    this.clockProvider = clockProvider;
  }

  public static CommonModule_ProvideActiveAuthorizationRequestsMonitorFactory create(
      Provider<MainStore> storeProvider, Provider<ITimer> timerProvider,
      Provider<IClock> clockProvider) {
    return new CommonModule_ProvideActiveAuthorizationRequestsMonitorFactory(storeProvider, timerProvider, clockProvider);
  }

  public static ActiveAuthorizationRequestsMonitor provideActiveAuthorizationRequestsMonitor(
      MainStore store, ITimer timer, IClock clock) {
    return CommonModule.INSTANCE.provideActiveAuthorizationRequestsMonitor(store, timer, clock);
  }

  @Override
  public ActiveAuthorizationRequestsMonitor get() {
    // All three providers are read on every call, in the order store, timer, clock. The monitor
    // itself is not cached here.
    return provideActiveAuthorizationRequestsMonitor(storeProvider.get(), timerProvider.get(), clockProvider.get());
  }
}
