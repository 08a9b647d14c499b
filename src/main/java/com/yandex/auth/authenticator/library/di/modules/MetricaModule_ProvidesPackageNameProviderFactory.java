/*
 * Supplies a PackageNameProvider by passing an Android Context, resolved at get() time, to
 * MetricaModule.INSTANCE.providesPackageNameProvider; it is the only factory in this package that
 * takes a Context.
 */
package com.yandex.auth.authenticator.library.di.modules;

import android.content.Context;

import com.yandex.auth.authenticator.models.PackageNameProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaModule_ProvidesPackageNameProviderFactory implements Factory<PackageNameProvider> {
    private final Provider<Context> contextProvider;

    public MetricaModule_ProvidesPackageNameProviderFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MetricaModule_ProvidesPackageNameProviderFactory create(
            Provider<Context> contextProvider) {
        return new MetricaModule_ProvidesPackageNameProviderFactory(contextProvider);
    }

    public static PackageNameProvider providesPackageNameProvider(Context context) {
        return MetricaModule.INSTANCE.providesPackageNameProvider(context);
    }

    @Override
    public PackageNameProvider get() {
        // The Context lookup happens on each call, not at construction.
        return providesPackageNameProvider(contextProvider.get());
    }
}
