/*
 * Builds one of many unrelated objects from three injected providers, choosing which one by an
 * integer fixed when the factory is created. Each get() call switches on classId, asks the
 * providers for values, casts each to the type that branch needs and passes them to a constructor,
 * so most calls return a new object. The provider fields keep the names of the sloth UI
 * controller's dependencies, but every other branch gives them unrelated roles. What each field
 * holds therefore depends on both classId and the constructor the caller used. classId values 0 to
 * 27 have their own branch, and any other value, negative ones included, falls to the translate
 * dialog branch.
 */
package com.yandex.passport.sloth.ui;

import android.app.Activity;
import android.content.Context;

import com.yandex.browser.utils.AppLaunchInfo;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.data.network.CountrySuggestionRequest;
import com.yandex.passport.data.network.DisablePhonishRequest;
import com.yandex.passport.data.network.core.CommonBackendQuery;
import com.yandex.passport.data.network.core.HostDispatcher;
import com.yandex.passport.data.network.core.RequestCreator;
import com.yandex.passport.internal.config.ConfigStorage;
import com.yandex.passport.internal.config.GetConfigUseCase;
import com.yandex.passport.internal.config.TractorPrefsProvider;
import com.yandex.passport.internal.database.diary.DiaryRecordDao_Impl;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.MasterTokenTombstoneManagerImpl;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.report.CommonParamsProvider;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.Reporter;
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder;
import com.yandex.passport.internal.report.diary.DiaryReporter;
import com.yandex.passport.internal.report.reporters.DependenciesReporter;
import com.yandex.passport.internal.report.reporters.EncryptReporter;
import com.yandex.passport.internal.report.reporters.TombstoneReporter;
import com.yandex.passport.internal.report.reporters.WebAmReporter;
import com.yandex.passport.internal.report.reporters.WebAuthNReporter;
import com.yandex.passport.internal.sloth.performers.WebAuthNAvailabilityPerformer;
import com.yandex.passport.internal.sloth.webauthn.WebAuthNClient;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BaseSlothUiSettings;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothSlabProvider;
import com.yandex.passport.internal.ui.sloth.StandaloneWishConsumer;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityUi;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothSlabProvider;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuWishConsumer;
import com.yandex.passport.internal.usecase.CheckLocationIdUseCase;
import com.yandex.passport.internal.usecase.CommonEncryptUseCase;
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase;
import com.yandex.passport.internal.usecase.GetSecretsUseCase;
import com.yandex.passport.internal.usecase.LimitedDependenciesReportUseCase;
import com.yandex.passport.internal.usecase.ui.CountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.ui.DeletePhonishForeverUseCase;
import com.yandex.passport.internal.usecase.ui.FetchAuthCookieUseCase;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.command.JsCommandInterpreter;
import com.yandex.passport.sloth.command.JsCommandParser;
import com.yandex.passport.sloth.command.JsCommandPerformDispatcher;
import com.yandex.passport.sloth.ui.dependencies.SlothUiSettings;
import com.yandex.passport.sloth.ui.string.SlothStringRepository;
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.middleware.event.SharedEventsMiddleware;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.pay.YPayNetwork;
import com.yandex.pay.core.network.api.trust.TrustApiBaseUrl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.middleware.BankSdkMiddleware;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataRepository;
import com.yandex.pay.domain.usecases.pluscard.PlusCardMetricaFunnel;
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.noties.markwon.RegistryImpl;

import java.util.Map;

import ru.rustore.sdk.pushclient.util.d;
import ru.yandex.mt.translate.ocr.OcrNewTranslateDialog;
import ru.yandex.mt.translate.translation_dialog.NewTranslateDialog;
import ru.yandex.mt.translate.translation_dialog.TranslateDialogListener;
import ru.yandex.mt.translate.translation_dialog.TranslatePresenterImpl;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * Shared factory; {@code classId} selects which object {@link #get()} builds.
 */
public final class SlothUiController_Factory implements Factory {
    /**
     * Set once by the constructor and never changed afterwards. Values 0 to 27 pick their own case
     * in get(); every other int reaches the default branch.
     */
    public final int classId;
    /**
     * A raw provider that supplies the reporter only in case 0. Other branches cast it to whatever
     * dependency they need, such as a HostDispatcher in case 1, a Clock in case 2 or the
     * NewTranslateDialog in the default branch.
     */
    public final Provider reporterProvider;
    /**
     * Gives the SlothUi only in case 0. Elsewhere it is the branch's first dependency, such as a
     * RequestCreator in case 1 or an Activity in cases 8 and 9. Case 25 compares its value with
     * null instead of casting it.
     */
    public final javax.inject.Provider uiProvider;
    /**
     * Supplies the string repository only in case 0. Elsewhere it carries another dependency, such
     * as a ConfigStorage in case 13 or the TranslatePresenterImpl in the default branch.
     */
    public final javax.inject.Provider stringRepositoryProvider;

    /**
     * Takes the providers in the order ui, reporter, string repository. The three constructors set
     * the same four fields and differ only in parameter order, so each provider must be passed in
     * the position of the constructor used. Otherwise get() casts a value to the wrong type and
     * throws ClassCastException.
     */
    public SlothUiController_Factory(
            javax.inject.Provider uiProvider,
            Provider reporterProvider,
            javax.inject.Provider stringRepositoryProvider,
            int classId
    ) {
        this.classId = classId;
        this.uiProvider = uiProvider;
        this.reporterProvider = reporterProvider;
        this.stringRepositoryProvider = stringRepositoryProvider;
    }

    /**
     * Stores the same fields as the first constructor, but takes the string repository provider
     * second and the Dagger-typed reporter provider third.
     */
    public SlothUiController_Factory(
            javax.inject.Provider uiProvider,
            javax.inject.Provider stringRepositoryProvider,
            Provider reporterProvider,
            int classId
    ) {
        this.classId = classId;
        this.uiProvider = uiProvider;
        this.stringRepositoryProvider = stringRepositoryProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Takes the Dagger-typed reporter provider first, then the ui and string repository providers.
     */
    public SlothUiController_Factory(
            Provider reporterProvider,
            javax.inject.Provider uiProvider,
            javax.inject.Provider stringRepositoryProvider,
            int classId
    ) {
        this.classId = classId;
        this.reporterProvider = reporterProvider;
        this.uiProvider = uiProvider;
        this.stringRepositoryProvider = stringRepositoryProvider;
    }

    /**
     * Asks the providers again on every call, so with unscoped providers two calls give objects
     * with separate dependencies. Branches call the providers in different orders, which matters
     * only if a provider does work the first time it is asked.
     */
    @Override
    public final Object get() {
        switch (classId) {
            case 0: {
                // Case 0 is the only branch where each provider supplies what its field name says.
                // The UI, strings and reporter go straight into a new SlothUiController, and the
                // factory keeps no reference to the controller it returns.
                SlothUi ui = (SlothUi) uiProvider.get();
                SlothStringRepository stringRepository = (SlothStringRepository) stringRepositoryProvider.get();
                SlothUiReporter uiReporter = (SlothUiReporter) reporterProvider.get();
                return new SlothUiController(ui, stringRepository, uiReporter);
            }
            case 1: {
                RequestCreator requestCreator = (RequestCreator) uiProvider.get();
                CommonBackendQuery backendQuery = (CommonBackendQuery) stringRepositoryProvider.get();
                HostDispatcher hostDispatcher = (HostDispatcher) reporterProvider.get();
                // Reads uiProvider, stringRepositoryProvider and reporterProvider as request
                // creator, backend query and host dispatcher, then adds a constant trailing int
                // that no provider supplies.
                return new RegistryImpl(requestCreator, backendQuery, hostDispatcher, 1);
            }
            case 2: {
                TractorPrefsProvider prefsProvider = (TractorPrefsProvider) uiProvider.get();
                Clock clock = (Clock) reporterProvider.get();
                ApplicationDetailsProvider detailsProvider = (ApplicationDetailsProvider) stringRepositoryProvider.get();
                // The literals 28 and false are fixed in this branch. Only the prefs provider, the
                // clock and the details provider come from the providers, with the clock taken
                // from reporterProvider.
                return new AppLaunchInfo(28, prefsProvider, clock, detailsProvider, false);
            }
            case 3: {
                DataStoreManagerImpl dataStoreManager = (DataStoreManagerImpl) uiProvider.get();
                ApplicationDetailsProvider detailsProvider = (ApplicationDetailsProvider) stringRepositoryProvider.get();
                TombstoneReporter tombstoneReporter = (TombstoneReporter) reporterProvider.get();
                // Builds the tombstone manager from the data store manager, the details provider
                // and the tombstone reporter, which here comes from reporterProvider.
                return new MasterTokenTombstoneManagerImpl(dataStoreManager, detailsProvider, tombstoneReporter);
            }
            case 4: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) uiProvider.get();
                PreferenceStorage preferenceStorage = (PreferenceStorage) stringRepositoryProvider.get();
                // Unlike the other branches, this one does not call reporterProvider now. It
                // adapts the provider and wraps it in DoubleCheck.lazy, so the value is fetched on
                // the first Lazy.get() and reused afterwards. Each get() call makes a new Lazy, so
                // two use cases share that value only if the provider itself is scoped.
                Lazy lazyDependency = DoubleCheck.lazy(Providers.asDaggerProvider(reporterProvider));
                return new PassportPushRegistrationUseCase(dispatchers, preferenceStorage, lazyDependency);
            }
            case 5: {
                Reporter eventReporter = (Reporter) uiProvider.get();
                CommonParamsProvider paramsProvider = (CommonParamsProvider) stringRepositoryProvider.get();
                ReportingFeature reportingFeature = (ReportingFeature) reporterProvider.get();
                // Wraps the Reporter from uiProvider together with the common params provider and
                // the reporting feature into an EventReporter.
                return new EventReporter(eventReporter, paramsProvider, reportingFeature);
            }
            case 6: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) uiProvider.get();
                DiaryRecordDao_Impl recordDao = (DiaryRecordDao_Impl) stringRepositoryProvider.get();
                DiaryReporter diaryReporter = (DiaryReporter) reporterProvider.get();
                // Takes the DAO from stringRepositoryProvider and the diary reporter from
                // reporterProvider.
                return new DiaryEntityRecorder(dispatchers, recordDao, diaryReporter);
            }
            case 7: {
                WebAuthNClient webAuthNClient = (WebAuthNClient) uiProvider.get();
                Properties properties = (Properties) stringRepositoryProvider.get();
                WebAuthNReporter webAuthNReporter = (WebAuthNReporter) reporterProvider.get();
                // Builds the WebAuthN availability performer from the client, the Properties (read
                // from stringRepositoryProvider) and the WebAuthN reporter.
                return new WebAuthNAvailabilityPerformer(webAuthNClient, properties, webAuthNReporter);
            }
            case 8: {
                Activity activity = (Activity) uiProvider.get();
                BouncerWishSource wishSource = (BouncerWishSource) stringRepositoryProvider.get();
                AccountDeleteDialogProvider dialogProvider = (AccountDeleteDialogProvider) reporterProvider.get();
                return new AccountSlab(activity, wishSource, dialogProvider);
            }
            // Reads the same three providers in the same roles as case 8. The only difference is
            // the slab type it builds.
            case 9: {
                Activity activity = (Activity) uiProvider.get();
                BouncerWishSource wishSource = (BouncerWishSource) stringRepositoryProvider.get();
                AccountDeleteDialogProvider dialogProvider = (AccountDeleteDialogProvider) reporterProvider.get();
                return new PhonishSlab(activity, wishSource, dialogProvider);
            }
            case 10: {
                SlothUiDependenciesFactory dependenciesFactory = (SlothUiDependenciesFactory) uiProvider.get();
                StandaloneWishConsumer wishConsumer = (StandaloneWishConsumer) stringRepositoryProvider.get();
                SlothUiSettings uiSettings = (SlothUiSettings) reporterProvider.get();
                // Takes the SlothUiSettings from reporterProvider here, and the standalone wish
                // consumer from stringRepositoryProvider.
                return new StandaloneSlothSlabProvider(dependenciesFactory, wishConsumer, uiSettings);
            }
            case 11: {
                UserMenuSlothSlabProvider slabProvider = (UserMenuSlothSlabProvider) uiProvider.get();
                Activity activity = (Activity) stringRepositoryProvider.get();
                SlothStringRepository stringRepository = (SlothStringRepository) reporterProvider.get();
                // Here stringRepositoryProvider gives the Activity and reporterProvider the
                // SlothStringRepository, the reverse of case 0, where stringRepositoryProvider
                // held the repository. The slab provider read from uiProvider is the type that
                // case 12 builds.
                return new UserMenuActivityUi(slabProvider, activity, stringRepository);
            }
            case 12: {
                UserMenuSlothDependenciesFactory dependenciesFactory = (UserMenuSlothDependenciesFactory) uiProvider.get();
                BaseSlothUiSettings uiSettings = (BaseSlothUiSettings) stringRepositoryProvider.get();
                UserMenuWishConsumer wishConsumer = (UserMenuWishConsumer) reporterProvider.get();
                // Builds from the dependencies factory, the base settings (read from
                // stringRepositoryProvider) and the user menu wish consumer (read from
                // reporterProvider).
                return new UserMenuSlothSlabProvider(dependenciesFactory, uiSettings, wishConsumer);
            }
            case 13: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) uiProvider.get();
                GetConfigUseCase getConfigUseCase = (GetConfigUseCase) reporterProvider.get();
                ConfigStorage configStorage = (ConfigStorage) stringRepositoryProvider.get();
                // Reads reporterProvider before stringRepositoryProvider, passing the config use
                // case second and the config storage third.
                return new CheckLocationIdUseCase(dispatchers, getConfigUseCase, configStorage);
            }
            case 14: {
                GetSecretsUseCase getSecretsUseCase = (GetSecretsUseCase) reporterProvider.get();
                FlagRepository flagRepository = (FlagRepository) uiProvider.get();
                EncryptReporter encryptReporter = (EncryptReporter) stringRepositoryProvider.get();
                // Fetches the GetSecretsUseCase first but passes it last, because the constructor
                // takes the flags, the encrypt reporter and then the secrets use case.
                return new CommonEncryptUseCase(flagRepository, encryptReporter, getSecretsUseCase);
            }
            case 15: {
                Context context = (Context) uiProvider.get();
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) stringRepositoryProvider.get();
                DependenciesReporter dependenciesReporter = (DependenciesReporter) reporterProvider.get();
                // Takes the Context from uiProvider and the dispatchers from
                // stringRepositoryProvider, the opposite order to case 4.
                return new LimitedDependenciesReportUseCase(context, dispatchers, dependenciesReporter);
            }
            case 16: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) uiProvider.get();
                CountrySuggestionRequest suggestionRequest = (CountrySuggestionRequest) reporterProvider.get();
                EnvironmentDataMapper dataMapper = (EnvironmentDataMapper) stringRepositoryProvider.get();
                return new CountrySuggestionUseCase(dispatchers, suggestionRequest, dataMapper);
            }
            // Shares its layout with case 16: dispatchers from uiProvider, the request from
            // reporterProvider and the environment mapper from stringRepositoryProvider.
            case 17: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) uiProvider.get();
                DisablePhonishRequest disableRequest = (DisablePhonishRequest) reporterProvider.get();
                EnvironmentDataMapper dataMapper = (EnvironmentDataMapper) stringRepositoryProvider.get();
                return new DeletePhonishForeverUseCase(dispatchers, disableRequest, dataMapper);
            }
            case 18: {
                CoroutineDispatchers dispatchers = (CoroutineDispatchers) uiProvider.get();
                GetCookieByTokenUseCase getCookieUseCase = (GetCookieByTokenUseCase) stringRepositoryProvider.get();
                WebAmReporter webAmReporter = (WebAmReporter) reporterProvider.get();
                // Uses the cookie-by-token use case from stringRepositoryProvider and reports
                // through the WebAm reporter.
                return new FetchAuthCookieUseCase(dispatchers, getCookieUseCase, webAmReporter);
            }
            case 19: {
                JsCommandParser commandParser = (JsCommandParser) uiProvider.get();
                JsCommandPerformDispatcher performDispatcher = (JsCommandPerformDispatcher) reporterProvider.get();
                SlothReporter slothReporter = (SlothReporter) stringRepositoryProvider.get();
                // The parser comes from uiProvider, the perform dispatcher from reporterProvider
                // and the SlothReporter from stringRepositoryProvider.
                return new JsCommandInterpreter(commandParser, performDispatcher, slothReporter);
            }
            case 20: {
                SlothUiController controller = (SlothUiController) uiProvider.get();
                SlothWishConsumerWrapper consumerWrapper = (SlothWishConsumerWrapper) reporterProvider.get();
                SlothUiReporter uiReporter = (SlothUiReporter) stringRepositoryProvider.get();
                // Passes the SlothUiController (the type case 0 builds) together with the wish
                // consumer wrapper and the UI reporter to the constructor.
                return new d(controller, consumerWrapper, uiReporter);
            }
            case 21: {
                MiddlewaresUpdateRepository updateRepository = (MiddlewaresUpdateRepository) reporterProvider.get();
                AuthFacadeImpl authFacade = (AuthFacadeImpl) uiProvider.get();
                MiddlewareEventRepository eventRepository = (MiddlewareEventRepository) stringRepositoryProvider.get();
                // Reads reporterProvider first for the update repository and adds a constant
                // trailing 0 after the three providers.
                return new SharedEventsMiddleware(updateRepository, authFacade, eventRepository, 0);
            }
            case 22: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) uiProvider.get();
                CardConverter cardConverter = (CardConverter) stringRepositoryProvider.get();
                YPayApiImpl payApi = (YPayApiImpl) reporterProvider.get();
                // The dispatchers come from uiProvider, the card converter from
                // stringRepositoryProvider and the pay API from reporterProvider, followed by a
                // constant trailing 1.
                return new BackendGetBankLogosUseCase(dispatchers, cardConverter, payApi, 1);
            }
            case 23: {
                MobilePaymentApiBaseUrl baseUrl = (MobilePaymentApiBaseUrl) reporterProvider.get();
                Map interceptors = (Map) uiProvider.get();
                Serializer serializer = (Serializer) stringRepositoryProvider.get();
                // The interceptor map is cast from uiProvider as a raw Map, so its key and value
                // types are not checked here.
                return new YPayNetwork(baseUrl, interceptors, serializer);
            }
            // Builds a YPayNetwork just as case 23 does, but with the Trust API base URL type.
            // Both branches take the interceptor map from uiProvider and the serializer from
            // stringRepositoryProvider.
            case 24: {
                TrustApiBaseUrl baseUrl = (TrustApiBaseUrl) reporterProvider.get();
                Map interceptors = (Map) uiProvider.get();
                Serializer serializer = (Serializer) stringRepositoryProvider.get();
                return new YPayNetwork(baseUrl, interceptors, serializer);
            }
            case 25: {
                BankSdkMiddleware middleware;
                if (uiProvider.get() == null) {
                    PlusCardRepositoryImpl plusCardRepository = (PlusCardRepositoryImpl) stringRepositoryProvider.get();
                    PlusCardMetricaFunnel metricaFunnel = (PlusCardMetricaFunnel) reporterProvider.get();
                    middleware = new BankSdkMiddleware(plusCardRepository, metricaFunnel);
                } else {
                    mx$$ExternalSyntheticLambda0.m$1();
                    middleware = null;
                }
                return middleware;
            }
            case 26: {
                SplitMerchantDataCache merchantDataCache = (SplitMerchantDataCache) reporterProvider.get();
                GetSplitMerchantDataUseCase getMerchantDataUseCase = (GetSplitMerchantDataUseCase) uiProvider.get();
                BaseConfigRepositoryImpl configRepository = (BaseConfigRepositoryImpl) stringRepositoryProvider.get();
                // Builds the repository from the cache (reporterProvider), the fetch use case
                // (uiProvider) and the base config repository (stringRepositoryProvider).
                return new SplitMerchantDataRepository(merchantDataCache, getMerchantDataUseCase, configRepository);
            }
            case 27: {
                FullscreenRouterImpl router = (FullscreenRouterImpl) uiProvider.get();
                Metrica metrica = (Metrica) stringRepositoryProvider.get();
                ITokenResultRepository tokenResultRepository = (ITokenResultRepository) reporterProvider.get();
                // The router comes from uiProvider, metrica from stringRepositoryProvider and the
                // token result repository from reporterProvider.
                return new TokenFinishHandler(router, metrica, tokenResultRepository);
            }
            // Runs for any classId not matched above. The presenter is read last but passed first
            // to OcrNewTranslateDialog, ahead of the listener and the dialog.
            default: {
                TranslateDialogListener dialogListener = (TranslateDialogListener) uiProvider.get();
                NewTranslateDialog translateDialog = (NewTranslateDialog) reporterProvider.get();
                TranslatePresenterImpl presenter = (TranslatePresenterImpl) stringRepositoryProvider.get();
                return new OcrNewTranslateDialog(presenter, dialogListener, translateDialog);
            }
        }
    }
}
