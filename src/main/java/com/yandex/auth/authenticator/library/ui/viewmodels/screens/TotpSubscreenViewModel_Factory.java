/*
 * Creates TotpSubscreenViewModel instances from five injected providers and four values the caller
 * gives per screen: an Id, two flags and a Pin. get resolves every provider on each call and
 * appends the caller's values after them in newInstance. newInstance passes all nine straight to
 * the constructor.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.library.di.TotpGeneratorFactory;
import com.yandex.auth.authenticator.library.service.ExecutionResultsReceiver;
import com.yandex.auth.authenticator.library.ui.utils.Clipboard;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.models.Id;
import com.yandex.auth.authenticator.models.Pin;
import com.yandex.auth.authenticator.store.main.MainStore;

import javax.inject.Provider;

public final class TotpSubscreenViewModel_Factory {
  /**
   * Providers are held instead of instances, so each get resolves them afresh. Whether that yields
   * a shared or a new object depends on the binding's scope.
   */
  private final Provider<MainStore> storeProvider;

  private final Provider<TotpGeneratorFactory> totpGeneratorFactoryProvider;

  private final Provider<Clipboard> clipboardProvider;

  private final Provider<IMetricaReporter> reporterProvider;

  private final Provider<ExecutionResultsReceiver> executionResultsReceiverProvider;

  public TotpSubscreenViewModel_Factory(Provider<MainStore> storeProvider,
      Provider<TotpGeneratorFactory> totpGeneratorFactoryProvider,
      Provider<Clipboard> clipboardProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<ExecutionResultsReceiver> executionResultsReceiverProvider) {
    this.storeProvider = storeProvider;
    this.totpGeneratorFactoryProvider = totpGeneratorFactoryProvider;
    this.clipboardProvider = clipboardProvider;
    this.reporterProvider = reporterProvider;
    this.executionResultsReceiverProvider = executionResultsReceiverProvider;
  }

  /**
   * isEditing and modifyPinHash are both booleans separated only by lastPin, so the compiler
   * cannot catch them being swapped here or at the call site. Keep the order identical in get,
   * newInstance and the constructor.
   */
  public TotpSubscreenViewModel get(Id id, boolean isEditing, Pin lastPin, boolean modifyPinHash) {
    return newInstance(storeProvider.get(), totpGeneratorFactoryProvider.get(), clipboardProvider.get(), reporterProvider.get(), executionResultsReceiverProvider.get(), id, isEditing, lastPin, modifyPinHash);
  }

  public static TotpSubscreenViewModel_Factory create(Provider<MainStore> storeProvider,
      Provider<TotpGeneratorFactory> totpGeneratorFactoryProvider,
      Provider<Clipboard> clipboardProvider, Provider<IMetricaReporter> reporterProvider,
      Provider<ExecutionResultsReceiver> executionResultsReceiverProvider) {
    return new TotpSubscreenViewModel_Factory(storeProvider, totpGeneratorFactoryProvider, clipboardProvider, reporterProvider, executionResultsReceiverProvider);
  }

  /**
   * Needs no providers, so it can build the view model from already resolved instances. Its
   * argument order must match the constructor exactly.
   */
  public static TotpSubscreenViewModel newInstance(MainStore store,
      TotpGeneratorFactory totpGeneratorFactory, Clipboard clipboard, IMetricaReporter reporter,
      ExecutionResultsReceiver executionResultsReceiver, Id id, boolean isEditing, Pin lastPin,
      boolean modifyPinHash) {
    return new TotpSubscreenViewModel(store, totpGeneratorFactory, clipboard, reporter, executionResultsReceiver, id, isEditing, lastPin, modifyPinHash);
  }
}
