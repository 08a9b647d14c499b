/*
 * Bundles what the promo engine needs. It keeps the screen dependencies and wraps the given
 * SupportedFeatures in a PromoSupportedFeaturesProviderImpl.
 */
package com.yandex.smartcam.screen.promo.di;

import com.yandex.smartcam.screen.SupportedFeatures;
import com.yandex.smartcam.screen.promo.PromoSupportedFeaturesProviderImpl;
import com.yandex.smartcamera.promo.impl.PromoFlagsProvider;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1 {
    public final SmartCameraScreenDependencies deps;
    public final PromoSupportedFeaturesProviderImpl promoSupportedFeaturesProvider;

    public ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1(SupportedFeatures supportedFeatures, SmartCameraScreenDependencies smartCameraScreenModeFactory$buildFromIntent$1) {
        this.deps = smartCameraScreenModeFactory$buildFromIntent$1;
        // The wrapper is created once, at construction, and the same instance is shared by every
        // reader of this field.
        this.promoSupportedFeaturesProvider = new PromoSupportedFeaturesProviderImpl(supportedFeatures);
    }

    /**
     * The four getScreenParamsProvider calls are kept, but their results are discarded. The
     * returned flags are always false, whatever those calls return.
     */
    public final PromoFlagsProvider getPromoFlagsProvider() {
        // Every call allocates a new PromoFlagsProvider rather than returning a cached one. A null
        // deps fails here with NullPointerException before any provider is built.
        SmartCameraScreenDependencies deps = this.deps;
        deps.getScreenParamsProvider();
        deps.getScreenParamsProvider();
        deps.getScreenParamsProvider();
        deps.getScreenParamsProvider();
        return new PromoFlagsProvider(false);
    }
}
