/*
 * Builds one of fourteen unrelated objects from a single Dagger factory class, and the integer
 * classId chooses which one. The objects are a Sloth session, a config use case, a backend client,
 * an account refresher, several payment use cases and middleware, two OkHttp clients, smart camera
 * feature and view controllers, and an OCR view delegate. Each constructor fills the same ten
 * fields with dependency sources and either fixes classId itself or takes it from the caller.
 * get() then reads those fields in the layout the selected branch expects. The field names fit
 * only the SlothSession branch; in every other branch a slot is simply a position, cast to
 * whatever type that branch needs. Nothing is cached, so every get() call asks the stored sources
 * again and constructs a new instance.
 */
package com.yandex.passport.sloth;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evraro.cookies.PropertyKt;
import com.yandex.alice.network.interceptors.CommonRpcMetadataInterceptor;
import com.yandex.browser.utils.AppLaunchInfo;
import com.yandex.div.core.Div2Logger;
import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.onboarding.PopupReset;
import com.yandex.passport.common.Clock;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.data.network.GetConfigRequest;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.BackendReporter;
import com.yandex.passport.internal.analytics.SyncReporter_Factory;
import com.yandex.passport.internal.config.ConfigStorage;
import com.yandex.passport.internal.config.GetConfigUseCase;
import com.yandex.passport.internal.config.WhiteListRegexConfigStorage;
import com.yandex.passport.internal.config.template.UrlTemplateRepository;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.MemberAccountRepository;
import com.yandex.passport.internal.core.accounts.ModernAccountRefresher;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.filter.AccountFilterRepository;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.PassportFlags;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper;
import com.yandex.passport.internal.network.mappers.UserInfoMapper;
import com.yandex.passport.internal.report.reporters.ConfigReporter;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.command.JsCommandInterpreter;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.passport.sloth.ui.SlothUiEventProcessor;
import com.yandex.passport.sloth.url.SlothBundleCache;
import com.yandex.passport.sloth.url.SlothInitialUrlProvider;
import com.yandex.passport.sloth.url.SlothUrlProcessor;
import com.yandex.pay.base.api.token.TokenData;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.cards.GetUserPaymentMethodsUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.CheckoutUseCase;
import com.yandex.pay.base.core.usecases.network.paytoken.ValidatePaymentSheetUseCase;
import com.yandex.pay.base.core.usecases.settings.AwaitSettingsUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.data.middleware.UpdateUserPaymentMethodsMiddleware;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.UserSbpTokensRepositoryImpl;
import com.yandex.pay.base.data.repositories.order.RequiredFieldsRepositoryImpl;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl_Factory;
import com.yandex.pay.core.network.interceptor.EnvironmentInterceptor;
import com.yandex.pay.core.network.interceptor.FormIdInterceptor;
import com.yandex.pay.core.network.interceptor.NetworkConnectionInterceptor;
import com.yandex.pay.core.network.interceptor.SessionIdInterceptor;
import com.yandex.pay.core.network.interceptor.TovarischInterceptor;
import com.yandex.pay.core.network.interceptor.VersionInterceptor;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.session.MerchantOrigin;
import com.yandex.pay.core.network.ssl.SSLContextCreator;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.data.rum.RumReporterImpl_Factory;
import com.yandex.pay.di.sdk.DaggerSdkComponent$SdkComponentImpl$GetContextProvider;
import com.yandex.pay.features.fintechsdk.SyncedCardManager_Factory;
import com.yandex.pay.token.domain.repositories.tokenresult.ITokenResultRepository;
import com.yandex.pay.token.domain.usecases.payment.TokenCheckoutInteractor;
import com.yandex.payment.sdk.core.data.Merchant;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.utils.AdditionalParamsHolderImpl;
import com.yandex.payment.sdk.core.utils.BackendAuthorizationServiceImpl;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.di.modules.FlexModule;
import com.yandex.payment.sdk.transportcards.ui.LoadingHider;
import com.yandex.smartcam.BottomSheetHeightProvider;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.focus.FocusRequestListener;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.SupportedFeatures;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedIsNewController;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedV2DivProLogger;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedV2FeatureActivator;
import com.yandex.smartcam.screen.fullscreens.SmartCameraDivProActionHandler;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderController;
import com.yandex.smartcam.screen.navigation.Navigator_Factory;
import com.yandex.smartcam.tracking.view.TrackingResultsView;
import com.yandex.smartcamera.divpro.wrapper.DivProCommonParams;
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2FeatureControllerImpl;
import com.yandex.smartcamera.multiplatform.analytics.BaseReporter;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolderProviderFactory;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkPreviewViewController;
import com.yandex.smartcamera.search2.freeze.search.SearchPreviewViewController;
import com.yandex.smartcamera.search2.freeze.text.TextPreviewViewController;
import com.yandex.smartcamera.search2.freeze.view.PreviewViewController;
import com.yandex.smartcamera.search2.realtime.view.RealtimeViewController;
import com.yandex.smartcamera.search2.view.FreezePreviewViewHolder;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.http.BridgeInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.yandex.NetworkInterceptorsBarrier;

import ru.yandex.mt.feedback.impl.promo.FeedbackPromoShowHandlerImpl;
import ru.yandex.mt.translate.dagger.DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider;
import ru.yandex.mt.translate.ocr.OcrConfig;
import ru.yandex.mt.translate.ocr.OcrFeedbackController;
import ru.yandex.mt.translate.ocr.OcrRecognitionPresenter;
import ru.yandex.mt.translate.ocr.OcrResultDrawer;
import ru.yandex.mt.translate.ocr.ui.OcrLanguageBarConfig;
import ru.yandex.mt.translate.ocr.ui.OcrLanguageClickListener;
import ru.yandex.mt.translate.ocr.ui.OcrViewDelegateImpl;

/**
 * Implements Factory, so callers treat it as a provider whose get() result depends only on classId
 * and on what the constructor stored.
 */
public final class SlothSession_Factory implements Factory {
    /**
     * The slot names describe the SlothSession dependencies of branch 0 only. Other branches reuse
     * the same slots for unrelated dependencies, so read each branch's casts, not the names, to
     * learn what a slot must hold.
     */
    public final Provider bundleCacheProvider;
    public final Provider commandInterpreterProvider;
    public final Provider coroutineScopeProvider;
    /**
     * Typed Object rather than Provider because some constructors store a module here
     * (ServiceModule, FlexModule) instead of a provider. Branch 8 casts this field straight to
     * FlexModule and never calls get() on it.
     */
    public final Object paramsProvider;
    public final Provider eventSenderProvider;
    public final Provider initialUrlProvider;
    public final Provider reporterProvider;
    public final Provider uiEventProcessorProvider;
    public final Provider urlProcessorProvider;
    /**
     * Set once at construction and never changed. Values 0 to 12 pick the matching case. Any other
     * value, including the 13 that one constructor sets, falls through to the default OCR branch.
     */
    public final int classId;

    /**
     * The caller picks the branch through classId. The sources passed here must therefore match
     * the casts of whichever case that value selects, or get() throws ClassCastException on the
     * first mismatched slot. paramsProvider and reporterProvider arrive typed as Factory here.
     */
    public SlothSession_Factory(dagger.internal.Provider commandInterpreterProvider, Provider eventSenderProvider, Provider urlProcessorProvider, Provider coroutineScopeProvider, Provider initialUrlProvider, Provider uiEventProcessorProvider, Factory reporterProvider, Factory paramsProvider, Provider bundleCacheProvider, int classId) {
        this.classId = classId;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
        this.paramsProvider = paramsProvider;
        this.bundleCacheProvider = bundleCacheProvider;
    }

    /**
     * Same slots as the constructor above, again with a caller-chosen classId. Because
     * paramsProvider is taken as a plain Object, a value that is not a provider at all can be
     * stored there.
     */
    public SlothSession_Factory(Object paramsProvider, Provider commandInterpreterProvider, Provider eventSenderProvider, Provider urlProcessorProvider, Provider coroutineScopeProvider, Provider initialUrlProvider, Provider uiEventProcessorProvider, Provider reporterProvider, dagger.internal.Provider bundleCacheProvider, int classId) {
        this.classId = classId;
        this.paramsProvider = paramsProvider;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
        this.bundleCacheProvider = bundleCacheProvider;
    }

    /**
     * Feeds branch 0 by fixing classId to 0. paramsProvider is an InstanceFactory and
     * bundleCacheProvider a dagger.internal.Provider, which are exactly the types case 0 casts
     * them back to before building the SlothSession.
     */
    public SlothSession_Factory(InstanceFactory paramsProvider, Provider commandInterpreterProvider, Provider eventSenderProvider, Provider urlProcessorProvider, Provider coroutineScopeProvider, Provider initialUrlProvider, Provider uiEventProcessorProvider, dagger.internal.Provider bundleCacheProvider, Provider reporterProvider) {
        this.classId = 0;
        this.paramsProvider = paramsProvider;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Fixes classId to 3, so get() builds a ModernAccountRefresher. bundleCacheProvider must be a
     * dagger.internal.Provider because that branch casts it to one to obtain the
     * GetAllUserInfoUseCase.
     */
    public SlothSession_Factory(ServiceModule paramsProvider, Provider commandInterpreterProvider, Provider eventSenderProvider, dagger.internal.Provider bundleCacheProvider, Provider urlProcessorProvider, Provider coroutineScopeProvider, Provider initialUrlProvider, Provider uiEventProcessorProvider, Provider reporterProvider) {
        this.classId = 3;
        this.paramsProvider = paramsProvider;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Fixes classId to 1. Branch 1 casts the SlothUiController_Factory in paramsProvider and the
     * SyncReporter_Factory in bundleCacheProvider back to those types, using them to supply the
     * AppLaunchInfo and the WhiteListRegexConfigStorage.
     */
    public SlothSession_Factory(Provider commandInterpreterProvider, Provider eventSenderProvider, Provider urlProcessorProvider, Provider coroutineScopeProvider, SlothUiController_Factory paramsProvider, Provider initialUrlProvider, Provider uiEventProcessorProvider, Provider reporterProvider, SyncReporter_Factory bundleCacheProvider) {
        this.classId = 1;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.paramsProvider = paramsProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
        this.bundleCacheProvider = bundleCacheProvider;
    }

    /**
     * Fixes classId to 7 for the TokenCheckoutInteractor branch. paramsProvider and
     * bundleCacheProvider keep their concrete factory types, AccountTracker_Factory and
     * SlothCoroutineScope_Factory, so branch 7 can cast them back before calling get().
     */
    public SlothSession_Factory(DaggerSdkComponent$SdkComponentImpl$GetContextProvider commandInterpreterProvider, InstanceFactory eventSenderProvider, Provider urlProcessorProvider, InstanceFactory coroutineScopeProvider, AccountTracker_Factory paramsProvider, AuthFacadeImpl_Factory initialUrlProvider, SlothCoroutineScope_Factory bundleCacheProvider, Provider uiEventProcessorProvider, Provider reporterProvider) {
        this.classId = 7;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.paramsProvider = paramsProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * classId comes from the caller once more. bundleCacheProvider and coroutineScopeProvider are
     * declared as Factory and every other slot as dagger.internal.Provider. That suits branches
     * that cast their slots to dagger.internal.Provider before reading them.
     */
    public SlothSession_Factory(Factory bundleCacheProvider, dagger.internal.Provider paramsProvider, dagger.internal.Provider commandInterpreterProvider, dagger.internal.Provider eventSenderProvider, dagger.internal.Provider urlProcessorProvider, Factory coroutineScopeProvider, dagger.internal.Provider initialUrlProvider, dagger.internal.Provider uiEventProcessorProvider, dagger.internal.Provider reporterProvider, int classId) {
        this.classId = classId;
        this.bundleCacheProvider = bundleCacheProvider;
        this.paramsProvider = paramsProvider;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Fixes classId to 13, which no case label lists, so get() takes the default branch and builds
     * the OCR view delegate. Four slots share one provider class, yet that branch casts each to a
     * different result type, so each instance has to return a different kind of object for the
     * casts to succeed.
     */
    public SlothSession_Factory(InstanceFactory commandInterpreterProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider eventSenderProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider urlProcessorProvider, Provider coroutineScopeProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider initialUrlProvider, Provider uiEventProcessorProvider, Provider reporterProvider, DaggerOcrRecognitionComponent$OcrRecognitionComponentImpl$ProvideActivityProvider bundleCacheProvider, InstanceFactory paramsProvider) {
        this.classId = 13;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.paramsProvider = paramsProvider;
    }

    /**
     * Fixes classId to 11. paramsProvider and commandInterpreterProvider are stored as
     * InstanceFactory wrappers because branch 11 casts them to InstanceFactory to get the Store
     * and the CoroutineScope.
     */
    public SlothSession_Factory(InstanceFactory paramsProvider, InstanceFactory commandInterpreterProvider, dagger.internal.Provider bundleCacheProvider, dagger.internal.Provider eventSenderProvider, dagger.internal.Provider urlProcessorProvider, dagger.internal.Provider coroutineScopeProvider, dagger.internal.Provider initialUrlProvider, DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider uiEventProcessorProvider, InstanceFactory reporterProvider) {
        this.classId = 11;
        this.paramsProvider = paramsProvider;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Fixes classId to 6, the branch that assembles an OkHttp client with a fixed interceptor
     * chain. Seven slots hold RumReporterImpl_Factory objects, and branch 6 casts each back to
     * that type to obtain a different interceptor. The SyncedCardManager_Factory in
     * uiEventProcessorProvider yields the interceptor barrier.
     */
    public SlothSession_Factory(WebUiModule module, dagger.internal.Provider bundleCacheProvider, RumReporterImpl_Factory paramsProvider, RumReporterImpl_Factory commandInterpreterProvider, RumReporterImpl_Factory eventSenderProvider, RumReporterImpl_Factory urlProcessorProvider, RumReporterImpl_Factory coroutineScopeProvider, RumReporterImpl_Factory initialUrlProvider, SyncedCardManager_Factory uiEventProcessorProvider, RumReporterImpl_Factory reporterProvider) {
        this.classId = 6;
        this.bundleCacheProvider = bundleCacheProvider;
        this.paramsProvider = paramsProvider;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
    }

    /**
     * Fixes classId to 8. The FlexModule itself, not a provider, goes into paramsProvider, which
     * is why that field is typed Object. Every other slot is a dagger.internal.Provider, matching
     * the casts in branch 8.
     */
    public SlothSession_Factory(FlexModule paramsProvider, dagger.internal.Provider bundleCacheProvider, dagger.internal.Provider commandInterpreterProvider, dagger.internal.Provider eventSenderProvider, dagger.internal.Provider urlProcessorProvider, dagger.internal.Provider coroutineScopeProvider, dagger.internal.Provider initialUrlProvider, dagger.internal.Provider uiEventProcessorProvider, dagger.internal.Provider reporterProvider) {
        this.classId = 8;
        this.paramsProvider = paramsProvider;
        this.bundleCacheProvider = bundleCacheProvider;
        this.commandInterpreterProvider = commandInterpreterProvider;
        this.eventSenderProvider = eventSenderProvider;
        this.urlProcessorProvider = urlProcessorProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.initialUrlProvider = initialUrlProvider;
        this.uiEventProcessorProvider = uiEventProcessorProvider;
        this.reporterProvider = reporterProvider;
    }

    // classId selects which of the merged factories builds the object
    @Override // javax.inject.Provider
    public final Object get() {
        // No branch caches its result: each call invokes the relevant sources again and returns a
        // newly constructed object. A slot holding the wrong type for the selected case shows up
        // here as a ClassCastException, not at construction time, so a bad wiring is found only on
        // the first get().
        switch (this.classId) {
            case 0:
                // Arguments follow the order the SlothSession constructor takes them, and only in
                // this branch do they match the field names one to one: params, interpreter, event
                // sender, URL processor, scope, initial URL, UI events, bundle cache, reporter.
                return new SlothSession((SlothParams) ((InstanceFactory) this.paramsProvider).get(), (JsCommandInterpreter) this.commandInterpreterProvider.get(), (SlothEventSender) this.eventSenderProvider.get(), (SlothUrlProcessor) this.urlProcessorProvider.get(), (SlothCoroutineScope) this.coroutineScopeProvider.get(), (SlothInitialUrlProvider) this.initialUrlProvider.get(), (SlothUiEventProcessor) this.uiEventProcessorProvider.get(), (SlothBundleCache) ((dagger.internal.Provider) this.bundleCacheProvider).get(), (SlothReporter) this.reporterProvider.get());
            case 1:
                // Slots map in order to the use case's dependencies. For example,
                // commandInterpreterProvider supplies the CoroutineDispatchers and
                // coroutineScopeProvider the ConfigReporter. The QrReducer is not taken from any
                // slot: a new one with a fixed argument is created on every call.
                return new GetConfigUseCase((CoroutineDispatchers) this.commandInterpreterProvider.get(), (ConfigStorage) this.eventSenderProvider.get(), (GetConfigRequest) this.urlProcessorProvider.get(), (ConfigReporter) this.coroutineScopeProvider.get(), (AppLaunchInfo) ((SlothUiController_Factory) this.paramsProvider).get(), (EnvironmentDataMapper) this.initialUrlProvider.get(), new QrReducer(14), (AccountFilterRepository) this.uiEventProcessorProvider.get(), (UrlTemplateRepository) this.reporterProvider.get(), (WhiteListRegexConfigStorage) ((SyncReporter_Factory) this.bundleCacheProvider).get());
            case 2:
                // All eight dependencies are fetched first, in slot order, and only then combined.
                // Each source is therefore called exactly once per get() for this branch.
                OkHttpClient okHttpClient = (OkHttpClient) this.commandInterpreterProvider.get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) this.eventSenderProvider.get();
                BackendParser backendParser = (BackendParser) this.urlProcessorProvider.get();
                BackendReporter backendReporter = (BackendReporter) this.coroutineScopeProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.initialUrlProvider.get();
                ContextUtils contextUtils = (ContextUtils) this.uiEventProcessorProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.reporterProvider.get();
                MasterCredentialsProvider masterCredentialsProvider = (MasterCredentialsProvider) ((dagger.internal.Provider) this.bundleCacheProvider).get();
                // The environment is fixed to PRODUCTION here, not read from a provider. The same
                // value goes both into the PopupReset wrapper around the BaseUrlDispatcher and
                // into the master-credentials lookup, so both are built for the one environment.
                // Changing it in one place but not the other would split them.
                Environment environment = Environment.PRODUCTION;
                // Credentials come from the provider's properties field through
                // PropertyKt.getMasterCredentials, keyed by the environment above, rather than
                // through a method on MasterCredentialsProvider itself.
                return new BackendClient(okHttpClient, new PopupReset(13, environment, baseUrlDispatcher), PropertyKt.getMasterCredentials(masterCredentialsProvider.properties, environment), backendParser, backendReporter, analyticsHelper, contextUtils, applicationDetailsProvider);
            case 3:
                AccountsUpdater accountsUpdater = (AccountsUpdater) this.commandInterpreterProvider.get();
                Clock clock = (Clock) this.eventSenderProvider.get();
                GetAllUserInfoUseCase getAllUserInfoUseCase = (GetAllUserInfoUseCase) ((dagger.internal.Provider) this.bundleCacheProvider).get();
                DatabaseHelper databaseHelper = (DatabaseHelper) this.urlProcessorProvider.get();
                UiLanguageProvider uiLanguageProvider = (UiLanguageProvider) this.coroutineScopeProvider.get();
                FlagRepository flagRepository = (FlagRepository) this.initialUrlProvider.get();
                MemberAccountRepository memberAccountRepository = (MemberAccountRepository) this.uiEventProcessorProvider.get();
                UserInfoMapper userInfoMapper = (UserInfoMapper) this.reporterProvider.get();
                // The maximum user-info age is read from the USER_INFO_MAX_AGE flag as a Number,
                // truncated by intValue to whole hours, then converted to milliseconds. A flag of
                // 24 gives 86,400,000 ms, while 1.5 would become 1 hour, or 3,600,000 ms. Even
                // Integer.MAX_VALUE hours fits in the resulting long, so the conversion cannot
                // overflow.
                return new ModernAccountRefresher(TimeUnit.HOURS.toMillis(((Number) flagRepository.get(PassportFlags.USER_INFO_MAX_AGE)).intValue()), accountsUpdater, clock, getAllUserInfoUseCase, databaseHelper, uiLanguageProvider, userInfoMapper);
            case 4:
                // paramsProvider is cast to SlothErrorProcessor_Factory to obtain the
                // RefreshContactsUseCase. The source stored in that slot has to be of that factory
                // type, or this branch fails with ClassCastException.
                return new GetTokenPaymentDetailsUseCase((DefaultCoroutineDispatchers) this.commandInterpreterProvider.get(), (Metrica) this.eventSenderProvider.get(), (BaseConfigRepositoryImpl) this.urlProcessorProvider.get(), (MerchantOrigin) this.coroutineScopeProvider.get(), (TokenData) this.initialUrlProvider.get(), (RequiredFieldsRepositoryImpl) this.uiEventProcessorProvider.get(), (ValidatePaymentSheetUseCase) this.reporterProvider.get(), (RefreshContactsUseCase) ((SlothErrorProcessor_Factory) this.paramsProvider).get(), (CartInfoRepositoryImpl) this.bundleCacheProvider.get());
            case 5:
                // As in branch 1, one dependency is created inline rather than provided: a new
                // WebModule with a fixed argument on every call. paramsProvider must be a
                // SlothCoroutineScope_Factory whose result is the AwaitSettingsUseCase.
                return new UpdateUserPaymentMethodsMiddleware((DefaultCoroutineScopes) this.commandInterpreterProvider.get(), (AuthFacadeImpl) this.eventSenderProvider.get(), (UserCardsRepositoryImpl) this.urlProcessorProvider.get(), (UserSbpTokensRepositoryImpl) this.coroutineScopeProvider.get(), (DefaultUserPaymentMethodRepository) this.initialUrlProvider.get(), (GetUserPaymentMethodsUseCase) this.uiEventProcessorProvider.get(), (GetBankLogosUseCase) this.reporterProvider.get(), (AwaitSettingsUseCase) ((SlothCoroutineScope_Factory) this.paramsProvider).get(), new WebModule(18), (BaseConfigRepositoryImpl) this.bundleCacheProvider.get());
            case 6:
                // bundleCacheProvider supplies the SSL helper and the other eight slots supply
                // interceptors. All nine are fetched before the builder is created, so a failing
                // source aborts the build before any client state exists.
                SSLContextCreator sSLContextCreator = (SSLContextCreator) ((dagger.internal.Provider) this.bundleCacheProvider).get();
                BridgeInterceptor bridgeInterceptor = (BridgeInterceptor) ((RumReporterImpl_Factory) this.paramsProvider).get();
                SessionIdInterceptor sessionIdInterceptor = (SessionIdInterceptor) ((RumReporterImpl_Factory) this.commandInterpreterProvider).get();
                FormIdInterceptor formIdInterceptor = (FormIdInterceptor) ((RumReporterImpl_Factory) this.eventSenderProvider).get();
                VersionInterceptor versionInterceptor = (VersionInterceptor) ((RumReporterImpl_Factory) this.urlProcessorProvider).get();
                EnvironmentInterceptor environmentInterceptor = (EnvironmentInterceptor) ((RumReporterImpl_Factory) this.coroutineScopeProvider).get();
                NetworkConnectionInterceptor networkConnectionInterceptor = (NetworkConnectionInterceptor) ((RumReporterImpl_Factory) this.initialUrlProvider).get();
                NetworkInterceptorsBarrier networkInterceptorsBarrier = (NetworkInterceptorsBarrier) ((SyncedCardManager_Factory) this.uiEventProcessorProvider).get();
                TovarischInterceptor tovarischInterceptor = (TovarischInterceptor) ((RumReporterImpl_Factory) this.reporterProvider).get();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                // SSL setup is applied to the builder before any interceptor is added. Only its
                // effect on the builder is used; nothing it might return is kept.
                sSLContextCreator.createSSLConfiguredClient(builder);
                // OkHttp runs application interceptors in the order they were added, so this list
                // order is the request order. The bridge interceptor sees each request first and
                // the Tovarisch interceptor last, and responses pass back through them in reverse.
                // Reordering the list changes which interceptor sees headers added by another.
                for (Interceptor interceptor : (List<Interceptor>) CollectionsKt.listOf(new Interceptor[]{bridgeInterceptor, sessionIdInterceptor, formIdInterceptor, versionInterceptor, environmentInterceptor, networkConnectionInterceptor, networkInterceptorsBarrier, tovarischInterceptor})) {
                    builder.addInterceptor(interceptor);
                }
                // The client is created from the builder only after both SSL setup and the full
                // interceptor list are in place, so it carries all of them.
                return new OkHttpClient(builder);
            case 7:
                // paramsProvider and bundleCacheProvider are cast back to the factory classes that
                // the classId 7 constructor stored, then asked for their values. The remaining
                // slots are read through the plain Provider interface.
                return new TokenCheckoutInteractor((DefaultCoroutineDispatchers) this.commandInterpreterProvider.get(), (BaseConfigRepositoryImpl) this.eventSenderProvider.get(), (MerchantOrigin) this.urlProcessorProvider.get(), (TokenData) this.coroutineScopeProvider.get(), (GetCurrentDefaultCardUseCase) ((AccountTracker_Factory) this.paramsProvider).get(), (CheckoutUseCase) this.initialUrlProvider.get(), (GetCurrentDefaultCardUseCase) ((SlothCoroutineScope_Factory) this.bundleCacheProvider).get(), (ITokenResultRepository) this.uiEventProcessorProvider.get(), (Metrica) this.reporterProvider.get());
            case 8:
                // paramsProvider is used as the module object itself, with no get() call. It is
                // handed to the metadata interceptor together with the other dependencies read
                // below.
                FlexModule flexModule = (FlexModule) this.paramsProvider;
                Payer payer = (Payer) ((dagger.internal.Provider) this.bundleCacheProvider).get();
                Merchant merchant = (Merchant) ((dagger.internal.Provider) this.commandInterpreterProvider).get();
                Context context = (Context) ((dagger.internal.Provider) this.eventSenderProvider).get();
                ExtendedEventReporter extendedEventReporter = (ExtendedEventReporter) ((dagger.internal.Provider) this.urlProcessorProvider).get();
                AdditionalParamsHolderImpl additionalParamsHolderImpl = (AdditionalParamsHolderImpl) ((dagger.internal.Provider) this.coroutineScopeProvider).get();
                BackendAuthorizationServiceImpl backendAuthorizationService = (BackendAuthorizationServiceImpl) ((dagger.internal.Provider) this.initialUrlProvider).get();
                LibraryBuildConfig libraryBuildConfig = (LibraryBuildConfig) ((dagger.internal.Provider) this.uiEventProcessorProvider).get();
                LoadingHider loadingHider = (LoadingHider) ((dagger.internal.Provider) this.reporterProvider).get();
                OkHttpClient.Builder builder2 = new OkHttpClient.Builder();
                // Read and connect timeouts are both set to 30 seconds. Write and call timeouts
                // keep the builder's defaults.
                builder2.readTimeout(30L, TimeUnit.SECONDS);
                builder2.connectTimeout(30L, TimeUnit.SECONDS);
                // Adding to the interceptors list directly has the same effect as addInterceptor.
                // Because it happens first, the metadata interceptor comes before the optional
                // logger, so a logged request already carries whatever this interceptor adds.
                builder2.interceptors.add(new CommonRpcMetadataInterceptor(backendAuthorizationService, merchant, additionalParamsHolderImpl, flexModule, extendedEventReporter, payer, context, loadingHider));
                // Logging is attached only when the library build environment reports debug.
                // Otherwise the metadata interceptor is the only application interceptor this
                // branch adds.
                if (libraryBuildConfig.environment.isDebug) {
                    HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
                    httpLoggingInterceptor.level = 4;
                    builder2.addInterceptor(httpLoggingInterceptor);
                }
                return new OkHttpClient(builder2);
            case 9:
                // Every slot except initialUrlProvider is cast to dagger.internal.Provider.
                // initialUrlProvider must be a Navigator_Factory, whose result is passed on as the
                // FeaturesFeedV2DivProLogger.
                return new FeaturesFeedV2FeatureActivator((SmartCameraScreenFragment) ((dagger.internal.Provider) this.bundleCacheProvider).get(), (FeaturesFeedIsNewController) ((dagger.internal.Provider) this.paramsProvider).get(), (ThemeProvider) ((dagger.internal.Provider) this.commandInterpreterProvider).get(), (Optional) ((dagger.internal.Provider) this.eventSenderProvider).get(), (String[]) ((dagger.internal.Provider) this.urlProcessorProvider).get(), (SmartCameraDivProActionHandler) ((dagger.internal.Provider) this.coroutineScopeProvider).get(), (FeaturesFeedV2DivProLogger) ((Navigator_Factory) this.initialUrlProvider).get(), (ScreenLoggerBaseReporterAdapter) ((dagger.internal.Provider) this.uiEventProcessorProvider).get(), (SupportedFeatures) ((dagger.internal.Provider) this.reporterProvider).get());
            case 10:
                // All nine slots must be InstanceFactory wrappers here, or the cast fails. The
                // feature controller receives the wrapped values exactly as they were bound,
                // including a String array, a single String and a Function0 callback.
                return new FeaturesFeedV2FeatureControllerImpl((Context) ((InstanceFactory) this.paramsProvider).get(), (ThemeProvider) ((InstanceFactory) this.commandInterpreterProvider).get(), (DivProCommonParams) ((InstanceFactory) this.eventSenderProvider).get(), (String[]) ((InstanceFactory) this.urlProcessorProvider).get(), (Div2Logger) ((InstanceFactory) this.coroutineScopeProvider).get(), (SmartCameraDivProActionHandler) ((InstanceFactory) this.initialUrlProvider).get(), (BaseReporter) ((InstanceFactory) this.uiEventProcessorProvider).get(), (String) ((InstanceFactory) this.reporterProvider).get(), (Function0) ((InstanceFactory) this.bundleCacheProvider).get());
            case 11:
                // The Store and the CoroutineScope come from InstanceFactory slots. The three
                // freeze preview controllers come from bundleCacheProvider, eventSenderProvider
                // and urlProcessorProvider, in the order search, text, homework that the
                // constructor expects.
                return new PreviewViewController((Store) ((InstanceFactory) this.paramsProvider).get(), (CoroutineScope) ((InstanceFactory) this.commandInterpreterProvider).get(), (SearchPreviewViewController) this.bundleCacheProvider.get(), (TextPreviewViewController) this.eventSenderProvider.get(), (HomeworkPreviewViewController) this.urlProcessorProvider.get(), (FreezePreviewViewHolder) this.coroutineScopeProvider.get(), (BottomSheetHeightProvider) this.initialUrlProvider.get(), (ThemeProvider) this.uiEventProcessorProvider.get(), (SearchV2ModeConfig) this.reporterProvider.get());
            case 12:
                // Two Store instances are needed: one from urlProcessorProvider through the
                // Provider interface, and one from coroutineScopeProvider, which must be an
                // InstanceFactory. Swapping those two slots would swap the stores the controller
                // receives without any type error.
                return new RealtimeViewController((TrackingResultsView) this.bundleCacheProvider.get(), (FocusRequestListener) ((InstanceFactory) this.paramsProvider).get(), (FrameLayout) this.commandInterpreterProvider.get(), (SmartCameraViewfinderController) this.eventSenderProvider.get(), (Store) this.urlProcessorProvider.get(), (Store) ((InstanceFactory) this.coroutineScopeProvider).get(), (ThemeProvider) this.initialUrlProvider.get(), (CoroutineScope) ((InstanceFactory) this.uiEventProcessorProvider).get(), (BalloonViewHolderProviderFactory) this.reporterProvider.get());
            default:
                // Reached for classId 13 and for any other value no case lists. An unexpected
                // classId therefore does not fail in the switch itself but in the casts below if
                // the slots hold other types.
                ViewGroup viewGroup = (ViewGroup) this.commandInterpreterProvider.get();
                OcrConfig ocrConfig = (OcrConfig) this.eventSenderProvider.get();
                OcrResultDrawer ocrResultDrawer = (OcrResultDrawer) this.urlProcessorProvider.get();
                ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) this.coroutineScopeProvider.get();
                OcrLanguageBarConfig ocrLanguageBarConfig = (OcrLanguageBarConfig) this.initialUrlProvider.get();
                OcrRecognitionPresenter ocrRecognitionPresenter = (OcrRecognitionPresenter) this.uiEventProcessorProvider.get();
                FeedbackPromoShowHandlerImpl feedbackPromoShowHandler = (FeedbackPromoShowHandlerImpl) this.reporterProvider.get();
                OcrFeedbackController ocrFeedbackController = (OcrFeedbackController) this.bundleCacheProvider.get();
                OcrLanguageClickListener ocrLanguageClickListener = (OcrLanguageClickListener) ((InstanceFactory) this.paramsProvider).get();
                // The argument order differs from the fetch order: the delegate takes the themed
                // context first and the ViewGroup second. From OcrConfig only isOcrNewFlowEnabled
                // is passed, so the delegate receives that setting's value as it was when get()
                // ran, not the config object.
                return new OcrViewDelegateImpl(contextThemeWrapper, viewGroup, ocrRecognitionPresenter, ocrResultDrawer, ocrFeedbackController, ocrConfig.isOcrNewFlowEnabled, ocrLanguageBarConfig, ocrLanguageClickListener, feedbackPromoShowHandler);
        }
    }
}
