/*
 * Bundles the dependencies of the features feed feature into one holder. Six constructor arguments
 * are stored unchanged. The other three fields are derived during construction, from the div
 * component and the lazy map. The div component itself is not kept, so it must be fully usable
 * when this constructor runs.
 */
package com.yandex.smartcam.screen.featuresfeed.di;

import com.yandex.smartcam.ApplicationInfoProviderImpl;
import com.yandex.smartcam.div.DaggerDivComponent$DivComponentImpl;
import com.yandex.smartcam.div.DivContextFactoryImpl;
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;
import com.yandex.smartcam.screen.ScreenLock;
import com.yandex.smartcam.screen.analytics.ScreenLoggerBaseReporterAdapter;
import com.yandex.smartcam.screen.featuresfeed.FeaturesFeedV2LazyProvider;
import com.yandex.smartcamera.palette.DivPalette;

import javax.inject.Provider;

import kotlin.Lazy;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1 {
    public final SmartCameraScreenDependencies $screenDependencies;
    public final ScreenLoggerBaseReporterAdapter $screenLoggerBaseReporterAdapter;
    public final ApplicationInfoProviderImpl $appInfoProvider;
    public final Provider $featureCallback;
    public final ScreenLock $screenLock;
    public final DefaultSmartCameraScreenParamsProvider $screenParamsProvider;
    public final DivContextFactoryImpl divContextFactory;
    public final FeaturesFeedV2LazyProvider supportedFeaturesProvider;
    public final DivPalette divPalette;

    public ScreenFeaturesFeedModule$Companion$provideFeaturesFeedFeatureDependencies$1(
            DaggerDivComponent$DivComponentImpl divComponent,
            SmartCameraScreenDependencies screenDependencies,
            ScreenLoggerBaseReporterAdapter screenLoggerBaseReporterAdapter,
            ApplicationInfoProviderImpl appInfoProvider,
            Lazy supportedFeaturesMapLazy,
            Provider featureCallback,
            ScreenLock screenLock,
            DefaultSmartCameraScreenParamsProvider screenParamsProvider
    ) {
        this.$screenDependencies = screenDependencies;
        this.$screenLoggerBaseReporterAdapter = screenLoggerBaseReporterAdapter;
        this.$appInfoProvider = appInfoProvider;
        this.$featureCallback = featureCallback;
        this.$screenLock = screenLock;
        this.$screenParamsProvider = screenParamsProvider;
        // Taken once from the div component at construction; later changes inside the component do
        // not reach this field.
        this.divContextFactory = divComponent.getDivContextFactory();
        // Wrapping the lazy value does not evaluate it: the supported-features map is computed
        // only on the provider's first invoke().
        this.supportedFeaturesProvider = new FeaturesFeedV2LazyProvider(supportedFeaturesMapLazy);

        // The palette is pulled eagerly from the component's provider and cast. The instance
        // returned at that moment stays fixed for this holder's lifetime.
        this.divPalette = (DivPalette) divComponent.divPaletteProvider.get();
    }
}
