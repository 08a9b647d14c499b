/*
 * Hands out one of two dependencies from the promo dependencies object, chosen by an integer fixed
 * at construction, so one class can serve as more than one provider.
 */
package com.yandex.smartcamera.promo.di;

import com.yandex.smartcam.screen.promo.di.ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1;

import dagger.internal.Provider;

public final class DaggerPromoEngineComponent$PromoEngineComponentImpl$GetPromoFlagsProviderProvider implements Provider {
    public final ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1 promoEngineDependencies;
    // Selects which dependency this merged provider hands out
    public final int classId;

    public DaggerPromoEngineComponent$PromoEngineComponentImpl$GetPromoFlagsProviderProvider(ScreenPromoEngineModule$providePromoEngineComponent$promoDeps$1 promoEngineDependencies, int classId) {
        this.classId = classId;
        this.promoEngineDependencies = promoEngineDependencies;
    }

    @Override
    public final Object get() {
        // Selector 0 calls the flags getter on each get; any other value returns the
        // supported-features field as it reads at that moment.
        switch (classId) {
            case 0:
                return promoEngineDependencies.getPromoFlagsProvider();
            default:
                return promoEngineDependencies.promoSupportedFeaturesProvider;
        }
    }
}
