package com.yandex.pay.di;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import dagger.internal.MapFactory;
import dagger.internal.SetFactory;

import javax.inject.Provider;

/**
 * The SDK components build their multibound sets and maps from lists and maps of providers; Dagger
 * only takes those through its builders, so these hand each provider over in the given order.
 */
public final class DaggerCollectionFactories {
    private DaggerCollectionFactories() {
    }

    public static SetFactory setFactory(List individualProviders, List collectionProviders) {
        SetFactory.Builder builder = SetFactory.builder(individualProviders.size(), collectionProviders.size());
        for (Object provider : individualProviders) {
            builder.addProvider((Provider) provider);
        }
        for (Object provider : collectionProviders) {
            builder.addCollectionProvider((Provider<Collection>) provider);
        }
        return builder.build();
    }

    public static MapFactory mapFactory(Map providers) {
        MapFactory.Builder builder = MapFactory.builder(providers.size());
        for (Object entry : providers.entrySet()) {
            builder.put(((Map.Entry) entry).getKey(), (Provider) ((Map.Entry) entry).getValue());
        }
        return builder.build();
    }
}
