/*
 * Builds a SplashViewModel without any caller-supplied arguments by resolving every dependency
 * from one shared SplashViewModel_Factory. The results are passed to the view model constructor in
 * a fixed positional order. The factory is asked again on every create call, so whether two view
 * models share an instance depends on how each provider scopes its value. One dependency,
 * paymentUrlFlowData, is handed over as a Lazy. It is resolved on first use rather than during
 * creation.
 */
package com.yandex.pay.presentation.features.splashflow.splash;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.models.IntegrationRegion;
import com.yandex.pay.core.models.PaymentFlow;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.repositories.ordertoken.OrderTokenCache;
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoRepository;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentUrlMetaInfoUseCase;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.navigation.resolver.NavigationResolver;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import java.util.Map;

/**
 * Satisfies the empty-args view model factory contract. Callers invoke create() with nothing, and
 * all inputs come from the delegate.
 */
public final class SplashViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
  /**
   * Shared holder of all providers. This class adds no state of its own, so one instance can serve
   * repeated create() calls.
   */
  public final SplashViewModel_Factory delegateFactory;

  public SplashViewModel_Factory_Impl(SplashViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Calls the providers one after another in argument order. If any get() throws, creation stops
   * there and no view model is returned.
   */
  @Override
  public final ViewModel create() {
    SplashViewModel_Factory delegateFactory = this.delegateFactory;
    // Every cast assumes the provider yields exactly this class. A provider bound to another
    // implementation would throw ClassCastException at this point, not at compile time.
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
    FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
    FeaturesFactoriesHolder featuresFactoriesHolder = (FeaturesFactoriesHolder) delegateFactory.featuresFactoriesHolderProvider.get();
    RemoteConfigImpl remoteConfig = (RemoteConfigImpl) delegateFactory.remoteConfigProvider.get();
    // The value is cast to RefreshContactsUseCase, as getSuccessPaymentDetailsUseCase is below.
    // Two arguments of the same type are therefore told apart only by their position in the
    // constructor call.
    RefreshContactsUseCase checkRequiredFeatureFlagsUseCase = (RefreshContactsUseCase) delegateFactory.checkRequiredFeatureFlagsUseCaseProvider.get();
    GetCardsUseCase getCardsUseCase = (GetCardsUseCase) delegateFactory.getCardsUseCaseProvider.get();
    GetSbpTokensUseCase getSbpTokensUseCase = (GetSbpTokensUseCase) delegateFactory.getSbpTokensUseCaseProvider.get();
    DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository = (DefaultUserPaymentMethodRepository) delegateFactory.defaultUserPaymentMethodRepositoryProvider.get();
    UserDetailsRepositoryImpl userDetailsRepository = (UserDetailsRepositoryImpl) delegateFactory.userDetailsRepositoryProvider.get();
    PaymentUrlMetaInfoRepository paymentUrlMetaInfoRepository = (PaymentUrlMetaInfoRepository) delegateFactory.paymentUrlMetaInfoRepositoryProvider.get();
    GetPaymentDetailsUrlFlowUseCase getPaymentDetailsUseCase = (GetPaymentDetailsUrlFlowUseCase) delegateFactory.getPaymentDetailsUseCaseProvider.get();
    GetPaymentUrlMetaInfoUseCase getPaymentUrlMetaInfoUseCase = (GetPaymentUrlMetaInfoUseCase) delegateFactory.getPaymentUrlMetaInfoUseCaseProvider.get();
    RefreshContactsUseCase getSuccessPaymentDetailsUseCase = (RefreshContactsUseCase) delegateFactory.getSuccessPaymentDetailsUseCaseProvider.get();
    GetBillingContactsFlowUseCase getBillingContactsFlowUseCase = (GetBillingContactsFlowUseCase) delegateFactory.getBillingContactsFlowUseCaseProvider.get();
    SplitMerchantDataRepository splitMerchantDataRepository = (SplitMerchantDataRepository) delegateFactory.splitMerchantDataRepositoryProvider.get();
    AuthFacadeImpl authFacade = (AuthFacadeImpl) delegateFactory.authFacadeProvider.get();
    AuthFeatureImpl authFeature = (AuthFeatureImpl) delegateFactory.authFeatureProvider.get();
    FinishPaymentHandler finishPaymentHandler = (FinishPaymentHandler) delegateFactory.finishPaymentHandlerProvider.get();
    // A raw Map from a MapFactory. Key and value types are not checked here, so a wrong entry type
    // surfaces only where SplashViewModel reads it.
    Map destinations = (Map) delegateFactory.destinationsProvider.get();
    OrderTokenCache orderTokenCache = (OrderTokenCache) delegateFactory.orderTokenCacheProvider.get();
    Metrica metrica = (Metrica) delegateFactory.metricaProvider.get();
    // Comes from an InstanceFactory, so this returns the one bound PaymentFlow. The region just
    // below is resolved the same way.
    PaymentFlow paymentFlow = (PaymentFlow) delegateFactory.paymentFlowProvider.get();
    IntegrationRegion region = (IntegrationRegion) delegateFactory.regionProvider.get();
    // No provider call happens yet. The first Lazy.get() invokes the provider, and later calls
    // return that cached result. DoubleCheck keeps a concurrent first access from creating it
    // twice.
    Lazy paymentUrlFlowData = DoubleCheck.lazy(delegateFactory.paymentUrlFlowDataProvider);
    BaseConfigRepositoryImpl baseConfigRepository = (BaseConfigRepositoryImpl) delegateFactory.baseConfigRepositoryProvider.get();
    NavigationResolver navigationResolver = (NavigationResolver) delegateFactory.navigationResolverProvider.get();
    // Arguments are positional and must match the SplashViewModel constructor order. Swapping
    // checkRequiredFeatureFlagsUseCase and getSuccessPaymentDetailsUseCase would still compile,
    // because both are RefreshContactsUseCase, but the view model would be wired wrongly.
    return new SplashViewModel(storeConfig, router, featuresFactoriesHolder, remoteConfig, checkRequiredFeatureFlagsUseCase, getCardsUseCase, getSbpTokensUseCase, defaultUserPaymentMethodRepository, userDetailsRepository, paymentUrlMetaInfoRepository, getPaymentDetailsUseCase, getPaymentUrlMetaInfoUseCase, getSuccessPaymentDetailsUseCase, getBillingContactsFlowUseCase, splitMerchantDataRepository, authFacade, authFeature, finishPaymentHandler, destinations, orderTokenCache, metrica, paymentFlow, region, paymentUrlFlowData, baseConfigRepository, navigationResolver);
  }
}
