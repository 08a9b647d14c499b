/*
 * Builds one of thirty kinds of camera-screen objects on request, chosen by the integer classId
 * the factory holds, and feeds each one from the same two injected providers. Each call to get()
 * switches on classId, pulls one or two values from the providers, casts them to the types that
 * branch expects, and returns a new object or, in a few branches, a value taken straight from a
 * provider. One branch assembles the screen's whole state store: it wraps many reducer methods in
 * lenses and prisms, chains and nests them, and hands the result to a Store along with an initial
 * state and a lifecycle-bound coroutine scope. The providers and classId are fixed at
 * construction, so a factory instance always takes the same branch.
 */
package com.yandex.smartcamera.camera;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.yandex.smartcam.screen.controller.tca.TcaControllerReducerReference;
import com.yandex.lib.islandbottombar.IslandBottomBarViewKt$$ExternalSyntheticLambda6;
import com.yandex.passport.internal.social.esia.EsiaBindActivity$onCreate$1;
import com.yandex.smartcam.BottomSheetHeightProvider;
import com.yandex.smartcam.SmartCameraConfiguration;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.analytics.HistogramRecorder;
import com.yandex.smartcam.analytics.LogsProviderImpl;
import com.yandex.smartcam.camera.CameraControllerImpl;
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.controller.StartHistogramReporter;
import com.yandex.smartcam.screen.controller.tca.CameraPermissionState$Initial;
import com.yandex.smartcam.screen.controller.tca.ControlsState;
import com.yandex.smartcam.screen.controller.tca.DivProFeature;
import com.yandex.smartcam.screen.controller.tca.Initial;
import com.yandex.smartcam.screen.controller.tca.State;
import com.yandex.smartcam.screen.controller.tca.TcaControllerReducer;
import com.yandex.smartcam.screen.controller.tca.TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1;
import com.yandex.smartcam.screen.di.TcaControllerModule$$ExternalSyntheticLambda0;
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl;
import com.yandex.smartcam.screen.gallery.SimpleImageReceiveController;
import com.yandex.smartcam.screen.mode.ModeAvailabilityProviderImpl;
import com.yandex.smartcam.screen.mode.ScreenV2CaptureButtonProvider;
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl;
import com.yandex.smartcam.screen.mode.switcher.ModeSwitcherViewModel;
import com.yandex.smartcam.screen.navigation.AppStoreNavigatorImpl;
import com.yandex.smartcam.screen.navigation.ModeRemapper;
import com.yandex.smartcam.screen.promo.PromoDivActionHandlerDelegateImpl;
import com.yandex.smartcam.screen.promo.PromoSupportedFeaturesProviderImpl;
import com.yandex.smartcam.screen.promo.di.ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1;
import com.yandex.smartcam.screen.thermal.ThermalStatusLogger;
import com.yandex.smartcam.tracking.TrackerImageConverter;
import com.yandex.smartcam.tracking.TrackerImageConverterWithLib;
import com.yandex.smartcam.util.StringUtilsKt$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.camera.tracking.TrackerFeature;
import com.yandex.smartcamera.camera.tracking.TrackingSessionWrapper;
import com.yandex.smartcamera.docscanner.DocScannerAbstractLoggerImpl;
import com.yandex.smartcamera.docscanner.DocScannerImageCacheImpl;
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraControllerImpl;
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraToResultControllerFacade;
import com.yandex.smartcamera.docscanner.di.DocScannerCameraModule$provideCameraFactoryConfig$1;
import com.yandex.smartcamera.multiplatform.arch.Lens;
import com.yandex.smartcamera.multiplatform.arch.Prism;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.multiplatform.featuresfeed.repository.FeaturesFeedRepositoryImpl;
import com.yandex.smartcamera.multiplatform.featuresfeed.repository.FeaturesFeedRequestFactory;
import com.yandex.smartcamera.multiplatform.history.repository.HistoryRepositoryImpl;
import com.yandex.smartcamera.multiplatform.history.repository.HistoryRequestFactory;
import com.yandex.smartcamera.multiplatform.networking.client.KtorClient;
import com.yandex.smartcamera.multiplatform.promoapi.PromoApiImpl;
import com.yandex.smartcamera.multiplatform.promoapi.PromoApiRequestFactory;
import com.yandex.smartcamera.promo.base.AutomaticPromoController;
import com.yandex.smartcamera.promo.impl.LocalPromoDivRepository;
import com.yandex.smartcamera.promo.impl.PromoFlagsProvider;
import com.yandex.smartcamera.promo.impl.PromoSelectorImpl;
import com.yandex.smartcamera.promo.impl.PromoStorageImpl;
import com.yandex.smartcamera.promo.impl.remote.RemoteDivCache;
import com.yandex.smartcamera.promo.stub.AutomaticPromoControllerStub;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.TabsConfig$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.analytics.SearchV2Rtm;
import com.yandex.smartcamera.search2.arch.SearchV2ModePullback;
import com.yandex.smartcamera.search2.arch.TcaUiFeatureScopes$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.search2.di.CameraModule$provideCameraFeatureActionHandler$1;
import com.yandex.smartcamera.search2.di.CameraModule$provideCameraFrameHandler$1;
import com.yandex.smartcamera.search2.freeze.LastFrameRenderer;
import com.yandex.smartcamera.search2.freeze.ModeAutoNavigationHandler;
import com.yandex.smartcamera.search2.freeze.MultimodalInputViewController;
import com.yandex.smartcamera.search2.freeze.MultimodalInputViewControllerDisabled;
import com.yandex.smartcamera.search2.freeze.homework.HomeworkPreviewViewController;
import com.yandex.smartcamera.search2.freeze.search.SearchWebUrlMaker;
import com.yandex.smartcamera.search2.view.FreezePreviewViewHolder;
import com.yandex.smartcamera.multiplatform.arch.ReducerChain;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import com.yandex.smartcamera.multiplatform.arch.Reducer;
import com.yandex.smartcamera.multiplatform.arch.Result;

import ru.yandex.mt.camera.CameraManagerFactoryAdapter;
import ru.yandex.mt.camera.MtCameraFactory;
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor;
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl;
import ru.yandex.searchplugin.smartcamera.docscanner.SmartCameraDocScannerModeControllerFactory$create$3;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl;

/**
 * A Dagger Factory whose output is chosen entirely by the switch in get(). The two provider fields
 * are named for branch 0, but every branch treats them simply as its first and second input,
 * whatever those providers produce.
 */
public final class CameraListener_Factory implements Factory {
    /**
     * Selects the branch in get(). Values 0 to 28 pick their own case, and any other value,
     * including negatives, falls to the default branch. Because the field is final, one factory
     * instance never changes what it builds.
     */
    public final int classId;
    /**
     * This is the first input of every branch, and each case casts it to a different type. If the
     * provider yields a value of another type, get() throws ClassCastException at the cast rather
     * than at construction.
     */
    public final Provider actionHandlerProvider;
    /**
     * This is the second input. Branches 17 and 25 read it only when a flag is on, and branch 7
     * passes it through DoubleCheck.lazy, so a call to get() does not always resolve it.
     */
    public final Provider cameraFrameHandlerProvider;

    /**
     * General constructor. The caller must pair the classId with providers whose outputs match the
     * casts in that case. Nothing here checks the pairing, so a mismatch shows up only when get()
     * runs.
     */
    public CameraListener_Factory(Provider actionHandlerProvider, Provider cameraFrameHandlerProvider, int classId) {
        this.classId = classId;
        this.actionHandlerProvider = actionHandlerProvider;
        this.cameraFrameHandlerProvider = cameraFrameHandlerProvider;
    }

    /**
     * Fixes classId at 18, the branch that returns the local promo div repository. The middle
     * provider is accepted but not stored, so nothing this factory builds ever reads it.
     */
    public CameraListener_Factory(Provider actionHandlerProvider, Provider provider, Provider cameraFrameHandlerProvider) {
        this.classId = 18;
        this.actionHandlerProvider = actionHandlerProvider;
        this.cameraFrameHandlerProvider = cameraFrameHandlerProvider;
    }

    /**
     * Nothing is cached here. Two calls on a branch that constructs an object return two distinct
     * objects. Branches 17, 18 and 25 can instead return whatever their provider returns, so
     * sharing there follows that binding's scope.
     */
    @Override
    public final Object get() {
        int i = this.classId;
        Provider cameraFrameHandlerProvider = this.cameraFrameHandlerProvider;
        Provider actionHandlerProvider = this.actionHandlerProvider;
        switch (i) {
            case 0:
                {
                    // Branch 0 explains the field names: the first provider yields the feature
                    // action handler and the second yields the frame handler, and CameraListener
                    // receives the two instances exactly as those bindings supply them.
                    CameraModule$provideCameraFeatureActionHandler$1 actionHandler = (CameraModule$provideCameraFeatureActionHandler$1) actionHandlerProvider.get();
                    CameraModule$provideCameraFrameHandler$1 frameHandler = (CameraModule$provideCameraFrameHandler$1) cameraFrameHandlerProvider.get();
                    return new CameraListener(actionHandler, frameHandler);
                }
            case 1:
                {
                    // Builds the TCA controller store from the reducer chain
                    Lifecycle lifecycle = (Lifecycle) actionHandlerProvider.get();
                    // The three arrays set the nesting. Five feature reducers form one chain. That
                    // chain fills the last of three main slots, after logAction and reduce. The
                    // main chain, once wrapped, becomes the single root slot.
                    Reducer[] rootReducers = new Reducer[1];
                    Reducer[] mainReducers = new Reducer[3];
                    Reducer[] featureReducers = new Reducer[5];
                    // This single reducer instance supplies every method reference below, plus its
                    // divProFeature and startHistogramReporter fields, so every step of the store
                    // runs against it.
                    TcaControllerReducer reducer = (TcaControllerReducer) cameraFrameHandlerProvider.get();
                    // Initial screen state: Initial screen and permission states, every flag
                    // false but the fullscreen loader (State's defaults), no optional values, and DivPro idle.
                    ControlsState controlsState = new ControlsState(false, false, false, false, false, false, 511);
                    DivProFeature.State.Idle divProIdle = DivProFeature.State.Idle.INSTANCE;
                    Initial initial = Initial.INSTANCE;
                    CameraPermissionState$Initial permissionInitial = CameraPermissionState$Initial.INSTANCE;
                    // The arguments are positional: screen state, permission state, controls, then
                    // flags, four nulls, more flags, and the DivPro slice. Changing the parameter
                    // order of State's constructor would silently move these values into the wrong
                    // fields.
                    State initialState = new State(initial, permissionInitial, controlsState, false, null, null, null, null,
                            false, false, true, false, divProIdle, false);
                    // Binds logAction(State, Action) to the injected reducer instance. The lambda
                    // on the next line adapts it to the Reducer interface by casting its output to
                    // Result.
                    TcaControllerReducerReference logAction = new TcaControllerReducerReference(2, reducer, TcaControllerReducer.class,
                            "logAction",
                            "logAction(Lcom/yandex/smartcam/screen/controller/tca/State;Lcom/yandex/smartcam/screen/controller/tca/Action;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
                            0, 18);
                    Reducer logActionPool = (s, a) -> (Result) logAction.invoke(s, a);
                    // reduce also takes the full State and Action, so, like logAction, it enters
                    // the main chain directly, without a pullback.
                    TcaControllerReducerReference reduce = new TcaControllerReducerReference(2, reducer, TcaControllerReducer.class, "reduce",
                            "reduce(Lcom/yandex/smartcam/screen/controller/tca/State;Lcom/yandex/smartcam/screen/controller/tca/Action;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
                            0, 19);
                    Reducer reducePool = (s, a) -> (Result) reduce.invoke(s, a);
                    // The onboarding, education onboarding, splash screen and camera permission
                    // reducers take narrower action types than Action. Each one is therefore
                    // wrapped in a SearchV2ModePullback with a prism and a lens before it joins
                    // the feature chain.
                    TcaControllerReducerReference onboarding = new TcaControllerReducerReference(2, reducer, TcaControllerReducer.class,
                            "onboardingReducer",
                            "onboardingReducer(Lcom/yandex/smartcam/screen/controller/tca/State;Lcom/yandex/smartcam/screen/controller/tca/OnboardingAction;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
                            0, 20);
                    Reducer onboardingPool = (s, a) -> (Result) onboarding.invoke(s, a);
                    // The first four features get identically built lenses, so what sets them
                    // apart is each feature's prism and its narrower action type.
                    Lens onboardingLens = new Lens(new TabsConfig$$ExternalSyntheticLambda0(7),
                            new TabsConfig$$ExternalSyntheticLambda0(8));
                    Prism onboardingPrism = new Prism(new StringUtilsKt$$ExternalSyntheticLambda0(10),
                            new StringUtilsKt$$ExternalSyntheticLambda0(11));
                    // The pullback receives the prism, the bound reducer and the lens, together
                    // with a trailing integer that differs per feature, from 1 here to 5 for
                    // DivPro.
                    SearchV2ModePullback onboardingPullback = new SearchV2ModePullback(onboardingPrism,
                            onboardingPool, onboardingLens, 1);
                    // Onboarding goes straight into slot 0. The other four are held in locals and
                    // placed only after DivPro is built, so it is slot order, not construction
                    // order, that fixes each feature's position.
                    featureReducers[0] = (s, a) -> (Result) onboardingPullback.invoke(s, a);
                    TcaControllerReducerReference educationOnboarding = new TcaControllerReducerReference(2, reducer, TcaControllerReducer.class,
                            "educationOnboardingReducer",
                            "educationOnboardingReducer(Lcom/yandex/smartcam/screen/controller/tca/State;Lcom/yandex/smartcam/screen/controller/tca/EducationOnboardingAction;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
                            0, 21);
                    Reducer educationOnboardingPool = (s, a) -> (Result) educationOnboarding.invoke(s, a);
                    Lens educationOnboardingLens = new Lens(new TabsConfig$$ExternalSyntheticLambda0(7),
                            new TabsConfig$$ExternalSyntheticLambda0(8));
                    Prism educationOnboardingPrism = new Prism(new StringUtilsKt$$ExternalSyntheticLambda0(8),
                            new StringUtilsKt$$ExternalSyntheticLambda0(9));
                    SearchV2ModePullback educationOnboardingPullback = new SearchV2ModePullback(educationOnboardingPrism,
                            educationOnboardingPool, educationOnboardingLens, 2);
                    Reducer educationOnboardingFeature = (s, a) -> (Result) educationOnboardingPullback.invoke(s, a);
                    TcaControllerReducerReference splashScreen = new TcaControllerReducerReference(2, reducer, TcaControllerReducer.class,
                            "splashScreenReducer",
                            "splashScreenReducer(Lcom/yandex/smartcam/screen/controller/tca/State;Lcom/yandex/smartcam/screen/controller/tca/SplashScreenAction;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
                            0, 22);
                    Reducer splashScreenPool = (s, a) -> (Result) splashScreen.invoke(s, a);
                    Lens splashScreenLens = new Lens(new TabsConfig$$ExternalSyntheticLambda0(7),
                            new TabsConfig$$ExternalSyntheticLambda0(8));
                    Prism splashScreenPrism = new Prism(new StringUtilsKt$$ExternalSyntheticLambda0(6),
                            new StringUtilsKt$$ExternalSyntheticLambda0(7));
                    SearchV2ModePullback splashScreenPullback = new SearchV2ModePullback(splashScreenPrism,
                            splashScreenPool, splashScreenLens, 3);
                    Reducer splashScreenFeature = (s, a) -> (Result) splashScreenPullback.invoke(s, a);
                    TcaControllerReducerReference cameraPermission = new TcaControllerReducerReference(2, reducer, TcaControllerReducer.class,
                            "cameraPermissionReducer",
                            "cameraPermissionReducer(Lcom/yandex/smartcam/screen/controller/tca/State;Lcom/yandex/smartcam/screen/controller/tca/CameraPermissionAction;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
                            0, 23);
                    Reducer cameraPermissionPool = (s, a) -> (Result) cameraPermission.invoke(s, a);
                    Lens cameraPermissionLens = new Lens(new TabsConfig$$ExternalSyntheticLambda0(7),
                            new TabsConfig$$ExternalSyntheticLambda0(8));
                    Prism cameraPermissionPrism = new Prism(new StringUtilsKt$$ExternalSyntheticLambda0(4),
                            new StringUtilsKt$$ExternalSyntheticLambda0(5));
                    SearchV2ModePullback cameraPermissionPullback = new SearchV2ModePullback(cameraPermissionPrism,
                            cameraPermissionPool, cameraPermissionLens, 4);
                    // Camera permission, like the three features before it, is held in a local
                    // until all feature reducers exist.
                    Reducer cameraPermissionFeature = (s, a) -> (Result) cameraPermissionPullback.invoke(s, a);
                    // DivPro is the one feature whose reducer comes from the DivProFeature held by
                    // the reducer, not from a method reference. It also has its own lens (lambdas
                    // 12 and 13), because its state is a separate slice that starts as
                    // DivProFeature.State.Idle.
                    DivProFeature divProFeature = reducer.divProFeature;
                    IslandBottomBarViewKt$$ExternalSyntheticLambda6 divProReduce = new IslandBottomBarViewKt$$ExternalSyntheticLambda6(divProFeature,
                            22);
                    // Adapts the DivPro reduce call to the Reducer interface so that it can go
                    // through the same pullback wrapping as the other features.
                    Reducer divProPool = (s, a) -> (Result) divProReduce.invoke(s, a);
                    Lens divProLens = new Lens(new StringUtilsKt$$ExternalSyntheticLambda0(12),
                            new StringUtilsKt$$ExternalSyntheticLambda0(13));
                    Prism divProPrism = new Prism(new StringUtilsKt$$ExternalSyntheticLambda0(2),
                            new StringUtilsKt$$ExternalSyntheticLambda0(3));
                    SearchV2ModePullback divProPullback = new SearchV2ModePullback(divProPrism,
                            divProPool, divProLens, 5);
                    Reducer divProFeaturePool = (s, a) -> (Result) divProPullback.invoke(s, a);
                    // Slots 1 to 4 receive education onboarding, splash screen, camera permission
                    // and DivPro, in that order, so all five feature slots are filled before the
                    // chain is created from the array.
                    featureReducers[1] = educationOnboardingFeature;
                    featureReducers[2] = splashScreenFeature;
                    featureReducers[3] = cameraPermissionFeature;
                    featureReducers[4] = divProFeaturePool;
                    // logAction takes the first main slot and reduce the second, both ahead of the
                    // feature chain that fills the third slot.
                    mainReducers[0] = logActionPool;
                    mainReducers[1] = reducePool;
                    // The feature chain is created from the finished array and then adapted to
                    // Reducer, so it can sit as one step inside the main chain.
                    ReducerChain combinedFeatures = new ReducerChain(featureReducers, 5);
                    mainReducers[2] = (s, a) -> (Result) combinedFeatures.invoke(s, a);
                    ReducerChain combinedMain = new ReducerChain(mainReducers, 5);
                    Reducer mainPool = (s, a) -> (Result) combinedMain.invoke(s, a);
                    // Five mode-change wrappers are stacked around the main chain in the order 3,
                    // 1, 2, 4, 0, each taking the previous wrapper as its inner reducer. The
                    // wrapper built with 3 sits directly on the main chain and the one built with
                    // 0 is outermost, so reordering these lines changes the nesting.
                    TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1 onChange3 = new TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1(mainPool,
                            reducer, 3);
                    Reducer onChangePool3 = (s, a) -> (Result) onChange3.invoke(s, a);
                    TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1 onChange1 = new TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1(onChangePool3,
                            reducer, 1);
                    Reducer onChangePool1 = (s, a) -> (Result) onChange1.invoke(s, a);
                    TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1 onChange2 = new TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1(onChangePool1,
                            reducer, 2);
                    Reducer onChangePool2 = (s, a) -> (Result) onChange2.invoke(s, a);
                    TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1 onChange4 = new TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1(onChangePool2,
                            reducer, 4);
                    Reducer onChangePool4 = (s, a) -> (Result) onChange4.invoke(s, a);
                    TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1 onChange0 = new TcaControllerReducer$addModeChangeReducer$$inlined$onChange$1(onChangePool4,
                            reducer, 0);
                    Reducer onChangePool0 = (s, a) -> (Result) onChange0.invoke(s, a);
                    // The start histogram reporter is taken from the reducer and wrapped around
                    // the outermost mode-change reducer, which makes it the top layer of the root.
                    StartHistogramReporter startHistogramReporter = reducer.startHistogramReporter;
                    EsiaBindActivity$onCreate$1 histogramReduce = new EsiaBindActivity$onCreate$1(14, onChangePool0,
                            startHistogramReporter);
                    rootReducers[0] = (s, a) -> (Result) histogramReduce.invoke(s, a);
                    // The root array has only one entry, so this chain and the one given to the
                    // store each wrap a single reducer.
                    ReducerChain combinedRoot = new ReducerChain(rootReducers, 5);
                    Reducer rootPool = (s, a) -> (Result) combinedRoot.invoke(s, a);
                    // The store's coroutine scope is derived from the injected Lifecycle, so the
                    // work the store launches in it is bound to that lifecycle.
                    LifecycleCoroutineScopeImpl coroutineScope = FlowExtAppKt.getCoroutineScope(lifecycle);
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    // Dispatchers.Main.immediate runs work at once when the caller is already on
                    // the main thread, instead of posting it, so updates that start on the UI
                    // thread are not deferred to a later loop pass.
                    MainCoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
                    ReducerChain storeReducer = new ReducerChain(rootPool, 6);
                    // The store starts from initialState and is handed the full reducer stack, the
                    // lifecycle scope and the immediate main dispatcher.
                    return new Store(initialState, storeReducer, coroutineScope, immediate);
                }
            case 2:
                {
                    TcaControllerModule$$ExternalSyntheticLambda0 imageReceiver = (TcaControllerModule$$ExternalSyntheticLambda0) actionHandlerProvider.get();
                    SmartCameraScreenLogger logger = (SmartCameraScreenLogger) cameraFrameHandlerProvider.get();
                    // Branch 2 pairs the image receiver from the first provider with the screen
                    // logger from the second.
                    return new SimpleImageReceiveController(imageReceiver, logger);
                }
            case 3:
                {
                    SmartCameraScreenModesProviderImpl modesProvider = (SmartCameraScreenModesProviderImpl) actionHandlerProvider.get();
                    ModeRemapper remapper = (ModeRemapper) cameraFrameHandlerProvider.get();
                    // Branches 3 and 5 both take a SmartCameraScreenModesProviderImpl from the
                    // first provider and differ only in the second input: a ModeRemapper here, an
                    // initial-mode provider there.
                    return new ModeAvailabilityProviderImpl(modesProvider, remapper);
                }
            case 4:
                {
                    SmartCameraScreenViewHolder holder = (SmartCameraScreenViewHolder) actionHandlerProvider.get();
                    SmartCameraScreenLogger logger = (SmartCameraScreenLogger) cameraFrameHandlerProvider.get();
                    return new ScreenV2CaptureButtonProvider(holder, logger);
                }
            case 5:
                {
                    SmartCameraScreenModesProviderImpl modesProvider = (SmartCameraScreenModesProviderImpl) actionHandlerProvider.get();
                    SmartCameraScreenInitialModeProviderImpl initialModeProvider = (SmartCameraScreenInitialModeProviderImpl) cameraFrameHandlerProvider.get();
                    return new ModeSwitcherViewModel(modesProvider, initialModeProvider);
                }
            case 6:
                {
                    Activity activity = (Activity) actionHandlerProvider.get();
                    SmartCameraScreenLogger logger = (SmartCameraScreenLogger) cameraFrameHandlerProvider.get();
                    // The Activity comes from the first provider, so a different instance from
                    // that binding gives a different navigator context.
                    return new AppStoreNavigatorImpl(activity, logger);
                }
            case 7:
                {
                    // DoubleCheck.lazy defers the second provider's get() until first use and
                    // returns the same instance on every later call. The first provider is passed
                    // in raw, so the delegate can query it whenever it needs to.
                    Lazy lazy = DoubleCheck.lazy(cameraFrameHandlerProvider);
                    return new PromoDivActionHandlerDelegateImpl(actionHandlerProvider, lazy);
                }
            case 8:
                {
                    SmartCameraScreenLogger logger = (SmartCameraScreenLogger) actionHandlerProvider.get();
                    HistogramRecorder recorder = (HistogramRecorder) cameraFrameHandlerProvider.get();
                    // Branches 8 and 9 both take a HistogramRecorder from the second provider and
                    // differ in the first: a screen logger here, an image processor in branch 9.
                    return new ThermalStatusLogger(logger, recorder);
                }
            case 9:
                {
                    SmartCameraImageProcessor processor = (SmartCameraImageProcessor) actionHandlerProvider.get();
                    HistogramRecorder recorder = (HistogramRecorder) cameraFrameHandlerProvider.get();
                    // Branch 9 builds the lib-based converter. Branch 10 expects a
                    // TrackerImageConverter from its own first provider and combines it with a
                    // tracking session.
                    return new TrackerImageConverterWithLib(processor, recorder, false);
                }
            case 10:
                {
                    TrackerImageConverter converter = (TrackerImageConverter) actionHandlerProvider.get();
                    TrackingSessionWrapper wrapper = (TrackingSessionWrapper) cameraFrameHandlerProvider.get();
                    return new TrackerFeature(converter, wrapper);
                }
            case 11:
                {
                    Context context = (Context) actionHandlerProvider.get();
                    DocScannerAbstractLoggerImpl logger = (DocScannerAbstractLoggerImpl) cameraFrameHandlerProvider.get();
                    // The cache location is the app's cache directory joined with a fixed
                    // docscanner subpath, so the platform may clear these files along with the
                    // rest of the app cache.
                    String cachePath = TLocalIoTSource$$ExternalSyntheticOutline0.m(context.getCacheDir().getPath(),
                            "/smartcamera/docscanner/image_cache");
                    File file = new File(cachePath);
                    // mkdirs creates the directory and any missing parents. When the directory
                    // already exists it returns false, and the cache is still built on that path.
                    file.mkdirs();
                    String packageName = context.getPackageName();
                    // The cache receives the context, its package name, the prepared directory and
                    // the docscanner logger.
                    return new DocScannerImageCacheImpl(context, packageName, file, logger);
                }
            case 12:
                {
                    Context context = (Context) actionHandlerProvider.get();
                    DocScannerCameraModule$provideCameraFactoryConfig$1 config = (DocScannerCameraModule$provideCameraFactoryConfig$1) cameraFrameHandlerProvider.get();
                    // Each get() creates a new MtCameraFactory from the context and the docscanner
                    // camera config, so every adapter returned wraps its own factory.
                    MtCameraFactory factory = new MtCameraFactory(context, config);
                    return new CameraManagerFactoryAdapter(factory, 0);
                }
            case 13:
                {
                    DocScannerCameraToResultControllerFacade facade = (DocScannerCameraToResultControllerFacade) actionHandlerProvider.get();
                    SmartCameraDocScannerModeControllerFactory$create$3 callback = (SmartCameraDocScannerModeControllerFactory$create$3) cameraFrameHandlerProvider.get();
                    // The docscanner controller is built from the camera-to-result facade and the
                    // mode controller factory's callback, both taken as the providers give them.
                    return new DocScannerCameraControllerImpl(facade, callback);
                }
            case 14:
                {
                    // Branches 14 to 16 share one shape: a KtorClient from the first provider
                    // paired with a request factory for promo, features feed or history
                    // respectively.
                    KtorClient client = (KtorClient) actionHandlerProvider.get();
                    PromoApiRequestFactory factory = (PromoApiRequestFactory) cameraFrameHandlerProvider.get();
                    return new PromoApiImpl(client, factory);
                }
            case 15:
                {
                    KtorClient client = (KtorClient) actionHandlerProvider.get();
                    FeaturesFeedRequestFactory factory = (FeaturesFeedRequestFactory) cameraFrameHandlerProvider.get();
                    return new FeaturesFeedRepositoryImpl(client, factory);
                }
            case 16:
                {
                    KtorClient client = (KtorClient) actionHandlerProvider.get();
                    HistoryRequestFactory factory = (HistoryRequestFactory) cameraFrameHandlerProvider.get();
                    return new HistoryRepositoryImpl(client, factory);
                }
            case 17:
                // The flag is read on each get(). When it is off, a stub is returned and the
                // second provider is never queried, so the real automatic promo controller is not
                // built at all.
                return ((PromoFlagsProvider) actionHandlerProvider.get()).automaticPromoEnabled
                        ? (AutomaticPromoController) cameraFrameHandlerProvider.get()
                        : new AutomaticPromoControllerStub();
            case 18:
                {
                    ((ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1) actionHandlerProvider.get())
                            .getPromoFlagsProvider();
                    // Returns the second provider's own instance rather than constructing a new
                    // one, so whether it is shared depends on that binding.
                    return (LocalPromoDivRepository) cameraFrameHandlerProvider.get();
                }
            case 19:
                {
                    PromoStorageImpl storage = (PromoStorageImpl) actionHandlerProvider.get();
                    PromoSupportedFeaturesProviderImpl featuresProvider = (PromoSupportedFeaturesProviderImpl) cameraFrameHandlerProvider.get();
                    // The selector combines the stored promo data with the set of promo features
                    // the screen supports.
                    return new PromoSelectorImpl(storage, featuresProvider);
                }
            case 20:
                {
                    Context context = (Context) actionHandlerProvider.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) cameraFrameHandlerProvider.get();
                    // The remote div cache receives the context and a dispatcher taken from the
                    // second provider rather than from a fixed Dispatchers value.
                    return new RemoteDivCache(context, dispatcher);
                }
            case 21:
                {
                    LogsProviderImpl logsProvider = (LogsProviderImpl) actionHandlerProvider.get();
                    SearchV2Rtm rtm = (SearchV2Rtm) cameraFrameHandlerProvider.get();
                    // Analytics combines the logs provider with the RTM reporter.
                    return new SearchV2Analytics(logsProvider, rtm);
                }
            case 22:
                {
                    UserInfoProviderImpl userInfoProvider = (UserInfoProviderImpl) actionHandlerProvider.get();
                    SearchV2ModeConfig config = (SearchV2ModeConfig) cameraFrameHandlerProvider.get();
                    // Both settings are primitives read once, here, so the URL maker keeps the
                    // values the config held when it was created.
                    boolean multimodalEnabled = config.multimodalEnabled;
                    int searchContentFiltration = config.searchContentFiltration;
                    return new SearchWebUrlMaker(userInfoProvider, multimodalEnabled, searchContentFiltration);
                }
            case 23:
                {
                    View view = (View) actionHandlerProvider.get();
                    SmartCameraConfiguration configuration = (SmartCameraConfiguration) cameraFrameHandlerProvider.get();
                    // The context is taken from the injected view, so it is the context that view
                    // was created with; only the high-bottom-sheet flag comes from the
                    // configuration.
                    Context context = view.getContext();
                    boolean isHighBottomSheet = configuration.uiConfiguration.isHighBottomSheet;
                    return new BottomSheetHeightProvider(context, isHighBottomSheet);
                }
            case 24:
                {
                    Store store = (Store) actionHandlerProvider.get();
                    CoroutineScope scope = (CoroutineScope) cameraFrameHandlerProvider.get();
                    // The result is a derived store obtained through store.scope, not a new Store.
                    // Its lens and prism are built fresh on each get() and are bound to the
                    // injected coroutine scope.
                    TcaUiFeatureScopes$$ExternalSyntheticLambda0 lensGetter = new TcaUiFeatureScopes$$ExternalSyntheticLambda0(4);
                    TcaUiFeatureScopes$$ExternalSyntheticLambda0 lensSetter = new TcaUiFeatureScopes$$ExternalSyntheticLambda0(5);
                    Lens lens = new Lens(lensGetter, lensSetter);
                    TcaUiFeatureScopes$$ExternalSyntheticLambda0 prismExtract = new TcaUiFeatureScopes$$ExternalSyntheticLambda0(8);
                    TcaUiFeatureScopes$$ExternalSyntheticLambda0 prismEmbed = new TcaUiFeatureScopes$$ExternalSyntheticLambda0(9);
                    return store.scope(lens, new Prism(prismExtract, prismEmbed), scope);
                }
            case 25:
                // This gating matches branch 17: when multimodal input is off, a disabled
                // controller is created and the real one is never requested from the second
                // provider.
                return ((SearchV2ModeConfig) actionHandlerProvider.get()).multimodalEnabled
                        ? (MultimodalInputViewController) cameraFrameHandlerProvider.get()
                        : new MultimodalInputViewControllerDisabled();
            case 26:
                {
                    View view = (View) actionHandlerProvider.get();
                    ModeFeedbackControllerImpl feedbackController = (ModeFeedbackControllerImpl) cameraFrameHandlerProvider.get();
                    // The feedback condition controller receives the view, the mode feedback
                    // controller and two fixed arguments, 0 and true.
                    return new ResultsFeedbackConditionController(view, feedbackController, 0, true);
                }
            case 27:
                {
                    CameraControllerImpl cameraController = (CameraControllerImpl) actionHandlerProvider.get();
                    CoroutineDispatcher dispatcher = (CoroutineDispatcher) cameraFrameHandlerProvider.get();
                    // The renderer pairs the camera controller with the dispatcher from the second
                    // provider.
                    return new LastFrameRenderer(cameraController, dispatcher);
                }
            case 28:
                {
                    // Here it is the first provider that is made lazy: the navigation handler
                    // resolves it on first use and reuses that value afterwards, while the logs
                    // provider is fetched immediately.
                    Lazy lazy = DoubleCheck.lazy(actionHandlerProvider);
                    LogsProviderImpl logsProvider = (LogsProviderImpl) cameraFrameHandlerProvider.get();
                    return new ModeAutoNavigationHandler(lazy, logsProvider);
                }
            // Any classId outside 0 to 28 lands here. Its providers are then cast to ThemeProvider
            // and FreezePreviewViewHolder, and get() throws ClassCastException if they yield other
            // types.
            default:
                {
                    ThemeProvider themeProvider = (ThemeProvider) actionHandlerProvider.get();
                    FreezePreviewViewHolder holder = (FreezePreviewViewHolder) cameraFrameHandlerProvider.get();
                    return new HomeworkPreviewViewController(themeProvider, holder);
                }
        }
    }
}
