package com.yandex.pay.di.activity;

import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds an activity graph's bottom-sheet router from its coroutine scopes and its features
 * graphs. The pay activity passes id 0 and the token activity id 1; both build it the same way,
 * and the module argument is not used.
 */
public final class NavigationModule_ProvideBottomSheetRouterImplFactory implements Factory {
    public final Provider coroutineScopesProvider;
    public final Provider featuresGraphsProvider;

    public NavigationModule_ProvideBottomSheetRouterImplFactory(Object module, Provider coroutineScopesProvider,
            Provider featuresGraphsProvider, int classId) {
        this.coroutineScopesProvider = coroutineScopesProvider;
        this.featuresGraphsProvider = featuresGraphsProvider;
    }

    @Override
    public final Object get() {
        return new BottomSheetRouterImpl((DefaultCoroutineScopes) coroutineScopesProvider.get(),
                (Map) featuresGraphsProvider.get());
    }
}
