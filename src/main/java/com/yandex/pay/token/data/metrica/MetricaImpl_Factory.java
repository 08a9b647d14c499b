/*
 * Builds one of twenty kinds of object on demand, chosen by the integer classId fixed at
 * construction. The kinds include a Metrica implementation, several network requests and use
 * cases, an authenticator, push and diary helpers, bouncer and auth UI pieces, a card binding
 * check, a device discovery controller and an examples state delegate. Any of the four
 * constructors fills the same five provider fields once. get() then switches on classId, pulls
 * each dependency from a provider, casts it to the type that branch expects and passes it to a
 * constructor. A field holds a different type in different branches, so the providers given to a
 * factory must match its classId, or a cast fails at runtime.
 */
package com.yandex.pay.token.data.metrica;

import android.app.Activity;
import android.content.Context;

import com.yandex.iot.quasar.domain.IotQuasarAppDelegate;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.data.network.CompleteStatusRequest;
import com.yandex.passport.data.network.GetBadgesSpecificationRequest;
import com.yandex.passport.data.network.GetCookieByTokenRequest;
import com.yandex.passport.data.network.SendAuthToTrackRequest;
import com.yandex.passport.data.network.SuggestedLanguageRequest;
import com.yandex.passport.data.network.TryAddPlusDeviceRequest;
import com.yandex.passport.data.network.core.UsingMasterTokenRequestUseCase;
import com.yandex.passport.data.network.token.GetMasterTokenByMailishSocialTaskIdRequest;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.badges.BadgesStorage;
import com.yandex.passport.internal.badges.UpdateBadgesConfigUseCase;
import com.yandex.passport.internal.clipboard.ClipboardControllerImpl;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.auth.Authenticator;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer;
import com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder;
import com.yandex.passport.internal.report.diary.DiaryEntityRecorder;
import com.yandex.passport.internal.report.diary.DiaryRecorder;
import com.yandex.passport.internal.report.diary.DiaryReporter;
import com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.BadgesReporter;
import com.yandex.passport.internal.report.reporters.CookieByTokenReporter;
import com.yandex.passport.internal.report.reporters.ManagingPlusDevicesReporter;
import com.yandex.passport.internal.report.reporters.SuggestedLanguageReporter;
import com.yandex.passport.internal.ui.authsdk.AuthSdkUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerReducer;
import com.yandex.passport.internal.ui.bouncer.model.BouncerResult;
import com.yandex.passport.internal.ui.bouncer.model.BouncerState;
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper;
import com.yandex.passport.internal.ui.bouncer.model.ChallengeState;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.sloth.BaseSlothUiSettings;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothSlabProvider;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothWishConsumer;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase;
import com.yandex.passport.internal.usecase.RevokeMasterTokenWrapper;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.TryAddPlusDeviceUseCase;
import com.yandex.passport.internal.usecase.ui.AuthorizeByMailOAuthTaskIdUseCase;
import com.yandex.passport.internal.usecase.ui.ScopeAuthUrlUseCase;
import com.yandex.passport.internal.usecase.ui.ScopeUrlUseCase;
import com.yandex.passport.sloth.ui.dependencies.SlothWebViewSettings;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.network.usecases.cardbinding.BackendCheckCardBindingUseCase;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.quasar.ble.QuasarDiscoveryController;
import com.yandex.quasar.ble.connection.BleGattConnectionsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.yandex.mt.ocr_dialog_ui_impl.delegate.ExamplesStateDelegateImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExampleContextTypeMapper;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExampleTabsUiMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExamplesMapperImpl;
import ru.yandex.mt.ocr_dialog_ui_impl.mapper.ExamplesUiMapperImpl;

/**
 * Implements the raw Factory type, so get() returns Object and the caller must cast the result to
 * the class that its classId builds.
 */
public final class MetricaImpl_Factory implements Factory {
  // Selects which of the merged factories this instance acts as in get().
  public final int classId;

  /**
   * First provider slot. It yields a Context in branches 0, 5 and 6, and an Activity in branch 9.
   * Elsewhere it yields dispatchers, a FlagRepository, a reducer, a dependencies factory or a
   * CoroutineScope, so its name fits only some branches.
   */
  public final Provider contextProvider;

  /**
   * The only field typed as dagger.internal.Provider. Where it sits in the parameter list is the
   * only difference between the four constructors. Depending on the branch it yields a
   * FormIdHolder, a master token use case, a request, a reporter, a TrustApiImpl or other
   * dependencies.
   */
  public final dagger.internal.Provider formIdHolderProvider;

  /**
   * Second slot read in most branches. It yields a BaseConfigRepositoryImpl only in branch 0, an
   * Activity in branch 18, and storage, request, use case or settings objects elsewhere.
   */
  public final Provider baseConfigRepositoryProvider;

  /**
   * Yields a MetricaReporter only in branch 0. Other branches read reporters, a Clock, a
   * PermissionManager, middlewares, requests or an accounts retriever from it.
   */
  public final Provider reporterProvider;

  /**
   * Yields a SessionId only in branch 0. Other branches usually read a request factory, an
   * EnvironmentDataMapper, dispatchers, Properties or a reporter from it.
   */
  public final Provider sessionIdProvider;

  /**
   * Every constructor assigns all six fields and checks none of them. A null provider passes
   * unnoticed here and fails only when a get() branch calls it, as a NullPointerException.
   */
  public MetricaImpl_Factory(Provider contextProvider, Provider baseConfigRepositoryProvider,
      dagger.internal.Provider formIdHolderProvider, Provider reporterProvider,
      Provider sessionIdProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
    this.formIdHolderProvider = formIdHolderProvider;
    this.reporterProvider = reporterProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  /**
   * Same fields as the first constructor, with the dagger.internal.Provider taken fourth instead
   * of third.
   */
  public MetricaImpl_Factory(Provider contextProvider, Provider baseConfigRepositoryProvider,
      Provider reporterProvider, dagger.internal.Provider formIdHolderProvider,
      Provider sessionIdProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
    this.reporterProvider = reporterProvider;
    this.formIdHolderProvider = formIdHolderProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  /**
   * Variant that takes the dagger.internal.Provider fifth, just before classId.
   */
  public MetricaImpl_Factory(Provider contextProvider, Provider baseConfigRepositoryProvider,
      Provider reporterProvider, Provider sessionIdProvider,
      dagger.internal.Provider formIdHolderProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
    this.reporterProvider = reporterProvider;
    this.sessionIdProvider = sessionIdProvider;
    this.formIdHolderProvider = formIdHolderProvider;
  }

  /**
   * Variant that takes the dagger.internal.Provider second, right after the context provider.
   */
  public MetricaImpl_Factory(Provider contextProvider,
      dagger.internal.Provider formIdHolderProvider, Provider baseConfigRepositoryProvider,
      Provider reporterProvider, Provider sessionIdProvider, int classId) {
    this.classId = classId;
    this.contextProvider = contextProvider;
    this.formIdHolderProvider = formIdHolderProvider;
    this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
    this.reporterProvider = reporterProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  /**
   * Each call reads its providers again and ends in a new expression, so every call returns a
   * distinct object. Any sharing or scoping of dependencies comes from the providers, not from
   * this factory.
   */
  @Override
  public final Object get() {
    // classId is not range-checked. Any value other than 0 through 18, negatives included, falls
    // through to the default branch.
    switch (classId) {
      // The only branch that builds MetricaImpl and the only one whose field names match the types
      // they carry. The constructor takes sessionId before formIdHolder, which is not the order of
      // the fields.
      case 0: {
        Context context = (Context) contextProvider.get();
        BaseConfigRepositoryImpl baseConfigRepository = (BaseConfigRepositoryImpl) baseConfigRepositoryProvider.get();
        MetricaReporter reporter = (MetricaReporter) reporterProvider.get();
        SessionId sessionId = (SessionId) sessionIdProvider.get();
        FormIdHolder formIdHolder = (FormIdHolder) formIdHolderProvider.get();
        return new MetricaImpl(context, baseConfigRepository, reporter, sessionId, formIdHolder);
      }
      // Branches 1 and 2 have the same shape. Each needs dispatchers, a retrying HTTP use case, a
      // backend reporter wrapper and a master token use case, and differs only in the nested
      // RequestFactory read from sessionIdProvider. That factory must be the one nested in the
      // class being built, or the cast fails.
      case 1: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        RetryingOkHttpUseCase okHttpUseCase = (RetryingOkHttpUseCase) baseConfigRepositoryProvider.get();
        BackendReporterWrapperImpl backendReporter = (BackendReporterWrapperImpl) reporterProvider.get();
        CompleteStatusRequest.RequestFactory requestFactory = (CompleteStatusRequest.RequestFactory) sessionIdProvider.get();
        UsingMasterTokenRequestUseCase masterTokenUseCase = (UsingMasterTokenRequestUseCase) formIdHolderProvider.get();
        return new CompleteStatusRequest(dispatchers, okHttpUseCase, backendReporter, requestFactory, masterTokenUseCase);
      }
      // Same dependency set as branch 1, with SendAuthToTrackRequest's own RequestFactory taken
      // from the fourth slot.
      case 2: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        RetryingOkHttpUseCase okHttpUseCase = (RetryingOkHttpUseCase) baseConfigRepositoryProvider.get();
        BackendReporterWrapperImpl backendReporter = (BackendReporterWrapperImpl) reporterProvider.get();
        SendAuthToTrackRequest.RequestFactory requestFactory = (SendAuthToTrackRequest.RequestFactory) sessionIdProvider.get();
        UsingMasterTokenRequestUseCase masterTokenUseCase = (UsingMasterTokenRequestUseCase) formIdHolderProvider.get();
        return new SendAuthToTrackRequest(dispatchers, okHttpUseCase, backendReporter, requestFactory, masterTokenUseCase);
      }
      // Takes the four dependencies of branches 1 and 2, plus two module objects that are created
      // inline instead of injected.
      case 3: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        RetryingOkHttpUseCase okHttpUseCase = (RetryingOkHttpUseCase) baseConfigRepositoryProvider.get();
        BackendReporterWrapperImpl backendReporter = (BackendReporterWrapperImpl) reporterProvider.get();
        TryAddPlusDeviceRequest.RequestFactory requestFactory = (TryAddPlusDeviceRequest.RequestFactory) sessionIdProvider.get();
        // Both module objects are built here with the argument 10. Each TryAddPlusDeviceRequest
        // gets its own fresh instances, which no provider supplies or shares.
        WebLinkModule webLinkModule = new WebLinkModule(10);
        WebModule webModule = new WebModule(10);
        UsingMasterTokenRequestUseCase masterTokenUseCase = (UsingMasterTokenRequestUseCase) formIdHolderProvider.get();
        return new TryAddPlusDeviceRequest(dispatchers, okHttpUseCase, backendReporter, requestFactory, webLinkModule, webModule, masterTokenUseCase);
      }
      // The request comes from formIdHolderProvider and the reporter from reporterProvider.
      // Constructor order is dispatchers, storage, request, reporter, mapper.
      case 4: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        BadgesStorage storage = (BadgesStorage) baseConfigRepositoryProvider.get();
        GetBadgesSpecificationRequest request = (GetBadgesSpecificationRequest) formIdHolderProvider.get();
        BadgesReporter reporter = (BadgesReporter) reporterProvider.get();
        EnvironmentDataMapper mapper = (EnvironmentDataMapper) sessionIdProvider.get();
        return new UpdateBadgesConfigUseCase(dispatchers, storage, request, reporter, mapper);
      }
      // formIdHolderProvider is read second here, before baseConfigRepositoryProvider, so that the
      // read order follows the Authenticator constructor arguments.
      case 5: {
        Context context = (Context) contextProvider.get();
        RevokeMasterTokenWrapper revokeWrapper = (RevokeMasterTokenWrapper) formIdHolderProvider.get();
        DatabaseHelper databaseHelper = (DatabaseHelper) baseConfigRepositoryProvider.get();
        AccountsChangesAnnouncer announcer = (AccountsChangesAnnouncer) reporterProvider.get();
        CurrentAccountStorage storage = (CurrentAccountStorage) sessionIdProvider.get();
        return new Authenticator(context, revokeWrapper, databaseHelper, announcer, storage);
      }
      // Builds the push subscription scheduler from context, Properties, a PermissionManager, a
      // FlagRepository and the enqueue performer from formIdHolderProvider.
      case 6: {
        Context context = (Context) contextProvider.get();
        Properties properties = (Properties) baseConfigRepositoryProvider.get();
        PermissionManager permissionManager = (PermissionManager) reporterProvider.get();
        FlagRepository flagRepository = (FlagRepository) sessionIdProvider.get();
        SubscriptionEnqueuePerformer performer = (SubscriptionEnqueuePerformer) formIdHolderProvider.get();
        return new PushSubscriptionScheduler(context, properties, permissionManager, flagRepository, performer);
      }
      // The flag repository comes from the first slot and the dispatchers from the last, the
      // reverse of most branches. Wiring the usual dispatcher provider first would throw a
      // ClassCastException.
      case 7: {
        FlagRepository flagRepository = (FlagRepository) contextProvider.get();
        Clock clock = (Clock) baseConfigRepositoryProvider.get();
        DiaryEntityRecorder entityRecorder = (DiaryEntityRecorder) reporterProvider.get();
        DiaryArgumentsRecorder argumentsRecorder = (DiaryArgumentsRecorder) formIdHolderProvider.get();
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) sessionIdProvider.get();
        return new DiaryRecorder(flagRepository, clock, entityRecorder, argumentsRecorder, dispatchers);
      }
      // Dispatchers come first again. The Clock comes from reporterProvider and the DiaryReporter
      // from sessionIdProvider, matching the DiaryUploadUseCase argument order.
      case 8: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        FlagRepository flagRepository = (FlagRepository) baseConfigRepositoryProvider.get();
        DiaryUploadDaoWrapper daoWrapper = (DiaryUploadDaoWrapper) formIdHolderProvider.get();
        Clock clock = (Clock) reporterProvider.get();
        DiaryReporter reporter = (DiaryReporter) sessionIdProvider.get();
        return new DiaryUploadUseCase(dispatchers, flagRepository, daoWrapper, clock, reporter);
      }
      // Needs an Activity, not just a Context, from the first slot. A provider that yields an
      // application context fails the cast.
      case 9: {
        Activity activity = (Activity) contextProvider.get();
        ErrorSlabUi errorSlabUi = (ErrorSlabUi) formIdHolderProvider.get();
        ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) baseConfigRepositoryProvider.get();
        AnalyticalIdentifiersProvider identifiersProvider = (AnalyticalIdentifiersProvider) reporterProvider.get();
        ClipboardControllerImpl clipboardController = (ClipboardControllerImpl) sessionIdProvider.get();
        return new AuthSdkUi(activity, errorSlabUi, applicationDetailsProvider, identifiersProvider, clipboardController);
      }
      // The model always starts from the same state. The UI is Loading with both flags false, the
      // result is Pending, the challenge state is UNKNOWN, and the two nullable fields are null.
      // Changing this changes what every new BouncerModel first shows.
      case 10: {
        BouncerReducer reducer = (BouncerReducer) contextProvider.get();
        BouncerActors actors = (BouncerActors) baseConfigRepositoryProvider.get();
        BouncerMiddlewares middlewares = (BouncerMiddlewares) reporterProvider.get();
        BouncerWishMapper wishMapper = (BouncerWishMapper) formIdHolderProvider.get();
        BouncerEvents events = (BouncerEvents) sessionIdProvider.get();
        // events is passed twice: once as events.flow, read once at this point, and once as the
        // whole object.
        return new BouncerModel(new BouncerState(new BouncerUiState.Loading(false, false),
            BouncerResult.Pending.INSTANCE, null, null, ChallengeState.UNKNOWN), reducer, actors,
            middlewares, wishMapper, events.flow, events);
      }
      // Only bouncer branch without a fixed initial state. All five arguments, including the
      // Properties from sessionIdProvider, go straight to the slab provider constructor.
      case 11: {
        SlothUiDependenciesFactory dependenciesFactory = (SlothUiDependenciesFactory) contextProvider.get();
        BaseSlothUiSettings uiSettings = (BaseSlothUiSettings) baseConfigRepositoryProvider.get();
        BouncerSlothWishConsumer wishConsumer = (BouncerSlothWishConsumer) reporterProvider.get();
        SlothWebViewSettings webViewSettings = (SlothWebViewSettings) formIdHolderProvider.get();
        Properties properties = (Properties) sessionIdProvider.get();
        return new BouncerSlothSlabProvider(dependenciesFactory, uiSettings, wishConsumer, webViewSettings, properties);
      }
      // The request comes from reporterProvider and the reporter from formIdHolderProvider, so
      // these two slots carry the opposite kinds of object to what their names say.
      case 12: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        AccountsRetriever accountsRetriever = (AccountsRetriever) baseConfigRepositoryProvider.get();
        GetCookieByTokenRequest request = (GetCookieByTokenRequest) reporterProvider.get();
        EnvironmentDataMapper mapper = (EnvironmentDataMapper) sessionIdProvider.get();
        CookieByTokenReporter reporter = (CookieByTokenReporter) formIdHolderProvider.get();
        return new GetCookieByTokenUseCase(dispatchers, accountsRetriever, request, mapper, reporter);
      }
      // Builds the suggested-language use case. The UiLanguageProvider comes from the second slot
      // and the reporter from formIdHolderProvider.
      case 13: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        UiLanguageProvider languageProvider = (UiLanguageProvider) baseConfigRepositoryProvider.get();
        SuggestedLanguageRequest request = (SuggestedLanguageRequest) reporterProvider.get();
        SuggestedLanguageReporter reporter = (SuggestedLanguageReporter) formIdHolderProvider.get();
        EnvironmentDataMapper mapper = (EnvironmentDataMapper) sessionIdProvider.get();
        return new SuggestedLanguageUseCase(dispatchers, languageProvider, request, reporter, mapper);
      }
      // Takes an existing TryAddPlusDeviceRequest from the second slot; branch 3 of this class
      // builds that type. The accounts retriever comes from reporterProvider, and the plus-devices
      // reporter from formIdHolderProvider.
      case 14: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        TryAddPlusDeviceRequest request = (TryAddPlusDeviceRequest) baseConfigRepositoryProvider.get();
        AccountsRetriever accountsRetriever = (AccountsRetriever) reporterProvider.get();
        EnvironmentDataMapper mapper = (EnvironmentDataMapper) sessionIdProvider.get();
        ManagingPlusDevicesReporter reporter = (ManagingPlusDevicesReporter) formIdHolderProvider.get();
        return new TryAddPlusDeviceUseCase(dispatchers, request, accountsRetriever, mapper, reporter);
      }
      // The mail OAuth task request is read from formIdHolderProvider before the credentials
      // provider, matching the constructor order: dispatchers, fetch-and-save use case, request,
      // credentials, mapper.
      case 15: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        FetchAndSaveModernAccountUseCase fetchAndSaveUseCase = (FetchAndSaveModernAccountUseCase) baseConfigRepositoryProvider.get();
        GetMasterTokenByMailishSocialTaskIdRequest request = (GetMasterTokenByMailishSocialTaskIdRequest) formIdHolderProvider.get();
        MasterCredentialsProvider credentialsProvider = (MasterCredentialsProvider) reporterProvider.get();
        EnvironmentDataMapper mapper = (EnvironmentDataMapper) sessionIdProvider.get();
        return new AuthorizeByMailOAuthTaskIdUseCase(dispatchers, fetchAndSaveUseCase, request, credentialsProvider, mapper);
      }
      // Combines an authorization URL use case, a UI language provider, a client token dropping
      // wrapper and a scope URL use case, all running on the dispatchers from the first slot.
      case 16: {
        CoroutineDispatchers dispatchers = (CoroutineDispatchers) contextProvider.get();
        GetAuthorizationUrlUseCase authorizationUrlUseCase = (GetAuthorizationUrlUseCase) baseConfigRepositoryProvider.get();
        UiLanguageProvider languageProvider = (UiLanguageProvider) reporterProvider.get();
        ClientTokenDroppingWrapper tokenDroppingWrapper = (ClientTokenDroppingWrapper) sessionIdProvider.get();
        ScopeUrlUseCase scopeUrlUseCase = (ScopeUrlUseCase) formIdHolderProvider.get();
        return new ScopeAuthUrlUseCase(dispatchers, authorizationUrlUseCase, languageProvider, tokenDroppingWrapper, scopeUrlUseCase);
      }
      // Casts the first slot to the concrete DefaultCoroutineDispatchers, not to the passport
      // CoroutineDispatchers used by the other branches. The two dispatcher providers are
      // therefore not interchangeable.
      case 17: {
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) contextProvider.get();
        TrustApiImpl trustApi = (TrustApiImpl) formIdHolderProvider.get();
        AuthFacadeImpl authFacade = (AuthFacadeImpl) baseConfigRepositoryProvider.get();
        TrustEnvironment environment = (TrustEnvironment) reporterProvider.get();
        Metrica metrica = (Metrica) sessionIdProvider.get();
        return new BackendCheckCardBindingUseCase(dispatchers, trustApi, authFacade, environment, metrica);
      }
      // The first slot must yield a CoroutineScope and the second an Activity. The discovery
      // controller also needs an app delegate, a BLE GATT connections manager and an event
      // reporter.
      case 18: {
        CoroutineScope scope = (CoroutineScope) contextProvider.get();
        Activity activity = (Activity) baseConfigRepositoryProvider.get();
        IotQuasarAppDelegate appDelegate = (IotQuasarAppDelegate) reporterProvider.get();
        BleGattConnectionsManager connectionsManager = (BleGattConnectionsManager) formIdHolderProvider.get();
        EventReporter reporter = (EventReporter) sessionIdProvider.get();
        return new QuasarDiscoveryController(scope, activity, appDelegate, connectionsManager, reporter);
      }
      // Reached for classId 19 and for every id that no case names. It builds
      // ExamplesStateDelegateImpl from the three mappers read from the second, third and fourth
      // slots.
      default: {
        CoroutineScope scope = (CoroutineScope) contextProvider.get();
        ExamplesUiMapperImpl examplesUiMapper = (ExamplesUiMapperImpl) baseConfigRepositoryProvider.get();
        ExamplesMapperImpl examplesMapper = (ExamplesMapperImpl) reporterProvider.get();
        ExampleTabsUiMapperImpl tabsUiMapper = (ExampleTabsUiMapperImpl) sessionIdProvider.get();
        ExampleContextTypeMapper contextTypeMapper = (ExampleContextTypeMapper) formIdHolderProvider.get();
        return new ExamplesStateDelegateImpl(examplesUiMapper, examplesMapper, tabsUiMapper);
      }
    }
  }
}
