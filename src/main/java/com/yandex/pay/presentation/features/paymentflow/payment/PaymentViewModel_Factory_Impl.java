/*
 * Builds a PaymentViewModel on demand by reading every one of its dependencies from the providers
 * held by a PaymentViewModel_Factory and passing them to the constructor. The delegate factory
 * owns the providers, and this class only reads its fields. So each create call asks every
 * provider again, and whether that yields a new object or a shared one depends on how each
 * provider was bound. create takes no arguments, so all inputs must already be reachable through
 * the providers.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.repositories.tfa.TfaCodeChallengeFailedCache;
import com.yandex.pay.base.core.usecases.cards.GetCardUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetDefaultPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokenUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectSbpTokenUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.core.usecases.user.GetUserDetailsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository;
import com.yandex.pay.base.data.repositories.cards.SelectedPaymentMethodRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.repositories.metadata.MetadataUrlFlowRepository;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository;
import com.yandex.pay.domain.usecases.creditpayment.GetCreditDataUseCase;
import com.yandex.pay.domain.usecases.paymentdetails.GetPaymentDetailsUrlFlowUseCase;
import com.yandex.pay.domain.usecases.pluscard.PlusCardInteractor;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel;
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.features.fintechsdk.SyncedCardManager;
import com.yandex.pay.presentation.navigation.resolver.NavigationResolver;

import java.util.Map;

/**
 * Lets callers that expect an IViewModelFactory$IEmptyArgsViewModelFactory obtain a
 * PaymentViewModel without supplying any arguments.
 */
public final class PaymentViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
  /**
   * Source of every provider read in create. It must be non-null by the time create runs, or the
   * first provider access throws NullPointerException.
   */
  public final PaymentViewModel_Factory delegateFactory;

  /**
   * Stores the delegate without checking it, so a null delegate fails only later, inside create.
   */
  public PaymentViewModel_Factory_Impl(PaymentViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Returns a new PaymentViewModel on each call. Each cast narrows a raw provider result to the
   * constructor's parameter type, so a provider bound to another type fails here with
   * ClassCastException rather than inside the view model.
   */
  @Override
  public ViewModel create() {
    // Providers are called in the same order as the constructor parameters, so any provider with
    // side effects on first access is triggered in this order. Reordering these lines changes that
    // order but not the arguments.
    DefaultStoreConfig storeConfig = (DefaultStoreConfig) delegateFactory.storeConfigProvider.get();
    FullscreenRouterImpl router = (FullscreenRouterImpl) delegateFactory.routerProvider.get();
    MetricaPerfomanceLogger performanceLogger =
        (MetricaPerfomanceLogger) delegateFactory.performanceMetricsLoggerProvider.get();
    FeaturesFactoriesHolder featuresFactoriesHolder =
        (FeaturesFactoriesHolder) delegateFactory.featuresFactoriesHolderProvider.get();
    SelectCardUseCase selectCardUseCase = (SelectCardUseCase) delegateFactory.selectCardUseCaseProvider.get();
    SelectSbpTokenUseCase selectSbpTokenUseCase =
        (SelectSbpTokenUseCase) delegateFactory.selectSbpTokenUseCaseProvider.get();
    Metrica metrica = (Metrica) delegateFactory.metricaProvider.get();
    AuthFacadeImpl authFacade = (AuthFacadeImpl) delegateFactory.authFacadeProvider.get();
    PlusCardMetricaFunnel plusCardMetricaFunnel =
        (PlusCardMetricaFunnel) delegateFactory.plusCardMetricaFunnelProvider.get();
    PlusCardTopUpMetricaFunnel plusCardTopUpMetricaFunnel =
        (PlusCardTopUpMetricaFunnel) delegateFactory.plusCardTopUpMetricaFunnelProvider.get();
    ConnectionProviderImpl connectionProvider =
        (ConnectionProviderImpl) delegateFactory.networkConnectionProvider.get();
    GetDefaultPaymentMethodUseCase getDefaultPaymentMethodUseCase =
        (GetDefaultPaymentMethodUseCase) delegateFactory.getDefaultPaymentMethodUseCaseProvider.get();
    GetUserDetailsUseCase getUserDetailsUseCase =
        (GetUserDetailsUseCase) delegateFactory.getUserDetailsUseCaseProvider.get();
    GetPaymentDetailsUrlFlowUseCase getPaymentDetailsUseCase =
        (GetPaymentDetailsUrlFlowUseCase) delegateFactory.getPaymentDetailsUseCaseProvider.get();
    GetBillingContactCandidateUseCase getBillingContactCandidateUseCase =
        (GetBillingContactCandidateUseCase) delegateFactory.getBillingContactCandidateUseCaseProvider.get();
    GetCreditDataUseCase getCreditDataUseCase =
        (GetCreditDataUseCase) delegateFactory.getCreditDataUseCaseProvider.get();
    MetadataUrlFlowRepository metadataRepository =
        (MetadataUrlFlowRepository) delegateFactory.metadataProvider.get();
    IPaymentResultRepository paymentResultRepository =
        (IPaymentResultRepository) delegateFactory.paymentResultRepositoryProvider.get();
    SelectedSplitPlanRepository selectedSplitPlanRepository =
        (SelectedSplitPlanRepository) delegateFactory.selectedSplitPlanRepositoryProvider.get();
    PaymentInteractorUrlFlow paymentInteractor =
        (PaymentInteractorUrlFlow) delegateFactory.paymentInteractorProvider.get();
    FinishPaymentHandler finishPaymentHandler =
        (FinishPaymentHandler) delegateFactory.finishPaymentHandlerProvider.get();
    // The destinations map is taken as a raw Map, so its key and value types are not checked here;
    // a mismatch surfaces only where PaymentViewModel reads its entries.
    Map destinations = (Map) delegateFactory.destinationsProvider.get();
    PlusCardInteractor plusCardInteractor =
        (PlusCardInteractor) delegateFactory.plusCardInteractorProvider.get();
    GetPaymentMethodsUseCase getPaymentMethodsUseCase =
        (GetPaymentMethodsUseCase) delegateFactory.getPaymentMethodsUseCaseProvider.get();
    // The value passed as refreshContactsUseCase comes from
    // isChangeSplitCardNeededUseCaseProvider, and the cast requires that provider to yield a
    // RefreshContactsUseCase.
    RefreshContactsUseCase refreshContactsUseCase =
        (RefreshContactsUseCase) delegateFactory.isChangeSplitCardNeededUseCaseProvider.get();
    RemoteConfigImpl remoteConfig = (RemoteConfigImpl) delegateFactory.remoteConfigProvider.get();
    AvailablePaymentsBanksRepository availablePaymentsBanksRepository =
        (AvailablePaymentsBanksRepository) delegateFactory.availablePaymentsBanksRepositoryProvider.get();
    GetCardUserPaymentMethodUseCase getCardUserPaymentMethodUseCase =
        (GetCardUserPaymentMethodUseCase) delegateFactory.getCardUserPaymentMethodUseCaseProvider.get();
    GetSbpTokenUserPaymentMethodUseCase getSbpTokenUserPaymentMethodUseCase =
        (GetSbpTokenUserPaymentMethodUseCase) delegateFactory.getSbpTokenUserPaymentMethodUseCaseProvider.get();
    SplitMerchantDataRepository splitMerchantDataRepository =
        (SplitMerchantDataRepository) delegateFactory.splitMerchantDataRepositoryProvider.get();
    // The cache comes from tfaCodeChallengeUseCaseProvider, and the cast requires that provider to
    // yield a TfaCodeChallengeFailedCache.
    TfaCodeChallengeFailedCache tfaCodeChallengeFailedCache =
        (TfaCodeChallengeFailedCache) delegateFactory.tfaCodeChallengeUseCaseProvider.get();
    SelectedPaymentMethodRepositoryImpl selectedPaymentMethodRepository =
        (SelectedPaymentMethodRepositoryImpl) delegateFactory.selectedPaymentMethodRepositoryProvider.get();
    NavigationResolver navigationResolver =
        (NavigationResolver) delegateFactory.navigationResolverProvider.get();
    SyncedCardManager syncedCardManager = (SyncedCardManager) delegateFactory.syncedCardManagerProvider.get();
    SnackbarDataChannel snackbarDataChannel =
        (SnackbarDataChannel) delegateFactory.snackbarDataEmitterProvider.get();
    // The 35 arguments are positional, so their order must match the PaymentViewModel constructor
    // exactly. Adding a dependency means reading its provider above and inserting it at the
    // matching position here.
    return new PaymentViewModel(storeConfig, router, performanceLogger, featuresFactoriesHolder, selectCardUseCase,
        selectSbpTokenUseCase, metrica, authFacade, plusCardMetricaFunnel, plusCardTopUpMetricaFunnel,
        connectionProvider, getDefaultPaymentMethodUseCase, getUserDetailsUseCase, getPaymentDetailsUseCase,
        getBillingContactCandidateUseCase, getCreditDataUseCase, metadataRepository, paymentResultRepository,
        selectedSplitPlanRepository, paymentInteractor, finishPaymentHandler, destinations, plusCardInteractor,
        getPaymentMethodsUseCase, refreshContactsUseCase, remoteConfig, availablePaymentsBanksRepository,
        getCardUserPaymentMethodUseCase, getSbpTokenUserPaymentMethodUseCase, splitMerchantDataRepository,
        tfaCodeChallengeFailedCache, selectedPaymentMethodRepository, navigationResolver, syncedCardManager,
        snackbarDataChannel);
  }
}
