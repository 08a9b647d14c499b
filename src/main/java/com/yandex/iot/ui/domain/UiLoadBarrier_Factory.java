/*
 * A single Dagger factory class serves many unrelated bindings, each picked by the int classId
 * fixed at construction. The bindings cover IoT UI loading, web link and URL handling, payment
 * services, flag sync, BLE scanning and the smart camera screen. On each get() call, the branch
 * for classId pulls its dependencies from the two stored providers, casts them to the types that
 * branch expects, and builds or selects a result. The factory keeps no state between calls beyond
 * its three final fields, so whether a binding is cached depends on whether the caller wraps the
 * factory, for example in DoubleCheck. Most branches build a fresh object per call, and the two
 * providers mean different things in each branch despite their names.
 */
package com.yandex.iot.ui.domain;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import coil.util.DrawableUtilsApp;

import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.browser.iot.IotSdkWebInterfaceFacade;
import com.yandex.chatlist.UtilsKt;
import com.yandex.iot.common.activity.ActivityLifecycleFlowHolder;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.interfaces.SuspendConsumer;
import com.yandex.iot.startup.StartupReporterService;
import com.yandex.iot.storage.domain.RelevantToggles;
import com.yandex.iot.tuya.activation.TuyaActivator;
import com.yandex.iot.url.config.UrlConfig;
import com.yandex.iot.wakelock.domain.WakelockLifecycleService;
import com.yandex.iot.web.di.LambdalLoadExternalAuthUrlIntention;
import com.yandex.iot.web.domain.DefaultWebInterfaceProvider;
import com.yandex.iot.web.domain.IotUrlPreprocessor;
import com.yandex.iot.web.domain.WebWarmupService;
import com.yandex.iot.web.domain.link.HttpLinkHandler;
import com.yandex.iot.web.domain.link.IotLinkHandler;
import com.yandex.iot.web.domain.link.checker.LinkSupportChecker;
import com.yandex.iot.web.domain.url.UrlChecker;
import com.yandex.iot.web.js.JsScriptGenerator;
import com.yandex.onboarding.PopupProviderLambda2;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase_Factory;
import com.yandex.payment.sdk.core.impl.bind.DefaultCardDataCipher;
import com.yandex.payment.sdk.core.impl.google.GooglePaymentModel$AvailabilityChecker;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.payment.sdk.core.utils.YBUtils$$ExternalSyntheticLambda0;
import com.yandex.payment.sdk.flex.actions.ShowNativeScreenActionHandler;
import com.yandex.payment.sdk.network.OkHttpRequestExecutor;
import com.yandex.payment.sdk.route.NativeRoutesExecutor;
import com.yandex.quasar.ble.QuasarDiscoveryController;
import com.yandex.quasar.ble.scan.BleScanController;
import com.yandex.smartcam.screen.CameraControlsViewHolderV2;
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.LifecycleOverride;
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl;
import com.yandex.smartcam.screen.SmartCameraScreenFragment;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SmartCameraScreenViewHolder;
import com.yandex.smartcam.screen.SupportedFeatures;
import com.yandex.smartcam.screen.di.SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1;
import com.yandex.smartcam.screen.di.SmartCameraScreenProvidersFactory;
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl;
import com.yandex.smartcam.screen.feedback.di.DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl;
import com.yandex.smartcam.screen.feedback.di.DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider;
import com.yandex.smartcam.screen.fullscreens.DivProConfig$Disabled;
import com.yandex.smartcam.screen.gallery.GalleryUiCircle;
import com.yandex.smartcam.screen.history.promo.HistoryPromo_Factory;
import com.yandex.smartcam.screen.mode.ModeAvailabilityProviderImpl;
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl;
import com.yandex.smartcam.tracking.ResetReason$EnumUnboxingLocalUtility;
import com.yandex.smartcam.view.VisibleStateControlEnablingStrategy;
import com.yandex.smartcamera.camera.CameraFeature_Factory;
import com.yandex.smartcamera.promo.div.PromoImagePrefetcher_Factory;
import com.yandex.xplat.common.Network;
import com.yandex.xplat.payment.sdk.DiehardBackendApi;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;
import com.yandex.xplat.payment.sdk.MobileBackendApi;
import com.yandex.xplat.payment.sdk.TokenizationService;
import com.yandex.xplat.xflags.FileSystemFlagConfigurationsStore;
import com.yandex.xplat.xflags.FlagsSync;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import flex.engine.section.SectionContentSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.internal.http.BridgeInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.AsyncTimeout;

import org.zaldaren.compound.MviStore;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

/**
 * Every branch of get() casts what the providers return, so a factory built with a classId that
 * does not match its providers fails with ClassCastException only when get() is first called, not
 * at construction.
 */
public final class UiLoadBarrier_Factory implements Factory {
    /**
     * Read only in get(); values 0 to 28 select a named branch and any other value, including
     * negatives, falls to the default branch.
     */
    public final int classId;
    /**
     * Acts as the first dependency of whichever branch classId selects; the name matches only
     * branch 0, where it supplies the splash screen dismiss Flow.
     */
    public final Provider splashScreenDismissStatesProvider;
    /**
     * Acts as the second dependency of the selected branch; only branch 0 uses it as a StateFlow
     * of UI states.
     */
    public final Provider uiStatesProvider;

    /**
     * The owner argument is not stored, so this constructor builds the same factory as the
     * three-argument one.
     */
    public UiLoadBarrier_Factory(Object owner, Provider splashScreenDismissStatesProvider, Provider uiStatesProvider, int classId) {
        this.classId = classId;
        this.splashScreenDismissStatesProvider = splashScreenDismissStatesProvider;
        this.uiStatesProvider = uiStatesProvider;
    }

    public UiLoadBarrier_Factory(Provider splashScreenDismissStatesProvider, Provider uiStatesProvider, int classId) {
        this.classId = classId;
        this.splashScreenDismissStatesProvider = splashScreenDismissStatesProvider;
        this.uiStatesProvider = uiStatesProvider;
    }

    // classId selects which of the merged bindings this factory provides.
    @Override
    public Object get() {
        // Each branch calls get() on the providers each time it runs, so a provider that creates
        // new instances yields fresh dependencies on every provision.
        switch (this.classId) {
            case 0: {
                // A cast failure here means the first provider was wired for a different classId.
                Flow splashScreenDismissStates = (Flow) this.splashScreenDismissStatesProvider.get();
                StateFlow uiStates = (StateFlow) this.uiStatesProvider.get();
                // The barrier is built from both streams: the dismiss events of the splash screen
                // and the current UI state.
                return new UiLoadBarrier(splashScreenDismissStates, uiStates);
            }
            case 1: {
                SdkCoroutineScope scope = (SdkCoroutineScope) this.splashScreenDismissStatesProvider.get();
                // Output source tied to the given coroutine scope, so its lifetime follows that
                // scope; the lambda argument is passed through as given.
                return ((MviStore) this.uiStatesProvider.get())
                        .createOutputSource(scope, new PopupProviderLambda2(3));
            }
            case 2: {
                ActivityLifecycleFlowHolder holder = (ActivityLifecycleFlowHolder) this.splashScreenDismissStatesProvider.get();
                SuspendConsumer consumer = (SuspendConsumer) this.uiStatesProvider.get();
                // Wakelock handling is driven by the activity lifecycle flow from the holder, with
                // the consumer receiving the results.
                return new WakelockLifecycleService(holder, consumer);
            }
            case 3: {
                SdkCoroutineScope scope = (SdkCoroutineScope) this.splashScreenDismissStatesProvider.get();
                // Same shape as branch 1, but uses the one-shot variant of the store's output
                // source.
                return ((MviStore) this.uiStatesProvider.get())
                        .createOneShotOutputSource(scope, new PopupProviderLambda2(6));
            }
            case 4: {
                MviStore store = (MviStore) this.splashScreenDismissStatesProvider.get();
                IotUrlPreprocessor preprocessor = (IotUrlPreprocessor) this.uiStatesProvider.get();
                // Connects the store to an intention that wraps the URL preprocessor, so URLs
                // going through this consumer pass through the preprocessor.
                return DrawableUtilsApp.createConsumer(store,
                        new LambdalLoadExternalAuthUrlIntention(preprocessor, 0));
            }
            case 5: {
                SdkCoroutineScope scope = (SdkCoroutineScope) this.splashScreenDismissStatesProvider.get();
                // Same shape as branch 3, with a different lambda argument passed to the one-shot
                // source.
                return ((MviStore) this.uiStatesProvider.get())
                        .createOneShotOutputSource(scope, new PopupProviderLambda2(8));
            }
            case 6: {
                // The first provider supplies an optional override for the web interface provider.
                DefaultWebInterfaceProvider provider = (DefaultWebInterfaceProvider) this.splashScreenDismissStatesProvider.get();
                // The second provider is queried only when the override is null, so the default
                // instance is never created while an override exists.
                return provider == null ? (DefaultWebInterfaceProvider) this.uiStatesProvider.get() : provider;
            }
            case 7: {
                Activity activity = (Activity) this.splashScreenDismissStatesProvider.get();
                IotSdkWebInterfaceFacade facade = (IotSdkWebInterfaceFacade) this.uiStatesProvider.get();
                // Builds the default web interface provider that branch 6 falls back to.
                return new DefaultWebInterfaceProvider(activity, facade);
            }
            case 8: {
                Context context = (Context) this.splashScreenDismissStatesProvider.get();
                IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) this.uiStatesProvider.get();
                // The warmup service gets a Context and the SDK dispatchers, which decide the
                // threads its work runs on.
                return new WebWarmupService(context, dispatchers);
            }
            case 9: {
                SdkCoroutineScope scope = (SdkCoroutineScope) this.splashScreenDismissStatesProvider.get();
                SuspendConsumer consumer = (SuspendConsumer) this.uiStatesProvider.get();
                // Link handling runs in the SDK scope and hands links to the consumer.
                return new HttpLinkHandler(scope, consumer);
            }
            case 10: {
                UrlChecker checker = (UrlChecker) this.splashScreenDismissStatesProvider.get();
                IotLinkHandler handler = (IotLinkHandler) this.uiStatesProvider.get();
                // Links are checked against the URL checker and the IoT link handler, which come
                // from branches 11 and 10's own inputs when wired that way.
                return new LinkSupportChecker(checker, handler);
            }
            case 11: {
                RelevantToggles toggles = (RelevantToggles) this.splashScreenDismissStatesProvider.get();
                UrlConfig config = (UrlConfig) this.uiStatesProvider.get();
                // URL checks depend on both the feature toggles and the URL configuration, so
                // changing either changes which URLs pass.
                return new UrlChecker(toggles, config);
            }
            case 12: {
                JsScriptGenerator generator = (JsScriptGenerator) this.splashScreenDismissStatesProvider.get();
                SdkCoroutineScope scope = (SdkCoroutineScope) this.uiStatesProvider.get();
                // The leading 4 is passed to the constructor as given.
                return new StartupReporterService(4, generator, scope);
            }
            case 13: {
                DiehardBackendApi api = (DiehardBackendApi) this.splashScreenDismissStatesProvider.get();
                ExtendedEventReporter reporter = (ExtendedEventReporter) this.uiStatesProvider.get();
                YBUtils$$ExternalSyntheticLambda0 lambda = new YBUtils$$ExternalSyntheticLambda0(27);
                // A new lambda instance is created on each provision and handed to the service
                // with the backend API and the reporter.
                return new TokenizationService(lambda, api, reporter);
            }
            case 14: {
                Context context = (Context) this.splashScreenDismissStatesProvider.get();
                LibraryBuildConfig config = (LibraryBuildConfig) this.uiStatesProvider.get();
                // Resources are taken from the context at provision time, so the cipher sees the
                // configuration that was current when get() was called.
                Resources resources = context.getResources();
                return new DefaultCardDataCipher(config, resources);
            }
            case 15: {
                Context context = (Context) this.splashScreenDismissStatesProvider.get();
                LibraryBuildConfig config = (LibraryBuildConfig) this.uiStatesProvider.get();
                // The availability checker needs both the context and the build config of the
                // library.
                return new GooglePaymentModel$AvailabilityChecker(context, config);
            }
            case 16: {
                MobileBackendApi api = (MobileBackendApi) this.splashScreenDismissStatesProvider.get();
                ExtendedEventReporter reporter = (ExtendedEventReporter) this.uiStatesProvider.get();
                return new AsyncTimeout.Companion(2);
            }
            case 17: {
                ExtendedEventReporter reporter = (ExtendedEventReporter) this.splashScreenDismissStatesProvider.get();
                LibraryBuildConfig config = (LibraryBuildConfig) this.uiStatesProvider.get();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                builder.connectTimeout(30L, unit);
                builder.readTimeout(30L, unit);
                builder.writeTimeout(30L, unit);
                // The reporter is attached through an interceptor added before the optional
                // logging interceptor, so it runs first in the chain.
                BridgeInterceptor interceptor = new BridgeInterceptor(reporter, 4);
                builder.addInterceptor(interceptor);
                // Request logging is attached only in debug environments.
                if (config.environment.isDebug) {
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                    builder.addInterceptor(loggingInterceptor);
                }
                new OkHttpClient(builder);
                return new OkHttpRequestExecutor();
            }
            case 18: {
                Network network = (Network) this.splashScreenDismissStatesProvider.get();
                FileSystemFlagConfigurationsStore store = (FileSystemFlagConfigurationsStore) this.uiStatesProvider.get();
                return new FlagsSync(0);
            }
            case 19: {
                NativeRoutesExecutor executor = (NativeRoutesExecutor) this.splashScreenDismissStatesProvider.get();
                ExtendedEventReporter reporter = (ExtendedEventReporter) this.uiStatesProvider.get();
                return new ShowNativeScreenActionHandler();
            }
            case 20: {
                QuasarDiscoveryController controller = (QuasarDiscoveryController) this.splashScreenDismissStatesProvider.get();
                TuyaActivator activator = (TuyaActivator) this.uiStatesProvider.get();
                // The BLE scan controller combines the discovery controller and the activator.
                return new BleScanController(controller, activator);
            }
            case 21: {
                CameraControlsViewHolderV2 viewHolder = (CameraControlsViewHolderV2) this.splashScreenDismissStatesProvider.get();
                VisibleStateControlEnablingStrategy strategy = (VisibleStateControlEnablingStrategy) this.uiStatesProvider.get();
                // The strategy decides when the controls held by the view holder are enabled,
                // based on their visible state.
                return new SmartCameraScreenControlsProviderImpl(viewHolder, strategy);
            }
            case 22: {
                DefaultSmartCameraLogParamsProvider provider = (DefaultSmartCameraLogParamsProvider) this.splashScreenDismissStatesProvider.get();
                SmartCameraScreenInitialModeProviderImpl initialModeProvider = (SmartCameraScreenInitialModeProviderImpl) this.uiStatesProvider.get();
                // The logger reads the log parameters and the initial camera mode from its two
                // providers.
                return new SmartCameraScreenLogger(provider, initialModeProvider);
            }
            case 23: {
                DefaultSmartCameraScreenParamsProvider provider = (DefaultSmartCameraScreenParamsProvider) this.splashScreenDismissStatesProvider.get();
                ModeAvailabilityProviderImpl availabilityProvider = (ModeAvailabilityProviderImpl) this.uiStatesProvider.get();
                // The supported feature set is derived from the screen parameters and mode
                // availability; branch 26 reads its feature state map.
                return new SupportedFeatures(provider, availabilityProvider);
            }
            case 24: {
                SmartCameraScreenViewHolder holder = (SmartCameraScreenViewHolder) this.splashScreenDismissStatesProvider.get();
                VisibleStateControlEnablingStrategy strategy = (VisibleStateControlEnablingStrategy) this.uiStatesProvider.get();
                // The gallery circle is attached to the root view of the screen, so the view
                // holder must already have its views.
                ViewGroup rootView = holder.getRootView();
                return new GalleryUiCircle(rootView, strategy);
            }
            case 25: {
                Context context = (FragmentActivity) this.splashScreenDismissStatesProvider.get();
                SmartCameraScreenDependencies modeFactory = (SmartCameraScreenDependencies) this.uiStatesProvider.get();
                // The application context's cache directory is used, so the cache outlives a
                // single activity.
                File cacheDir = context.getApplicationContext().getCacheDir();
                File file = new File(cacheDir, "smartcamera-divkitpro-cache");
                // The directory is created when absent because okhttp3.Cache expects a directory
                // it can write its journal into.
                if (!file.exists()) {
                    file.mkdirs();
                }
                // newBuilder() starts from the shared client's settings such as interceptors and
                // timeouts, and the original client is left unchanged.
                OkHttpClient.Builder builder = ((OkHttpClient) modeFactory.getFactory().getOkHttpClientFactory().okHttpClient$delegate.getValue())
                        .newBuilder();
                // 16 MiB disk cache for DivKit Pro configuration requests.
                builder.cache(new Cache(file, 16777216L));
                // A builder, not a client, is returned, so whoever consumes this binding must call
                // build() and may still change settings first.
                return builder;
            }
            case 26: {
                SupportedFeatures features = (SupportedFeatures) this.splashScreenDismissStatesProvider.get();
                // The DivKit Pro config from the screen parameters decides whether any tags are
                // produced.
                SectionContentSettings divProConfig = ((DefaultSmartCameraScreenParamsProvider) this.uiStatesProvider.get()).divProConfig;
                Object tags;
                // A disabled config gives an empty list, which later becomes a zero-length array
                // rather than null.
                if (divProConfig.equals(DivProConfig$Disabled.INSTANCE)) {
                    tags = CollectionsKt.emptyList();
                } else {
                    ListBuilder builder = CollectionsKt.createListBuilder();
                    // Tag order is fixed: first "android", then the string for the initial fetch
                    // count, then one tag per feature.
                    builder.add("android");
                    builder.add(ResetReason$EnumUnboxingLocalUtility.getStr(divProConfig.initialFetchCountForSections));
                    Map featuresWithState = (Map) features.featuresWithState$delegate.getValue();
                    int size = featuresWithState.size();
                    ArrayList list = new ArrayList<>(size);
                    // Each feature becomes "key_state"; for example a map holding one entry with
                    // key a and value b gives the tags android, the fetch count string, then a_b.
                    // Feature tags follow the map's own iteration order.
                    for (Map.Entry entry : (Set<Map.Entry>) featuresWithState.entrySet()) {
                        Object key = entry.getKey();
                        Object state = entry.getValue();
                        list.add(key + "_" + state);
                    }
                    builder.addAll(list);
                    tags = CollectionsKt.build(builder);
                }
                // Passing a zero-length array lets toArray allocate an array of the exact size; an
                // empty tag list gives a String[0].
                String[] array = (String[]) ((Collection) tags).toArray(new String[0]);
                UtilsKt.checkNotNullFromProvides(array);
                return array;
            }
            case 27: {
                SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1 dependencies = (SmartCameraScreenFeedbackComponentModule$provideFeedbackDependencies$1) this.splashScreenDismissStatesProvider.get();
                SmartCameraScreenFragment fragment = (SmartCameraScreenFragment) this.uiStatesProvider.get();
                // The feedback component is built by hand, and fields must be set in this order
                // because later providers read fields assigned earlier.
                DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl impl = new DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl();
                impl.getLifecycleProvider = new DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider(dependencies,
                        2);
                impl.getThemeProvider = new DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider(dependencies,
                        3);
                // Wraps the dependencies object as a provider so the factories below can take it
                // like any other dependency.
                InstanceFactory factory = (InstanceFactory) InstanceFactory.create(dependencies);
                impl.feedbackFeatureDependenciesProvider = factory;
                impl.provideParentViewProvider = new SmartCameraScreenProvidersFactory(factory, 27);
                // DoubleCheck caches the first created network client, so every user within this
                // component shares one instance.
                impl.provideNetworkClientProvider = DoubleCheck.provider(new SmartCameraScreenProvidersFactory(factory,
                        26));
                impl.getReporterProvider = new DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider(dependencies,
                        0);
                // feedbackFeatureDependenciesProvider is read back only after it was assigned
                // above; moving this earlier would pass null into the factory.
                InstanceFactory feedbackFeatureDependenciesProvider = impl.feedbackFeatureDependenciesProvider;
                Provider provider = DoubleCheck.provider(new CameraFeature_Factory(feedbackFeatureDependenciesProvider,
                        15));
                DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider provider1 = new DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider(dependencies,
                        1);
                // The environment info provider is cached and built from a cached provider plus
                // the reporter-style provider with argument 1.
                impl.feedbackEnvironmentInfoProvider = DoubleCheck.provider(new PromoImagePrefetcher_Factory(provider,
                        provider1, 7));
                InstanceFactory feedbackFeatureDependenciesProvider1 = impl.feedbackFeatureDependenciesProvider;
                Provider provider2 = DoubleCheck.provider(new CameraFeature_Factory(feedbackFeatureDependenciesProvider1,
                        13));
                InstanceFactory feedbackFeatureDependenciesProvider2 = impl.feedbackFeatureDependenciesProvider;
                CameraFeature_Factory factory1 = new CameraFeature_Factory(feedbackFeatureDependenciesProvider2, 14);
                Provider provideNetworkClientProvider = impl.provideNetworkClientProvider;
                DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider getReporterProvider = impl.getReporterProvider;
                Provider feedbackEnvironmentInfoProvider = impl.feedbackEnvironmentInfoProvider;
                // This provider needs the network client, reporter, dependencies, environment info
                // and two more factories, so all of them must already be set on impl.
                Provider provider3 = DoubleCheck.provider(new UpdateAvatarUseCase_Factory(provideNetworkClientProvider,
                        getReporterProvider, feedbackFeatureDependenciesProvider2, feedbackEnvironmentInfoProvider,
                        provider2, factory1, 14));
                DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider getLifecycleProvider = impl.getLifecycleProvider;
                DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl$GetReporterProvider getThemeProvider = impl.getThemeProvider;
                SmartCameraScreenProvidersFactory provideParentViewProvider = impl.provideParentViewProvider;
                // The controller provider is wired last because it depends on the lifecycle,
                // theme, parent view and the cached provider3 built just above.
                impl.provideFeedbackFeatureControllerProvider = DoubleCheck.provider(new HistoryPromo_Factory(getLifecycleProvider,
                        getThemeProvider, provideParentViewProvider, provider3, 8));
                // The component is returned fully wired, and the default branch takes it as input
                // to build the mode feedback controller.
                return impl;
            }
            case 28: {
                Fragment fragment = (SmartCameraScreenFragment) this.splashScreenDismissStatesProvider.get();
                // LifecycleOverride.lifecycle may be null, which is what triggers the fallback
                // below.
                Lifecycle lifecycle = ((LifecycleOverride) this.uiStatesProvider.get()).lifecycle;
                // Falls back to the fragment's view lifecycle when no override is set.
                if (lifecycle == null) {
                    // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view, so with no override this binding must be provided between onCreateView
                    // and onDestroyView.
                    lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
                }
                UtilsKt.checkNotNullFromProvides(lifecycle);
                return lifecycle;
            }
            default: {
                // Reached for classId 29 and for any other value outside 0 to 28.
                DefaultSmartCameraScreenParamsProvider provider = (DefaultSmartCameraScreenParamsProvider) this.splashScreenDismissStatesProvider.get();
                DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl impl = (DaggerScreenFeedbackComponent$ScreenFeedbackComponentImpl) this.uiStatesProvider.get();
                // Only the feedback component from the second provider is passed to the
                // controller.
                return new ModeFeedbackControllerImpl(impl);
            }
        }
    }
}
