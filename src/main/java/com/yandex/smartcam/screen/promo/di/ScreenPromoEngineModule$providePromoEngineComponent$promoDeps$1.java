package com.yandex.smartcam.screen.promo.di;

import com.yandex.smartcam.screen.SupportedFeatures;
import com.yandex.smartcam.screen.promo.PromoSupportedFeaturesProviderImpl;
import com.yandex.smartcamera.promo.impl.PromoFlagsProvider;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory$buildFromIntent$1;

/**
 * Promo engine dependencies for one screen; each instance builds its own supported-features
 * provider.
 */
public final class ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1 {
    public final SmartCameraScreenModeFactory$buildFromIntent$1 deps;
    public final PromoSupportedFeaturesProviderImpl promoSupportedFeaturesProvider;

    public ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1(SupportedFeatures supportedFeatures, SmartCameraScreenModeFactory$buildFromIntent$1 smartCameraScreenModeFactory$buildFromIntent$1) {
        this.deps = smartCameraScreenModeFactory$buildFromIntent$1;
        this.promoSupportedFeaturesProvider = new PromoSupportedFeaturesProviderImpl(supportedFeatures);
    }

    /**
     * The four getScreenParamsProvider$1 calls are kept, but their results are discarded. The
     * returned flags are always false, whatever those calls return.
     */
    public final PromoFlagsProvider getPromoFlagsProvider() {
        SmartCameraScreenModeFactory$buildFromIntent$1 deps = this.deps;
        deps.getScreenParamsProvider$1();
        deps.getScreenParamsProvider$1();
        deps.getScreenParamsProvider$1();
        deps.getScreenParamsProvider$1();
        return new PromoFlagsProvider(false);
    }
}
