/*
 * Produces ProcessPassportAuthQr objects from five providers: a PassportLoginImplementation, the
 * navigator, a TrackWithQrMapper, a CoroutineScope and the store. Construction only captures the
 * providers, and get() resolves all five each time. The values go through newInstance to the
 * ProcessPassportAuthQr constructor. TrackWithQrMapper is also consumed by QrResolver_Factory, and
 * TrackWithQrMapper_Factory builds it from a FlagRepository.
 */
package com.yandex.auth.authenticator.library.qr;

import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.store.main.MainStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ProcessPassportAuthQr_Factory implements Factory<ProcessPassportAuthQr> {
  private final Provider<PassportLoginImplementation> passportUiApiProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<TrackWithQrMapper> trackWithQrMapperProvider;

  private final Provider<CoroutineScope> mainScopeProvider;

  private final Provider<MainStore> storeProvider;

  public ProcessPassportAuthQr_Factory(Provider<PassportLoginImplementation> passportUiApiProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TrackWithQrMapper> trackWithQrMapperProvider,
      Provider<CoroutineScope> mainScopeProvider, Provider<MainStore> storeProvider) {
    this.passportUiApiProvider = passportUiApiProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackWithQrMapperProvider = trackWithQrMapperProvider;
    this.mainScopeProvider = mainScopeProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ProcessPassportAuthQr get() {
    // Each call builds a new ProcessPassportAuthQr, and this factory caches nothing.
    return newInstance(passportUiApiProvider.get(), navigatorProvider.get(), trackWithQrMapperProvider.get(), mainScopeProvider.get(), storeProvider.get());
  }

  public static ProcessPassportAuthQr_Factory create(
      Provider<PassportLoginImplementation> passportUiApiProvider,
      Provider<Navigator> navigatorProvider,
      Provider<TrackWithQrMapper> trackWithQrMapperProvider,
      Provider<CoroutineScope> mainScopeProvider, Provider<MainStore> storeProvider) {
    return new ProcessPassportAuthQr_Factory(passportUiApiProvider, navigatorProvider, trackWithQrMapperProvider, mainScopeProvider, storeProvider);
  }

  /**
   * The PassportLoginImplementation parameter is named passportUiApi. It is passed first and the
   * store last, matching the ProcessPassportAuthQr constructor.
   */
  public static ProcessPassportAuthQr newInstance(PassportLoginImplementation passportUiApi,
      Navigator navigator, TrackWithQrMapper trackWithQrMapper, CoroutineScope mainScope,
      MainStore store) {
    return new ProcessPassportAuthQr(passportUiApi, navigator, trackWithQrMapper, mainScope, store);
  }
}
