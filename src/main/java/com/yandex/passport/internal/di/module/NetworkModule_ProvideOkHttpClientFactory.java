/*
 * Four network bindings share this factory, picked by variant: 0 turns the OkHttpClient.Builder
 * kept in Properties into a client with 30-second timeouts, 1 wraps an analytics tracker in a
 * BackendReporterImpl, 2 passes a CommonParamsProvider through, and any other value wraps an
 * OkHttpClient in an ImageLoadingClient. The one provider is cast differently per branch, so each
 * instance needs a provider of the matching type.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper;
import com.yandex.passport.internal.analytics.BackendReporterImpl;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.CommonParamsProvider;

import dagger.internal.Factory;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory {
    public final NetworkModule module;
    public final Provider propertiesProvider;
    // Selects which binding this shared factory provides.
    public final int variant;

    public NetworkModule_ProvideOkHttpClientFactory(NetworkModule networkModule, Provider provider, int i) {
        this.variant = i;
        this.module = networkModule;
        this.propertiesProvider = provider;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public final Object get() {
        switch (this.variant) {
            case 0:
                NetworkModule networkModule = this.module;
                Properties properties = (Properties) this.propertiesProvider.get();
                networkModule.getClass();
                // The builder belongs to Properties and its setters change it in place, so the
                // timeouts below stay on that shared builder for any later client built from it.
                OkHttpClient.Builder builder = properties.okHttpClientBuilder;
                TimeUnit timeUnit = TimeUnit.SECONDS;
                // Connect, read and write each get 30 seconds, overriding whatever values the
                // builder held.
                builder.connectTimeout(30L, timeUnit);
                builder.readTimeout(30L, timeUnit);
                builder.writeTimeout(30L, timeUnit);
                // Each call of this branch creates a new client rather than reusing one.
                OkHttpClient okHttpClient = new OkHttpClient(builder);
                return okHttpClient;
            case 1:
                NetworkModule networkModule2 = this.module;
                AnalyticsTrackerWrapper analyticsTrackerWrapper = (AnalyticsTrackerWrapper) this.propertiesProvider.get();
                networkModule2.getClass();
                return new BackendReporterImpl(analyticsTrackerWrapper);
            case 2:
                NetworkModule networkModule3 = this.module;
                CommonParamsProvider commonParamsProvider = (CommonParamsProvider) this.propertiesProvider.get();
                networkModule3.getClass();
                return commonParamsProvider;
            default:
                NetworkModule networkModule4 = this.module;
                OkHttpClient client = (OkHttpClient) this.propertiesProvider.get();
                networkModule4.getClass();
                // Despite its name, the provider must supply an OkHttpClient here, which the new
                // ImageLoadingClient wraps.
                ImageLoadingClient imageLoadingClient = new ImageLoadingClient(client);
                return imageLoadingClient;
        }
    }
}
