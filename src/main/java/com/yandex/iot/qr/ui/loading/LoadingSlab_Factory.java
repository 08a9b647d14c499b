/*
 * Provides one of thirty Dagger bindings from a single factory class, with the int classId
 * choosing which one get() builds. Each case reads the three stored providers in a fixed order and
 * casts their values to whatever that case needs, so the field names only describe case 0. Most
 * cases call get() on the providers and construct a new object. Several cases build named MviStore
 * instances from an actor, a coroutine scope, a reducer-like object, an initial state and a
 * logger. Other cases build JS handlers, link handlers, payment and analytics objects, and
 * smart-camera controllers. The classId given at construction must match how the three providers
 * were wired, or the casts fail at get() time.
 */
package com.yandex.iot.qr.ui.loading;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.PathInterpolator;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.browser.iot.IotSdkIdProvider;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.div.legacy.viewpool.AdvanceViewPool;
import com.yandex.iot.common.app.AppSessionIdHolder;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.common.insets.InsetsWrapper;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.flavor.config.FlavorConfig;
import com.yandex.iot.general.domain.ClearSharedFilesService;
import com.yandex.iot.interfaces.IotSdkSettings;
import com.yandex.iot.interfaces.IotUiSettings;
import com.yandex.iot.interfaces.url.EmptyUrlsProvider;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.links.DeeplinkHandler;
import com.yandex.iot.navigation.state.NavigationState;
import com.yandex.iot.payment.domain.state.PaymentReducer;
import com.yandex.iot.payment.domain.state.PaymentState;
import com.yandex.iot.permissions.domain.BlePermissionManager;
import com.yandex.iot.permissions.domain.state.PermissionLockState;
import com.yandex.iot.permissions.domain.state.PermissionRequestsState;
import com.yandex.iot.push.state.PushState;
import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.qr.domain.js.ScanQrJsHandler;
import com.yandex.iot.qr.state.QrState$Idle;
import com.yandex.iot.qr.ui.QrWishSource;
import com.yandex.iot.quasar.domain.js.handlers.GetBleStatusJsHandler;
import com.yandex.iot.quasar.domain.js.handlers.RequestBlePermissionsJsHandler;
import com.yandex.iot.report.domain.CompoundLoggerImpl;
import com.yandex.iot.ui.presentation.bottomsheet.BottomsheetIotFragmentUi;
import com.yandex.iot.ui.presentation.bottomsheet.IotBottomsheetUi;
import com.yandex.iot.wakelock.state.WakelockReducer;
import com.yandex.iot.wakelock.state.WakelockState;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.domain.IotUrlPreprocessor;
import com.yandex.iot.web.domain.WebParamsProvider;
import com.yandex.iot.web.domain.link.CommonLinkHandler;
import com.yandex.iot.web.domain.link.HttpLinkHandler;
import com.yandex.iot.web.domain.link.IotLinkHandler;
import com.yandex.iot.web.domain.url.UrlChecker;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.payment.sdk.analytics.OpenTelemetryReporter;
import com.yandex.payment.sdk.core.XplatEventReporter;
import com.yandex.payment.sdk.core.impl.google.GooglePayApiImpl;
import com.yandex.payment.sdk.core.impl.google.GooglePayWrapper;
import com.yandex.payment.sdk.core.utils.AdditionalParamsHolderImpl;
import com.yandex.payment.sdk.di.modules.BaseModule$provideAdditionalComponent$1;
import com.yandex.payment.sdk.flex.bind.CardBindingRepositoryImpl;
import com.yandex.quasar.ble.QuasarDiscoveryController;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2$$ExternalSyntheticLambda0;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.RequestPermissionUiController;
import com.yandex.smartcam.screen.SmartCameraCameraPermissionController;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.controller.StartHistogramReporter;
import com.yandex.smartcam.screen.favorites.FavoritesFeatureInitializer;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderControllerImpl;
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderHostControllerImpl;
import com.yandex.smartcam.screen.mode.viewfinder.hint.HintViewFactory;
import com.yandex.smartcam.screen.onboarding.ScreenOnboardingStorage;
import com.yandex.smartcamera.onboarding.DefaultSmartCameraOnboardingController;
import com.yandex.smartcamera.onboarding.Onboarding;
import com.yandex.smartcamera.onboarding.OnboardingController;
import com.yandex.smartcamera.onboarding.OnboardingType;
import com.yandex.smartcamera.onboarding.OnboardingType$DivStories;
import com.yandex.smartcamera.onboarding.TextElement;
import com.yandex.smartcamera.screen.common.permission.PermissionWrapper;
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreen;
import com.yandex.smartcamera.screen.common.splashscreen.SplashScreenController;
import com.yandex.xplat.common.NetworkInterceptor;
import com.yandex.xplat.eventus.common.EventReporter;
import com.yandex.xplat.payment.sdk.Analytics;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.yazeka.R;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import io.noties.markwon.LinkResolverDefApp;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

import kotlinx.coroutines.flow.Flow;

import okhttp3.ConnectionPoolApp;

import org.zaldaren.compound.Actor;
import org.zaldaren.compound.CompoundStore;
import org.zaldaren.compound.MviStore;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

import yads.bl0$$ExternalSyntheticLambda0;

/**
 * Uses raw Factory and Provider types, so every value is cast inside get(), and a wrong cast fails
 * at runtime with ClassCastException rather than at compile time.
 */
public final class LoadingSlab_Factory implements Factory {
  // Selects which of the merged bindings get() provides.
  public final int classId;

  /**
   * First dependency. Case 0 reads it as a LoadingUi, but other cases read it as an Actor,
   * Activity, Context, SmartCameraScreenViewHolder and more. Case 17 wraps it in a Lazy instead of
   * reading it.
   */
  public final Provider uiProvider;

  /**
   * Second dependency; like the first, its type depends on classId. Cases 8 and 9 read it as
   * different types, so the wiring for each id must follow that case's order.
   */
  public final Provider wishSourceProvider;

  /**
   * Third dependency. In the default case the provider object itself is passed on rather than its
   * value, so that consumer can fetch it when it chooses.
   */
  public final Provider insetsWrapperProvider;

  /**
   * Ignores its first argument and otherwise sets the same four fields as the other constructor.
   */
  public LoadingSlab_Factory(Object unused, Provider uiProvider,
      Provider wishSourceProvider, Provider insetsWrapperProvider, int classId) {
    this.classId = classId;
    this.uiProvider = uiProvider;
    this.wishSourceProvider = wishSourceProvider;
    this.insetsWrapperProvider = insetsWrapperProvider;
  }

  public LoadingSlab_Factory(Provider uiProvider,
      Provider wishSourceProvider, Provider insetsWrapperProvider, int classId) {
    this.classId = classId;
    this.uiProvider = uiProvider;
    this.wishSourceProvider = wishSourceProvider;
    this.insetsWrapperProvider = insetsWrapperProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      // The only case whose casts match the field names: loading UI, wish source and insets
      // wrapper go into a new LoadingSlab.
      case 0: {
        LoadingUi ui = (LoadingUi) uiProvider.get();
        QrWishSource wishSource = (QrWishSource) wishSourceProvider.get();
        InsetsWrapper insetsWrapper = (InsetsWrapper) insetsWrapperProvider.get();
        return new LoadingSlab(ui, wishSource, insetsWrapper);
      }
      // Store cases follow one argument shape: store name, actor, scope, a reducer-like object,
      // initial state, logger. Here a new ClidIntentReporter fills the reducer slot, and the store
      // starts from a fresh NavigationState.
      case 1: {
        Actor actor = (Actor) uiProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) wishSourceProvider.get();
        ClidIntentReporter reporter = new ClidIntentReporter();
        CompoundLoggerImpl logger = (CompoundLoggerImpl) insetsWrapperProvider.get();
        NavigationState state = new NavigationState();
        return new MviStore("NavigationStore", actor, scope, reporter, state, logger);
      }
      case 2: {
        Actor actor = (Actor) uiProvider.get();
        PaymentReducer reducer = new PaymentReducer();
        SdkCoroutineScope scope = (SdkCoroutineScope) wishSourceProvider.get();
        CompoundLoggerImpl logger = (CompoundLoggerImpl) insetsWrapperProvider.get();
        // The payment store starts in the shared Dismissed singleton, not a newly built state.
        PaymentState.Dismissed dismissed = PaymentState.Dismissed.INSTANCE;
        return new MviStore("AddCardsStore", actor, scope, reducer, dismissed, logger);
      }
      case 3: {
        Actor actor = (Actor) uiProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) wishSourceProvider.get();
        // Uses the same QrReducer class as case 6 but with constructor argument 2 instead of 0.
        // Swapping the argument would hand this store a differently configured instance.
        QrReducer reducer = new QrReducer(2);
        CompoundLoggerImpl logger = (CompoundLoggerImpl) insetsWrapperProvider.get();
        // Starts with an empty set, so no permission is locked until the reducer adds one.
        PermissionLockState state = new PermissionLockState(SetsKt.emptySet());
        return new MviStore("PermissionLockStore", actor, scope, reducer, state, logger);
      }
      case 4: {
        Actor actor = (Actor) uiProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) wishSourceProvider.get();
        SelectModule module = new SelectModule(2);
        CompoundLoggerImpl logger = (CompoundLoggerImpl) insetsWrapperProvider.get();
        // Initial request state is an empty map, meaning no permission requests are pending at
        // creation.
        PermissionRequestsState state = new PermissionRequestsState(MapsKt.emptyMap());
        return new MviStore("PermissionStore", actor, scope, module, state, logger);
      }
      case 5: {
        Actor actor = (Actor) uiProvider.get();
        // A WebModule built with argument 2 fills the reducer slot, the same pattern case 4 uses
        // with SelectModule.
        WebModule module = new WebModule(2);
        SdkCoroutineScope scope = (SdkCoroutineScope) wishSourceProvider.get();
        CompoundLoggerImpl logger = (CompoundLoggerImpl) insetsWrapperProvider.get();
        PushState state = new PushState();
        return new MviStore("PushStore", actor, scope, module, state, logger);
      }
      case 6: {
        Actor actor = (Actor) uiProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) wishSourceProvider.get();
        QrReducer reducer = new QrReducer(0);
        CompoundLoggerImpl logger = (CompoundLoggerImpl) insetsWrapperProvider.get();
        QrState$Idle idle = QrState$Idle.INSTANCE;
        return new MviStore("QrStore", actor, scope, reducer, idle, logger);
      }
      case 7: {
        // Parsers are built before any provider is read. The scope, consumer and activity then
        // come from the three providers in order.
        IotJsParsers parsers = new IotJsParsers(0);
        UiCoroutineScope scope = (UiCoroutineScope) uiProvider.get();
        SuspendConsumer consumer =
            (SuspendConsumer) wishSourceProvider.get();
        Activity activity = (Activity) insetsWrapperProvider.get();
        return new ScanQrJsHandler(parsers, scope, consumer, activity);
      }
      case 8: {
        // Reads the same types as case 9, but the second and third providers are swapped: here the
        // second yields the permission manager and the third the scope. In case 9 it is the
        // reverse.
        QuasarDiscoveryController controller = (QuasarDiscoveryController) uiProvider.get();
        BlePermissionManager manager = (BlePermissionManager) wishSourceProvider.get();
        UiCoroutineScope scope = (UiCoroutineScope) insetsWrapperProvider.get();
        IotJsParsers parsers = new IotJsParsers(0);
        JsSerializers serializers = new JsSerializers(0);
        return new GetBleStatusJsHandler(scope, parsers, serializers, manager, controller);
      }
      case 9: {
        // Mirror of case 8 with scope and manager read from the opposite providers. The handler
        // receives them in the same constructor order as case 8.
        QuasarDiscoveryController controller = (QuasarDiscoveryController) uiProvider.get();
        UiCoroutineScope scope = (UiCoroutineScope) wishSourceProvider.get();
        BlePermissionManager manager = (BlePermissionManager) insetsWrapperProvider.get();
        IotJsParsers parsers = new IotJsParsers(0);
        JsSerializers serializers = new JsSerializers(0);
        return new RequestBlePermissionsJsHandler(scope, parsers, serializers, manager, controller);
      }
      case 10: {
        Actor actor = (Actor) uiProvider.get();
        SdkCoroutineScope scope = (SdkCoroutineScope) wishSourceProvider.get();
        // The third provider yields a Map handed straight to CompoundStore. Unlike the MviStore
        // cases, no logger or initial state is passed here.
        Map map = (Map) insetsWrapperProvider.get();
        return new CompoundStore("IotSdkStore", actor, scope, map);
      }
      case 11: {
        Activity activity = (Activity) uiProvider.get();
        IotBottomsheetUi ui = (IotBottomsheetUi) wishSourceProvider.get();
        IotUiSettings settings = (IotUiSettings) insetsWrapperProvider.get();
        return new BottomsheetIotFragmentUi(activity, ui, settings);
      }
      case 12: {
        Actor actor = (Actor) uiProvider.get();
        WakelockReducer reducer = new WakelockReducer();
        SdkCoroutineScope scope = (SdkCoroutineScope) wishSourceProvider.get();
        CompoundLoggerImpl logger = (CompoundLoggerImpl) insetsWrapperProvider.get();
        // Both wakelock flags start false.
        WakelockState state = new WakelockState(false, false);
        return new MviStore("WakelockStore", actor, scope, reducer, state, logger);
      }
      case 13: {
        Activity activity = (Activity) uiProvider.get();
        Flow flow = (Flow) wishSourceProvider.get();
        IotSdkCoroutineDispatchers dispatchers =
            (IotSdkCoroutineDispatchers) insetsWrapperProvider.get();
        // The Flow is passed as-is and not collected here; the service receives it together with
        // the activity and dispatchers.
        return new ClearSharedFilesService(activity, flow, dispatchers);
      }
      case 14: {
        UrlChecker checker = (UrlChecker) uiProvider.get();
        WebParamsProvider paramsProvider = (WebParamsProvider) wishSourceProvider.get();
        AppSessionIdHolder holder = (AppSessionIdHolder) insetsWrapperProvider.get();
        return new IotUrlPreprocessor(checker, paramsProvider, holder);
      }
      case 15: {
        Context context = (Context) uiProvider.get();
        IotSdkIdProvider idProvider = (IotSdkIdProvider) wishSourceProvider.get();
        IotSdkSettings settings = (IotSdkSettings) insetsWrapperProvider.get();
        return new WebParamsProvider(context, idProvider, settings);
      }
      case 16: {
        DeeplinkHandler deeplinkHandler = (DeeplinkHandler) uiProvider.get();
        HttpLinkHandler httpLinkHandler = (HttpLinkHandler) wishSourceProvider.get();
        EmptyUrlsProvider urlsProvider = (EmptyUrlsProvider) insetsWrapperProvider.get();
        return new CommonLinkHandler(deeplinkHandler, httpLinkHandler, urlsProvider);
      }
      case 17: {
        // DoubleCheck.lazy defers both link handlers: each provider runs only on the first
        // Lazy.get(), and that result is cached for later calls.
        Lazy firstLazy = DoubleCheck.lazy(uiProvider);
        Lazy secondLazy = DoubleCheck.lazy(wishSourceProvider);
        IotUiSettings settings = (IotUiSettings) insetsWrapperProvider.get();
        // A new FlavorConfig is created for each IotLinkHandler rather than taken from a provider.
        FlavorConfig config = new FlavorConfig();
        return new IotLinkHandler(firstLazy, secondLazy, settings, config);
      }
      case 18: {
        GooglePayWrapper wrapper = (GooglePayWrapper) uiProvider.get();
        // The second and third values are fetched and dropped. Those providers still execute, but
        // only the wrapper reaches GooglePayApiImpl.
        wishSourceProvider.get();
        insetsWrapperProvider.get();
        return new GooglePayApiImpl(wrapper);
      }
      case 19: {
        ExtendedEventReporter reporter = (ExtendedEventReporter) uiProvider.get();
        Analytics analytics = (Analytics) wishSourceProvider.get();
        NetworkInterceptor interceptor = (NetworkInterceptor) insetsWrapperProvider.get();
        return new BaseModule$provideAdditionalComponent$1(reporter, analytics, interceptor);
      }
      case 20: {
        OpenTelemetryReporter reporter = (OpenTelemetryReporter) uiProvider.get();
        AdditionalParamsHolderImpl paramsHolder =
            (AdditionalParamsHolderImpl) wishSourceProvider.get();
        // The list puts the XplatEventReporter from the third provider first and the OpenTelemetry
        // reporter second, even though the OpenTelemetry reporter was read first. The list is
        // mutable, so Analytics receives a list it can add to.
        List list = CollectionsKt.mutableListOf(new EventReporter[] {
            (XplatEventReporter) insetsWrapperProvider.get(), reporter});
        return new Analytics(list, paramsHolder);
      }
      case 21: {
        // All three provider values are discarded; the result depends only on the constant
        // argument 2.
        uiProvider.get();
        wishSourceProvider.get();
        insetsWrapperProvider.get();
        return new LinkResolverDefApp(2);
      }
      case 22: {
        // As in case 21, the providers run for effect only, and the repository is built with no
        // arguments.
        uiProvider.get();
        wishSourceProvider.get();
        insetsWrapperProvider.get();
        return new CardBindingRepositoryImpl();
      }
      case 23: {
        // The permission wrapper, screen logger and UI controller go into the camera permission
        // controller in provider order.
        PermissionWrapper wrapper = (PermissionWrapper) uiProvider.get();
        SmartCameraScreenLogger logger = (SmartCameraScreenLogger) wishSourceProvider.get();
        RequestPermissionUiController controller =
            (RequestPermissionUiController) insetsWrapperProvider.get();
        return new SmartCameraCameraPermissionController(wrapper, logger, controller);
      }
      case 24: {
        HistogramRecorder recorder = (HistogramRecorder) uiProvider.get();
        SmartCameraScreenViewHolder holder = (SmartCameraScreenViewHolder) wishSourceProvider.get();
        // The third value is a SmartCameraScreenDependencies; it goes into the reporter's third
        // constructor slot next to the recorder and view holder.
        SmartCameraScreenDependencies screenMode =
            (SmartCameraScreenDependencies) insetsWrapperProvider.get();
        return new StartHistogramReporter(recorder, holder, screenMode);
      }
      case 25: {
        SmartCameraScreenViewHolder holder = (SmartCameraScreenViewHolder) uiProvider.get();
        Onboarding onboarding = (Onboarding) wishSourceProvider.get();
        ScreenOnboardingStorage storage = (ScreenOnboardingStorage) insetsWrapperProvider.get();
        // Calling the holder's lazy getter resolves the onboarding stub now, so the
        // holder must be ready to hand out its views when this controller is built.
        ViewStub viewStub = holder.getOnboardingViewStub();
        return new DefaultSmartCameraOnboardingController(onboarding, storage, viewStub);
      }
      case 26: {
        // Picks which provider supplies the onboarding controller. TextElement.INSTANCE selects
        // the second provider, a DivStories type selects the third, and TextElement.INSTANCE$1
        // yields null without reading either. Any other type first calls
        // bl0$$ExternalSyntheticLambda0.m() and then also yields null. For example, a params
        // provider with a DivStories onboarding type returns the third provider's controller.
        OnboardingType onboardingType =
            ((DefaultSmartCameraScreenParamsProvider) uiProvider.get()).onboardingType;
        OnboardingController controller;
        if (onboardingType.equals(TextElement.INSTANCE)) {
          controller = (OnboardingController) wishSourceProvider.get();
        } else if (onboardingType instanceof OnboardingType$DivStories) {
          controller = (OnboardingController) insetsWrapperProvider.get();
        } else {
          if (!onboardingType.equals(TextElement.INSTANCE$1)) {
            bl0$$ExternalSyntheticLambda0.m();
          }
          controller = null;
        }
        return controller;
      }
      case 27: {
        SplashScreen screen = (SplashScreen) uiProvider.get();
        SmartCameraScreenViewHolder holder = (SmartCameraScreenViewHolder) wishSourceProvider.get();
        // The splash style follows the same onboarding type as case 26: DivStories gets
        // SmartCameraSplashScreenV2, and every other type gets SmartCameraSplashScreen.
        int splashStyle = ((DefaultSmartCameraScreenParamsProvider) insetsWrapperProvider.get())
            .onboardingType instanceof OnboardingType$DivStories
            ? R.style.SmartCameraSplashScreenV2 : R.style.SmartCameraSplashScreen;
        // The stub is taken from the holder at construction time, so the holder must be able to
        // supply it when this controller is built.
        ViewStub viewStub = holder.getSplashScreenViewStub();
        return new SplashScreenController(screen, viewStub, splashStyle);
      }
      case 28: {
        SmartCameraScreenViewHolder holder = (SmartCameraScreenViewHolder) uiProvider.get();
        // The second value is fetched and discarded; only the holder and hint factory are used.
        wishSourceProvider.get();
        HintViewFactory hintViewFactory = (HintViewFactory) insetsWrapperProvider.get();
        // A single pool instance goes to both the viewfinder controller and the host controller,
        // so both work against the same pooled views.
        AdvanceViewPool viewPool = new AdvanceViewPool((byte) 0, 26);
        // The connection pool wraps the same holder that supplies the frame, container and
        // mode-cover views below.
        ConnectionPoolApp connectionPool = new ConnectionPoolApp(holder);
        View frame = holder.getViewfinderFrame();
        View container = holder.getViewfinderContainer();
        View modeCover = holder.getViewfinderModeCover();
        // The three callbacks are bound to the same holder with arguments 24, 25 and 26. The
        // controller receives them in that order, so reordering them changes which callback fills
        // each slot.
        CameraControlsViewHolderV2$$ExternalSyntheticLambda0 firstLambda =
            new CameraControlsViewHolderV2$$ExternalSyntheticLambda0(holder, 24);
        CameraControlsViewHolderV2$$ExternalSyntheticLambda0 secondLambda =
            new CameraControlsViewHolderV2$$ExternalSyntheticLambda0(holder, 25);
        CameraControlsViewHolderV2$$ExternalSyntheticLambda0 thirdLambda =
            new CameraControlsViewHolderV2$$ExternalSyntheticLambda0(holder, 26);
        // A cubic Bezier with control points (0,0) and (0.58,1) gives an ease-out curve: motion
        // starts quickly and slows toward the end.
        PathInterpolator interpolator = new PathInterpolator(0.0F, 0.0F, 0.58F, 1.0F);
        SmartCameraViewfinderControllerImpl viewfinderController =
            new SmartCameraViewfinderControllerImpl(connectionPool, frame, container, modeCover,
                firstLambda, secondLambda, thirdLambda, hintViewFactory, interpolator, viewPool);
        // The host controller wraps the viewfinder controller and shares its view pool, so both
        // must be built from the one pool created above.
        return new SmartCameraViewfinderHostControllerImpl(viewfinderController, viewPool);
      }
      default: {
        // Handles every classId outside 0–28, including negative values, so a mistyped id lands
        // here instead of failing in the switch.
        DefaultSmartCameraScreenParamsProvider paramsProvider =
            (DefaultSmartCameraScreenParamsProvider) uiProvider.get();
        MenuControllerImpl menuController = (MenuControllerImpl) wishSourceProvider.get();
        // Passes the third provider itself rather than its value, leaving the initializer to
        // decide when, or whether, to fetch it.
        return new FavoritesFeatureInitializer(paramsProvider, menuController, insetsWrapperProvider);
      }
    }
  }
}
