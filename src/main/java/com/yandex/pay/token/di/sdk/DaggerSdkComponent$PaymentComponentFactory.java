/*
 * Builds one child dependency component per create call, and the classId given at construction
 * picks which: 0 yields a payment component whose provider fields are all filled here, and any
 * other value yields a card list component. Both branches build provider graphs from the sdk,
 * session and activity components held in the three final fields, so those parents must be fully
 * built before create runs. Each intermediate provider takes the coroutine dispatcher provider
 * plus earlier providers, and the last links are wrapped into view-model factory implementations
 * stored as InstanceFactory fields. Nothing is cached here, so every call returns a fresh
 * component with its own providers.
 */
package com.yandex.pay.token.di.sdk;

import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.onboarding.PopupReset;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.pay.base.core.usecases.cards.AddSyncedCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.billing.GetCurrentBillingContactsUseCase_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent$Factory;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.di.components.abstrations.IComponentFactory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$CardListComponentImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModelGraph_Factory_Impl;
import com.yandex.pay.token.presentation.features.paymentflow.PaymentViewModel_Factory_Impl;
import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorViewModel_Factory_Impl;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;
import com.yandex.smartcamera.promo.impl.PromoDivPrefetcher_Factory;
import com.yandex.smartcamera.search2.SearchV2ModeFacadeFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import com.yandex.pay.token.presentation.features.paymentflow.result.PaymentResultErrorViewModel_Factory;

/**
 * Implements both CardListComponent$Factory and IComponentFactory, so one object can be handed out
 * wherever either type is expected. The instance's classId, not the interface it is called
 * through, decides what create returns.
 */
public final class DaggerSdkComponent$PaymentComponentFactory implements CardListComponent$Factory, IComponentFactory {
    /**
     * Parent components whose provider fields are read on every create call. They are stored
     * with no null check, so a null parent only fails once create dereferences it.
     */
    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
    public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;
    public final DaggerSdkComponent$ActivityComponentImpl activityComponentImpl;

    /**
     * Only stores its arguments and builds no provider. The parents' provider fields are therefore
     * read when each component is created, not when this factory is constructed.
     */
    public DaggerSdkComponent$PaymentComponentFactory(DaggerSdkComponent$SdkComponentImpl sdkComponentImpl,
                                               DaggerSdkComponent$SessionComponentImpl sessionComponentImpl,
                                               DaggerSdkComponent$ActivityComponentImpl activityComponentImpl,
                                               int classId) {
        this.sdkComponentImpl = sdkComponentImpl;
        this.sessionComponentImpl = sessionComponentImpl;
        this.activityComponentImpl = activityComponentImpl;
        this.classId = classId;
    }

    // 0 builds the payment component, any other value the card list component.
    public final int classId;

    /**
     * Returns Object, so the caller must cast to the type that matches the classId it chose. For 0
     * that is the payment component. For 1, 2 or -1 it is the card list component.
     */
    @Override
    public final Object create() {
        Object component;
        switch (classId) {
            case 0: {
                // The new component starts with every field null. The steps below assign each
                // field before any later step reads that field back.
                DaggerSdkComponent$PaymentComponentImpl sdkComponent = new DaggerSdkComponent$PaymentComponentImpl();
                // Cast to GetContextProvider. If the sdk field holds another provider type, the
                // cast throws ClassCastException and no component is returned. This dispatcher
                // provider is the first argument to almost every factory below.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this
                        .sdkComponentImpl.getCoroutineDispatchersProvider;
                DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
                AccountTracker_Factory p1 = new AccountTracker_Factory(coroutineDispatchersProvider,
                        sessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, 19);
                // Kept in a field because later steps pass the field, not the local, to
                // AddSyncedCardUseCase_Factory and SearchV2ModeFacadeFactory. It must therefore be
                // assigned before those steps.
                sdkComponent.getDefaultPaymentMethodUseCaseProvider = p1;
                AccountTracker_Factory paymentMethodProvider = new AccountTracker_Factory(
                        coroutineDispatchersProvider, p1, 18);
                AccountTracker_Factory p2 = new AccountTracker_Factory(coroutineDispatchersProvider,
                        sessionComponentImpl.billingContactsRepositoryImplProvider, 24);
                SlothCoroutineScope_Factory p3 = new SlothCoroutineScope_Factory(coroutineDispatchersProvider, p2, 15);
                // Stored now because the contact candidate wiring further down reads this field
                // back into p10. Assigning it after that point would pass null there.
                sdkComponent.getBillingContactsFlowUseCaseProvider = p3;
                GetCurrentBillingContactsUseCase_Factory p4 = new GetCurrentBillingContactsUseCase_Factory(
                        coroutineDispatchersProvider, p3, 1);
                SlothCoroutineScope_Factory getCurrentSelectedBillingContactUseCaseProvider = new SlothCoroutineScope_Factory(
                        coroutineDispatchersProvider, p4, 16);
                sdkComponent.getCurrentSelectedBillingContactUseCaseProvider = getCurrentSelectedBillingContactUseCaseProvider;
                // Combines config, merchant origin, token data, payment method, checkout, selected
                // contact, token result and metrica providers. The casts require tokenDataProvider
                // to be an InstanceFactory and the checkout provider an AuthFacadeImpl_Factory,
                // otherwise ClassCastException is thrown.
                SlothSession_Factory p5 = new SlothSession_Factory(coroutineDispatchersProvider, sessionComponentImpl.configRepositoryProvider, sessionComponentImpl.provideMerchantOriginProvider, (InstanceFactory) this.activityComponentImpl.tokenDataProvider, paymentMethodProvider, (AuthFacadeImpl_Factory) sessionComponentImpl.providesCheckoutUseCase$base_releaseProvider, getCurrentSelectedBillingContactUseCaseProvider, this.activityComponentImpl.tokenResultRepositoryImplProvider, sessionComponentImpl.metricaProvider);
                // DoubleCheck memoizes p5, so within this component PopupReset and
                // SearchV2ModeFacadeFactory both get one lazily created checkout interactor rather
                // than separate ones.
                sdkComponent.tokenCheckoutInteractorProvider = DoubleCheck.provider(p5);
                PopupReset p6 = new PopupReset(18, sdkComponent.tokenCheckoutInteractorProvider,
                        this.activityComponentImpl.provideFullscreenRouterProvider);
                // InstanceFactory.create wraps the already built graph factory as a provider that
                // hands back that same object on every request.
                sdkComponent.factoryProvider = (InstanceFactory) InstanceFactory.create(
                        new PaymentViewModelGraph_Factory_Impl(p6));
                // Reads the same sdk field again. Unless the field changed in between, both locals
                // refer to one dispatcher provider.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider1 = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this
                        .sdkComponentImpl.getCoroutineDispatchersProvider;
                AccountTracker_Factory p7 = new AccountTracker_Factory(coroutineDispatchersProvider1,
                        this.sessionComponentImpl.userSettingsRepositoryImplProvider, 27);
                AccountTracker_Factory p8 = new AccountTracker_Factory(coroutineDispatchersProvider1,
                        this.sessionComponentImpl.userCardsRepositoryImplProvider, 16);
                // p8 is shared three ways: it is passed to SelectCardUseCase_Factory and
                // PromoDivPrefetcher_Factory directly, and to SearchV2ModeFacadeFactory through
                // this field.
                sdkComponent.getCardUserPaymentMethodUseCaseProvider = p8;
                SelectCardUseCase_Factory selectCardUseCase_Factory = new SelectCardUseCase_Factory(
                        coroutineDispatchersProvider1,
                        this.sessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, p7, p8,
                        0);
                sdkComponent.selectCardUseCaseProvider = selectCardUseCase_Factory;
                AccountTracker_Factory getUserDetailsUseCaseProvider = new AccountTracker_Factory(
                        coroutineDispatchersProvider1,
                        this.sessionComponentImpl.userDetailsRepositoryImplProvider, 28);
                sdkComponent.getUserDetailsUseCaseProvider = getUserDetailsUseCaseProvider;
                AccountTracker_Factory p9 = new AccountTracker_Factory(coroutineDispatchersProvider1,
                        this.sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider, 25);
                // Reads back the billing contacts flow provider stored earlier. This read is why
                // that field has to be set first.
                SlothCoroutineScope_Factory p10 = sdkComponent.getBillingContactsFlowUseCaseProvider;
                // The contact candidate provider is built from required fields, contact
                // validation, a new current-contacts factory over p10, the selected contact
                // provider, and a SlothUi_Factory over billing contacts and user settings. The new
                // current-contacts factory is a separate instance from p4.
                GetBillingContactCandidateUseCase_Factory updateAvatarUseCase_Factory = new GetBillingContactCandidateUseCase_Factory(
                        coroutineDispatchersProvider1,
                        p9,
                        this.sessionComponentImpl.validateContactUseCaseProvider,
                        new GetCurrentBillingContactsUseCase_Factory(coroutineDispatchersProvider1, p10,
                                0),
                        sdkComponent.getCurrentSelectedBillingContactUseCaseProvider,
                        new SlothUi_Factory(coroutineDispatchersProvider1,
                                this.sessionComponentImpl.billingContactsRepositoryImplProvider,
                                new AccountTracker_Factory(coroutineDispatchersProvider1,
                                        this.sessionComponentImpl.userSettingsRepositoryImplProvider,
                                        26),
                                21));
                sdkComponent.getBillingContactCandidateUseCaseProvider = updateAvatarUseCase_Factory;
                // p11 combines the cashback batch repository with the token cashback provider. It
                // reaches the rest of the graph only through p12.
                SlothErrorProcessor_Factory p11 = new SlothErrorProcessor_Factory(coroutineDispatchersProvider1,
                        this.sessionComponentImpl.cashbackBatchRepositoryImplProvider,
                        (AuthFacadeImpl_Factory) this.sessionComponentImpl
                                .providesGetTokenCashbackUseCase$base_releaseProvider,
                        28);
                // p12 is the token payment details provider. It feeds PromoDivPrefetcher_Factory
                // and SearchV2ModeFacadeFactory, and is also exposed through its own field.
                SlothSession_Factory p12 = new SlothSession_Factory(coroutineDispatchersProvider1,
                        this.sessionComponentImpl.metricaProvider,
                        this.sessionComponentImpl.configRepositoryProvider,
                        this.sessionComponentImpl.provideMerchantOriginProvider,
                        (InstanceFactory) this.activityComponentImpl.tokenDataProvider,
                        this.sessionComponentImpl.requiredFieldsRepositoryImplProvider,
                        (AuthFacadeImpl_Factory) this.sessionComponentImpl
                                .providesValidatePaymentSheetUseCase$base_releaseProvider,
                        p11, this.sessionComponentImpl.cartInfoRepositoryImplProvider, 4);
                sdkComponent.getTokenPaymentDetailsUseCaseProvider = p12;
                AccountTracker_Factory p13 = new AccountTracker_Factory(coroutineDispatchersProvider1,
                        this.sessionComponentImpl.userCardsRepositoryImplProvider, 17);
                // The card list branch rebuilds this same user-cards chain on its own, so a
                // payment component and a card list component never share these instances.
                SlothCoroutineScope_Factory slothCoroutineScope_Factory = new SlothCoroutineScope_Factory(
                        coroutineDispatchersProvider1, p13, 14);
                AccountTracker_Factory p14 = new AccountTracker_Factory(coroutineDispatchersProvider1,
                        this.sessionComponentImpl.userSbpTokensRepositoryImplProvider, 21);
                AddSyncedCardUseCase_Factory addSyncedCardUseCase_Factory = new AddSyncedCardUseCase_Factory(
                        coroutineDispatchersProvider1,
                        this.sessionComponentImpl.metricaProvider,
                        slothCoroutineScope_Factory,
                        p14,
                        sdkComponent.getDefaultPaymentMethodUseCaseProvider);
                sdkComponent.getPaymentMethodsUseCaseProvider = addSyncedCardUseCase_Factory;
                // p15 depends on p8 and p12. p16 then wraps slothCoroutineScope_Factory and p15.
                PromoDivPrefetcher_Factory p15 = new PromoDivPrefetcher_Factory(coroutineDispatchersProvider1, p8,
                        p12, 6);
                PromoImagePrefetcher_Factory p16 = new PromoImagePrefetcher_Factory(
                        slothCoroutineScope_Factory, p15, 2);
                // Collects eighteen providers for the payment view model. Several share a static
                // type, so swapping two of them would still compile; the argument order must match
                // the constructor. The store config cast has the same ClassCastException behaviour
                // as the dispatcher cast.
                SearchV2ModeFacadeFactory p17 = new SearchV2ModeFacadeFactory(
                        (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getStoreConfigProvider,
                        this.activityComponentImpl.provideFullscreenRouterProvider,
                        this.sessionComponentImpl.metricaPerfomanceLoggerProvider,
                        selectCardUseCase_Factory,
                        this.sessionComponentImpl.metricaProvider,
                        this.activityComponentImpl.tokenFinishHandlerProvider,
                        this.activityComponentImpl.tokenResultRepositoryImplProvider,
                        getUserDetailsUseCaseProvider,
                        sdkComponent.getDefaultPaymentMethodUseCaseProvider,
                        updateAvatarUseCase_Factory,
                        p12,
                        sdkComponent.tokenCheckoutInteractorProvider,
                        this.activityComponentImpl.mapOfClassOfAndFeaturesGraphProvider,
                        addSyncedCardUseCase_Factory,
                        DoubleCheck.provider(p16),
                        sdkComponent.getCardUserPaymentMethodUseCaseProvider,
                        this.sessionComponentImpl.selectedPaymentMethodRepositoryImplProvider,
                        this.activityComponentImpl.snackbarDataChannelProvider);
                sdkComponent.factoryProvider2 = (InstanceFactory) InstanceFactory.create(
                        new PaymentViewModel_Factory_Impl(p17));
                // The result error factory uses only parent providers and none of the use-case
                // providers built above. Its position in this branch does not depend on them.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this
                        .sdkComponentImpl.getStoreConfigProvider;
                sdkComponent.factoryProvider3 = (InstanceFactory) InstanceFactory.create(
                        new PaymentResultErrorViewModel_Factory_Impl(
                                new PaymentResultErrorViewModel_Factory(storeConfigProvider,
                                        this.activityComponentImpl.provideFullscreenRouterProvider,
                                        this.sessionComponentImpl.metricaProvider,
                                        this.sessionComponentImpl.provideSessionIdProvider,
                                        this.activityComponentImpl.tokenFinishHandlerProvider,
                                        this.activityComponentImpl.snackbarDataChannelProvider)));
                // All thirteen PaymentComponentImpl fields are assigned by this point, so the
                // caller receives a fully wired component.
                component = sdkComponent;
                break;
            }
            // Any classId other than 0, including negative values, lands here. The card list graph
            // is built from scratch and takes nothing from a payment component.
            default: {
                // Only factoryProvider is assigned on this component below.
                DaggerSdkComponent$CardListComponentImpl cardListComponentImpl = new DaggerSdkComponent$CardListComponentImpl(
                        1);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getCoroutineDispatchersProvider;
                DaggerSdkComponent$SessionComponentImpl sessionComponentImpl = this.sessionComponentImpl;
                AccountTracker_Factory p1 = new AccountTracker_Factory(contextProvider,
                        sessionComponentImpl.userCardsRepositoryImplProvider, 17);
                SlothCoroutineScope_Factory p2 = new SlothCoroutineScope_Factory(contextProvider, p1, 14);
                AccountTracker_Factory p3 = new AccountTracker_Factory(contextProvider,
                        sessionComponentImpl.userSettingsRepositoryImplProvider, 27);
                AccountTracker_Factory p4 = new AccountTracker_Factory(contextProvider, sessionComponentImpl.userCardsRepositoryImplProvider, 16);
                SelectCardUseCase_Factory p5 = new SelectCardUseCase_Factory(contextProvider,
                        sessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, p3, p4, 0);
                // Unlike every other factory in this branch, RegRouter_Factory receives the user
                // cards repository provider without the dispatcher provider.
                RegRouter_Factory p6 = new RegRouter_Factory(sessionComponentImpl.userCardsRepositoryImplProvider, 20);
                // Joins store config, the fullscreen router, the user cards flow p2, card
                // selection p5 and p6 into the card list view model factory. The store config cast
                // needs GetContextProvider, as in the payment branch.
                ViewModelFactoryProviders p7 = new ViewModelFactoryProviders(
                        (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getStoreConfigProvider,
                        this.activityComponentImpl.provideFullscreenRouterProvider,
                        p2,
                        p5,
                        p6);
                cardListComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(
                        new CardListViewModel_Factory_Impl(p7));
                component = cardListComponentImpl;
                break;
            }
        }

        // Both branches assign component before breaking, so the returned value is never null.
        return component;
    }
}
