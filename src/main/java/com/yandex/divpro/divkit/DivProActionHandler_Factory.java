/*
 * Provides one Dagger Factory whose get() builds one of thirty unrelated objects, chosen by an
 * integer id fixed when the factory is constructed. Four constructor overloads fill the same five
 * provider slots. They differ only in the static types they accept and in how arguments map onto
 * the slots. On each call get() resolves the slots the chosen case needs, casts the results to
 * that constructor's parameter types and returns a new instance. The providers must therefore be
 * built with matching types, or the casts fail at runtime. The slot names fit only case 0;
 * elsewhere a slot may hold a dispatcher, a request factory or a reporter.
 */
package com.yandex.divpro.divkit;

import android.content.Context;

import androidx.activity.ComponentActivity;

import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.divpro.ActivityScopeParams;
import com.yandex.divpro.repository.ExternalUrlOpener;
import com.yandex.divpro.widgets.DivProWidgetsController;
import com.yandex.iot.authorization.di.TokenProvider;
import com.yandex.iot.authorization.domain.AuthorizationFacade;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.gdpr.data.GdprDataManager_Factory;
import com.yandex.iot.glagolrequests.domain.js.handlers.GlagolReporter;
import com.yandex.iot.glagolrequests.domain.js.handlers.IsSpeakerInSameNetworkJsHandler;
import com.yandex.passport.data.network.AuthorizeByPasswordRequest$ResultTransformer;
import com.yandex.iot.permissions.domain.PermissionStatusManager;
import com.yandex.iot.qr.core.QrData;
import com.yandex.iot.qr.core.QrType;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.passport.data.network.core.PassportBackendTransformer;
import com.yandex.passport.data.network.core.PassportRequestTransformer;
import com.yandex.iot.qr.ui.QrActivityUi_Factory;
import com.yandex.iot.qr.ui.model.QrModel_Factory;
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory;
import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel;
import com.yandex.iot.qr_multiple.ui.usecase.QrDataFormatingUseCase;
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate;
import com.yandex.iot.report.domain.CompoundLoggerImpl;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.iot.url.config.UrlConfig;
import com.yandex.iot.url.config.UrlConfig_Factory;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.iot.web.state.AuthorizationUrlRequest$Empty;
import com.yandex.iot.web.state.ExternalUrlRequest;
import com.yandex.iot.web.state.WebState;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.RetryingOkHttpUseCase;
import com.yandex.passport.common.resources.DeviceDensityProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.data.network.AuthorizeByPasswordRequest;
import com.yandex.passport.data.network.DeviceAuthorizationCommitRequest;
import com.yandex.passport.data.network.DeviceAuthorizationSubmitRequest;
import com.yandex.passport.data.network.DisablePhonishRequest;
import com.yandex.passport.data.network.ExperimentsRequest;
import com.yandex.passport.data.network.GetChallengeRequest;
import com.yandex.passport.data.network.GetClientOrMasterTokenByMasterTokenRequest;
import com.yandex.passport.data.network.GetCodeByMasterTokenRequest;
import com.yandex.passport.data.network.GetConfigRequest;
import com.yandex.passport.data.network.GetConfigRequest_Factory;
import com.yandex.passport.data.network.GetConfigRequest_RequestFactory_Factory;
import com.yandex.passport.data.network.GetCookieByTokenRequest;
import com.yandex.passport.data.network.GetDeviceCodeRequest;
import com.yandex.passport.data.network.GetPush2faCodeRequest;
import com.yandex.passport.data.network.GetTrackPayloadRequest;
import com.yandex.passport.data.network.PushSubscribeRequest;
import com.yandex.passport.data.network.RegisterPhonishRequest;
import com.yandex.passport.data.network.RevokeMasterTokenRequest;
import com.yandex.passport.data.network.RevokeMasterTokenRequest$RequestFactory;
import com.yandex.passport.data.network.UpdateAvatarRequest;
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager;
import com.yandex.passport.data.network.token.GetMasterTokenByCodeRequest;
import com.yandex.passport.data.network.token.GetMasterTokenByCookieRequest;
import com.yandex.passport.data.network.token.GetMasterTokenByDeviceCodeRequest;
import com.yandex.passport.data.network.token.GetMasterTokenByMailishSocialTaskIdRequest;
import com.yandex.passport.data.network.token.GetMasterTokenByTrackIdRequest;
import com.yandex.passport.data.network.token.GetMasterTokenForwardByTrackRequest;
import com.yandex.passport.internal.ContextUtils_Factory;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.analytics.SyncReporter_Factory;
import com.yandex.passport.internal.config.ConfigStorage;
import com.yandex.passport.internal.config.template.UrlTemplateRepository;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingWrapper;
import com.yandex.passport.internal.filter.FilterRulesStorage_Factory;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;
import com.yandex.passport.internal.network.BaseUrlDispatcherImpl;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.UrlRestorer_Factory;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.properties.PropertyUpdater;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.ui.challenge.ChallengeData$NullableChallengeUid;
import com.yandex.passport.internal.ui.challenge.ChallengeHelper;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountModel;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.ui.AuthQrUseCase;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothEventSender_Factory;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.qrscanner.model.QrRecognizer;
import com.yandex.smartcam.camera.FpsLogger;

import dagger.internal.DelegateFactory;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.flow.StateFlow;

import org.zaldaren.compound.Actor;
import org.zaldaren.compound.MviStore;
import org.zaldaren.compound.oneshot.OneShot;

/**
 * Implements Dagger's Factory with raw types, so get() returns Object and callers cast the result
 * to whatever class the id selected.
 */
public final class DivProActionHandler_Factory implements Factory {
    // Selects which of the merged bindings get() builds
    public final int classId;
    /**
     * First slot. For the network request cases 5 to 24 it always supplies the
     * CoroutineDispatchers, and in case 2 it must be a QrModel_Factory.
     */
    public final Provider activityProvider;
    /**
     * Second slot. Cases 5 to 24 read the RetryingOkHttpUseCase from it and case 4 reads the SDK
     * coroutine scope. Case 28 reads the stored instance of an InstanceFactory here without
     * calling get().
     */
    public final Provider paramsProvider;
    /**
     * Most cases read this slot last. It yields the MasterTokenTombstoneManager for the network
     * requests from 6 to 24, except 16. Case 0 hands it to the constructor as a DelegateFactory
     * without resolving it.
     */
    public final Provider screenControllerProvider;
    /**
     * Yields the BackendReporterWrapperImpl for every network request case, the compound logger in
     * case 4 and the ExternalUrlOpener in case 0.
     */
    public final Provider externalUrlOpenerProvider;
    /**
     * Supplies the per-request factory in most network cases. It must be a
     * GetConfigRequest_RequestFactory_Factory for cases 6 to 15, a ContextUtils_Factory for case
     * 17 and a FilterRulesStorage_Factory for cases 18 to 24.
     */
    public final Provider widgetsControllerProvider;

    /**
     * Argument order differs from field order: the second parameter is the screen controller
     * factory. A caller passing arguments in field order would fill the wrong slots. The id is
     * stored unchecked, and any value outside 0 to 28 later falls to the default branch.
     */
    public DivProActionHandler_Factory(dagger.internal.Provider activity, Factory screenController, Provider params, Provider externalUrlOpener, Provider widgetsController, int id) {
        this.classId = id;
        this.activityProvider = activity;
        // Taken from the second parameter here, whereas the other overloads take it later in the
        // list.
        this.screenControllerProvider = screenController;
        this.paramsProvider = params;
        this.externalUrlOpenerProvider = externalUrlOpener;
        this.widgetsControllerProvider = widgetsController;
    }

    /**
     * Accepts plain javax.inject Providers for every slot, with the screen controller last. The
     * casts in get() remain the only check that each provider fits the chosen id.
     */
    public DivProActionHandler_Factory(Provider activity, Provider params, Provider externalUrlOpener, Provider widgetsController, Provider screenController, int id) {
        this.classId = id;
        this.activityProvider = activity;
        this.paramsProvider = params;
        this.externalUrlOpenerProvider = externalUrlOpener;
        this.widgetsControllerProvider = widgetsController;
        this.screenControllerProvider = screenController;
    }

    /**
     * Takes an InstanceFactory for the first slot, so any case that calls get() on that slot
     * simply receives the wrapped value. The screen controller slot is fourth in this overload's
     * parameter list.
     */
    public DivProActionHandler_Factory(InstanceFactory activity, dagger.internal.Provider params, dagger.internal.Provider externalUrlOpener, Factory screenController, dagger.internal.Provider widgetsController, int id) {
        this.classId = id;
        this.activityProvider = activity;
        this.paramsProvider = params;
        this.externalUrlOpenerProvider = externalUrlOpener;
        this.screenControllerProvider = screenController;
        this.widgetsControllerProvider = widgetsController;
    }

    /**
     * Always selects case 4, so get() returns the MviStore built there. The two UrlConfig_Factory
     * parameters land in the screen-controller and widgets-controller slots, and case 4 casts the
     * first of these back to UrlConfig_Factory to obtain the card spec.
     */
    public DivProActionHandler_Factory(QrJsApiModule module, dagger.internal.Provider activityProvider, dagger.internal.Provider paramsProvider, UrlConfig_Factory screenControllerProvider, dagger.internal.Provider externalUrlOpenerProvider, UrlConfig_Factory widgetsControllerProvider) {
        // Fixed rather than passed in, so this overload cannot produce any other binding.
        this.classId = 4;
        this.activityProvider = activityProvider;
        this.paramsProvider = paramsProvider;
        this.screenControllerProvider = screenControllerProvider;
        this.externalUrlOpenerProvider = externalUrlOpenerProvider;
        this.widgetsControllerProvider = widgetsControllerProvider;
    }

    /**
     * Nothing is cached: every call resolves the needed providers again and returns a freshly
     * constructed object, though the providers themselves may hand back shared instances. A
     * provider of the wrong concrete type raises ClassCastException here, not at construction.
     */
    @Override
    public final Object get() {
        // Declared outside the switch because all cases share one scope. Only case 4 assigns and
        // reads these two.
        ExternalUrlRequest.Empty externalUrlRequest$Empty;
        AuthorizationUrlRequest$Empty authorizationUrlRequest$Empty;
        // Each case chooses the target class and also fixes how the five slots map onto its
        // constructor parameters, so one slot can mean different things for different ids.
        switch (this.classId) {
            case 0:
                // The screen controller slot is passed as the DelegateFactory itself rather than
                // resolved. This leaves resolution to the handler, which matters when the delegate
                // is only set after this factory exists.
                return new DivProActionHandler((ComponentActivity) ((dagger.internal.Provider) this.activityProvider).get(), (ActivityScopeParams) ((dagger.internal.Provider) this.paramsProvider).get(), (ExternalUrlOpener) ((dagger.internal.Provider) this.externalUrlOpenerProvider).get(), (DelegateFactory) this.screenControllerProvider, (DivProWidgetsController) ((dagger.internal.Provider) this.widgetsControllerProvider).get());
            case 1:
                // The field names do not describe these inputs: the activity slot yields a Context
                // and the params slot a UI coroutine scope. The screen-controller slot must be a
                // GdprDataManager_Factory, which supplies the GlagolReporter.
                return new IsSpeakerInSameNetworkJsHandler((Context) ((dagger.internal.Provider) this.activityProvider).get(), (UiCoroutineScope) ((dagger.internal.Provider) this.paramsProvider).get(), (TokenProvider) ((dagger.internal.Provider) this.externalUrlOpenerProvider).get(), (GlagolReporter) ((GdprDataManager_Factory) this.screenControllerProvider).get(), (EventReporter) ((dagger.internal.Provider) this.widgetsControllerProvider).get());
            case 2:
                // Four slots are resolved through their concrete factory classes. The QrData is
                // read straight from the InstanceFactory's stored instance, so that slot must hold
                // an InstanceFactory or the cast fails.
                return new QrMultipleViewModel((QrRecognizer) ((QrModel_Factory) this.activityProvider).get(), (NavigationBarSystemState) ((GetConfigRequest_Factory) this.paramsProvider).get(), (QrDataFormatingUseCase) ((TipSlab_Factory) this.externalUrlOpenerProvider).get(), (QrType) ((UiModule_ProvideActivityFactory) this.widgetsControllerProvider).get(), (QrData) ((InstanceFactory) this.screenControllerProvider).get());
            case 3:
                // Arguments follow constructor order, not slot order. The screen-controller slot,
                // cast to QrActivityUi_Factory, supplies the second argument, and the params slot
                // supplies the StateFlow.
                return new IotQuasarAppDelegate((AuthorizationFacade) ((dagger.internal.Provider) this.activityProvider).get(), (PermissionStatusManager) ((QrActivityUi_Factory) this.screenControllerProvider).get(), (StateFlow) ((dagger.internal.Provider) this.paramsProvider).get(), (UrlConfig) ((dagger.internal.Provider) this.externalUrlOpenerProvider).get(), (EventReporter) ((dagger.internal.Provider) this.widgetsControllerProvider).get());
            case 4:
                // All five dependencies are resolved first, because the URL config is needed to
                // build the initial state before the store is created.
                Actor actor = (Actor) ((dagger.internal.Provider) this.activityProvider).get();
                SdkCoroutineScope sdkCoroutineScope = (SdkCoroutineScope) ((dagger.internal.Provider) this.paramsProvider).get();
                // The card spec comes from the screen-controller slot, which the fixed-id
                // constructor fills with a UrlConfig_Factory.
                Div2CardSpec div2CardSpec = (Div2CardSpec) ((UrlConfig_Factory) this.screenControllerProvider).get();
                CompoundLoggerImpl compoundLoggerImpl = (CompoundLoggerImpl) ((dagger.internal.Provider) this.externalUrlOpenerProvider).get();
                UrlConfig urlConfig = (UrlConfig) ((dagger.internal.Provider) this.widgetsControllerProvider).get();
                // Both requests start as their Empty singletons. Each OneShot below receives the
                // same singleton as both of its first two arguments, with false as the third.
                externalUrlRequest$Empty = ExternalUrlRequest.Empty.INSTANCE;
                authorizationUrlRequest$Empty = AuthorizationUrlRequest$Empty.INSTANCE;
                // The initial state combines the base URL read from the config with the two
                // one-shot requests and three false flags. The URL is read once per get() call, at
                // the moment the store is built.
                WebState webState = new WebState(urlConfig.getIotBaseUrl_0kVlIAQ(), new OneShot(externalUrlRequest$Empty, externalUrlRequest$Empty, false), new OneShot(authorizationUrlRequest$Empty, authorizationUrlRequest$Empty, false), false, false, false);
                // The store gets a fixed name string along with the actor, scope, card spec,
                // initial state and logger. Each call creates a separate store with its own
                // initial state object.
                return new MviStore("YabroStore", actor, sdkCoroutineScope, div2CardSpec, webState, compoundLoggerImpl);
            case 5:
                // Network request cases 5 to 24 share their first three arguments: dispatchers,
                // the retrying HTTP use case and the backend reporter. Here the widgets slot, cast
                // to SlothEventSender_Factory, supplies the result transformer, and the request factory
                // comes from the screen-controller slot.
                return new AuthorizeByPasswordRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (AuthorizeByPasswordRequest$ResultTransformer) ((SlothEventSender_Factory) this.widgetsControllerProvider).get(), (DisablePhonishRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.screenControllerProvider).get());
            case 6:
                // From here to case 15 the request factory is read from the widgets slot and the
                // tombstone manager from the screen-controller slot. Each case casts the factory's
                // result to a different RequestFactory type, and that type must match what the
                // factory returns.
                return new UpdateAvatarRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (ExperimentsRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 7:
                return new DeviceAuthorizationCommitRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (GetDeviceCodeRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 8:
                return new DeviceAuthorizationSubmitRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (RevokeMasterTokenRequest$RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 9:
                return new DisablePhonishRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (DisablePhonishRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 10:
                // Two extra arguments are built inline with fixed integer arguments instead of
                // coming from providers, so each request gets its own instances of them.
                return new GetClientOrMasterTokenByMasterTokenRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new SelectModule(9), new WebLinkModule(8), (RevokeMasterTokenRequest$RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 11:
                return new GetCodeByMasterTokenRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (ExperimentsRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 12:
                return new GetCookieByTokenRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (GetChallengeRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 13:
                return new GetPush2faCodeRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (DisablePhonishRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 14:
                // Like case 10, this adds two inline-built arguments between the reporter and the
                // request factory.
                return new GetTrackPayloadRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new WebLinkModule(9), new WebModule(9), (ExperimentsRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 15:
                return new PushSubscribeRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (GetConfigRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 16:
                // Slots swap roles here: the widgets slot, a SyncReporter_Factory, yields an
                // FpsLogger, and the request factory comes from the screen-controller slot.
                return new RegisterPhonishRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (FpsLogger) ((SyncReporter_Factory) this.widgetsControllerProvider).get(), (GetDeviceCodeRequest.RequestFactory) ((GetConfigRequest_RequestFactory_Factory) this.screenControllerProvider).get());
            case 17:
                // The request factory comes from a ContextUtils_Factory in the widgets slot, and
                // two further arguments are constructed inline.
                return new RevokeMasterTokenRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new WebUiModule(9), new PassportBackendTransformer(10), (RevokeMasterTokenRequest$RequestFactory) ((ContextUtils_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 18:
                // Builds the same class as case 6, but takes the request factory from a
                // FilterRulesStorage_Factory and casts it to a different RequestFactory type. The
                // two ids therefore yield differently configured instances.
                return new UpdateAvatarRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), (GetChallengeRequest.RequestFactory) ((FilterRulesStorage_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 19:
                // The inline-built arguments between the reporter and the factory vary by case in
                // number and type, so the positions of later arguments shift from case to case.
                return new GetMasterTokenByCodeRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new PassportBackendTransformer(11), new SelectModule(12), (DisablePhonishRequest.RequestFactory) ((FilterRulesStorage_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 20:
                return new GetMasterTokenByCookieRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new WebLinkModule(11), new WebModule(11), (ExperimentsRequest.RequestFactory) ((FilterRulesStorage_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 21:
                return new GetMasterTokenByDeviceCodeRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new PassportRequestTransformer(11), new WebUiModule(11), (GetConfigRequest.RequestFactory) ((FilterRulesStorage_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 22:
                return new GetMasterTokenByMailishSocialTaskIdRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new PassportBackendTransformer(12), new SelectModule(13), (GetChallengeRequest.RequestFactory) ((FilterRulesStorage_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 23:
                return new GetMasterTokenByTrackIdRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new WebLinkModule(12), (GetDeviceCodeRequest.RequestFactory) ((FilterRulesStorage_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 24:
                return new GetMasterTokenForwardByTrackRequest((CoroutineDispatchers) this.activityProvider.get(), (RetryingOkHttpUseCase) this.paramsProvider.get(), (BackendReporterWrapperImpl) this.externalUrlOpenerProvider.get(), new WebModule(12), (RevokeMasterTokenRequest$RequestFactory) ((FilterRulesStorage_Factory) this.widgetsControllerProvider).get(), (MasterTokenTombstoneManager) this.screenControllerProvider.get());
            case 25:
                // The params slot yields the EventReporter from the internal analytics package, a
                // different class from the one used in cases 1 and 3. The screen-controller slot
                // must be a DelegateFactory and is resolved immediately here.
                return new AccountsSaver((AccountsUpdater) ((dagger.internal.Provider) this.activityProvider).get(), (ImmediateAccountsRetriever) ((DelegateFactory) this.screenControllerProvider).get(), (com.yandex.passport.internal.analytics.EventReporter) this.paramsProvider.get(), (FlagRepository) this.externalUrlOpenerProvider.get(), (ModernAccountMapper) this.widgetsControllerProvider.get());
            case 26:
                // Not a request: it resolves five configuration dependencies, with the URL
                // template repository coming from a SlothEventSender_Factory in the
                // screen-controller slot.
                return new BaseUrlDispatcherImpl((PropertyUpdater) this.activityProvider.get(), (ConfigStorage) this.paramsProvider.get(), (FlagRepository) this.externalUrlOpenerProvider.get(), (DeviceDensityProvider) this.widgetsControllerProvider.get(), (UrlTemplateRepository) ((SlothEventSender_Factory) this.screenControllerProvider).get());
            case 27:
                // Passes all five slots unresolved, three of them cast to their concrete factory
                // classes. The adapter itself decides when each dependency is created.
                return new RoundaboutAdapter(this.activityProvider, this.paramsProvider, (SlothUiController_Factory) this.externalUrlOpenerProvider, (SlothUiController_Factory) this.widgetsControllerProvider, (AccountTracker_Factory) this.screenControllerProvider);
            case 28:
                // Reads the view model from the stored instance of the params slot's
                // InstanceFactory. The other four arguments are resolved through get().
                return new SetCurrentAccountModel((ChallengeData$NullableChallengeUid) this.activityProvider.get(), (SetCurrentAccountViewModel) ((InstanceFactory) this.paramsProvider).get(), (ChallengeHelper) this.externalUrlOpenerProvider.get(), (SetCurrentAccountUseCase) this.widgetsControllerProvider.get(), (CurrentAccountManager) this.screenControllerProvider.get());
            // Catches every id not listed, including negative ones, so an unexpected id yields an
            // AuthQrUseCase instead of an error.
            default:
                // The params slot must be a UrlRestorer_Factory. The other slots are resolved as
                // plain Providers.
                return new AuthQrUseCase((CoroutineDispatchers) this.activityProvider.get(), (UrlRestorer) ((UrlRestorer_Factory) this.paramsProvider).get(), (ClientTokenDroppingWrapper) this.externalUrlOpenerProvider.get(), (GetAuthorizationUrlUseCase) this.widgetsControllerProvider.get(), (UiLanguageProvider) this.screenControllerProvider.get());
        }
    }
}
