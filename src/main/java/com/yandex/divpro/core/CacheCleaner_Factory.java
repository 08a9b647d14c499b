/*
 * Builds objects for a dependency graph through one Dagger Factory class that stands in for many
 * factories: the int classId chosen at construction picks which object get() builds. The four
 * Provider fields are positional inputs. Only case 0 uses them as their names say; every other
 * case casts the same four providers to the types that object needs. Each get() call asks the
 * providers for their values in field order and constructs a new instance, so this class caches
 * nothing itself. A classId outside 0 to 28 falls to the default branch.
 */
package com.yandex.divpro.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.browser.iot.IotSdkIdProvider;
import com.yandex.browser.iot.ui.IotPaymentDialogInterface;
import com.yandex.div.core.Div2Context;
import com.yandex.div.core.DivConfiguration;
import com.yandex.div.core.DivConfiguration.Builder;
import com.yandex.div.core.DivPreloader;
import com.yandex.div.core.extension.DivExtensionHandler;
import com.yandex.div.storage.DivDataRepositoryImpl;
import com.yandex.div.svg.SvgDecoder;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.divpro.di.RequestModule$$ExternalSyntheticLambda0;
import com.yandex.divpro.divkit.DivParser;
import com.yandex.divpro.divkit.DivPatchDownloader;
import com.yandex.divpro.divkit.DivPlayerFactoryWrapper;
import com.yandex.divpro.divkit.DivProImageLoader;
import com.yandex.divpro.repository.CacheHeadersHolderImpl;
import com.yandex.divpro.stories.pager.StoriesPagerAdapter;
import com.yandex.divpro.stories.pager.StoriesPagerScroller;
import com.yandex.divpro.stories.pager.StoriesPagerTransformer;
import com.yandex.divpro.stories.pager.StoriesPagerViewController;
import com.yandex.divpro.stories.pager.StoriesPagerViewProvider;
import com.yandex.divpro.widgets.DivProWidgetsController;
import com.yandex.images.EmptyImageCache;
import com.yandex.iot.assets.DeferredAsset;
import com.yandex.iot.authorization.di.TokenProvider;
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenUseCase;
import com.yandex.iot.cherry.IotSatelliteCapabilities;
import com.yandex.iot.cherry.js.handlers.ConnectSatelliteJsHandler;
import com.yandex.iot.common.app.AppSessionIdHolder;
import com.yandex.iot.common.app.StartupTimeController;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.insets.InsetsWrapper;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.connectivity.state.CaptivePortalState;
import com.yandex.iot.connectivity.state.ConnectivityReducer;
import com.yandex.iot.connectivity.state.ConnectivityState;
import com.yandex.iot.connectivity.state.NetworkReloadRequest;
import com.yandex.iot.interfaces.systembar.SystemBarColorRequestHandler$Companion$EMPTY$1;
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.media.control.glagol.musix.likee.LikeStorage;
import com.yandex.iot.media.control.glagol.musix.likee.usecase.LikeTrackUseCase;
import com.yandex.iot.media.control.glagol.musix.likee.usecase.UnlikeTrackUseCase;
import com.yandex.iot.media.control.music.MusicRequestFactory;
import com.yandex.iot.media.control.music.MusicUrlHolder;
import com.yandex.iot.navigation.domain.NavigationService;
import com.yandex.iot.payment.domain.state.PaymentStoreKey;
import com.yandex.iot.payment.presentation.PaymentDialog;
import com.yandex.iot.permissions.domain.PermissionRequestManager;
import com.yandex.iot.permissions.domain.PermissionStatusManager;
import com.yandex.iot.pulse.performance.PulseRecorderImpl;
import com.yandex.iot.qr.presentation.QrPresentationService;
import com.yandex.iot.qr.ui.QrWishSource;
import com.yandex.iot.qr.ui.permissions.NoPermissionsSlab;
import com.yandex.iot.qr.ui.permissions.NoPermissionsUi;
import com.yandex.iot.quasar.domain.IotQuasarAppDelegate;
import com.yandex.iot.quasar.domain.js.handlers.ConnectToWifiJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.GetWifiListJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.ProvideAuthOnlyConfigJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.ProvideCloudConfigJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.ProvideConfigJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.ProvideConfigV2JsHandler;
import com.yandex.iot.report.domain.CompoundLoggerImpl;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.iot.storage.domain.RelevantToggles;
import com.yandex.iot.ui.domain.AsyncUiServices;
import com.yandex.iot.ui.domain.BlockingUiServices;
import com.yandex.iot.ui.domain.UiInitService;
import com.yandex.iot.web.domain.SystemBarController;
import com.yandex.iot.web.domain.WebQueryParamsService;
import com.yandex.iot.web.js.JsScriptGenerator;
import com.yandex.payment.sdk.core.data.PaymentCallbacks;
import com.yandex.payment.sdk.core.impl.bind.BindApiImpl;
import com.yandex.payment.sdk.core.impl.bind.BindingModel;
import com.yandex.quasar.am.AmCodeProvider;
import com.yandex.quasar.ble.QuasarDiscoveryController;
import com.yandex.quasar.wifi.QuasarWifiManager;
import com.yandex.xplat.payment.sdk.BindingService;
import com.yandex.xplat.payment.sdk.CheckPaymentPollingConfig;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.IPaymentService;
import com.yandex.xplat.payment.sdk.MobileBackendApi;
import com.yandex.xplat.payment.sdk.PaymentMethodsDecorator;
import com.yandex.xplat.payment.sdk.RawPaymentMethodsProvider;
import com.yandex.xplat.payment.sdk.ShowSbpTokensFlag;
import com.yandex.xplat.payment.sdk.TokenizationService;
import com.yandex.yazeka.R;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.OkHttpClient;

import org.zaldaren.compound.Actor;
import org.zaldaren.compound.CompoundStore;
import org.zaldaren.compound.MviStore;
import org.zaldaren.compound.oneshot.OneShot;

/**
 * One instance serves one classId for its whole life, since the field is final; wiring the wrong
 * providers to an id shows up only when get() runs and a cast fails with ClassCastException.
 */
public final class CacheCleaner_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * First positional input. In case 0 it supplies a CoroutineScope, but other cases read a
   * Context, OkHttpClient, Activity, Actor, dispatchers or payment API from it.
   */
  public final Provider coroutineScopeProvider;

  /**
   * Second positional input. It holds whatever the selected case casts it to, such as a
   * dispatcher, image loader, parser-side scope, reducer or LikeStorage.
   */
  public final Provider dispatcherProvider;

  /**
   * Third positional input. Its name fits case 0 only; for example, case 1 reads the set of
   * extension handlers from it and case 14 reads the payment store.
   */
  public final Provider storageProvider;

  /**
   * Fourth positional input. Besides the cache headers holder of case 0, it carries a player
   * factory wrapper, a consumer, a token provider or an Activity, depending on classId.
   */
  public final Provider cacheHeadersHolderProvider;

  /**
   * Takes one extra leading argument and otherwise sets exactly the same fields as the constructor
   * below, so both forms give the same get() behaviour for a given classId.
   */
  public CacheCleaner_Factory(Object tag, Provider coroutineScopeProvider,
      Provider dispatcherProvider, Provider storageProvider,
      Provider cacheHeadersHolderProvider, int classId) {
    this.classId = classId;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storageProvider = storageProvider;
    this.cacheHeadersHolderProvider = cacheHeadersHolderProvider;
  }

  /**
   * Stores the four providers and the selector. No provider is called here, so the providers are
   * first asked for values when get() runs.
   */
  public CacheCleaner_Factory(Provider coroutineScopeProvider,
      Provider dispatcherProvider, Provider storageProvider,
      Provider cacheHeadersHolderProvider, int classId) {
    this.classId = classId;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.storageProvider = storageProvider;
    this.cacheHeadersHolderProvider = cacheHeadersHolderProvider;
  }

  /**
   * Every branch calls get() on its providers on each call and then constructs a new object. Two
   * calls on the same instance therefore yield two distinct results, unless the providers
   * themselves return shared values.
   */
  @Override
  public final Object get() {
    // The cases are independent. Changing the inputs of one object means editing only its branch,
    // but the provider order used at the wiring site must match the order of the casts here.
    switch (classId) {
      // Builds the cache cleaner from a scope, a dispatcher, the div data repository and the cache
      // headers holder, which is the one case where the field names describe their contents.
      case 0: {
        CoroutineScope scope = (CoroutineScope) coroutineScopeProvider.get();
        CoroutineDispatcher dispatcher = (CoroutineDispatcher) dispatcherProvider.get();
        DivDataRepositoryImpl storage = (DivDataRepositoryImpl) storageProvider.get();
        CacheHeadersHolderImpl cacheHeadersHolder = (CacheHeadersHolderImpl) cacheHeadersHolderProvider.get();
        return new CacheCleaner(scope, dispatcher, storage, cacheHeadersHolder);
      }
      // Builds a DivPreloader whose Div2Context carries a configuration made from the image
      // loader, the extension handlers and the player factory wrapper.
      case 1: {
        Context context = (Context) coroutineScopeProvider.get();
        DivProImageLoader loader = (DivProImageLoader) dispatcherProvider.get();
        Set set = (Set) storageProvider.get();
        DivPlayerFactoryWrapper wrapper = (DivPlayerFactoryWrapper) cacheHeadersHolderProvider.get();
        // The builder is created with the image loader, and the loop below adds each handler from
        // the set in the set's own iteration order; an empty set simply yields a configuration
        // with no extensions.
        DivConfiguration.Builder builder = new DivConfiguration.Builder(loader);
        // The cast to Set<DivExtensionHandler> is unchecked, so an element of another type would
        // fail with ClassCastException here, in the loop, not at the cast of the set itself.
        for (DivExtensionHandler handler : (Set<DivExtensionHandler>) set) {
          builder.extension(handler);
        }
        // The player factory is set on the builder field directly, before build(), so the built
        // configuration includes it.
        builder.mDivPlayerFactory = wrapper;
        DivConfiguration configuration = builder.build();
        // The context is wrapped with the Div_Theme style so that views created through the
        // Div2Context resolve their attributes against that theme, not the raw context's theme.
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.Div_Theme);
        Div2Context divContext = new Div2Context(themedContext, configuration);
        // PRELOAD_ALL_FILTER is passed so the preloader is not restricted by a narrower filter.
        DivPreloader.PreloadFilter filter = DivPreloader.PreloadFilter.PRELOAD_ALL_FILTER;
        return new DivPreloader(divContext, filter);
      }
      // Builds the patch downloader from an HTTP client, a scope, a div parser and a request
      // factory object read from the fourth provider.
      case 2: {
        OkHttpClient client = (OkHttpClient) coroutineScopeProvider.get();
        CoroutineScope scope = (CoroutineScope) dispatcherProvider.get();
        DivParser parser = (DivParser) storageProvider.get();
        RequestModule$$ExternalSyntheticLambda0 requestFactory = (RequestModule$$ExternalSyntheticLambda0) cacheHeadersHolderProvider.get();
        return new DivPatchDownloader(client, scope, parser, requestFactory);
      }
      // Wires the stories pager controller from its view provider, adapter, page transformer and
      // scroller, in that constructor order.
      case 3: {
        StoriesPagerViewProvider provider = (StoriesPagerViewProvider) coroutineScopeProvider.get();
        StoriesPagerAdapter adapter = (StoriesPagerAdapter) dispatcherProvider.get();
        StoriesPagerTransformer transformer = (StoriesPagerTransformer) storageProvider.get();
        StoriesPagerScroller scroller = (StoriesPagerScroller) cacheHeadersHolderProvider.get();
        return new StoriesPagerViewController(provider, adapter, transformer, scroller);
      }
      // The four providers are still queried, in field order, before the decoder is constructed
      // with no arguments.
      case 4: {
        ComponentActivity activity = (ComponentActivity) coroutineScopeProvider.get();
        Div2Context context = (Div2Context) dispatcherProvider.get();
        DivProWidgetsController controller = (DivProWidgetsController) storageProvider.get();
        LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) cacheHeadersHolderProvider.get();
        return new SvgDecoder();
      }
      // Builds the auth token use case from dispatchers, the authorization API, an event reporter
      // and a suspend consumer.
      case 5: {
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) coroutineScopeProvider.get();
        AuthorizationApiJavaImpl authorizationApi = (AuthorizationApiJavaImpl) dispatcherProvider.get();
        EventReporter reporter = (EventReporter) storageProvider.get();
        SuspendConsumer consumer = (SuspendConsumer) cacheHeadersHolderProvider.get();
        return new GetAuthTokenUseCase(dispatchers, authorizationApi, reporter, consumer);
      }
      // A new IotJsParsers instance is created per call, so handlers built by separate get() calls
      // do not share a parser object.
      case 6: {
        UiCoroutineScope scope = (UiCoroutineScope) coroutineScopeProvider.get();
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) dispatcherProvider.get();
        IotSatelliteCapabilities capabilities = (IotSatelliteCapabilities) storageProvider.get();
        IotJsParsers parsers = new IotJsParsers(0);
        Activity activity = (Activity) cacheHeadersHolderProvider.get();
        return new ConnectSatelliteJsHandler(scope, dispatchers, capabilities, parsers, activity);
      }
      // The image cache and network module are created fresh inside this branch rather than taken
      // from providers; the startup time controller receives them together with the pulse recorder
      // and the SDK scope.
      case 7: {
        EmptyImageCache cache = new EmptyImageCache(25);
        NetworkModule module = new NetworkModule();
        AppSessionIdHolder holder = (AppSessionIdHolder) coroutineScopeProvider.get();
        DoubleCheck.lazy(dispatcherProvider);
        PulseRecorderImpl pulseRecorder = (PulseRecorderImpl) storageProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) cacheHeadersHolderProvider.get();
        return new StartupTimeController(cache, module, pulseRecorder, scope);
      }
      // Builds the connectivity MVI store named "ConnectivityStore" from an actor, a reducer, a
      // scope and a logger, with a freshly made initial state.
      case 8: {
        Actor actor = (Actor) coroutineScopeProvider.get();
        ConnectivityReducer reducer = (ConnectivityReducer) dispatcherProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) storageProvider.get();
        CompoundLoggerImpl logger = (CompoundLoggerImpl) cacheHeadersHolderProvider.get();
        // The same NetworkReloadRequest object is passed as both the first and second OneShot
        // arguments, so both refer to one request instance.
        NetworkReloadRequest request = new NetworkReloadRequest(false);
        OneShot reloadShot = new OneShot(request, request, false);
        CaptivePortalState captivePortalState = CaptivePortalState.UNKNOWN;
        // Initial state combines the value 1, an UNKNOWN captive portal state, false and the
        // one-shot above; every store built by this branch starts from an equal but separate state
        // object.
        ConnectivityState initialState = new ConnectivityState(1, captivePortalState, false, reloadShot);
        return new MviStore("ConnectivityStore", actor, scope, reducer, initialState, logger);
      }
      // Cases 9 and 10 read the same four inputs and differ only in the last constructor argument,
      // 1 here and 0 in case 10.
      case 9: {
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) coroutineScopeProvider.get();
        LikeStorage storage = (LikeStorage) dispatcherProvider.get();
        StateFlow flow = (StateFlow) storageProvider.get();
        MusicRequestFactory factory = (MusicRequestFactory) cacheHeadersHolderProvider.get();
        return new LikeTrackUseCase(dispatchers, storage, flow, factory, 1);
      }
      // Same inputs as case 9, with 0 as the final argument to the like use case.
      case 10: {
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) coroutineScopeProvider.get();
        LikeStorage storage = (LikeStorage) dispatcherProvider.get();
        StateFlow flow = (StateFlow) storageProvider.get();
        MusicRequestFactory factory = (MusicRequestFactory) cacheHeadersHolderProvider.get();
        return new LikeTrackUseCase(dispatchers, storage, flow, factory, 0);
      }
      // Cases 11 and 12 mirror cases 9 and 10 for the unlike use case: the same four inputs, with
      // 1 here and 0 in case 12.
      case 11: {
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) coroutineScopeProvider.get();
        LikeStorage storage = (LikeStorage) dispatcherProvider.get();
        StateFlow flow = (StateFlow) storageProvider.get();
        MusicRequestFactory factory = (MusicRequestFactory) cacheHeadersHolderProvider.get();
        return new UnlikeTrackUseCase(dispatchers, storage, flow, factory, 1);
      }
      // Same inputs as case 11, with 0 as the final argument to the unlike use case.
      case 12: {
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) coroutineScopeProvider.get();
        LikeStorage storage = (LikeStorage) dispatcherProvider.get();
        StateFlow flow = (StateFlow) storageProvider.get();
        MusicRequestFactory factory = (MusicRequestFactory) cacheHeadersHolderProvider.get();
        return new UnlikeTrackUseCase(dispatchers, storage, flow, factory, 0);
      }
      // The MusicUrlHolder is created per call, so each request factory built here gets its own
      // holder and none is shared through the graph.
      case 13: {
        Context context = (Context) coroutineScopeProvider.get();
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) dispatcherProvider.get();
        MusicUrlHolder holder = new MusicUrlHolder();
        IotSdkIdProvider provider = (IotSdkIdProvider) storageProvider.get();
        TokenProvider tokenProvider = (TokenProvider) cacheHeadersHolderProvider.get();
        return new MusicRequestFactory(context, dispatchers, holder, provider, tokenProvider);
      }
      // Combines two MVI stores into one compound store named "PaymentCompoundStore", keyed by
      // PaymentStoreKey.
      case 14: {
        Actor actor = (Actor) coroutineScopeProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) dispatcherProvider.get();
        MviStore paymentStore = (MviStore) storageProvider.get();
        MviStore authStore = (MviStore) cacheHeadersHolderProvider.get();
        // The third provider's store goes under PAYMENT and the fourth provider's under AUTH;
        // swapping those providers at the wiring site would swap the stores without any error.
        Pair[] pairs = new Pair[2];
        PaymentStoreKey paymentKey = PaymentStoreKey.PAYMENT;
        pairs[0] = new Pair<>(paymentKey, paymentStore);
        PaymentStoreKey authKey = PaymentStoreKey.AUTH;
        pairs[1] = new Pair<>(authKey, authStore);
        // The two keys differ, so the map holds both entries; with a repeated key, mapOf would
        // keep only the later pair.
        Map map = MapsKt.mapOf(pairs);
        return new CompoundStore("PaymentCompoundStore", actor, scope, map);
      }
      // The two consumers are passed in provider order, third provider first and fourth second, so
      // their order at the wiring site decides which constructor parameter each fills.
      case 15: {
        UiCoroutineScope scope = (UiCoroutineScope) coroutineScopeProvider.get();
        IotPaymentDialogInterface dialogInterface = (IotPaymentDialogInterface) dispatcherProvider.get();
        SuspendConsumer firstConsumer = (SuspendConsumer) storageProvider.get();
        SuspendConsumer secondConsumer = (SuspendConsumer) cacheHeadersHolderProvider.get();
        return new PaymentDialog(scope, dialogInterface, firstConsumer, secondConsumer);
      }
      // Builds the QR presentation service from an activity, the UI scope, a flow and a suspend
      // consumer.
      case 16: {
        ComponentActivity activity = (ComponentActivity) coroutineScopeProvider.get();
        UiCoroutineScope scope = (UiCoroutineScope) dispatcherProvider.get();
        Flow flow = (Flow) storageProvider.get();
        SuspendConsumer consumer = (SuspendConsumer) cacheHeadersHolderProvider.get();
        return new QrPresentationService(activity, scope, flow, consumer);
      }
      // Builds the no-permissions slab from its UI, the activity, the QR wish source and the
      // insets wrapper.
      case 17: {
        NoPermissionsUi ui = (NoPermissionsUi) coroutineScopeProvider.get();
        Activity activity = (Activity) dispatcherProvider.get();
        QrWishSource source = (QrWishSource) storageProvider.get();
        InsetsWrapper wrapper = (InsetsWrapper) cacheHeadersHolderProvider.get();
        return new NoPermissionsSlab(ui, activity, source, wrapper);
      }
      // The handler gets the UI scope, the Wi-Fi manager, the consumer and a new JsSerializers
      // created per call.
      case 18: {
        UiCoroutineScope scope = (UiCoroutineScope) coroutineScopeProvider.get();
        QuasarWifiManager wifiManager = (QuasarWifiManager) dispatcherProvider.get();
        ComponentActivity activity = (ComponentActivity) storageProvider.get();
        SuspendConsumer consumer = (SuspendConsumer) cacheHeadersHolderProvider.get();
        JsSerializers serializers = new JsSerializers(0);
        return new ConnectToWifiJsHandler(scope, wifiManager, consumer, serializers);
      }
      // Combines the Wi-Fi manager with both permission managers, status and request, plus fresh
      // serializers, for the Wi-Fi list handler.
      case 19: {
        UiCoroutineScope scope = (UiCoroutineScope) coroutineScopeProvider.get();
        QuasarWifiManager wifiManager = (QuasarWifiManager) dispatcherProvider.get();
        PermissionStatusManager permissionStatusManager = (PermissionStatusManager) storageProvider.get();
        PermissionRequestManager permissionRequestManager = (PermissionRequestManager) cacheHeadersHolderProvider.get();
        JsSerializers serializers = new JsSerializers(0);
        return new GetWifiListJsHandler(scope, wifiManager, permissionStatusManager, permissionRequestManager, serializers);
      }
      // Cases 20 to 23 share one shape: UI scope, discovery controller, app delegate, code
      // provider and a new IotJsParsers, differing only in which config handler class is
      // constructed.
      case 20: {
        UiCoroutineScope scope = (UiCoroutineScope) coroutineScopeProvider.get();
        QuasarDiscoveryController controller = (QuasarDiscoveryController) dispatcherProvider.get();
        IotQuasarAppDelegate delegate = (IotQuasarAppDelegate) storageProvider.get();
        AmCodeProvider provider = (AmCodeProvider) cacheHeadersHolderProvider.get();
        IotJsParsers parsers = new IotJsParsers(0);
        return new ProvideAuthOnlyConfigJsHandler(scope, controller, delegate, provider, parsers);
      }
      // Same inputs as case 20, building the cloud config handler.
      case 21: {
        UiCoroutineScope scope = (UiCoroutineScope) coroutineScopeProvider.get();
        QuasarDiscoveryController controller = (QuasarDiscoveryController) dispatcherProvider.get();
        IotQuasarAppDelegate delegate = (IotQuasarAppDelegate) storageProvider.get();
        AmCodeProvider provider = (AmCodeProvider) cacheHeadersHolderProvider.get();
        IotJsParsers parsers = new IotJsParsers(0);
        return new ProvideCloudConfigJsHandler(scope, controller, delegate, provider, parsers);
      }
      // Same inputs as case 20, building the plain config handler.
      case 22: {
        UiCoroutineScope scope = (UiCoroutineScope) coroutineScopeProvider.get();
        QuasarDiscoveryController controller = (QuasarDiscoveryController) dispatcherProvider.get();
        IotQuasarAppDelegate delegate = (IotQuasarAppDelegate) storageProvider.get();
        AmCodeProvider provider = (AmCodeProvider) cacheHeadersHolderProvider.get();
        IotJsParsers parsers = new IotJsParsers(0);
        return new ProvideConfigJsHandler(scope, controller, delegate, provider, parsers);
      }
      // Same inputs as case 20, building the V2 config handler.
      case 23: {
        UiCoroutineScope scope = (UiCoroutineScope) coroutineScopeProvider.get();
        QuasarDiscoveryController controller = (QuasarDiscoveryController) dispatcherProvider.get();
        IotQuasarAppDelegate delegate = (IotQuasarAppDelegate) storageProvider.get();
        AmCodeProvider provider = (AmCodeProvider) cacheHeadersHolderProvider.get();
        IotJsParsers parsers = new IotJsParsers(0);
        return new ProvideConfigV2JsHandler(scope, controller, delegate, provider, parsers);
      }
      // Groups the UI init, navigation, async UI and web query parameter services into one
      // BlockingUiServices object.
      case 24: {
        UiInitService uiInitService = (UiInitService) coroutineScopeProvider.get();
        NavigationService navigationService = (NavigationService) dispatcherProvider.get();
        AsyncUiServices asyncUiServices = (AsyncUiServices) storageProvider.get();
        WebQueryParamsService webQueryParamsService = (WebQueryParamsService) cacheHeadersHolderProvider.get();
        return new BlockingUiServices(uiInitService, navigationService, asyncUiServices, webQueryParamsService);
      }
      // Builds the system bar controller from toggles, the SDK scope, dispatchers and a colour
      // request handler object read from the fourth provider.
      case 25: {
        RelevantToggles toggles = (RelevantToggles) coroutineScopeProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) dispatcherProvider.get();
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) storageProvider.get();
        SystemBarColorRequestHandler$Companion$EMPTY$1 colorRequestHandler = (SystemBarColorRequestHandler$Companion$EMPTY$1) cacheHeadersHolderProvider.get();
        return new SystemBarController(toggles, scope, dispatchers, colorRequestHandler);
      }
      // The script generator is built from the first provider's asset, the dispatchers and the
      // startup time controller.
      case 26: {
        DeferredAsset asset = (DeferredAsset) coroutineScopeProvider.get();
        DeferredAsset secondAsset = (DeferredAsset) dispatcherProvider.get();
        IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) storageProvider.get();
        StartupTimeController controller = (StartupTimeController) cacheHeadersHolderProvider.get();
        return new JsScriptGenerator(asset, dispatchers, controller);
      }
      // Builds the payment service from the mobile backend API, the extended reporter and the
      // polling config read from the fourth provider.
      case 27: {
        MobileBackendApi api = (MobileBackendApi) coroutineScopeProvider.get();
        ExtendedEventReporter reporter = (ExtendedEventReporter) dispatcherProvider.get();
        TokenizationService tokenizationService = (TokenizationService) storageProvider.get();
        CheckPaymentPollingConfig config = (CheckPaymentPollingConfig) cacheHeadersHolderProvider.get();
        return new IPaymentService(api, reporter, config);
      }
      // The provider order here differs from the constructor order: the decorator, read third, is
      // passed last, after the reporter read fourth.
      case 28: {
        MobileBackendApi api = (MobileBackendApi) coroutineScopeProvider.get();
        ShowSbpTokensFlag flag = (ShowSbpTokensFlag) dispatcherProvider.get();
        PaymentMethodsDecorator decorator = (PaymentMethodsDecorator) storageProvider.get();
        ExtendedEventReporter reporter = (ExtendedEventReporter) cacheHeadersHolderProvider.get();
        return new RawPaymentMethodsProvider(api, flag, reporter, decorator);
      }
      // Reached for any classId other than 0 to 28, including negative values, so a mistyped id
      // builds a BindApiImpl and raises no error.
      default: {
        BindingModel model = (BindingModel) coroutineScopeProvider.get();
        BindingService bindingService = (BindingService) dispatcherProvider.get();
        PaymentCallbacks callbacks = (PaymentCallbacks) storageProvider.get();
        SharedPreferences preferences = (SharedPreferences) cacheHeadersHolderProvider.get();
        return new BindApiImpl(model, bindingService, callbacks);
      }
    }
  }
}
