/*
 * Builds a FrontendClient for one of four backend environments, chosen by the integer classId
 * given at construction. Each call to get() pulls a fresh value from all seven injected providers
 * in the same order. It then resolves the master credentials for the chosen environment from the
 * properties held by the MasterCredentialsProvider. Those credentials, the environment and the
 * remaining dependencies go into a new FrontendClient. The four branches differ only in the
 * Environment constant, so one factory class serves several bindings that share the same
 * dependency graph.
 */
package com.yandex.passport.internal.di.module;

import com.evraro.cookies.PropertyKt;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ApplicationDetailsProvider;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.config.ConfigStorage;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.FrontendClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Dagger Factory, get() is called whenever a client is requested; this class caches nothing,
 * and every call constructs a new FrontendClient.
 */
public final class NetworkModule_ProvideRcFrontendClientFactory implements Factory {
    public final Provider analyticsHelperProvider;
    public final Provider applicationDetailsProvider;
    public final Provider baseUrlDispatcherProvider;
    /**
     * Fixed at construction and read only in get(): 0 gives RC, 1 TEAM_PRODUCTION, 2 TEAM_TESTING,
     * and any other value, for example 3 or -1, falls through to TESTING.
     */
    public final int classId;
    public final Provider configStorageProvider;
    public final Provider languageProvider;
    /**
     * Never read for data; each branch only calls getClass() on it.
     */
    public final NetworkModule module;
    public final Provider tldResolverProvider;
    public final Provider masterCredentialsProvider;

    /**
     * Stores the providers without calling them, so no dependency is resolved until get(); the
     * trailing int becomes classId.
     */
    public NetworkModule_ProvideRcFrontendClientFactory(NetworkModule module, Provider languageProvider, Provider analyticsHelperProvider, Provider tldResolverProvider, Provider baseUrlDispatcherProvider, Provider applicationDetailsProvider, Provider masterCredentialsProvider, Provider configStorageProvider, int i) {
        this.classId = i;
        this.module = module;
        this.languageProvider = languageProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.tldResolverProvider = tldResolverProvider;
        this.baseUrlDispatcherProvider = baseUrlDispatcherProvider;
        this.applicationDetailsProvider = applicationDetailsProvider;
        this.masterCredentialsProvider = masterCredentialsProvider;
        this.configStorageProvider = configStorageProvider;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Every branch reads the providers in the same order, so any side effects of their get()
        // calls happen in the same sequence whatever the environment.
        switch (this.classId) {
            case 0:
                UiLanguageProvider uiLanguageProvider = (UiLanguageProvider) this.languageProvider.get();
                AnalyticsHelper analyticsHelper = (AnalyticsHelper) this.analyticsHelperProvider.get();
                TldResolver tldResolver = (TldResolver) this.tldResolverProvider.get();
                BaseUrlDispatcher baseUrlDispatcher = (BaseUrlDispatcher) this.baseUrlDispatcherProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                MasterCredentialsProvider masterCredentialsProvider = (MasterCredentialsProvider) this.masterCredentialsProvider.get();
                ConfigStorage configStorage = (ConfigStorage) this.configStorageProvider.get();
                // getClass() on a null module throws NullPointerException here, so a null module
                // fails on the first get() rather than at construction, before any client is
                // built.
                this.module.getClass();
                // The same constant is used twice, to pick the credentials and as the client's own
                // environment, so the two always agree.
                Environment environment = Environment.RC;
                // getMasterCredentials looks up the credentials for this environment in the
                // properties; the URL dispatcher, UI language, analytics, TLD and application
                // details values are passed to the client as fetched.
                return new FrontendClient(PropertyKt.getMasterCredentials(masterCredentialsProvider.properties, environment), environment, baseUrlDispatcher, uiLanguageProvider, analyticsHelper, tldResolver, applicationDetailsProvider);
            case 1:
                UiLanguageProvider uiLanguageProvider2 = (UiLanguageProvider) this.languageProvider.get();
                AnalyticsHelper analyticsHelper2 = (AnalyticsHelper) this.analyticsHelperProvider.get();
                TldResolver tldResolver2 = (TldResolver) this.tldResolverProvider.get();
                BaseUrlDispatcher baseUrlDispatcher2 = (BaseUrlDispatcher) this.baseUrlDispatcherProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider2 = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                MasterCredentialsProvider masterCredentialsProvider4 = (MasterCredentialsProvider) this.masterCredentialsProvider.get();
                ConfigStorage configStorage2 = (ConfigStorage) this.configStorageProvider.get();
                this.module.getClass();
                Environment environment2 = Environment.TEAM_PRODUCTION;
                return new FrontendClient(PropertyKt.getMasterCredentials(masterCredentialsProvider4.properties, environment2), environment2, baseUrlDispatcher2, uiLanguageProvider2, analyticsHelper2, tldResolver2, applicationDetailsProvider2);
            case 2:
                UiLanguageProvider uiLanguageProvider3 = (UiLanguageProvider) this.languageProvider.get();
                AnalyticsHelper analyticsHelper3 = (AnalyticsHelper) this.analyticsHelperProvider.get();
                TldResolver tldResolver3 = (TldResolver) this.tldResolverProvider.get();
                BaseUrlDispatcher baseUrlDispatcher3 = (BaseUrlDispatcher) this.baseUrlDispatcherProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider3 = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                MasterCredentialsProvider masterCredentialsProvider7 = (MasterCredentialsProvider) this.masterCredentialsProvider.get();
                ConfigStorage configStorage3 = (ConfigStorage) this.configStorageProvider.get();
                this.module.getClass();
                Environment environment3 = Environment.TEAM_TESTING;
                return new FrontendClient(PropertyKt.getMasterCredentials(masterCredentialsProvider7.properties, environment3), environment3, baseUrlDispatcher3, uiLanguageProvider3, analyticsHelper3, tldResolver3, applicationDetailsProvider3);
            // Reached for classId 3 and any other value outside 0 to 2, so an unexpected id yields
            // a TESTING client rather than an error.
            default:
                UiLanguageProvider uiLanguageProvider4 = (UiLanguageProvider) this.languageProvider.get();
                AnalyticsHelper analyticsHelper4 = (AnalyticsHelper) this.analyticsHelperProvider.get();
                TldResolver tldResolver4 = (TldResolver) this.tldResolverProvider.get();
                BaseUrlDispatcher baseUrlDispatcher4 = (BaseUrlDispatcher) this.baseUrlDispatcherProvider.get();
                ApplicationDetailsProvider applicationDetailsProvider4 = (ApplicationDetailsProvider) this.applicationDetailsProvider.get();
                MasterCredentialsProvider masterCredentialsProvider10 = (MasterCredentialsProvider) this.masterCredentialsProvider.get();
                ConfigStorage configStorage4 = (ConfigStorage) this.configStorageProvider.get();
                this.module.getClass();
                Environment environment4 = Environment.TESTING;
                return new FrontendClient(PropertyKt.getMasterCredentials(masterCredentialsProvider10.properties, environment4), environment4, baseUrlDispatcher4, uiLanguageProvider4, analyticsHelper4, tldResolver4, applicationDetailsProvider4);
        }
    }
}
