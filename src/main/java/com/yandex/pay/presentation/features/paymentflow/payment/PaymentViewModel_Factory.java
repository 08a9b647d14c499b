/*
 * Holds the dependency sources needed to build the payment screen's view model. The constructor
 * receives thirty-five provider or factory objects and stores each one, unchanged, in the public
 * final field with the same name. No get() is called here, so constructing this object creates
 * none of the dependencies. Callers must pass arguments in the declared order, because several
 * neighbouring parameters share a type and a swap would still compile.
 */
package com.yandex.pay.presentation.features.paymentflow.payment;

import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager_Factory;

import dagger.internal.MapFactory;

import javax.inject.Provider;

/**
 * The class is final and its fields are public final, so every reference is fixed once the
 * constructor returns and can be read directly by other code.
 */
public final class PaymentViewModel_Factory {
  /**
   * Most fields use the raw javax.inject.Provider type, so get() on them returns Object and a
   * consumer has to cast the result to the type it needs.
   */
  public final Provider storeConfigProvider;

  public final Provider routerProvider;

  public final Provider performanceMetricsLoggerProvider;

  public final Provider featuresFactoriesHolderProvider;

  /**
   * Both this field and selectSbpTokenUseCaseProvider receive a SelectCardUseCase_Factory
   * argument, so the compiler cannot tell them apart and only argument position keeps them in the
   * right fields.
   */
  public final Provider selectCardUseCaseProvider;

  public final Provider selectSbpTokenUseCaseProvider;

  public final Provider metricaProvider;

  public final Provider authFacadeProvider;

  public final Provider plusCardMetricaFunnelProvider;

  public final Provider plusCardTopUpMetricaFunnelProvider;

  public final Provider networkConnectionProvider;

  /**
   * The parameters for this field, getUserDetailsUseCaseProvider,
   * getCardUserPaymentMethodUseCaseProvider and getSbpTokenUserPaymentMethodUseCaseProvider are
   * all typed AccountTracker_Factory, so any two of them could be swapped without a compile error.
   */
  public final Provider getDefaultPaymentMethodUseCaseProvider;

  public final Provider getUserDetailsUseCaseProvider;

  public final Provider getPaymentDetailsUseCaseProvider;

  public final Provider getBillingContactCandidateUseCaseProvider;

  public final Provider getCreditDataUseCaseProvider;

  public final Provider metadataProvider;

  public final Provider paymentResultRepositoryProvider;

  public final Provider selectedSplitPlanRepositoryProvider;

  public final Provider paymentInteractorProvider;

  public final Provider finishPaymentHandlerProvider;

  public final Provider destinationsProvider;

  /**
   * The fully qualified name marks a different type from the imported javax.inject.Provider, which
   * the simple name Provider refers to everywhere else in this class.
   */
  public final dagger.internal.Provider plusCardInteractorProvider;

  /**
   * Unlike most fields, this one and isChangeSplitCardNeededUseCaseProvider keep the concrete
   * factory type of their parameter, so code reading them sees that class rather than a plain
   * Provider.
   */
  public final AddSyncedCardUseCase_Factory getPaymentMethodsUseCaseProvider;

  public final SlothUi_Factory isChangeSplitCardNeededUseCaseProvider;

  public final Provider remoteConfigProvider;

  public final Provider availablePaymentsBanksRepositoryProvider;

  public final Provider getCardUserPaymentMethodUseCaseProvider;

  public final Provider getSbpTokenUserPaymentMethodUseCaseProvider;

  public final Provider splitMerchantDataRepositoryProvider;

  public final Provider tfaCodeChallengeUseCaseProvider;

  public final Provider selectedPaymentMethodRepositoryProvider;

  public final Provider navigationResolverProvider;

  public final Provider syncedCardManagerProvider;

  public final Provider snackbarDataEmitterProvider;

  /**
   * Many parameters are declared with narrower types than the fields they fill, such as
   * GetContextProvider, RegRouter_Factory, ConfigConverter_Factory, SlothCoroutineScope_Factory
   * and BleGattConnectionsManager_Factory. Those assignments compile only because each of these
   * classes can be assigned to javax.inject.Provider.
   */
  public PaymentViewModel_Factory(DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider,
      Provider routerProvider,
      RegRouter_Factory performanceMetricsLoggerProvider,
      Provider featuresFactoriesHolderProvider,
      SelectCardUseCase_Factory selectCardUseCaseProvider,
      SelectCardUseCase_Factory selectSbpTokenUseCaseProvider,
      Provider metricaProvider, ConfigConverter_Factory authFacadeProvider,
      Provider plusCardMetricaFunnelProvider,
      Provider plusCardTopUpMetricaFunnelProvider,
      Provider networkConnectionProvider,
      AccountTracker_Factory getDefaultPaymentMethodUseCaseProvider,
      AccountTracker_Factory getUserDetailsUseCaseProvider,
      SlothCoroutineScope_Factory getPaymentDetailsUseCaseProvider,
      GetBillingContactCandidateUseCase_Factory getBillingContactCandidateUseCaseProvider,
      BleGattConnectionsManager_Factory getCreditDataUseCaseProvider,
      Provider metadataProvider,
      Provider paymentResultRepositoryProvider,
      Provider selectedSplitPlanRepositoryProvider,
      Provider paymentInteractorProvider,
      Provider finishPaymentHandlerProvider,
      MapFactory destinationsProvider,
      dagger.internal.Provider plusCardInteractorProvider,
      AddSyncedCardUseCase_Factory getPaymentMethodsUseCaseProvider,
      SlothUi_Factory isChangeSplitCardNeededUseCaseProvider,
      Provider remoteConfigProvider,
      Provider availablePaymentsBanksRepositoryProvider,
      AccountTracker_Factory getCardUserPaymentMethodUseCaseProvider,
      AccountTracker_Factory getSbpTokenUserPaymentMethodUseCaseProvider,
      Provider splitMerchantDataRepositoryProvider,
      Provider tfaCodeChallengeUseCaseProvider,
      Provider selectedPaymentMethodRepositoryProvider,
      Provider navigationResolverProvider,
      Provider syncedCardManagerProvider,
      Provider snackbarDataEmitterProvider) {
    // The constructor does nothing except assign fields, so a null argument is stored as is and
    // shows up only when the field is later used.
    this.storeConfigProvider = storeConfigProvider;
    this.routerProvider = routerProvider;
    this.performanceMetricsLoggerProvider = performanceMetricsLoggerProvider;
    this.featuresFactoriesHolderProvider = featuresFactoriesHolderProvider;
    this.selectCardUseCaseProvider = selectCardUseCaseProvider;
    this.selectSbpTokenUseCaseProvider = selectSbpTokenUseCaseProvider;
    this.metricaProvider = metricaProvider;
    this.authFacadeProvider = authFacadeProvider;
    this.plusCardMetricaFunnelProvider = plusCardMetricaFunnelProvider;
    this.plusCardTopUpMetricaFunnelProvider = plusCardTopUpMetricaFunnelProvider;
    this.networkConnectionProvider = networkConnectionProvider;
    this.getDefaultPaymentMethodUseCaseProvider = getDefaultPaymentMethodUseCaseProvider;
    this.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
    this.getPaymentDetailsUseCaseProvider = getPaymentDetailsUseCaseProvider;
    this.getBillingContactCandidateUseCaseProvider = getBillingContactCandidateUseCaseProvider;
    this.getCreditDataUseCaseProvider = getCreditDataUseCaseProvider;
    this.metadataProvider = metadataProvider;
    this.paymentResultRepositoryProvider = paymentResultRepositoryProvider;
    this.selectedSplitPlanRepositoryProvider = selectedSplitPlanRepositoryProvider;
    this.paymentInteractorProvider = paymentInteractorProvider;
    this.finishPaymentHandlerProvider = finishPaymentHandlerProvider;
    // A MapFactory is stored in a plain Provider field, so the map-producing type is hidden behind
    // the raw Provider interface for anyone reading destinationsProvider.
    this.destinationsProvider = destinationsProvider;
    this.plusCardInteractorProvider = plusCardInteractorProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.isChangeSplitCardNeededUseCaseProvider = isChangeSplitCardNeededUseCaseProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.availablePaymentsBanksRepositoryProvider = availablePaymentsBanksRepositoryProvider;
    this.getCardUserPaymentMethodUseCaseProvider = getCardUserPaymentMethodUseCaseProvider;
    this.getSbpTokenUserPaymentMethodUseCaseProvider = getSbpTokenUserPaymentMethodUseCaseProvider;
    this.splitMerchantDataRepositoryProvider = splitMerchantDataRepositoryProvider;
    this.tfaCodeChallengeUseCaseProvider = tfaCodeChallengeUseCaseProvider;
    this.selectedPaymentMethodRepositoryProvider = selectedPaymentMethodRepositoryProvider;
    this.navigationResolverProvider = navigationResolverProvider;
    this.syncedCardManagerProvider = syncedCardManagerProvider;
    // This is the last of thirty-five assignments. Each parameter in the list has exactly one
    // matching field assignment, and none of the values is wrapped or converted.
    this.snackbarDataEmitterProvider = snackbarDataEmitterProvider;
  }
}
