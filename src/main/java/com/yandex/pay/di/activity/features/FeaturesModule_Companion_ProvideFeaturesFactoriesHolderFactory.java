package com.yandex.pay.di.activity.features;

import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds an activity graph's feature factories, keyed by feature class. The pay activity passes id
 * 0 and the token activity id 1; both build the holder the same way.
 */
public final class FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory implements Factory {
    public final Provider featureFactoriesProvider;

    public FeaturesModule_Companion_ProvideFeaturesFactoriesHolderFactory(Provider featureFactoriesProvider, int classId) {
        this.featureFactoriesProvider = featureFactoriesProvider;
    }

    @Override
    public final Object get() {
        return new FeaturesFactoriesHolder((Map) featureFactoriesProvider.get());
    }
}
