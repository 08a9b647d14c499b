/*
 * Builds, on each call to create(), a new instance of one of three feature components: cashback,
 * billing contact list and editing, or card input return variant. The choice depends on the
 * integer captured at construction. Each branch takes providers from the SDK-wide, session and
 * activity components passed to the constructor. It composes them into use-case and view-model
 * factories and stores the resulting factories on the new component before returning it. Providers
 * wrapped in DoubleCheck are memoized per built component, so objects such as the card binding
 * interactor are shared by every view model of that one component.
 */
package com.yandex.pay.di.sdk;

import com.yandex.pay.core.di.viewmodel.ViewModelDelegateFactory;
import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.presentation.activity.snackbar.NetworkSnackbarViewModel_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent$Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent$Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.backendfeedback.ReturnVariantFeedBackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput.CardInputReturnVariantViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds.CardReturnVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.di.ReturnVariantComponent$Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.loading.ReturnVariantLoadingViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl_Factory$InstanceHolder;
import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory;

/**
 * A single class implements all three factory interfaces, so callers holding any of them end up in
 * the same create() body. Which component they get depends on classId, not on the interface used.
 */
public final class DaggerSdkComponent$CashbackComponentFactory implements BillingContactListComponent$Factory, CashbackComponent$Factory, ReturnVariantComponent$Factory {
    /**
     * Set once in the constructor and never changed, so a given factory object always builds the
     * same kind of component. Values other than 0 and 1 all fall into the default branch.
     */
    public final int classId;
    /**
     * The three parent components are only read, never modified. Their provider fields are handed
     * to the new component's factories as they are. Case 0 and the default branch read from all
     * three.
     */
    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
    public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;
    public final DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImplImpl;

    /**
     * Stores references only and does no wiring. All provider lookups happen later in create(), so
     * the parents' provider fields are read at build time rather than at construction.
     */
    public DaggerSdkComponent$CashbackComponentFactory(DaggerSdkComponent$SdkComponentImpl sdkComponent, DaggerSdkComponent$SessionComponentImpl sessionComponent, DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImpl, int i) {
        this.classId = i;
        this.sdkComponentImpl = sdkComponent;
        this.sessionComponentImpl = sessionComponent;
        this.yPayActivityComponentImplImpl = yPayActivityComponentImpl;
    }

    // One shared factory for three subcomponents; classId selects which one is built.
    @Override
    public final Object create() {
        // There is no error for an unknown id: for example, classId 2 and classId -7 both reach
        // the default branch and produce a return-variant component.
        switch (this.classId) {
            case 0: {
                // A fresh component is created on every call. Nothing from a previous create()
                // result is reused, apart from the providers owned by the parent components.
                DaggerSdkComponent$CashbackComponentImpl cashbackComponent = new DaggerSdkComponent$CashbackComponentImpl(0);
                DaggerSdkComponent$SessionComponentImpl sessionComponent = this.sessionComponentImpl;
                Provider cashbackBatchRepositoryProvider = sessionComponent.cashbackBatchRepositoryImplProvider;
                // RegRouter_Factory is constructed in several places in this method with different
                // source providers and integer arguments (21, 22, 25, 27, 28, 29). When editing,
                // keep each integer paired with the provider it appears with here.
                RegRouter_Factory cashbackFactory = new RegRouter_Factory(cashbackBatchRepositoryProvider, 21);
                DaggerSdkComponent$SdkComponentImpl sdkComponent = this.sdkComponentImpl;
                // The cast to GetContextProvider throws ClassCastException at build time if the
                // SDK component holds a different provider type in that field. The same holds for
                // every GetContextProvider cast below.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getStoreConfigProvider;
                DaggerSdkComponent$YPayActivityComponentImplImpl activityComponent = this.yPayActivityComponentImplImpl;
                Provider fullscreenRouterProvider = activityComponent.provideFullscreenRouterProvider;
                Provider featuresFactoriesHolderProvider = activityComponent.provideFeaturesFactoriesHolderProvider;
                Provider plusCardRepositoryProvider = sessionComponent.plusCardRepositoryImplProvider;
                Provider selectedPaymentMethodRepositoryProvider = sessionComponent.selectedPaymentMethodRepositoryImplProvider;
                Provider metricaProvider = sessionComponent.metricaProvider;
                Provider snackbarDataChannelProvider = activityComponent.snackbarDataChannelProvider;
                // Arguments are positional and several share the Provider type. Swapping two of
                // them would still compile but would route the wrong dependency into the cashback
                // view model.
                CashbackViewModel_Factory cashbackViewModelFactory = new CashbackViewModel_Factory(storeConfigProvider, fullscreenRouterProvider, featuresFactoriesHolderProvider, plusCardRepositoryProvider, selectedPaymentMethodRepositoryProvider, cashbackFactory, metricaProvider, snackbarDataChannelProvider, 1);
                // InstanceFactory.create rejects null and returns a provider that always yields
                // this same Impl object. The cashback component therefore exposes exactly one
                // factory, and its get never builds a new one.
                cashbackComponent.factoryProvider = (InstanceFactory) InstanceFactory.create(new CashbackViewModel_Factory_Impl(cashbackViewModelFactory));
                return cashbackComponent;
            }
            case 1: {
                DaggerSdkComponent$BillingContactListComponentImpl billingContactListComponent = new DaggerSdkComponent$BillingContactListComponentImpl();
                DaggerSdkComponent$SdkComponentImpl sdkComponent = this.sdkComponentImpl;
                // The same dispatchers provider is used directly here and is also wrapped by
                // dispatchersFactory below. Both paths reach the same underlying source.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getCoroutineDispatchersProvider;
                DaggerSdkComponent$YPayActivityComponentImplImpl activityComponent = this.yPayActivityComponentImplImpl;
                Provider fullscreenRouterProvider = activityComponent.provideFullscreenRouterProvider;
                DaggerSdkComponent$SessionComponentImpl sessionComponent = this.sessionComponentImpl;
                Provider contactsRepositoryProvider = sessionComponent.contactsRepositoryImplProvider;
                RegRouter_Factory dispatchersFactory = new RegRouter_Factory(coroutineDispatchersProvider, 25);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getStoreConfigProvider;
                // The scope factory receives the dispatchers provider twice: once raw and once
                // through dispatchersFactory. Both arguments are needed in this order by its
                // constructor.
                SlothCoroutineScope_Factory contactListScopeFactory = new SlothCoroutineScope_Factory(coroutineDispatchersProvider, dispatchersFactory, 17);
                SlothCoroutineScope_Factory getBillingContactsFlowUseCaseProvider = activityComponent.getBillingContactsFlowUseCaseProvider;
                SlothUi_Factory selectBillingContactUseCaseProvider = activityComponent.selectBillingContactUseCaseProvider;
                // ViewModelFactoryProviders is also used in the default branch with five unrelated
                // providers. What each slot means depends only on its position, so the argument
                // order here must be kept.
                ViewModelFactoryProviders contactListViewModelFactory = new ViewModelFactoryProviders(storeConfigProvider, fullscreenRouterProvider, getBillingContactsFlowUseCaseProvider, contactListScopeFactory, selectBillingContactUseCaseProvider);
                // The list view-model factory is stored first. The edit and create factories built
                // afterwards do not depend on it, so this assignment could move without affecting
                // them.
                billingContactListComponent.factoryProvider = (InstanceFactory) InstanceFactory.create(new BillingContactListViewModel_Factory_Impl(contactListViewModelFactory));
                BoltTypeHolder_Factory mapContactChangesErrorProvider = sessionComponent.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider;
                // This single error-mapping factory is passed to all three contact use-case
                // factories. Create, remove and update failures are therefore mapped through the
                // same source.
                RegRouter_Factory mapContactChangesErrorFactory = new RegRouter_Factory(mapContactChangesErrorProvider, 22);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider useCaseDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getCoroutineDispatchersProvider;
                Provider metricaProvider = sessionComponent.metricaProvider;
                // The create variant passes the contacts repository before the session use-case
                // provider. The remove and update variants below pass them the other way round,
                // each with its own trailing integer (0, 1, 2). Keep each call's order exactly as
                // written.
                CreateContactUseCase_Factory createContactFactory = new CreateContactUseCase_Factory(useCaseDispatchersProvider, contactsRepositoryProvider, sessionComponent.providesCreateContactUseCase$base_releaseProvider, mapContactChangesErrorFactory, metricaProvider, 0);
                billingContactListComponent.createContactUseCaseProvider = createContactFactory;
                CreateContactUseCase_Factory removeContactFactory = new CreateContactUseCase_Factory(useCaseDispatchersProvider, sessionComponent.providesDeleteContactUseCase$base_releaseProvider, contactsRepositoryProvider, mapContactChangesErrorFactory, metricaProvider, 1);
                billingContactListComponent.removeContactUseCaseProvider = removeContactFactory;
                CreateContactUseCase_Factory updateContactFactory = new CreateContactUseCase_Factory(useCaseDispatchersProvider, sessionComponent.providesUpdateContactUseCase$base_releaseProvider, contactsRepositoryProvider, mapContactChangesErrorFactory, metricaProvider, 2);
                billingContactListComponent.updateContactUseCaseProvider = updateContactFactory;
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider editStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getStoreConfigProvider;
                Provider editFullscreenRouterProvider = activityComponent.provideFullscreenRouterProvider;
                AccountTracker_Factory getCurrentRequiredFieldsUseCaseProvider = activityComponent.getCurrentRequiredFieldsUseCaseProvider;
                RegRouter_Factory validateEmailUseCaseProvider = sessionComponent.validateEmailUseCaseProvider;
                RegRouter_Factory validatePhoneUseCaseProvider = sessionComponent.validatePhoneUseCaseProvider;
                Provider snackbarDataChannelProvider = activityComponent.snackbarDataChannelProvider;
                ViewModelDelegateFactory editContactViewModelFactory = new ViewModelDelegateFactory(editStoreConfigProvider, editFullscreenRouterProvider, metricaProvider, createContactFactory, removeContactFactory, updateContactFactory, getCurrentRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider, validatePhoneUseCaseProvider, snackbarDataChannelProvider);
                billingContactListComponent.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new EditContactViewModel_Factory_Impl(editContactViewModelFactory));
                SlothUi_Factory createSelectBillingContactUseCaseProvider = activityComponent.selectBillingContactUseCaseProvider;
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider createStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getStoreConfigProvider;
                CreateBillingContactViewModel_Factory createContactViewModelFactory = new CreateBillingContactViewModel_Factory(createSelectBillingContactUseCaseProvider, createStoreConfigProvider, activityComponent.provideBottomSheetRouterProvider, sessionComponent.metricaProvider, billingContactListComponent.createContactUseCaseProvider, billingContactListComponent.removeContactUseCaseProvider, billingContactListComponent.updateContactUseCaseProvider, activityComponent.getCurrentRequiredFieldsUseCaseProvider, sessionComponent.validateEmailUseCaseProvider, sessionComponent.validatePhoneUseCaseProvider, activityComponent.snackbarDataChannelProvider);
                // After this assignment the billing component holds three independent view-model
                // factories. Its three use-case provider fields are filled as well.
                billingContactListComponent.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new CreateBillingContactViewModel_Factory_Impl(createContactViewModelFactory));
                return billingContactListComponent;
            }
            // Reached for every classId other than 0 and 1.
            default: {
                DaggerSdkComponent$ReturnVariantComponentImpl returnVariantComponent = new DaggerSdkComponent$ReturnVariantComponentImpl(0);
                DaggerSdkComponent$SdkComponentImpl sdkComponent = this.sdkComponentImpl;
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getCoroutineDispatchersProvider;
                DaggerSdkComponent$SessionComponentImpl sessionComponent = this.sessionComponentImpl;
                AuthFacadeImpl_Factory encryptCardDataUseCaseProvider = sessionComponent.providesEncryptCardDataUseCase$base_releaseProvider;
                AuthFacadeImpl_Factory newCardBindingUseCaseProvider = sessionComponent.providesNewCardBindingUseCase$base_releaseProvider;
                AuthFacadeImpl_Factory verifyCardBindingUseCaseProvider = sessionComponent.providesVerifyCardBindingUseCase$base_releaseProvider;
                AuthFacadeImpl_Factory checkCardBindingUseCaseProvider = sessionComponent.providesCheckCardBindingUseCase$base_releaseProvider;
                AuthFacadeImpl_Factory syncCardUseCaseProvider = sessionComponent.providesSyncCardUseCase$base_releaseProvider;
                SlothErrorProcessor_Factory addCardUseCaseProvider = sessionComponent.addCardUseCaseProvider;
                Provider metricaProvider = sessionComponent.metricaProvider;
                // DoubleCheck memoizes the interactor: the first get builds it and later gets
                // return that instance. The card input, graph and 3DS view models of one component
                // therefore share a single interactor, while a later create() call gets a new one.
                returnVariantComponent.cardBindingInteractorProvider = DoubleCheck.provider(new SlothUiDependenciesFactory_Factory(coroutineDispatchersProvider, encryptCardDataUseCaseProvider, newCardBindingUseCaseProvider, verifyCardBindingUseCaseProvider, checkCardBindingUseCaseProvider, syncCardUseCaseProvider, addCardUseCaseProvider, metricaProvider, 2));
                // The patterns provider is memoized and kept local. Its only consumer is the
                // network checker built on the next line.
                Provider cardPatternsProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE$1);
                returnVariantComponent.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(new ConfigConverter_Factory(cardPatternsProvider, 1));
                returnVariantComponent.numberLengthValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE$3);
                returnVariantComponent.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE);
                Provider additionalValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE$1);
                Provider cardNetworkWithPatternCheckerProvider = returnVariantComponent.cardNetworkWithPatternCheckerProvider;
                Provider numberLengthValidatorProvider = returnVariantComponent.numberLengthValidatorProvider;
                Provider luhnValidatorProvider = returnVariantComponent.luhnValidatorProvider;
                // The casts to javax.inject.Provider match the constructor's parameter types. This
                // facade is not wrapped in DoubleCheck, so this code adds no memoization for it.
                returnVariantComponent.validationFacadeProvider = new YPayApiImpl_Factory((javax.inject.Provider) cardNetworkWithPatternCheckerProvider, (javax.inject.Provider) numberLengthValidatorProvider, (javax.inject.Provider) luhnValidatorProvider, additionalValidatorProvider, 19);
                // The network image facade and the number formatter on the next line both read the
                // same memoized checker. Only the formatter is itself wrapped in DoubleCheck.
                returnVariantComponent.networkImageFacadeProvider = new RegRouter_Factory(cardNetworkWithPatternCheckerProvider, 29);
                returnVariantComponent.cardNumberFormatterProvider = DoubleCheck.provider(new RegRouter_Factory(cardNetworkWithPatternCheckerProvider, 28));
                returnVariantComponent.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE$2);
                Provider expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider useCaseDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getCoroutineDispatchersProvider;
                Provider userCardsRepositoryProvider = sessionComponent.userCardsRepositoryImplProvider;
                // The user-cards chain has two layers: a use-case factory over the dispatchers and
                // the cards repository, then a scope factory over the same dispatchers and that
                // use case. Only the outer factory reaches the card input view model.
                AccountTracker_Factory userCardsUseCaseFactory = new AccountTracker_Factory(useCaseDispatchersProvider, userCardsRepositoryProvider, 17);
                SlothCoroutineScope_Factory userCardsScopeFactory = new SlothCoroutineScope_Factory(useCaseDispatchersProvider, userCardsUseCaseFactory, 14);
                Provider userDetailsRepositoryProvider = sessionComponent.userDetailsRepositoryImplProvider;
                AccountTracker_Factory getUserDetailsUseCaseFactory = new AccountTracker_Factory(useCaseDispatchersProvider, userDetailsRepositoryProvider, 28);
                returnVariantComponent.getUserDetailsUseCaseProvider = getUserDetailsUseCaseFactory;
                Provider sharedPreferencesProvider = sessionComponent.provideSharedPreferencesProvider;
                // The preferences-backed factory is created here and used only by the card input
                // view model.
                RegRouter_Factory preferencesFactory = new RegRouter_Factory(sharedPreferencesProvider, 27);
                Provider rumCardNetworkCheckerProvider = returnVariantComponent.cardNetworkWithPatternCheckerProvider;
                // The RUM reporter factory is built from the memoized checker, so reporting and
                // validation use the same checker instance.
                RumReporterImpl_Factory rumReporterFactory = new RumReporterImpl_Factory(rumCardNetworkCheckerProvider, 1);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getStoreConfigProvider;
                DaggerSdkComponent$YPayActivityComponentImplImpl activityComponent = this.yPayActivityComponentImplImpl;
                Provider fullscreenRouterProvider = activityComponent.provideFullscreenRouterProvider;
                Provider cardBindingInteractorProvider = returnVariantComponent.cardBindingInteractorProvider;
                YPayApiImpl_Factory validationFacadeProvider = returnVariantComponent.validationFacadeProvider;
                RegRouter_Factory networkImageFacadeProvider = returnVariantComponent.networkImageFacadeProvider;
                Provider cardNumberFormatterProvider = returnVariantComponent.cardNumberFormatterProvider;
                Provider expirationDateFormatterProvider = returnVariantComponent.expirationDateFormatterProvider;
                Provider featuresFactoriesHolderProvider = activityComponent.provideFeaturesFactoriesHolderProvider;
                AccountTracker_Factory getCashbackUseCaseProvider = activityComponent.getCashbackUseCaseProvider;
                Provider cardInputMetricaProvider = sessionComponent.metricaProvider;
                NetworkDrawableLoader_Factory authSuccessLoginProcessorProvider = activityComponent.authSuccessLoginProcessorImplProvider;
                Provider authFeatureProvider = activityComponent.provideAuthFeatureProvider;
                Provider plusCardRepositoryProvider = sessionComponent.plusCardRepositoryImplProvider;
                Provider snackbarDataChannelProvider = activityComponent.snackbarDataChannelProvider;
                Provider orderByUrlDetailsRepositoryProvider = activityComponent.orderByUrlDetailsRepositoryProvider;
                // This factory takes twenty positional arguments, many of them plain Provider.
                // Swapping two same-typed arguments would compile but misroute a dependency into
                // the card input view model.
                CardInputViewModel_Factory cardInputViewModelFactory = new CardInputViewModel_Factory(storeConfigProvider, fullscreenRouterProvider, cardBindingInteractorProvider, validationFacadeProvider, networkImageFacadeProvider, cardNumberFormatterProvider, expirationDateFormatterProvider, expirationDateParserProvider, userCardsScopeFactory, getUserDetailsUseCaseFactory, featuresFactoriesHolderProvider, preferencesFactory, getCashbackUseCaseProvider, cardInputMetricaProvider, authSuccessLoginProcessorProvider, authFeatureProvider, rumReporterFactory, plusCardRepositoryProvider, snackbarDataChannelProvider, orderByUrlDetailsRepositoryProvider);
                returnVariantComponent.factoryProvider = (InstanceFactory) InstanceFactory.create(new CardInputReturnVariantViewModel_Factory_Impl(cardInputViewModelFactory));
                Provider graphCardBindingInteractorProvider = returnVariantComponent.cardBindingInteractorProvider;
                Provider graphFullscreenRouterProvider = activityComponent.provideFullscreenRouterProvider;
                // The value is read from a static field, so every return-variant component built
                // by any factory receives this same object rather than a new one.
                EnvironmentConverter_Factory environmentConverterFactory = SharedScreensSetupImpl_Factory$InstanceHolder.VARIANT_SCREENS_INSTANCE;
                Provider graphSnackbarDataChannelProvider = activityComponent.snackbarDataChannelProvider;
                Provider graphPlusCardRepositoryProvider = sessionComponent.plusCardRepositoryImplProvider;
                // This graph factory shares the memoized interactor and the plus-card repository
                // provider with the card input factory.
                ViewModelFactoryProviders graphViewModelFactory = new ViewModelFactoryProviders(graphCardBindingInteractorProvider, graphFullscreenRouterProvider, environmentConverterFactory, graphSnackbarDataChannelProvider, graphPlusCardRepositoryProvider);
                returnVariantComponent.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new CardInputReturnVariantViewModelGraph_Factory_Impl(graphViewModelFactory));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider confirmStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getStoreConfigProvider;
                Provider confirmCardBindingInteractorProvider = returnVariantComponent.cardBindingInteractorProvider;
                // The cast to InstanceFactory throws ClassCastException if the SDK component holds
                // another provider type in webViewFacadeProvider.
                InstanceFactory webViewFacadeProvider = (InstanceFactory) sdkComponent.webViewFacadeProvider;
                Provider confirmMetricaProvider = sessionComponent.metricaProvider;
                Provider confirmFullscreenRouterProvider = activityComponent.provideFullscreenRouterProvider;
                WizardSettingsViewModel_Factory confirm3dsViewModelFactory = new WizardSettingsViewModel_Factory(confirmStoreConfigProvider, confirmCardBindingInteractorProvider, webViewFacadeProvider, confirmMetricaProvider, confirmFullscreenRouterProvider);
                returnVariantComponent.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new CardReturnVariant3DSViewModel_Factory_Impl(confirm3dsViewModelFactory));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider feedbackStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getStoreConfigProvider;
                Provider feedbackFullscreenRouterProvider = activityComponent.provideFullscreenRouterProvider;
                Provider sessionIdProvider = sessionComponent.provideSessionIdProvider;
                Provider feedbackSnackbarDataChannelProvider = activityComponent.snackbarDataChannelProvider;
                // The feedback view model is the only factory in this branch that receives the
                // session id provider.
                NetworkSnackbarViewModel_Factory feedbackViewModelFactory = new NetworkSnackbarViewModel_Factory(feedbackStoreConfigProvider, feedbackFullscreenRouterProvider, sessionIdProvider, feedbackSnackbarDataChannelProvider);
                returnVariantComponent.factoryProvider4 = (InstanceFactory) InstanceFactory.create(new ReturnVariantFeedBackViewModel_Factory_Impl(feedbackViewModelFactory));
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider loadingStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponent.getStoreConfigProvider;
                AccountTracker_Factory getUserDetailsUseCaseProvider = returnVariantComponent.getUserDetailsUseCaseProvider;
                Provider loadingFullscreenRouterProvider = activityComponent.provideFullscreenRouterProvider;
                ReturnVariantLoadingViewModel_Factory loadingViewModelFactory = new ReturnVariantLoadingViewModel_Factory(loadingStoreConfigProvider, getUserDetailsUseCaseProvider, loadingFullscreenRouterProvider);
                returnVariantComponent.factoryProvider5 = (InstanceFactory) InstanceFactory.create(new ReturnVariantLoadingViewModel_Factory_Impl(loadingViewModelFactory));
                // By this point factoryProvider through factoryProvider5 are set, together with
                // the interactor, validator, formatter, facade and user-details fields assigned
                // above.
                return returnVariantComponent;
            }
        }
    }
}
