/*
 * Keeps the 26 dependency providers that a splash view model needs, so that
 * SplashViewModel_Factory_Impl can read them each time it builds one. The constructor only stores
 * its arguments. No provider is called here, so no dependency is built until create runs. Some
 * parameters arrive as specific factory classes (InstanceFactory, MapFactory and others) and are
 * stored under a broader field type. The Impl reads the public fields directly and casts each
 * result to the type the view model expects.
 */
package com.yandex.pay.presentation.features.splashflow.splash;

import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaInfoUseCase_Factory;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;

import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;

import javax.inject.Provider;

public final class SplashViewModel_Factory {
  /**
   * The constructor takes a more specific provider class here, but only the Provider contract is
   * kept; the Impl casts its result to DefaultStoreConfig.
   */
  public final Provider storeConfigProvider;

  public final Provider routerProvider;

  public final Provider featuresFactoriesHolderProvider;

  public final Provider remoteConfigProvider;

  /**
   * Unlike most fields, this one keeps the concrete factory type it is given. The Impl casts its
   * get() result to RefreshContactsUseCase.
   */
  public final NetworkDrawableLoader_Factory checkRequiredFeatureFlagsUseCaseProvider;

  public final SlothCoroutineScope_Factory getCardsUseCaseProvider;

  public final AccountTracker_Factory getSbpTokensUseCaseProvider;

  public final Provider defaultUserPaymentMethodRepositoryProvider;

  public final Provider userDetailsRepositoryProvider;

  public final Provider paymentUrlMetaInfoRepositoryProvider;

  /**
   * Declared as a plain Provider while the constructor passes a SlothCoroutineScope_Factory, so
   * the assignment compiles only because that factory is a Provider subtype.
   */
  public final Provider getPaymentDetailsUseCaseProvider;

  public final Provider getPaymentUrlMetaInfoUseCaseProvider;

  /**
   * Its get() result is cast to RefreshContactsUseCase in the Impl, the same target type as
   * checkRequiredFeatureFlagsUseCaseProvider.
   */
  public final BleGattConnectionsManager_Factory getSuccessPaymentDetailsUseCaseProvider;

  public final Provider getBillingContactsFlowUseCaseProvider;

  public final Provider splitMerchantDataRepositoryProvider;

  public final Provider authFacadeProvider;

  public final Provider authFeatureProvider;

  public final Provider finishPaymentHandlerProvider;

  /**
   * Filled from a MapFactory, so get() yields a Map that the Impl reads as a raw, unchecked Map.
   */
  public final Provider destinationsProvider;

  public final Provider orderTokenCacheProvider;

  public final Provider metricaProvider;

  /**
   * Filled from an InstanceFactory, which wraps one existing object, so every get() returns that
   * same object.
   */
  public final Provider paymentFlowProvider;

  public final Provider regionProvider;

  /**
   * Kept as a bare Provider because the Impl never calls get() on it directly. It wraps it in
   * DoubleCheck.lazy to defer resolution.
   */
  public final Provider paymentUrlFlowDataProvider;

  /**
   * Also an InstanceFactory at construction, so each view model receives the same
   * BaseConfigRepositoryImpl object.
   */
  public final Provider baseConfigRepositoryProvider;

  public final Provider navigationResolverProvider;

  public SplashViewModel_Factory(DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider,
      Provider routerProvider,
      Provider featuresFactoriesHolderProvider,
      Provider remoteConfigProvider,
      NetworkDrawableLoader_Factory checkRequiredFeatureFlagsUseCaseProvider,
      SlothCoroutineScope_Factory getCardsUseCaseProvider,
      AccountTracker_Factory getSbpTokensUseCaseProvider,
      Provider defaultUserPaymentMethodRepositoryProvider,
      Provider userDetailsRepositoryProvider,
      Provider paymentUrlMetaInfoRepositoryProvider,
      SlothCoroutineScope_Factory getPaymentDetailsUseCaseProvider,
      GetPaymentUrlMetaInfoUseCase_Factory getPaymentUrlMetaInfoUseCaseProvider,
      BleGattConnectionsManager_Factory getSuccessPaymentDetailsUseCaseProvider,
      SlothCoroutineScope_Factory getBillingContactsFlowUseCaseProvider,
      Provider splitMerchantDataRepositoryProvider,
      ConfigConverter_Factory authFacadeProvider, Provider authFeatureProvider,
      Provider finishPaymentHandlerProvider,
      MapFactory destinationsProvider,
      Provider orderTokenCacheProvider, Provider metricaProvider,
      InstanceFactory paymentFlowProvider, InstanceFactory regionProvider,
      Provider paymentUrlFlowDataProvider,
      InstanceFactory baseConfigRepositoryProvider,
      Provider navigationResolverProvider) {
    // Each argument is stored unchanged and without null checks. A null provider is not detected
    // here and fails only when create() calls get() on it.
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.checkRequiredFeatureFlagsUseCaseProvider = checkRequiredFeatureFlagsUseCaseProvider;
    this.getCardsUseCaseProvider = getCardsUseCaseProvider;
    this.getSbpTokensUseCaseProvider = getSbpTokensUseCaseProvider;
    this.defaultUserPaymentMethodRepositoryProvider = defaultUserPaymentMethodRepositoryProvider;
    this.userDetailsRepositoryProvider = userDetailsRepositoryProvider;
    this.paymentUrlMetaInfoRepositoryProvider = paymentUrlMetaInfoRepositoryProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.getPaymentUrlMetaInfoUseCaseProvider = getPaymentUrlMetaInfoUseCaseProvider;
    this.getSuccessPaymentDetailsUseCaseProvider = getSuccessPaymentDetailsUseCaseProvider;
    this.getBillingContactsFlowUseCaseProvider = getBillingContactsFlowUseCaseProvider;
    this.splitMerchantDataRepositoryProvider = splitMerchantDataRepositoryProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.authFeatureProvider = authFeatureProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    this.destinationsProvider = destinationsProvider;
    this.orderTokenCacheProvider = orderTokenCacheProvider;
    this.metricaProvider = metricaProvider;
    this.paymentFlowProvider = paymentFlowProvider;
    this.regionProvider = regionProvider;
    this.paymentUrlFlowDataProvider = paymentUrlFlowDataProvider;
    this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
    this.navigationResolverProvider = navigationResolverProvider;
  }
}
