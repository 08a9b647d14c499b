/*
 * One Factory class serves four unrelated bindings, chosen by the integer in $r8$classId. Case 0
 * assembles a DivKit configuration builder, case 1 feature-feed dependencies, case 2 a share-mode
 * image receive controller, and any other value a mode dependencies factory. Both constructors
 * store eight providers in the same eight fields, so what each field holds depends on the case,
 * and the field names describe only case 0. Every call to get asks the providers again, so whether
 * instances are shared depends on those providers.
 */
package com.yandex.divpro.di;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.yandex.div.core.DivConfiguration.Builder;
import com.yandex.div.core.extension.DivExtensionHandler;
import com.yandex.divpro.ActivityScopeParams;
import com.yandex.divpro.DivProParams;
import com.yandex.divpro.divkit.DivPatchDownloader;
import com.yandex.divpro.divkit.DivProActionHandler;
import com.yandex.divpro.divkit.DivProImageLoader;
import com.yandex.divpro.divkit.DivProLogger;
import com.yandex.iot.ui.di.UiModule_ProvideActivityFactory;
import com.yandex.payment.divkit.DivTypeFace;
import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcam.div.DaggerDivComponent$DivComponentImpl;
import com.yandex.smartcam.menu.MenuControllerImpl;
import com.yandex.smartcam.screen.CameraUiFacadeImplV2;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.ScreenLock;
import com.yandex.smartcam.screen.SmartCameraScreenControlsProviderImpl;
import com.yandex.smartcam.screen.SmartCameraScreenLogger;
import com.yandex.smartcam.screen.SupportedFeatures;
import com.yandex.smartcam.screen.SupportedFeatures$$ExternalSyntheticLambda0;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.di.TcaControllerModule$$ExternalSyntheticLambda0;
import com.yandex.smartcam.screen.featuresfeed.di.ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1;
import com.yandex.smartcam.screen.feedback.ModeFeedbackControllerImpl;
import com.yandex.smartcam.screen.gallery.share.ShareModeChooserImageReceiveController;
import com.yandex.smartcam.screen.mode.ModeDependenciesFactory;
import com.yandex.smartcam.screen.mode.ScreenViewfinderControllerImpl;
import com.yandex.smartcam.screen.mode.SmartCameraScreenInitialModeProviderImpl;
import com.yandex.smartcam.screen.mode.SmartCameraScreenModeHandler;
import com.yandex.smartcam.screen.navigation.NavigationModeSwitcher;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import dagger.internal.SetFactory;

import java.util.Iterator;
import java.util.Set;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;
import kotlin.collections.MapsKt;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModesProviderImpl;
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class ViewModule_ProvideDivConfigurationFactory implements Factory {
    /**
     * Selects which object get produces. The first constructor fixes it at 0, and the second takes
     * it from the caller.
     */
    public final int $r8$classId;
    /**
     * These names fit case 0 only. In the other cases the same slots carry other dependencies,
     * cast in get to match: contextProvider yields SmartCameraScreenDependencies in case 1, a
     * FragmentActivity in case 2 and a ScreenViewfinderControllerImpl otherwise.
     */
    public final Provider paramsProvider;
    public final Provider activityParamsProvider;
    public final Provider contextProvider;
    public final Provider divProLoggerProvider;
    public final Provider extensionsProvider;
    public final Provider imageLoaderProvider;
    public final Provider downloaderProvider;
    public final Provider actionHandlerProvider;

    /**
     * Case 0 constructor. The module argument is not stored. The activity factory becomes
     * contextProvider, the set factory extensionsProvider, and the two instance factories the
     * activity-scope and global params.
     */
    public ViewModule_ProvideDivConfigurationFactory(ViewModule module, UiModule_ProvideActivityFactory provideActivityFactory, Provider provider, Provider provider2, Provider provider3, Provider provider4, SetFactory setFactory, InstanceFactory instanceFactory, InstanceFactory instanceFactory2) {
        this.$r8$classId = 0;
        this.contextProvider = provideActivityFactory;
        this.downloaderProvider = provider;
        this.imageLoaderProvider = provider2;
        this.actionHandlerProvider = provider3;
        this.divProLoggerProvider = provider4;
        this.extensionsProvider = setFactory;
        this.activityParamsProvider = instanceFactory;
        this.paramsProvider = instanceFactory2;
    }

    /**
     * Generic constructor that stores providers by position in a fixed field order, with i
     * choosing the case. Callers must therefore pass providers in the order the chosen case reads
     * and casts them.
     */
    public ViewModule_ProvideDivConfigurationFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int i) {
        this.$r8$classId = i;
        this.contextProvider = provider;
        this.downloaderProvider = provider2;
        this.imageLoaderProvider = provider3;
        this.actionHandlerProvider = provider4;
        this.divProLoggerProvider = provider5;
        this.extensionsProvider = provider6;
        this.activityParamsProvider = provider7;
        this.paramsProvider = provider8;
    }

    @Override
    public final Object get() {
        // Dispatches on the id fixed at construction. Each case resolves its providers and casts
        // the results, so a provider that yields an unexpected type fails with ClassCastException
        // at the cast.
        switch (this.$r8$classId) {
            case 0:
                // All eight providers are resolved before the builder exists, even though the
                // context is used twice and the rest once each.
                Object obj = this.contextProvider.get();
                Object obj2 = this.downloaderProvider.get();
                Object obj3 = this.imageLoaderProvider.get();
                Object obj4 = this.actionHandlerProvider.get();
                Object obj5 = this.divProLoggerProvider.get();
                Object obj6 = this.extensionsProvider.get();
                Object obj7 = this.activityParamsProvider.get();
                Object obj8 = this.paramsProvider.get();
                // The image loader is the builder's required constructor argument. The remaining
                // settings are written straight into the builder's fields.
                DivConfiguration.Builder builder = new DivConfiguration.Builder((DivProImageLoader) obj3);
                builder.mActionHandler = (DivProActionHandler) obj4;
                builder.mDiv2Logger = (DivProLogger) obj5;
                builder.mLongtapActionsPassToChild = true;
                // Two typeface providers are built from the same context. Variant 2 becomes the
                // default provider, and variant 1 is registered under the "display" key as an
                // additional one.
                builder.mTypefaceProvider = new DivTypeFace((Context) obj, 2);
                DivTypeFace divTypeFace = new DivTypeFace((Context) obj, 1);
                builder.mAdditionalTypefaceProviders = MapsKt.mapOf(new Pair("display", divTypeFace));
                DivPatchDownloader divPatchDownloaderImpl = (DivPatchDownloader) obj2;
                builder.mDivDownloader = divPatchDownloaderImpl;
                builder.mSupportHyphenation = true;
                // Visual errors are enabled only when the global params report a test environment.
                builder.mVisualErrors = ((DivProParams) obj8).getTestEnvironment();
                // Every handler in the extensions set is registered in the set's iteration order.
                // An empty set registers none.
                Iterator it = ((Set) obj6).iterator();
                while (it.hasNext()) {
                    builder.extension((DivExtensionHandler) it.next());
                }
                // Callers receive the unbuilt Builder rather than a finished configuration.
                return builder;
            case 1:
                // Case 1 resolves seven providers. extensionsProvider is passed unresolved as a
                // provider object into the dependencies.
                SmartCameraScreenDependencies buildFromIntent = (SmartCameraScreenDependencies) this.contextProvider.get();
                DefaultSmartCameraScreenParamsProvider screenParamsProvider = (DefaultSmartCameraScreenParamsProvider) this.downloaderProvider.get();
                ApplicationInfoProviderImpl applicationInfoProvider = (ApplicationInfoProviderImpl) this.imageLoaderProvider.get();
                SupportedFeatures supportedFeatures = (SupportedFeatures) this.actionHandlerProvider.get();
                DaggerDivComponent$DivComponentImpl divComponent = (DaggerDivComponent$DivComponentImpl) this.divProLoggerProvider.get();
                ScreenLoggerBaseReporterAdapter reporterAdapter = (ScreenLoggerBaseReporterAdapter) this.activityParamsProvider.get();
                ScreenLock screenLock = (ScreenLock) this.paramsProvider.get();
                // Kotlin's lazy defers the supportedFeatures lambda until the value is first
                // requested, then reuses the result on later reads.
                Lazy lazyFeatures = LazyKt.lazy(new SupportedFeatures$$ExternalSyntheticLambda0(supportedFeatures, 3));
                return new ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1(divComponent, buildFromIntent, reporterAdapter, applicationInfoProvider, lazyFeatures, this.extensionsProvider, screenLock, screenParamsProvider);
            case 2:
                // Case 2 resolves all eight providers in field order and passes them as
                // constructor arguments.
                return new ShareModeChooserImageReceiveController((FragmentActivity) this.contextProvider.get(), (SmartCameraScreenModeHandler) this.downloaderProvider.get(), (SmartCameraScreenModesProviderImpl) this.imageLoaderProvider.get(), (SmartCameraScreenInitialModeProviderImpl) this.actionHandlerProvider.get(), (DefaultSmartCameraScreenParamsProvider) this.divProLoggerProvider.get(), (SmartCameraScreenLogger) this.extensionsProvider.get(), (ThemeProvider) this.activityParamsProvider.get(), (TcaControllerModule$$ExternalSyntheticLambda0) this.paramsProvider.get());
            default:
                // Any id other than 0, 1 or 2 ends up here. It builds ModeDependenciesFactory from
                // all eight providers in field order.
                return new ModeDependenciesFactory((ScreenViewfinderControllerImpl) this.contextProvider.get(), (CameraUiFacadeImplV2) this.downloaderProvider.get(), (MenuControllerImpl) this.imageLoaderProvider.get(), (SmartCameraScreenControlsProviderImpl) this.actionHandlerProvider.get(), (SmartCameraScreenDependencies) this.divProLoggerProvider.get(), (ModeFeedbackControllerImpl) this.extensionsProvider.get(), (NavigationModeSwitcher) this.activityParamsProvider.get(), (DefaultSmartCameraScreenParamsProvider) this.paramsProvider.get());
        }
    }
}
