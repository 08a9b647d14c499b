/*
 * Builds a BackendClient for one of four backend environments picked by variant: 0 is RC, 1
 * TEAM_PRODUCTION, 2 TEAM_TESTING and any other value TESTING. Every branch fetches the same eight
 * dependencies from the injected providers, wraps the environment and the BaseUrlDispatcher in a
 * new PopupReset, looks up master credentials for that environment through
 * PropertyKt.getMasterCredentials on the MasterCredentialsProvider's properties, and hands
 * everything to the BackendClient constructor. The branches differ only in the Environment
 * constant.
 */
package com.yandex.passport.internal.di.module;

import com.evraro.cookies.PropertyKt;
import com.yandex.onboarding.PopupReset;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.analytics.BackendReporter;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.BackendClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRcBackendClientFactory implements Factory {
    public final Provider analyticsHelperProvider;
    public final Provider applicationDetailsProvider;
    public final Provider backendParserProvider;
    public final Provider backendReporterProvider;
    public final Provider baseUrlDispatcherProvider;
    public final Provider contextUtilsProvider;
    public final Provider okHttpClientProvider;
    public final NetworkModule module;
    /**
     * Supplies the MasterCredentialsProvider whose properties are read to find credentials for the
     * branch's environment.
     */
    public final Provider masterCredentialsProvider;
    // Selects which environment this shared factory builds a client for.
    public final int variant;

    /**
     * Providers are stored by position: HTTP client, base URL dispatcher, parser, reporter,
     * analytics helper, context utilities, application details, master credentials. The fields are
     * raw Provider, so passing them in another order is not caught here but fails with
     * ClassCastException when get() casts them.
     */
    public NetworkModule_ProvideRcBackendClientFactory(NetworkModule networkModule, Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int i) {
        this.variant = i;
        this.module = networkModule;
        this.okHttpClientProvider = provider;
        this.baseUrlDispatcherProvider = provider2;
        this.backendParserProvider = provider3;
        this.backendReporterProvider = provider4;
        this.analyticsHelperProvider = provider5;
        this.contextUtilsProvider = provider6;
        this.applicationDetailsProvider = provider7;
        this.masterCredentialsProvider = provider8;
    }

    @Override // dagger.internal.Factory, javax.inject.Provider
    public final Object get() {
        // Each get() asks every provider once and builds a new BackendClient, so nothing is shared
        // between calls except what the providers themselves return.
        switch (this.variant) {
            case 0:
                NetworkModule networkModule = this.module;
                // Providers are read in this fixed order; if one throws, no client is built and
                // the exception leaves get().
                OkHttpClient okHttpClient = (OkHttpClient) this.okHttpClientProvider.get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) this.baseUrlDispatcherProvider.get();
                BackendParser backendParser = (BackendParser) this.backendParserProvider.get();
                BackendReporter backendReporter = (BackendReporter) this.backendReporterProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.analyticsHelperProvider.get();
                ContextUtils contextUtils = (ContextUtils) this.contextUtilsProvider.get();
                // These locals shadow the fields of the same names, so from here on
                // applicationDetailsProvider and masterCredentialsProvider mean the fetched
                // objects, not the Provider fields.
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                MasterCredentialsProvider masterCredentialsProvider = (MasterCredentialsProvider) this.masterCredentialsProvider.get();
                // getClass() only makes a null module throw NullPointerException; its result is
                // unused.
                networkModule.getClass();
                // The one Environment value feeds both the PopupReset and getMasterCredentials;
                // editing only one of the two uses would give the client parts chosen for
                // different environments.
                Environment environment = Environment.RC;
                // Argument order is fixed by the BackendClient constructor: HTTP client,
                // PopupReset, credentials, then parser, reporter, analytics helper, context
                // utilities and application details.
                BackendClient backendClient = new BackendClient(okHttpClient, new PopupReset(13, environment, baseUrlDispatcher), PropertyKt.getMasterCredentials(masterCredentialsProvider.properties, environment), backendParser, backendReporter, analyticsHelper, contextUtils, applicationDetailsProvider);
                return backendClient;
            case 1:
                NetworkModule networkModule2 = this.module;
                OkHttpClient okHttpClient2 = (OkHttpClient) this.okHttpClientProvider.get();
                BaseUrlDispatcher baseUrlDispatcher2 = (BaseUrlDispatcher) this.baseUrlDispatcherProvider.get();
                BackendParser backendParser2 = (BackendParser) this.backendParserProvider.get();
                BackendReporter backendReporter2 = (BackendReporter) this.backendReporterProvider.get();
                AnalyticsHelper analyticsHelper2 = (AnalyticsHelper) this.analyticsHelperProvider.get();
                ContextUtils contextUtils2 = (ContextUtils) this.contextUtilsProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider2 = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                MasterCredentialsProvider masterCredentialsProvider2 = (MasterCredentialsProvider) this.masterCredentialsProvider.get();
                networkModule2.getClass();
                // Only this constant differs from variant 0, and the rest of the branch is the
                // same, so edits to one branch must be copied to the others.
                Environment environment2 = Environment.TEAM_PRODUCTION;
                BackendClient backendClient2 = new BackendClient(okHttpClient2, new PopupReset(13, environment2, baseUrlDispatcher2), PropertyKt.getMasterCredentials(masterCredentialsProvider2.properties, environment2), backendParser2, backendReporter2, analyticsHelper2, contextUtils2, applicationDetailsProvider2);
                return backendClient2;
            case 2:
                NetworkModule networkModule3 = this.module;
                OkHttpClient okHttpClient3 = (OkHttpClient) this.okHttpClientProvider.get();
                BaseUrlDispatcher baseUrlDispatcher3 = (BaseUrlDispatcher) this.baseUrlDispatcherProvider.get();
                BackendParser backendParser3 = (BackendParser) this.backendParserProvider.get();
                BackendReporter backendReporter3 = (BackendReporter) this.backendReporterProvider.get();
                AnalyticsHelper analyticsHelper3 = (AnalyticsHelper) this.analyticsHelperProvider.get();
                ContextUtils contextUtils3 = (ContextUtils) this.contextUtilsProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider3 = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                MasterCredentialsProvider masterCredentialsProvider3 = (MasterCredentialsProvider) this.masterCredentialsProvider.get();
                networkModule3.getClass();
                // TEAM_TESTING branch, otherwise identical to variant 0.
                Environment environment3 = Environment.TEAM_TESTING;
                BackendClient backendClient3 = new BackendClient(okHttpClient3, new PopupReset(13, environment3, baseUrlDispatcher3), PropertyKt.getMasterCredentials(masterCredentialsProvider3.properties, environment3), backendParser3, backendReporter3, analyticsHelper3, contextUtils3, applicationDetailsProvider3);
                return backendClient3;
            // Any variant other than 0, 1 and 2 lands here, so an unexpected value still yields a
            // TESTING client rather than an error.
            default:
                NetworkModule networkModule4 = this.module;
                OkHttpClient okHttpClient4 = (OkHttpClient) this.okHttpClientProvider.get();
                BaseUrlDispatcher baseUrlDispatcher4 = (BaseUrlDispatcher) this.baseUrlDispatcherProvider.get();
                BackendParser backendParser4 = (BackendParser) this.backendParserProvider.get();
                BackendReporter backendReporter4 = (BackendReporter) this.backendReporterProvider.get();
                AnalyticsHelper analyticsHelper4 = (AnalyticsHelper) this.analyticsHelperProvider.get();
                ContextUtils contextUtils4 = (ContextUtils) this.contextUtilsProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider4 = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                MasterCredentialsProvider masterCredentialsProvider4 = (MasterCredentialsProvider) this.masterCredentialsProvider.get();
                networkModule4.getClass();
                Environment environment4 = Environment.TESTING;
                BackendClient backendClient4 = new BackendClient(okHttpClient4, new PopupReset(13, environment4, baseUrlDispatcher4), PropertyKt.getMasterCredentials(masterCredentialsProvider4.properties, environment4), backendParser4, backendReporter4, analyticsHelper4, contextUtils4, applicationDetailsProvider4);
                return backendClient4;
        }
    }
}
