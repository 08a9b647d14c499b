/*
 * Builds one of thirty different objects for dependency injection, chosen by the integer classId
 * fixed when the factory is constructed. Each constructor stores classId and up to four
 * dependencies in four shared slots. get() later reads those slots, casting each to whatever the
 * chosen branch needs, and passes the results to a constructor or a module method. The slot names
 * fit only the network request branches; in other branches the same slots carry unrelated
 * providers or module instances. The caller must therefore pair a constructor, its argument order
 * and the classId so that every cast in the matching branch succeeds.
 */
package com.yandex.passport.data.network;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.yandex.alicekit.core.permissions.PermissionManager;
import com.yandex.attachments.chooser.permissions.ChooserPermissionManagerImpl;
import com.yandex.attachments.chooser.permissions.PermissionsLiveData;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.browser.sync.ReportEventBuilder;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.chatlist.UtilsKt;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.gdpr.data.GdprDataManager_Factory;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.media.control.glagol.GlagolDeviceStateProvider;
import com.yandex.iot.media.control.glagol.GlagolMediaCoversProvider;
import com.yandex.iot.media.control.glagol.GlagolPlaylistCache;
import com.yandex.iot.media.control.glagol.musix.likee.LikeManager;
import com.yandex.iot.media.control.glagol.musix.trackinfo.GetTrackInfoUseCase;
import com.yandex.iot.navigation.state.NavigationScreen;
import com.yandex.iot.permissions.domain.PermissionRequestManager;
import com.yandex.iot.permissions.domain.PermissionStatusManager;
import com.yandex.iot.qr.core.QrDataModelLogger;
import com.yandex.iot.qr.core.QrDataModelSerializer;
import com.yandex.iot.qr.core.QrDataModelSerializer_Factory;
import com.yandex.iot.qr.core.QrType;
import com.yandex.passport.data.network.core.PassportRequestTransformer;
import com.yandex.passport.data.network.core.PassportBackendTransformer;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.quasar.domain.js.handlers.GetCurrentWifiSsidJsHandler;
import com.yandex.iot.report.domain.CompoundLoggerImpl;
import com.yandex.iot.splash.state.SplashScreenState;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.R;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.di.module.NetworkModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.filter.FilterRulesStorage_Factory;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityModule;
import com.yandex.passport.internal.ui.bouncer.BouncerRenderer;
import com.yandex.passport.internal.ui.sloth.SlothStandalonePerformConfiguration;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComposeModule;
import com.yandex.passport.internal.ui.sloth.screen.SlothModule;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.passport.sloth.SlothEventSender;
import com.yandex.passport.sloth.SlothRegistrationTypeProvider;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.SlothSession;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.dependencies.SlothDependencies;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.models.IntegrationRegion;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.data.config.ConfigConverter_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.quasar.am.AmCodeProvider_Factory;
import com.yandex.quasar.wifi.QuasarWifiManager;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;

import io.noties.markwon.RegistryImpl;

import java.util.Set;

import javax.inject.Provider;

import org.zaldaren.compound.Actor;
import org.zaldaren.compound.MviStore;
import org.zaldaren.compound.Reducer;
import java.util.concurrent.TimeUnit;

/**
 * Implements the injection Factory contract, so get() builds a new object on each call rather than
 * caching one.
 */
public final class GetConfigRequest_Factory implements Factory {
    /**
     * Selects the switch branch in get(): values 0 to 28 have their own case, and any other value,
     * including the 29 set by the first constructor, falls to the default branch.
     */
    public final int classId;
    /**
     * Typed as Object because some branches store a module instance here instead of a provider,
     * for example the NetworkModule in case 21 or the Sloth modules in cases 25 and 26; branches
     * that need a provider cast it first.
     */
    public final Object backendReporterProvider;
    /**
     * Despite the name, this slot holds whatever the branch reads first: dispatchers for the
     * request branches, but an Activity, Context, FlagRepository or SlothParams provider in
     * others.
     */
    public final Provider coroutineDispatchersProvider;
    /**
     * Second dependency slot; in case 24 it supplies the fallback renderer used when the compose
     * flag is off.
     */
    public final Provider okHttpRequestUseCaseProvider;
    /**
     * Typed as Object like backendReporterProvider, since cases 22 and 24 store a ServiceModule or
     * BouncerActivityModule here rather than a provider.
     */
    public final Object requestFactoryProvider;

    /**
     * Wires the default branch: the context provider becomes the scopes source, the config
     * converter factory supplies the AuthFacadeImpl, the AuthFacadeImpl factory supplies contacts,
     * and the instance factory supplies the config repository.
     */
    public GetConfigRequest_Factory(DaggerSdkComponent$SdkComponentImpl$GetContextProvider contextProvider, ConfigConverter_Factory configConverterFactoryProvider, AuthFacadeImpl_Factory authFacadeImplFactoryProvider, InstanceFactory instanceFactory) {
        // 29 matches no case label, so get() on this instance always runs the default branch and
        // builds an AdvanceViewPool.
        this.classId = 29;
        this.coroutineDispatchersProvider = contextProvider;
        this.okHttpRequestUseCaseProvider = configConverterFactoryProvider;
        this.requestFactoryProvider = authFacadeImplFactoryProvider;
        this.backendReporterProvider = instanceFactory;
    }

    /**
     * Resolves each dependency lazily at call time, so every call to get() asks the stored
     * providers again; the objects returned are not cached here.
     */
    @Override // javax.inject.Provider
    public final Object get() {
        // A slot holding a type other than the one the chosen branch casts to makes get() throw
        // ClassCastException, so classId and constructor arguments must agree.
        switch (this.classId) {
            case 0:
                // The WebModule(8) argument is created fresh inside get() instead of being
                // injected, so each request instance gets its own.
                return new GetConfigRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), new WebModule(8), (GetConfigRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 1:
                // All four slots are cast to InstanceFactory or the internal Provider type here,
                // so this branch needs the instances that the ChooserPermissionManagerImpl
                // constructor expects, the last one being a String.
                return new ChooserPermissionManagerImpl((Activity) ((InstanceFactory) this.coroutineDispatchersProvider).get(), (PermissionManager) ((InstanceFactory) this.okHttpRequestUseCaseProvider).get(), (PermissionsLiveData) ((dagger.internal.Provider) this.backendReporterProvider).get(), (String) ((InstanceFactory) this.requestFactoryProvider).get());
            case 2:
                // GlagolMediaCoversProvider is built inline with no dependencies; the other four
                // arguments come from the slots, one of them through GdprDataManager_Factory.
                return new GlagolDeviceStateProvider((LikeManager) ((dagger.internal.Provider) this.coroutineDispatchersProvider).get(), (GetTrackInfoUseCase) ((dagger.internal.Provider) this.okHttpRequestUseCaseProvider).get(), new GlagolMediaCoversProvider(), (DivContainerBlock$Frame) ((GdprDataManager_Factory) this.backendReporterProvider).get(), (GlagolPlaylistCache) ((dagger.internal.Provider) this.requestFactoryProvider).get());
            case 3:
                // The backend and request factory slots are both UiModule_ProvideActivityFactory
                // instances here, yet their results are cast to String and QrType respectively.
                return new NavigationBarSystemState(new QrDataModelLogger(), (QrDataModelSerializer) ((QrDataModelSerializer_Factory) this.coroutineDispatchersProvider).get(), (IotSdkCoroutineDispatchers) ((dagger.internal.Provider) this.okHttpRequestUseCaseProvider).get(), (String) ((UiModule_ProvideActivityFactory) this.backendReporterProvider).get(), (QrType) ((UiModule_ProvideActivityFactory) this.requestFactoryProvider).get());
            case 4:
                return new GetCurrentWifiSsidJsHandler((UiCoroutineScope) ((dagger.internal.Provider) this.coroutineDispatchersProvider).get(), (QuasarWifiManager) ((AmCodeProvider_Factory) this.okHttpRequestUseCaseProvider).get(), (PermissionStatusManager) ((dagger.internal.Provider) this.backendReporterProvider).get(), (PermissionRequestManager) ((dagger.internal.Provider) this.requestFactoryProvider).get(), new IotJsParsers(0), new SelectModule(4));
            case 5:
                // The four slots are unpacked into locals first because MviStore takes them in a
                // different order than the fields: actor, scope, reducer, then logger.
                Actor actor = (Actor) ((dagger.internal.Provider) this.coroutineDispatchersProvider).get();
                Reducer<?, ?> reducer = (Reducer<?, ?>) ((dagger.internal.Provider) this.okHttpRequestUseCaseProvider).get();
                SdkCoroutineScope sdkCoroutineScope = (SdkCoroutineScope) ((dagger.internal.Provider) this.backendReporterProvider).get();
                CompoundLoggerImpl compoundLoggerImpl = (CompoundLoggerImpl) ((dagger.internal.Provider) this.requestFactoryProvider).get();
                // The initial state is stamped with SystemClock.elapsedRealtime(), a monotonic
                // clock that keeps counting through sleep, so the recorded start time is not
                // affected by changes to wall-clock time.
                return new MviStore("SplashScreenStore", actor, sdkCoroutineScope, reducer, new SplashScreenState.Shown(1, SystemClock.elapsedRealtime(), NavigationScreen.Splash.INSTANCE), compoundLoggerImpl);
            case 6:
                // Same shape as case 0 but without a transformer argument; the request factory is
                // again cast to GetConfigRequest.RequestFactory.
                return new CheckLinkageRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (GetConfigRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 7:
                // The request factory's get() result is cast to GetChallengeRequest.RequestFactory
                // here, not to the config request factory. That instance must produce this type
                // for this classId.
                return new CountrySuggestionRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (GetChallengeRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 8:
                // The WebUiModule(7) argument is created inline; the request factory result is
                // cast to ExperimentsRequest.RequestFactory.
                return new ExperimentsRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), new WebUiModule(7), (ExperimentsRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 9:
                // A PassportBackendTransformer(8) is created per call and sits between the
                // reporter and the request factory in the argument list.
                return new GetBadgesSpecificationRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), new PassportBackendTransformer(8), (GetConfigRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 10:
                // Uses the same four slots as case 7 and casts the request factory to the same
                // GetChallengeRequest.RequestFactory type.
                return new GetChallengeRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (GetChallengeRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 11:
                // The request factory result is cast to the device code request's factory type,
                // which matches the cast in case 13.
                return new GetChildCodeByUidParentRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (GetDeviceCodeRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 12:
                // The request factory result is cast to DisablePhonishRequest.RequestFactory, as
                // in case 17.
                return new GetCodeByCookieRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (DisablePhonishRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 13:
                // Besides the four injected values, two helpers are built inline:
                // PassportRequestTransformer(8) and WebUiModule(8).
                return new GetDeviceCodeRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (GetDeviceCodeRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get(), new PassportRequestTransformer(8), new WebUiModule(8));
            case 14:
                // The request factory is the last argument here, after two inline helpers, so
                // argument order differs from most other request branches.
                return new GetMasterTokenByMemberTokenRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), new PassportBackendTransformer(9), new SelectModule(10), (RevokeMasterTokenRequest$RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 15:
                // Unlike the other request branches, the last slot is read through
                // SlothUiController_Factory and cast to RegistryImpl.
                return new GetQrLinkRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (RegistryImpl) ((SlothUiController_Factory) this.requestFactoryProvider).get());
            case 16:
                // Casts the request factory to the same GetChallengeRequest.RequestFactory type as
                // cases 7 and 10.
                return new PushUnsubscribeRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (GetChallengeRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 17:
                // A new SmsCodeSendingRequest$ResultTransformer is created per call and placed
                // before the request factory.
                return new SmsCodeSendingRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), new SmsCodeSendingRequest$ResultTransformer(), (DisablePhonishRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 18:
                // Inline SelectModule(11) plus an ExperimentsRequest.RequestFactory, the same
                // factory type used by case 8.
                return new SmsCodeVerificationRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), new SelectModule(11), (ExperimentsRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 19:
                // Same four arguments and factory cast as case 6, with no extra inline helpers.
                return new SuggestedLanguageRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), (GetConfigRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.requestFactoryProvider).get());
            case 20:
                // The only request branch that reads its factory through
                // FilterRulesStorage_Factory instead of GetConfigRequest_RequestFactory_Factory.
                return new ValidatePhoneNumberRequest((CoroutineDispatchers) this.coroutineDispatchersProvider.get(), (RetryingOkHttpUseCase) this.okHttpRequestUseCaseProvider.get(), (BackendReporterWrapperImpl) ((Provider) this.backendReporterProvider).get(), new PassportRequestTransformer(10), (GetDeviceCodeRequest.RequestFactory) ((FilterRulesStorage_Factory) this.requestFactoryProvider).get());
            case 21:
                // backendReporterProvider holds the module itself here, not a provider, so it is
                // cast directly with no get() call.
                NetworkModule networkModule = (NetworkModule) this.backendReporterProvider;
                AnalyticsTrackerWrapper analyticsTrackerWrapper = (AnalyticsTrackerWrapper) this.coroutineDispatchersProvider.get();
                Clock clock2 = (Clock) this.okHttpRequestUseCaseProvider.get();
                TokenActionReporter tokenActionReporter = (TokenActionReporter) ((dagger.internal.Provider) this.requestFactoryProvider).get();
                // getClass() on the module throws NullPointerException if the slot is null, so a
                // missing module fails here before BackendParser is built.
                networkModule.getClass();
                return new BackendParser(analyticsTrackerWrapper, clock2, tokenActionReporter);
            case 22:
                ServiceModule serviceModule = (ServiceModule) this.requestFactoryProvider;
                Context context = (Context) this.coroutineDispatchersProvider.get();
                Clock clock = (Clock) this.okHttpRequestUseCaseProvider.get();
                FlagRepository flagRepository = (FlagRepository) ((Provider) this.backendReporterProvider).get();
                serviceModule.getClass();
                // The flag value is read as a Number, truncated to int and treated as hours: a
                // flag value of 24 gives TimeUnit.HOURS.toMillis(24) = 86,400,000 ms as the max
                // age passed to SyncHelper.
                return new SyncHelper(context, context.getString(R.string.passport_sync_adapter_content_authority), TimeUnit.HOURS.toMillis(((Number) flagRepository.get(PassportFlags.USER_INFO_MAX_AGE)).intValue()), clock);
            case 23:
                // The permission manager here is the passport common type, written with its full
                // name because a different PermissionManager is imported at the top.
                return new ExperimentsUpdater((ExperimentsHolder) this.coroutineDispatchersProvider.get(), (Clock) this.okHttpRequestUseCaseProvider.get(), (com.yandex.passport.common.permission.PermissionManager) ((Provider) this.backendReporterProvider).get(), (ReportEventBuilder) ((SlothErrorProcessor_Factory) this.requestFactoryProvider).get());
            case 24:
                // The module is only null-checked through getClass(); which renderer is returned
                // depends entirely on the flag read below.
                BouncerActivityModule bouncerActivityModule = (BouncerActivityModule) this.requestFactoryProvider;
                FlagRepository flagRepository2 = (FlagRepository) this.coroutineDispatchersProvider.get();
                Provider provider = (Provider) this.backendReporterProvider;
                bouncerActivityModule.getClass();
                // When COMPOSE_BOUNCER_RENDERER is true the renderer comes from the provider in
                // backendReporterProvider, otherwise from okHttpRequestUseCaseProvider, so both
                // slots must supply a BouncerRenderer.
                return ((Boolean) flagRepository2.get(PassportFlags.COMPOSE_BOUNCER_RENDERER)).booleanValue() ? (BouncerRenderer) provider.get() : (BouncerRenderer) this.okHttpRequestUseCaseProvider.get();
            case 25:
                // The module sits in backendReporterProvider, so this branch relies on a
                // constructor that places its Object argument there.
                StandaloneSlothComposeModule standaloneSlothComposeModule = (StandaloneSlothComposeModule) this.backendReporterProvider;
                SlothParams slothParams = (SlothParams) this.coroutineDispatchersProvider.get();
                SlothDependencies slothDependencies = (SlothDependencies) ((dagger.internal.Provider) this.requestFactoryProvider).get();
                SlothStandalonePerformConfiguration slothStandalonePerformConfiguration = (SlothStandalonePerformConfiguration) this.okHttpRequestUseCaseProvider.get();
                standaloneSlothComposeModule.getClass();
                // The three fields are set before build_2() is called, and a fresh RegistryImpl is
                // used on each call, so sessions built by separate get() calls share no builder
                // state.
                RegistryImpl registryImpl = new RegistryImpl();
                registryImpl.origin = slothParams;
                // The standalone configuration is invoked here, so its result rather than the
                // configuration object itself is stored; case 26 stores the configuration
                // unchanged.
                registryImpl.plugins = slothStandalonePerformConfiguration.invoke();
                registryImpl.pending = slothDependencies;
                // Only the SlothSession from the built object is returned; the rest of the built
                // object is dropped.
                SlothSession slothSession = registryImpl.build_2().getSlothSession();
                // The session passes through UtilsKt.checkNotNullFromProvides before it is handed
                // back to the caller.
                UtilsKt.checkNotNullFromProvides(slothSession);
                return slothSession;
            case 26:
                SlothModule slothModule = (SlothModule) this.backendReporterProvider;
                SlothParams slothParams2 = (SlothParams) this.coroutineDispatchersProvider.get();
                SlothDependencies slothDependencies2 = (SlothDependencies) ((dagger.internal.Provider) this.requestFactoryProvider).get();
                SlothPerformConfiguration slothPerformConfiguration = (SlothPerformConfiguration) this.okHttpRequestUseCaseProvider.get();
                slothModule.getClass();
                RegistryImpl registryImpl2 = new RegistryImpl();
                registryImpl2.origin = slothParams2;
                // Stores the perform configuration as is, without the invoke() step taken in case
                // 25.
                registryImpl2.plugins = slothPerformConfiguration;
                registryImpl2.pending = slothDependencies2;
                SlothSession slothSession2 = registryImpl2.build_2().getSlothSession();
                UtilsKt.checkNotNullFromProvides(slothSession2);
                return slothSession2;
            case 27:
                // SlothParams comes from the InstanceFactory in backendReporterProvider and the
                // registration type from the QrModel_Factory in requestFactoryProvider.
                return new ReadyCommandPerformer((SlothParams) ((InstanceFactory) this.backendReporterProvider).get(), (SlothEventSender) this.coroutineDispatchersProvider.get(), (SlothReporter) this.okHttpRequestUseCaseProvider.get(), (SlothRegistrationTypeProvider) ((QrModel_Factory) this.requestFactoryProvider).get());
            case 28:
                // Both Set arguments are unchecked raw casts; the second comes from a SetFactory
                // held in requestFactoryProvider.
                return new MiddlewareBinderImpl((DefaultCoroutineScopes) this.coroutineDispatchersProvider.get(), (IntegrationRegion) this.okHttpRequestUseCaseProvider.get(), (Set) ((Provider) this.backendReporterProvider).get(), (Set) ((SetFactory) this.requestFactoryProvider).get());
            default:
                // Reached for classId 29 and any other value outside 0 to 28; the
                // AuthFacadeImpl_Factory cast matches how the first constructor fills
                // requestFactoryProvider.
                return new AdvanceViewPool((DefaultCoroutineScopes) this.coroutineDispatchersProvider.get(), (AuthFacadeImpl) this.okHttpRequestUseCaseProvider.get(), (GetContactsUseCase) ((AuthFacadeImpl_Factory) this.requestFactoryProvider).get(), (BaseConfigRepositoryImpl) ((Provider) this.backendReporterProvider).get());
        }
    }

    public GetConfigRequest_Factory(Object obj, Provider provider, dagger.internal.Provider provider2, Provider provider3, int i) {
        this.classId = i;
        this.backendReporterProvider = obj;
        this.coroutineDispatchersProvider = provider;
        this.requestFactoryProvider = provider2;
        this.okHttpRequestUseCaseProvider = provider3;
    }

    /**
     * Places the Object argument in backendReporterProvider, as branches storing a module or
     * InstanceFactory there (21, 25, 26, 27) require.
     */
    public GetConfigRequest_Factory(Object obj, Provider provider, Provider provider2, dagger.internal.Provider provider3, int i) {
        this.classId = i;
        this.backendReporterProvider = obj;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.requestFactoryProvider = provider3;
    }

    /**
     * Places the Object argument in requestFactoryProvider and the third Provider in
     * backendReporterProvider, the layout that cases 22, 23 and 24 read.
     */
    public GetConfigRequest_Factory(Object obj, Provider provider, Provider provider2, Provider provider3, int i) {
        this.classId = i;
        this.requestFactoryProvider = obj;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.backendReporterProvider = provider3;
    }

    /**
     * Stores the four providers in declaration order; the last one, an internal Provider, goes to
     * requestFactoryProvider.
     */
    public GetConfigRequest_Factory(Provider provider, Provider provider2, Provider provider3, dagger.internal.Provider provider4, int i) {
        this.classId = i;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = provider2;
        this.backendReporterProvider = provider3;
        this.requestFactoryProvider = provider4;
    }

    /**
     * The Factory argument lands in okHttpRequestUseCaseProvider, and the three internal Providers
     * fill the other dependency slots in argument order.
     */
    public GetConfigRequest_Factory(Object obj, dagger.internal.Provider provider, Factory factory, dagger.internal.Provider provider2, dagger.internal.Provider provider3, int i) {
        this.classId = i;
        this.coroutineDispatchersProvider = provider;
        this.okHttpRequestUseCaseProvider = factory;
        this.backendReporterProvider = provider2;
        this.requestFactoryProvider = provider3;
    }
}
