/*
 * Builds one of seven unrelated object graphs from a single Dagger `Factory` class, and `classId`
 * decides which one `get()` returns. The five provider fields are shared slots. Their names fit
 * only case 0, and each switch branch reads them under its own meaning, casting each slot to the
 * concrete factory or result type that branch expects. Three constructors fix `classId` at 0, 1 or
 * 2 and fill the slots in their own parameter order. The general constructor takes the id from the
 * caller. A new instance is built on every `get()` call; nothing is cached here.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.music.view.ClickHandler;
import com.yandex.passport.internal.sloth.SlothDependenciesFactory_Factory;
import com.yandex.passport.internal.usecase.GetClientTokenUseCase_Factory;
import com.yandex.passport.internal.util.HashEncoder_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.pay.base.core.usecases.network.user.RequestUserDetailsUseCase;
import com.yandex.pay.base.data.middleware.authtoken.UserDetailsMiddleware;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.core.analytics.api.MetricaUidProvider;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.data.rum.RumReporterImpl;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.domain.usecases.transaction.processors.CardTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SbpFullPaymentTransactionProcessor;
import com.yandex.pay.domain.usecases.transaction.processors.SplitTransactionProcessor;
import com.yandex.pay.feature.bank.sdk.impl.internal.BankSdkFeatureImpl;
import com.yandex.pay.feature.bank.sdk.impl.internal.cache.SplitInfoCacheStore;
import com.yandex.pay.feature.bank.sdk.impl.internal.di.DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider;
import com.yandex.pay.features.banksdk.BankSdkFeatureAuthFacadeImpl;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.history.HistoryFeatureActivator$createHistoryFeatureCallback$1;
import com.yandex.smartcam.screen.history.di.ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1;
import com.yandex.smartcamera.crop.CropImageView$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.docscanner.base.DocScannerOfflineProvider;
import com.yandex.smartcamera.docscanner.dewarper.base.ImageDewarperWithTaskProviderRestore;
import com.yandex.smartcamera.docscanner.impl.DocScannerCameraViewAbs;
import com.yandex.smartcamera.docscanner.impl.DocScannerTrackerSessionImpl;
import com.yandex.smartcamera.multiplatform.history.AndroidHistoryStrings_Factory;
import com.yandex.smartcamera.multiplatform.history.arch.HistoryEnvironment;
import com.yandex.smartcamera.multiplatform.history.auth.AuthProvider;
import com.yandex.smartcamera.multiplatform.history.repository.HistoryRepositoryImpl;
import com.yandex.smartcamera.search2.QrCodeHandler_Factory;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda3;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.yandex.common.clid.ClidChanger;
import ru.yandex.mt.image_tracker.CameraInfoProvider;
import ru.yandex.mt.image_tracker.TrackerImageConverterImpl;
import ru.yandex.mt.image_tracker.TrackerInterfaceImpl;

import yads.mx$$ExternalSyntheticLambda0;

public final class AddSyncedCardUseCase_Factory implements Factory {
    /**
     * Selects the branch in `get()`. Values 0 to 5 have their own case, and any other value,
     * including negatives, falls through to the `HistoryEnvironment` branch.
     */
    public final int classId;
    public final Provider dispatchersProvider;
    /**
     * This slot is typed `dagger.internal.Provider`, unlike the others. Every constructor argument
     * stored here must therefore be a subtype of it, such as `AuthFacadeImpl_Factory`,
     * `SlothErrorProcessor_Factory` or `AccountTracker_Factory`.
     */
    public final dagger.internal.Provider addCardUseCaseProvider;
    public final Provider apiProvider;
    public final Provider cardConverterProvider;
    public final Provider baseConfigRepositoryProvider;

    /**
     * General constructor: `provider` fills the dispatchers slot, `provider2` the api slot,
     * `provider3` the converter slot, `provider4` the base-config slot and `provider5` the
     * add-card slot. The caller must pass an `i` whose branch reads the slots in this order and
     * can cast each one to what it expects.
     */
    public AddSyncedCardUseCase_Factory(
            dagger.internal.Provider provider,
            Provider provider2,
            dagger.internal.Provider provider3,
            dagger.internal.Provider provider4,
            dagger.internal.Provider provider5,
            int i) {
        this.classId = i;
        this.dispatchersProvider = provider;
        this.apiProvider = provider2;
        this.cardConverterProvider = provider3;
        this.baseConfigRepositoryProvider = provider4;
        this.addCardUseCaseProvider = provider5;
    }

    /**
     * Fixes `classId` at 2 for `UserDetailsMiddleware`. The parameters are named after the slots
     * they fill, not after what case 2 reads from them; for example, the first argument is read
     * back as the user details repository.
     */
    public AddSyncedCardUseCase_Factory(
            dagger.internal.Provider baseConfigRepositoryProvider,
            AuthFacadeImpl_Factory addCardUseCaseProvider,
            dagger.internal.Provider dispatchersProvider,
            Provider apiProvider,
            dagger.internal.Provider cardConverterProvider) {
        this.classId = 2;
        this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
        this.addCardUseCaseProvider = addCardUseCaseProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.apiProvider = apiProvider;
        this.cardConverterProvider = cardConverterProvider;
    }

    /**
     * Fixes `classId` at 0. The context-provider, `SlothErrorProcessor_Factory`,
     * `HashEncoder_Factory` and `InstanceFactory` arguments are later cast to dispatchers,
     * `AddCardUseCase`, `CardConverter` and the base config repository.
     */
    public AddSyncedCardUseCase_Factory(
            DaggerSdkComponent$SdkComponentImpl$GetContextProvider dispatchersProvider,
            SlothErrorProcessor_Factory addCardUseCaseProvider,
            Provider apiProvider,
            HashEncoder_Factory cardConverterProvider,
            InstanceFactory baseConfigRepositoryProvider) {
        this.classId = 0;
        this.dispatchersProvider = dispatchersProvider;
        this.addCardUseCaseProvider = addCardUseCaseProvider;
        this.apiProvider = apiProvider;
        this.cardConverterProvider = cardConverterProvider;
        this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
    }

    /**
     * Fixes `classId` at 1. Both `AccountTracker_Factory` arguments land in different slots, which
     * case 1 reads as the SBP tokens and default payment method use cases.
     */
    public AddSyncedCardUseCase_Factory(
            dagger.internal.Provider dispatchersProvider,
            Provider apiProvider,
            SlothCoroutineScope_Factory cardConverterProvider,
            AccountTracker_Factory addCardUseCaseProvider,
            AccountTracker_Factory baseConfigRepositoryProvider) {
        this.classId = 1;
        this.dispatchersProvider = dispatchersProvider;
        this.apiProvider = apiProvider;
        this.cardConverterProvider = cardConverterProvider;
        this.addCardUseCaseProvider = addCardUseCaseProvider;
        this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Each branch casts the slot contents. If a slot holds a provider of another type, the
        // cast throws `ClassCastException` only when `get()` runs, not at construction.
        switch (this.classId) {
            case 0:
                // Besides the five injected values, `WebModule(18)` and `WebLinkModule(15)` are
                // constructed fresh on every call and passed in the fifth and sixth argument
                // positions.
                return new AddSyncedCardUseCase(
                        (DefaultCoroutineDispatchers) this.dispatchersProvider.get(),
                        (AddCardUseCase) ((SlothErrorProcessor_Factory) this.addCardUseCaseProvider).get(),
                        (YPayApiImpl) this.apiProvider.get(),
                        new WebModule(18),
                        (CardConverter) this.cardConverterProvider.get(),
                        new WebLinkModule(15),
                        (BaseConfigRepositoryImpl) this.baseConfigRepositoryProvider.get());
            case 1: {
                DefaultCoroutineDispatchers dispatchers =
                        (DefaultCoroutineDispatchers) this.dispatchersProvider.get();
                // Resolved but not passed to the use case.
                Metrica metrica = (Metrica) this.apiProvider.get();
                // The converter slot supplies `GetCardsUseCase`, the add-card slot
                // `GetSbpTokensUseCase`, and the base-config slot
                // `GetDefaultPaymentMethodUseCase`.
                return new GetPaymentMethodsUseCase(
                        dispatchers,
                        (GetCardsUseCase) this.cardConverterProvider.get(),
                        (GetSbpTokensUseCase) ((AccountTracker_Factory) this.addCardUseCaseProvider).get(),
                        (GetDefaultPaymentMethodUseCase) this.baseConfigRepositoryProvider.get());
            }
            case 2:
                // The slot mapping here is: base-config gives the user details repository,
                // add-card gives `RequestUserDetailsUseCase`, dispatchers gives the uid provider,
                // api gives the middleware event repository, and converter gives the RUM reporter.
                return new UserDetailsMiddleware(
                        (UserDetailsRepositoryImpl)
                                ((dagger.internal.Provider) this.baseConfigRepositoryProvider).get(),
                        (RequestUserDetailsUseCase) ((AuthFacadeImpl_Factory) this.addCardUseCaseProvider).get(),
                        (MetricaUidProvider) this.dispatchersProvider.get(),
                        (MiddlewareEventRepository) this.apiProvider.get(),
                        (RumReporterImpl) this.cardConverterProvider.get());
            case 3:
                // Three slots are unwrapped through concrete factory types. The converter and
                // add-card slots are both `GetClientTokenUseCase_Factory` instances, yet they
                // yield different processors, card and full SBP payment.
                return new PaymentInteractorUrlFlow(
                        (DefaultCoroutineDispatchers) this.dispatchersProvider.get(),
                        (Metrica) this.apiProvider.get(),
                        (CardTransactionProcessor)
                                ((GetClientTokenUseCase_Factory) this.cardConverterProvider).get(),
                        (SplitTransactionProcessor)
                                ((SlothDependenciesFactory_Factory) this.baseConfigRepositoryProvider).get(),
                        (SbpFullPaymentTransactionProcessor)
                                ((GetClientTokenUseCase_Factory) this.addCardUseCaseProvider).get());
            case 4:
                // The dispatchers slot's value is only tested for null and never passed on.
                // `BankSdkFeatureImpl` is built only when that provider yields null.
                if (this.dispatchersProvider.get() == null) {
                    return new BankSdkFeatureImpl(
                            (RemoteConfigImpl) this.apiProvider.get(),
                            (SplitInfoCacheStore) ((dagger.internal.Provider) this.cardConverterProvider).get(),
                            (BankSdkFeatureAuthFacadeImpl)
                                    ((DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider)
                                                    this.baseConfigRepositoryProvider)
                                            .get(),
                            (Metrica)
                                    ((DaggerBankSdkFeatureComponent$BankSdkFeatureComponentImpl$GetMetricaProvider)
                                                    this.addCardUseCaseProvider)
                                            .get());
                }
                mx$$ExternalSyntheticLambda0.m$1();
                return null;
            case 5: {
                // The tracker interface is constructed here on each call, not taken from a slot,
                // so every session gets its own instance wrapped around a new `ClickHandler(27)`.
                TrackerInterfaceImpl trackerInterface = new TrackerInterfaceImpl(new ClickHandler(27));
                ImageDewarperWithTaskProviderRestore dewarper =
                        (ImageDewarperWithTaskProviderRestore)
                                ((dagger.internal.Provider) this.dispatchersProvider).get();
                TrackerImageConverterImpl imageConverter =
                        (TrackerImageConverterImpl) ((QrCodeHandler_Factory) this.apiProvider).get();
                DocScannerOfflineProvider offlineProvider =
                        (DocScannerOfflineProvider) ((dagger.internal.Provider) this.cardConverterProvider).get();
                CameraInfoProvider cameraInfoProvider =
                        (CameraInfoProvider) ((InstanceFactory) this.baseConfigRepositoryProvider).get();
                // The camera view itself is not passed to the session. Only the result view it
                // returns at construction time is used, so later changes to that view reference
                // are not picked up.
                DocScannerCameraViewAbs cameraView =
                        (DocScannerCameraViewAbs) ((InstanceFactory) this.addCardUseCaseProvider).get();
                return new DocScannerTrackerSessionImpl(
                        trackerInterface,
                        dewarper,
                        imageConverter,
                        cameraView.getTrackerResultView(),
                        offlineProvider,
                        cameraInfoProvider);
            }
            default: {
                // Default branch: the dispatchers slot holds the history feature dependencies
                // object. Its `$screenLoggerBaseReporterAdapter` field supplies the reporter
                // further down.
                ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1
                        screenHistoryModule$Companion$provideHistoryFeatureDependencies$1 =
                                (ScreenHistoryModule$Companion$provideHistoryFeatureDependencies$1)
                                        ((InstanceFactory) this.dispatchersProvider).get();
                HistoryFeatureActivator$createHistoryFeatureCallback$1 historyFeatureActivator$createHistoryFeatureCallback$1 =
                        (HistoryFeatureActivator$createHistoryFeatureCallback$1)
                                ((InstanceFactory) this.apiProvider).get();
                HistoryRepositoryImpl historyRepository =
                        (HistoryRepositoryImpl) ((dagger.internal.Provider) this.cardConverterProvider).get();
                AuthProvider authProvider =
                        (AuthProvider) ((dagger.internal.Provider) this.baseConfigRepositoryProvider).get();
                ClidChanger clidChanger =
                        (ClidChanger) ((AndroidHistoryStrings_Factory) this.addCardUseCaseProvider).get();
                ScreenLoggerBaseReporterAdapter reporterAdapter =
                        screenHistoryModule$Companion$provideHistoryFeatureDependencies$1
                                .$screenLoggerBaseReporterAdapter;
                // The same history feature callback is wrapped twice, with tags 4 and 27, and
                // passed as two separate arguments. Argument order must match the
                // `HistoryEnvironment` constructor: repository, auth, reporter, the two wrappers,
                // then the clid changer.
                return new HistoryEnvironment(
                        historyRepository,
                        authProvider,
                        reporterAdapter,
                        new TcaModule$$ExternalSyntheticLambda3(
                                historyFeatureActivator$createHistoryFeatureCallback$1, 4),
                        new CropImageView$$ExternalSyntheticLambda0(
                                historyFeatureActivator$createHistoryFeatureCallback$1, 27),
                        clidChanger);
            }
        }
    }
}
