/*
 * Builds one of three dependency-injection subcomponents on demand and wires each one from
 * providers held by the SDK, session and activity component objects given to the constructor.
 * create() uses classId to pick the component. It reads shared providers from the three parent
 * objects and composes them into intermediate factories. It then wraps each view-model factory in
 * an InstanceFactory and stores the results in fields of a new component object, which it returns.
 * Every create() call builds a fresh component and fresh intermediate factories, while this class
 * only reads fields of the parent objects.
 */
package com.yandex.pay.token.di.sdk;

import com.yandex.pay.core.di.viewmodel.ViewModelDelegateFactory;
import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.pay.base.core.usecases.order.GetRequiredFieldsFlowUseCase_Factory;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist.BillingContactListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.di.BillingContactListComponent$Factory;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment.EditContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cashbackinfo.di.CashbackComponent$Factory;
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.di.components.abstrations.IComponentFactory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.metrica.BoltTypeHolder_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$CashbackComponentImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.token.presentation.features.splashflow.servererror.SplashServerErrorViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.features.splashflow.splash.SplashViewModel_Factory_Impl;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep.CreateBillingContactViewModel_Factory;
import com.yandex.pay.base.presentation.features.cashbackinfo.CashbackViewModel_Factory;

/**
 * One class implements three factory interfaces, so whichever interface a caller holds, the
 * component it gets back depends only on classId and not on the interface type.
 */
public final class DaggerSdkComponent$SplashComponentFactory implements BillingContactListComponent$Factory, CashbackComponent$Factory, IComponentFactory {
    // Selects the component built by create(): 0 splash, 1 billing contacts, otherwise cashback.
    public final int classId;
    /**
     * Activity-scoped parent whose routers, snackbar channel, token data and feature providers are
     * read by create(); it is shared by every component this factory builds.
     */
    public final DaggerSdkComponent$ActivityComponentImpl activityComponentImpl;
    /**
     * SDK-scoped parent supplying the store-config and coroutine-dispatcher providers used in
     * every branch of create().
     */
    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
    /**
     * Session-scoped parent supplying repository, metrica and use-case providers; create() reads
     * its fields and never reassigns them.
     */
    public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;

    /**
     * Parameter order (SDK, session, activity, id) differs from field order; the three component
     * types are distinct, so a swap of them fails to compile, but any int is accepted for the id.
     */
    public DaggerSdkComponent$SplashComponentFactory(DaggerSdkComponent$SdkComponentImpl impl2, DaggerSdkComponent$SessionComponentImpl impl3, DaggerSdkComponent$ActivityComponentImpl impl, int i) {
        this.classId = i;
        this.sdkComponentImpl = impl2;
        this.sessionComponentImpl = impl3;
        this.activityComponentImpl = impl;
    }

    /**
     * Returns Object, so a caller must cast the result to the component type that matches classId;
     * a wrong cast fails only at runtime.
     */
    @Override
    public final Object create() {
        // Only 0 and 1 are matched explicitly; every other value, including negatives, falls
        // through to the default cashback branch.
        switch (this.classId) {
            case 0: {
                // The new component is not usable until both factoryProvider and factoryProvider2
                // are assigned below, which happens before it is returned.
                DaggerSdkComponent$SplashComponentImpl impl = new DaggerSdkComponent$SplashComponentImpl();
                DaggerSdkComponent$SdkComponentImpl sdkComponentImpl = this.sdkComponentImpl;
                // The cast fixes the static type needed by the factory constructors below; it
                // throws ClassCastException if the SDK field holds a different Provider type.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
                DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
                Provider userCardsRepositoryImplProvider = sessionComponentImpl.userCardsRepositoryImplProvider;
                // The user-cards repository provider is combined with the dispatchers provider,
                // and the result is wrapped again in the next step; that second wrapper is one of
                // the inputs of the splash view-model factory.
                AccountTracker_Factory userCardsFactory = new AccountTracker_Factory(getCoroutineDispatchersProvider,
                        userCardsRepositoryImplProvider, 17);
                SlothCoroutineScope_Factory userCardsScopeFactory = new SlothCoroutineScope_Factory(getCoroutineDispatchersProvider,
                        userCardsFactory, 14);
                Provider cashbackBatchRepositoryImplProvider = sessionComponentImpl.cashbackBatchRepositoryImplProvider;
                AuthFacadeImpl_Factory getTokenCashbackUseCaseProvider = sessionComponentImpl.providesGetTokenCashbackUseCase$base_releaseProvider;
                // Combines the cashback batch repository with the session's token-cashback
                // use-case provider; the result goes only into the session factory built below.
                SlothErrorProcessor_Factory tokenCashbackFactory = new SlothErrorProcessor_Factory(getCoroutineDispatchersProvider,
                        cashbackBatchRepositoryImplProvider, getTokenCashbackUseCaseProvider, 28);
                Provider metricaProvider = sessionComponentImpl.metricaProvider;
                InstanceFactory configRepositoryProvider = sessionComponentImpl.configRepositoryProvider;
                Provider provideMerchantOriginProvider = sessionComponentImpl.provideMerchantOriginProvider;
                DaggerSdkComponent$ActivityComponentImpl activityComponentImpl = this.activityComponentImpl;
                InstanceFactory tokenDataProvider = activityComponentImpl.tokenDataProvider;
                Provider requiredFieldsRepositoryImplProvider = sessionComponentImpl.requiredFieldsRepositoryImplProvider;
                AuthFacadeImpl_Factory validatePaymentSheetUseCaseProvider = sessionComponentImpl.providesValidatePaymentSheetUseCase$base_releaseProvider;
                Provider cartInfoRepositoryImplProvider = sessionComponentImpl.cartInfoRepositoryImplProvider;
                // The casts only change the static type so that each argument matches the
                // constructor's declared parameter type; the providers themselves are passed
                // unchanged, in this fixed positional order.
                SlothSession_Factory sessionFactory = new SlothSession_Factory((Provider) getCoroutineDispatchersProvider,
                        (javax.inject.Provider) metricaProvider, (javax.inject.Provider) configRepositoryProvider,
                        (javax.inject.Provider) provideMerchantOriginProvider,
                        (javax.inject.Provider) tokenDataProvider,
                        (javax.inject.Provider) requiredFieldsRepositoryImplProvider, (Factory) validatePaymentSheetUseCaseProvider,
                        (Factory) tokenCashbackFactory, (javax.inject.Provider) cartInfoRepositoryImplProvider, 4);
                // Same two-step wrapping as the user-cards chain above, here applied to billing
                // contacts; the billing-contacts branch builds its own copy, so components from
                // different branches never share these intermediate instances.
                Provider billingContactsRepositoryImplProvider = sessionComponentImpl.billingContactsRepositoryImplProvider;
                AccountTracker_Factory billingContactsFactory = new AccountTracker_Factory(getCoroutineDispatchersProvider,
                        billingContactsRepositoryImplProvider, 24);
                SlothCoroutineScope_Factory billingContactsScopeFactory = new SlothCoroutineScope_Factory(getCoroutineDispatchersProvider,
                        billingContactsFactory, 15);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideFullscreenRouterProvider = activityComponentImpl.provideFullscreenRouterProvider;
                Provider defaultUserPaymentMethodRepositoryProvider = sessionComponentImpl.defaultUserPaymentMethodRepositoryProvider;
                Provider userDetailsRepositoryImplProvider = sessionComponentImpl.userDetailsRepositoryImplProvider;
                ConfigConverter_Factory authFacadeProvider = sessionComponentImpl.providesIAuthFacade$core_auth_releaseProvider;
                Provider provideAuthFeatureProvider = activityComponentImpl.provideAuthFeatureProvider;
                Provider remoteConfigProvider = sessionComponentImpl.provideRemoteConfig$impl_releaseProvider;
                // The same factory class is used with different arguments in the billing-contacts
                // branch. Its ten parameters are positional and several are typed only as
                // Provider, so swapping two arguments can still compile while feeding the wrong
                // dependency to the view model.
                ViewModelDelegateFactory splashViewModelFactory = new ViewModelDelegateFactory(getStoreConfigProvider,
                        provideFullscreenRouterProvider, userCardsScopeFactory, defaultUserPaymentMethodRepositoryProvider,
                        userDetailsRepositoryImplProvider, sessionFactory, billingContactsScopeFactory, authFacadeProvider,
                        provideAuthFeatureProvider, remoteConfigProvider);
                // InstanceFactory holds this single factory instance, so every get() on
                // factoryProvider returns that one object for the component's lifetime.
                impl.factoryProvider = (InstanceFactory) InstanceFactory.create(new SplashViewModel_Factory_Impl(splashViewModelFactory));
                // Reads the SDK store-config field again instead of reusing the earlier local;
                // both locals come from the same field.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider1 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideSessionIdProvider = sessionComponentImpl.provideSessionIdProvider;
                Provider snackbarDataChannelProvider = activityComponentImpl.snackbarDataChannelProvider;
                Provider provideFullscreenRouterProvider1 = activityComponentImpl.provideFullscreenRouterProvider;
                Provider middlewaresUpdateRepositoryProvider = sessionComponentImpl.middlewaresUpdateRepositoryProvider;
                // Five providers from all three parent scopes are combined into the factory behind
                // the server-error view model.
                WizardSettingsViewModel_Factory serverErrorViewModelFactory = new WizardSettingsViewModel_Factory(getStoreConfigProvider1,
                        provideSessionIdProvider, snackbarDataChannelProvider, provideFullscreenRouterProvider1,
                        middlewaresUpdateRepositoryProvider);
                // The second factory slot holds the server-error view-model factory; the splash
                // component exposes exactly two such slots.
                impl.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new SplashServerErrorViewModel_Factory_Impl(serverErrorViewModelFactory));
                return impl;
            }
            case 1: {
                // In this branch several intermediate factories are stored on the new component
                // and read back further down, so the assignments must stay ahead of those reads or
                // the later constructors receive unset fields.
                DaggerSdkComponent$BillingContactListComponentImpl impl = new DaggerSdkComponent$BillingContactListComponentImpl();
                DaggerSdkComponent$SdkComponentImpl sdkComponentImpl = this.sdkComponentImpl;
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
                DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
                Provider billingContactsRepositoryImplProvider = sessionComponentImpl.billingContactsRepositoryImplProvider;
                // This rebuilds the same billing-contacts chain that the splash branch builds,
                // with the same arguments, as separate instances owned by this component.
                AccountTracker_Factory billingContactsFactory = new AccountTracker_Factory(getCoroutineDispatchersProvider,
                        billingContactsRepositoryImplProvider, 24);
                SlothCoroutineScope_Factory billingContactsScopeFactory = new SlothCoroutineScope_Factory(getCoroutineDispatchersProvider,
                        billingContactsFactory, 15);
                // This factory depends only on the dispatchers provider and is wrapped in a scope
                // factory just like the repository-backed chains.
                RegRouter_Factory dispatchersFactory = new RegRouter_Factory(getCoroutineDispatchersProvider, 25);
                SlothCoroutineScope_Factory dispatchersScopeFactory = new SlothCoroutineScope_Factory(getCoroutineDispatchersProvider,
                        dispatchersFactory, 17);
                Provider userSettingsRepositoryImplProvider = sessionComponentImpl.userSettingsRepositoryImplProvider;
                // The user-settings repository, combined with dispatchers, feeds only the
                // select-billing-contact factory in the next step.
                AccountTracker_Factory userSettingsFactory = new AccountTracker_Factory(getCoroutineDispatchersProvider,
                        userSettingsRepositoryImplProvider, 26);
                // The chained assignment both stores the factory on the component and keeps it in
                // a local, so the list view model and the create-billing-contact view model use
                // the same instance.
                SlothUi_Factory selectBillingContactUseCase = impl.selectBillingContactUseCaseProvider = new SlothUi_Factory(getCoroutineDispatchersProvider,
                        billingContactsRepositoryImplProvider, userSettingsFactory, 21);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                DaggerSdkComponent$ActivityComponentImpl activityComponentImpl = this.activityComponentImpl;
                Provider provideFullscreenRouterProvider = activityComponentImpl.provideFullscreenRouterProvider;
                // Five inputs are passed to the list view-model factory: store config, router, the
                // two scope factories and the select-contact factory.
                ViewModelFactoryProviders handler = new ViewModelFactoryProviders(getStoreConfigProvider, provideFullscreenRouterProvider,
                        billingContactsScopeFactory, dispatchersScopeFactory, selectBillingContactUseCase);
                impl.factoryProvider = (InstanceFactory) InstanceFactory.create(new BillingContactListViewModel_Factory_Impl(handler));
                BoltTypeHolder_Factory mapRemoteContactChangesErrorUseCaseProvider = sessionComponentImpl.providesMapRemoteContactChangesErrorUseCase$base_releaseProvider;
                // One error-mapping factory is passed to all three contact use cases below, so
                // create, delete and update errors all go through the same instance.
                RegRouter_Factory contactChangesErrorFactory = new RegRouter_Factory(mapRemoteContactChangesErrorUseCaseProvider, 22);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getCoroutineDispatchersProvider1 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getCoroutineDispatchersProvider;
                Provider contactsRepositoryImplProvider = sessionComponentImpl.contactsRepositoryImplProvider;
                AuthFacadeImpl_Factory providesCreateContactUseCase = sessionComponentImpl.providesCreateContactUseCase$base_releaseProvider;
                Provider metricaProvider = sessionComponentImpl.metricaProvider;
                // For create, the repository comes before the use-case provider; the delete and
                // update calls below take these two in the opposite order, and the trailing ints
                // 0, 1 and 2 differ. Each call must keep its own argument order.
                CreateContactUseCase_Factory createContactUseCase = impl.createContactUseCaseProvider = new CreateContactUseCase_Factory(getCoroutineDispatchersProvider1,
                        contactsRepositoryImplProvider, providesCreateContactUseCase, contactChangesErrorFactory, metricaProvider, 0);
                AuthFacadeImpl_Factory providesDeleteContactUseCase = sessionComponentImpl.providesDeleteContactUseCase$base_releaseProvider;
                CreateContactUseCase_Factory removeContactUseCase = impl.removeContactUseCaseProvider = new CreateContactUseCase_Factory(getCoroutineDispatchersProvider1,
                        providesDeleteContactUseCase, contactsRepositoryImplProvider, contactChangesErrorFactory, metricaProvider, 1);
                AuthFacadeImpl_Factory providesUpdateContactUseCase = sessionComponentImpl.providesUpdateContactUseCase$base_releaseProvider;
                CreateContactUseCase_Factory updateContactUseCase = new CreateContactUseCase_Factory(getCoroutineDispatchersProvider1,
                        providesUpdateContactUseCase, contactsRepositoryImplProvider, contactChangesErrorFactory, metricaProvider, 2);
                // Stored on the component after construction, not by chained assignment, but the
                // effect is the same as for create and remove: the field and the local hold one
                // instance.
                impl.updateContactUseCaseProvider = updateContactUseCase;
                GetRequiredFieldsFlowUseCase_Factory getRequiredFieldsFlowUseCaseProvider = sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider;
                // Combines the required-fields flow provider with dispatchers; the resulting
                // instance is shared by the edit and create-billing-contact view-model factories.
                AccountTracker_Factory getCurrentRequiredFieldsUseCase = impl.getCurrentRequiredFieldsUseCaseProvider = new AccountTracker_Factory(getCoroutineDispatchersProvider1,
                        getRequiredFieldsFlowUseCaseProvider, 25);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider1 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                Provider provideFullscreenRouterProvider1 = activityComponentImpl.provideFullscreenRouterProvider;
                RegRouter_Factory validateEmailUseCaseProvider = sessionComponentImpl.validateEmailUseCaseProvider;
                RegRouter_Factory validatePhoneUseCaseProvider = sessionComponentImpl.validatePhoneUseCaseProvider;
                Provider snackbarDataChannelProvider = activityComponentImpl.snackbarDataChannelProvider;
                // The edit-contact factory receives the same create, remove, update and
                // required-fields instances that the create-billing-contact factory below reads
                // back from the component fields.
                ViewModelDelegateFactory editContactViewModelFactory = new ViewModelDelegateFactory(getStoreConfigProvider1,
                        provideFullscreenRouterProvider1, metricaProvider, createContactUseCase, removeContactUseCase,
                        updateContactUseCase, getCurrentRequiredFieldsUseCase, validateEmailUseCaseProvider,
                        validatePhoneUseCaseProvider, snackbarDataChannelProvider);
                // Second slot: the edit-contact view-model factory; the first slot holds the list
                // view model.
                impl.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new EditContactViewModel_Factory_Impl(editContactViewModelFactory));
                // The values read back here are the instances assigned above, so the
                // create-billing-contact view model shares them with the list and edit view
                // models.
                SlothUi_Factory selectBillingContactUseCaseProvider = impl.selectBillingContactUseCaseProvider;
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider2 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) sdkComponentImpl.getStoreConfigProvider;
                // Unlike the list and edit view models, which use the fullscreen router, this view
                // model gets the bottom-sheet router.
                Provider provideBottomSheetRouterProvider = activityComponentImpl.provideBottomSheetRouterProvider;
                Provider metricaProvider1 = sessionComponentImpl.metricaProvider;
                CreateContactUseCase_Factory createContactUseCaseProvider = impl.createContactUseCaseProvider;
                CreateContactUseCase_Factory removeContactUseCaseProvider = impl.removeContactUseCaseProvider;
                CreateContactUseCase_Factory updateContactUseCaseProvider = impl.updateContactUseCaseProvider;
                AccountTracker_Factory getCurrentRequiredFieldsUseCaseProvider = impl.getCurrentRequiredFieldsUseCaseProvider;
                RegRouter_Factory validateEmailUseCaseProvider1 = sessionComponentImpl.validateEmailUseCaseProvider;
                RegRouter_Factory validatePhoneUseCaseProvider1 = sessionComponentImpl.validatePhoneUseCaseProvider;
                Provider snackbarDataChannelProvider1 = activityComponentImpl.snackbarDataChannelProvider;
                // Eleven positional arguments, most typed as Provider or factory; keep this order
                // when adding or removing dependencies.
                CreateBillingContactViewModel_Factory createBillingContactViewModelFactory = new CreateBillingContactViewModel_Factory(selectBillingContactUseCaseProvider,
                        getStoreConfigProvider2, provideBottomSheetRouterProvider, metricaProvider1,
                        createContactUseCaseProvider, removeContactUseCaseProvider, updateContactUseCaseProvider,
                        getCurrentRequiredFieldsUseCaseProvider, validateEmailUseCaseProvider1,
                        validatePhoneUseCaseProvider1, snackbarDataChannelProvider1);
                // Third slot: the billing-contacts component is returned with three view-model
                // factories set.
                impl.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new CreateBillingContactViewModel_Factory_Impl(createBillingContactViewModelFactory));
                return impl;
            }
            default: {
                // This branch builds the component with a constructor argument of 1 and sets only
                // one factory slot before returning it.
                DaggerSdkComponent$CashbackComponentImpl impl = new DaggerSdkComponent$CashbackComponentImpl(1);
                DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
                Provider cashbackBatchRepositoryImplProvider = sessionComponentImpl.cashbackBatchRepositoryImplProvider;
                // The only intermediate factory in this branch, built from the session's cashback
                // batch repository; it is passed to the view-model factory among its positional
                // arguments.
                RegRouter_Factory cashbackBatchFactory = new RegRouter_Factory(cashbackBatchRepositoryImplProvider, 21);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider getStoreConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getStoreConfigProvider;
                DaggerSdkComponent$ActivityComponentImpl activityComponentImpl = this.activityComponentImpl;
                Provider provideFullscreenRouterProvider = activityComponentImpl.provideFullscreenRouterProvider;
                Provider provideFeaturesFactoriesHolderProvider = activityComponentImpl.provideFeaturesFactoriesHolderProvider;
                Provider plusCardRepositoryImplProvider = sessionComponentImpl.plusCardRepositoryImplProvider;
                Provider selectedPaymentMethodRepositoryImplProvider = sessionComponentImpl.selectedPaymentMethodRepositoryImplProvider;
                Provider metricaProvider = sessionComponentImpl.metricaProvider;
                Provider snackbarDataChannelProvider = activityComponentImpl.snackbarDataChannelProvider;
                // Eight providers from the activity, session and SDK scopes, plus a trailing int
                // 1, go positionally into the cashback view-model factory.
                CashbackViewModel_Factory cashbackViewModelFactory = new CashbackViewModel_Factory(getStoreConfigProvider,
                        provideFullscreenRouterProvider, provideFeaturesFactoriesHolderProvider,
                        plusCardRepositoryImplProvider, selectedPaymentMethodRepositoryImplProvider, cashbackBatchFactory,
                        metricaProvider, snackbarDataChannelProvider, 1);
                // Wrapped like the others, so every get() on factoryProvider returns this one
                // cashback view-model factory.
                impl.factoryProvider = (InstanceFactory) InstanceFactory.create(new CashbackViewModel_Factory_Impl(cashbackViewModelFactory));
                return impl;
            }
        }
    }
}
