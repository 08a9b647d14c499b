/*
 * A Dagger Factory whose get() builds one of two use cases, chosen by classId. Each call pulls new
 * values from the providers and creates a new use case, with nothing cached between calls. The
 * single cashbackResponseConverterProvider is cast to a different type in each branch. Its get()
 * must therefore return FpsLogger for classId 0 and BoltTypeHolder_Factory$CashbackConverter
 * otherwise, or the cast throws ClassCastException.
 */
package com.yandex.pay.base.network.usecases.cashback;

import com.yandex.pay.base.network.converters.CountryCodeConverter;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.base.network.converters.MerchantDataConverter;
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory$CashbackConverter;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.smartcam.camera.FpsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BackendGetBoltCashbackUseCase_Factory implements Factory {
  // Selects what get() builds: 0 for split plans, anything else for checkout.
  public final int classId;

  public final Provider dispatchersProvider;

  public final Provider apiProvider;

  /**
   * Read as a provider. The object it returns is cast per branch, so one instance of this factory
   * serves only one classId.
   */
  public final BoltTypeHolder_Factory cashbackResponseConverterProvider;

  public BackendGetBoltCashbackUseCase_Factory(
      dagger.internal.Provider dispatchersProvider,
      Provider apiProvider,
      BoltTypeHolder_Factory cashbackResponseConverterProvider,
      int classId) {
    this.classId = classId;
    this.dispatchersProvider = dispatchersProvider;
    this.apiProvider = apiProvider;
    this.cashbackResponseConverterProvider = cashbackResponseConverterProvider;
  }

  @Override
  public final Object get() {
    switch (classId) {
      case 0: {
        // Providers are called inside each case, so only the chosen branch's dependencies are
        // requested.
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) dispatchersProvider.get();
        YPayApiImpl api = (YPayApiImpl) apiProvider.get();
        WebLinkModule linkModule = new WebLinkModule(16);
        FpsLogger cashbackResponseConverter = (FpsLogger) cashbackResponseConverterProvider.get();
        return new BackendGetSplitPlansUseCase(dispatchers, api, linkModule, cashbackResponseConverter, 3);
      }
      // Any classId other than 0, negatives included, builds BackendGetTokenCashbackUseCase.
      default: {
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) dispatchersProvider.get();
        YPayApiImpl api = (YPayApiImpl) apiProvider.get();
        // These converters are created fresh on every get() instead of coming from providers, so
        // two use cases built here never share them.
        MerchantDataConverter webModule = new MerchantDataConverter();
        PaymentSheetOrderConverter linkModule = new PaymentSheetOrderConverter();
        BoltTypeHolder_Factory$CashbackConverter cashbackResponseConverter = (BoltTypeHolder_Factory$CashbackConverter) cashbackResponseConverterProvider.get();
        SelectModule selectModule = new SelectModule(20);
        CurrencyCodeConverter uiModule = new CurrencyCodeConverter();
        CountryCodeConverter otherWebModule = new CountryCodeConverter();
        // Positional arguments: several converters sit side by side, so their order must follow
        // the BackendGetTokenCashbackUseCase constructor.
        return new BackendGetTokenCashbackUseCase(dispatchers, api, webModule, linkModule, cashbackResponseConverter,
            selectModule, uiModule, otherWebModule);
      }
    }
  }
}
