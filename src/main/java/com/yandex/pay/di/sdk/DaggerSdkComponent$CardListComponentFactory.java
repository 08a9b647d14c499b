/*
 * Builds, on demand, one of three per-screen components: card list, continuous card input, or user
 * settings. Each call to create makes a fresh component, wires its view model factories from
 * providers held by the SDK, session and activity components stored at construction, and returns
 * it. The fixed id picks the branch, so the three factory interfaces share one wiring routine.
 * Because every component is new, any memoized provider inside it lives only as long as that
 * component.
 */
package com.yandex.pay.di.sdk;

import com.yandex.div.DivTabsBlock;
import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.ExpirationDateParser_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.validators.LuhnValidator_Factory$InstanceHolder;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.CardListViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.cardsflow.cardlist.di.CardListComponent$Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputContinuousViewModelGraph_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput.CardInputViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds.CardContinuousVariant3DSViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.di.ContinueVariantComponent$Factory;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory;
import com.yandex.pay.base.presentation.features.usersettings.UserSettingsViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory;
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory_Impl;
import com.yandex.pay.base.presentation.features.usersettings.di.UserSettingsComponent$Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl_Factory$InstanceHolder;
import com.yandex.pay.token.data.config.EnvironmentConverter_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;


/**
 * One class serves three component factory interfaces. The class id fixed at construction decides
 * which component create returns, so a wrong id yields the wrong component type.
 */
public final class DaggerSdkComponent$CardListComponentFactory implements CardListComponent$Factory, ContinueVariantComponent$Factory, UserSettingsComponent$Factory {
    /**
     * Fixed at construction and read only in create. The value 0 selects card list and 1 selects
     * continuous card input. Any other value, such as 2 or 7, falls to the default branch and
     * yields user settings.
     */
    public final int $r8$classId;
    /**
     * Source of the application-wide providers read in create, such as the coroutine dispatchers,
     * store config and web view facade.
     */
    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;
    /**
     * Source of session-scoped repositories, use cases, preferences and metrics that the built
     * components depend on.
     */
    public final DaggerSdkComponent$SessionComponentImpl sessionComponentImpl;
    /**
     * Source of activity-scoped routers, auth pieces and channels; the card list and user settings
     * branches use its fullscreen router, and card input uses its bottom sheet router.
     */
    public final DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImplImpl;

    /**
     * The references are stored without checks, so a null argument only surfaces later as a
     * NullPointerException when create dereferences it.
     */
    public DaggerSdkComponent$CardListComponentFactory(DaggerSdkComponent$SdkComponentImpl sdkComponentImpl, DaggerSdkComponent$SessionComponentImpl sessionComponentImpl, DaggerSdkComponent$YPayActivityComponentImplImpl yPayActivityComponentImplImpl, int classId) {
        this.$r8$classId = classId;
        this.sdkComponentImpl = sdkComponentImpl;
        this.sessionComponentImpl = sessionComponentImpl;
        this.yPayActivityComponentImplImpl = yPayActivityComponentImplImpl;
    }

    /**
     * The return type is Object, so the compiler does not check that the returned component
     * matches the interface the caller went through; only the id decides.
     */
    @Override
    public final Object create() {
        // The class id chooses which component this factory builds: card list, continuous card input or user settings.
        switch (this.$r8$classId) {
            case 0: {
                // The component starts empty, and create assigns its providers before returning
                // it.
                DaggerSdkComponent$CardListComponentImpl cardListComponentImpl = new DaggerSdkComponent$CardListComponentImpl(0);
                // This cast and the next throw ClassCastException if the SDK component holds a
                // provider of another type in these fields.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getCoroutineDispatchersProvider;
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getStoreConfigProvider;
                // The view model factory is built once and wrapped as an instance provider, so
                // every request from this component gets the same factory object. The coroutine
                // scope and user cards dependencies are new factory objects here, not shared with
                // other branches.
                cardListComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(new CardListViewModel_Factory_Impl(new ViewModelFactoryProviders(storeConfigProvider, this.yPayActivityComponentImplImpl.provideFullscreenRouterProvider, new SlothCoroutineScope_Factory(coroutineDispatchersProvider, new AccountTracker_Factory(coroutineDispatchersProvider, this.sessionComponentImpl.userCardsRepositoryImplProvider, 17), 14), new SelectCardUseCase_Factory(coroutineDispatchersProvider, this.sessionComponentImpl.defaultUserPaymentMethodRepositoryProvider, new AccountTracker_Factory(coroutineDispatchersProvider, this.sessionComponentImpl.userSettingsRepositoryImplProvider, 27), this.yPayActivityComponentImplImpl.getCardUserPaymentMethodUseCaseProvider, 0), new RegRouter_Factory(this.sessionComponentImpl.userCardsRepositoryImplProvider, 20))));
                return cardListComponentImpl;
            }
            case 1: {
                DaggerSdkComponent$ContinueVariantComponentImpl continueVariantComponentImpl = new DaggerSdkComponent$ContinueVariantComponentImpl(0);
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider coroutineDispatchersProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getCoroutineDispatchersProvider;
                // Wrapped in DoubleCheck, so within this component the card input, graph and 3DS
                // view models all receive one shared card binding interactor rather than separate
                // ones.
                continueVariantComponentImpl.cardBindingInteractorProvider = DoubleCheck.provider(new SlothUiDependenciesFactory_Factory(coroutineDispatchersProvider, this.sessionComponentImpl.providesEncryptCardDataUseCase$base_releaseProvider, this.sessionComponentImpl.providesNewCardBindingUseCase$base_releaseProvider, this.sessionComponentImpl.providesVerifyCardBindingUseCase$base_releaseProvider, this.sessionComponentImpl.providesCheckCardBindingUseCase$base_releaseProvider, this.sessionComponentImpl.providesSyncCardUseCase$base_releaseProvider, this.sessionComponentImpl.addCardUseCaseProvider, this.sessionComponentImpl.metricaProvider, 2));
                // Kept local because only the pattern checker below uses it; memoized so the
                // checker sees a single instance.
                Provider patternSourceProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE$1);
                // Assigned before any provider that reads this field. The later factories capture
                // its current value when constructed, so moving this line below them would hand
                // them an unset provider.
                continueVariantComponentImpl.cardNetworkWithPatternCheckerProvider = DoubleCheck.provider(new ConfigConverter_Factory(patternSourceProvider, 1));
                continueVariantComponentImpl.numberLengthValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE$3);
                continueVariantComponentImpl.luhnValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE);
                // Local because only the validation facade consumes it.
                Provider extraValidatorProvider = DoubleCheck.provider(LuhnValidator_Factory$InstanceHolder.INSTANCE$1);
                // The facade itself is not memoized, so each request builds a new one, but the
                // four validators it receives are memoized and therefore shared within the
                // component. The casts adapt the stored providers to the javax.inject type this
                // factory takes.
                continueVariantComponentImpl.validationFacadeProvider = new YPayApiImpl_Factory((javax.inject.Provider) continueVariantComponentImpl.cardNetworkWithPatternCheckerProvider, (javax.inject.Provider) continueVariantComponentImpl.numberLengthValidatorProvider, (javax.inject.Provider) continueVariantComponentImpl.luhnValidatorProvider, extraValidatorProvider, 19);
                // Left unmemoized, unlike the number formatter on the next line, so each request
                // yields a fresh network image facade over the same shared checker.
                continueVariantComponentImpl.networkImageFacadeProvider = new RegRouter_Factory(continueVariantComponentImpl.cardNetworkWithPatternCheckerProvider, 29);
                continueVariantComponentImpl.cardNumberFormatterProvider = DoubleCheck.provider(new RegRouter_Factory(continueVariantComponentImpl.cardNetworkWithPatternCheckerProvider, 28));
                continueVariantComponentImpl.expirationDateFormatterProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE$2);
                // Kept as a local provider because only the card input view model factory below
                // consumes it.
                Provider expirationDateParserProvider = DoubleCheck.provider(ExpirationDateParser_Factory$InstanceHolder.INSTANCE);
                // Read after the validators are wired; only the two view model factories below use
                // it.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getStoreConfigProvider;
                // Reuses the dispatchers provider from the top of this branch and every component
                // provider assigned above. For that reason this line must follow them, or it would
                // capture providers that are not yet set.
                continueVariantComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(new CardInputViewModel_Factory_Impl(new CardInputViewModel_Factory(storeConfigProvider, this.yPayActivityComponentImplImpl.provideBottomSheetRouterProvider, continueVariantComponentImpl.cardBindingInteractorProvider, continueVariantComponentImpl.validationFacadeProvider, continueVariantComponentImpl.networkImageFacadeProvider, continueVariantComponentImpl.cardNumberFormatterProvider, continueVariantComponentImpl.expirationDateFormatterProvider, expirationDateParserProvider, new SlothCoroutineScope_Factory(coroutineDispatchersProvider, new AccountTracker_Factory(coroutineDispatchersProvider, this.sessionComponentImpl.userCardsRepositoryImplProvider, 17), 14), new AccountTracker_Factory(coroutineDispatchersProvider, this.sessionComponentImpl.userDetailsRepositoryImplProvider, 28), this.yPayActivityComponentImplImpl.provideFeaturesFactoriesHolderProvider, new RegRouter_Factory(this.sessionComponentImpl.provideSharedPreferencesProvider, 27), this.yPayActivityComponentImplImpl.getCashbackUseCaseProvider, this.sessionComponentImpl.metricaProvider, this.yPayActivityComponentImplImpl.authSuccessLoginProcessorImplProvider, this.yPayActivityComponentImplImpl.provideAuthFeatureProvider, new RumReporterImpl_Factory(continueVariantComponentImpl.cardNetworkWithPatternCheckerProvider, 1), this.sessionComponentImpl.plusCardRepositoryImplProvider, this.yPayActivityComponentImplImpl.snackbarDataChannelProvider, this.yPayActivityComponentImplImpl.orderByUrlDetailsRepositoryProvider)));
                // The graph factory needs only the shared card binding interactor and the bottom
                // sheet router, so it and the card input view model observe the same interactor.
                continueVariantComponentImpl.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new CardInputContinuousViewModelGraph_Factory_Impl(new DivTabsBlock.Item.Title(18, continueVariantComponentImpl.cardBindingInteractorProvider, this.yPayActivityComponentImplImpl.provideBottomSheetRouterProvider)));
                // A single held instance, passed straight into the 3DS view model factory.
                EnvironmentConverter_Factory sharedScreensSetupFactory = SharedScreensSetupImpl_Factory$InstanceHolder.INSTANCE;
                // The cast on the web view provider throws ClassCastException if the SDK component
                // stores it as any other provider type. The interactor and bottom sheet router are
                // the same ones given to the other two factories.
                continueVariantComponentImpl.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new CardContinuousVariant3DSViewModel_Factory_Impl(new CardContinuousVariant3DSViewModel_Factory(storeConfigProvider, sharedScreensSetupFactory, continueVariantComponentImpl.cardBindingInteractorProvider, (InstanceFactory) this.sdkComponentImpl.webViewFacadeProvider, this.sessionComponentImpl.metricaProvider, this.yPayActivityComponentImplImpl.provideBottomSheetRouterProvider)));
                return continueVariantComponentImpl;
            }
            default: {
                // A new component per call, so nothing built here is shared between successive
                // user settings screens.
                DaggerSdkComponent$UserSettingsComponentImpl userSettingsComponentImpl = new DaggerSdkComponent$UserSettingsComponentImpl(0);
                // One store config provider is read once and given to both settings view model
                // factories.
                DaggerSdkComponent$SdkComponentImpl$GetContextProvider storeConfigProvider = (DaggerSdkComponent$SdkComponentImpl$GetContextProvider) this.sdkComponentImpl.getStoreConfigProvider;
                // The settings view model draws on the activity's auth and order details providers
                // as well as session flow use cases and metrics; the preferences-backed dependency
                // is a fresh factory object built on each create call.
                userSettingsComponentImpl.factoryProvider = (InstanceFactory) InstanceFactory.create(new UserSettingsViewModel_Factory_Impl(new UserSettingsViewModel_Factory(this.yPayActivityComponentImplImpl.provideFullscreenRouterProvider, storeConfigProvider, this.yPayActivityComponentImplImpl.provideAuthFeatureProvider, this.yPayActivityComponentImplImpl.authSuccessLoginProcessorImplProvider, this.yPayActivityComponentImplImpl.orderByUrlDetailsRepositoryProvider, this.sessionComponentImpl.getRequiredFieldsFlowUseCaseProvider, this.yPayActivityComponentImplImpl.getSelectedBillingContactFlowUseCaseProvider, this.sessionComponentImpl.metricaProvider, new RegRouter_Factory(this.sessionComponentImpl.provideSharedPreferencesProvider, 19))));
                // The wizard variant shares the fullscreen router and store config with the
                // settings view model but adds the session id, form id holder and snackbar
                // channel.
                userSettingsComponentImpl.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new WizardSettingsViewModel_Factory_Impl(new WizardSettingsViewModel_Factory(this.yPayActivityComponentImplImpl.provideFullscreenRouterProvider, storeConfigProvider, this.sessionComponentImpl.provideSessionIdProvider, this.sessionComponentImpl.provideFormIdHolderProvider, this.yPayActivityComponentImplImpl.snackbarDataChannelProvider)));
                return userSettingsComponentImpl;
            }
        }
    }
}
