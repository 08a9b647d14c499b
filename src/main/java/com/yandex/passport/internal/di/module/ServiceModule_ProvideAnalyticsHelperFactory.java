/*
 * Creates either an AnalyticsHelper or the AnalyticalIdentifiersProvider it depends on, with
 * classId fixed by which constructor is called. Case 0 reads the geolocation and client id from
 * Properties and pairs them with the context and the identifiers provider. The other case builds
 * the identifiers provider from the context and coroutine dispatchers. In each case the two
 * non-context providers return different types, so their field names match case 0 only.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticalIdentifiersProvider;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.properties.Properties;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceModule_ProvideAnalyticsHelperFactory implements Factory {
    public final int classId;
    public final ServiceModule module;
    public final Provider applicationContextProvider;
    public final dagger.internal.Provider identifiersProvider;
    public final Provider propertiesProvider;

    /**
     * The parameter order, javax Provider before dagger.internal.Provider, selects this overload
     * and sets classId 1. Here propertiesProvider must yield CoroutineScopes and
     * identifiersProvider CoroutineDispatchers.
     */
    public ServiceModule_ProvideAnalyticsHelperFactory(final ServiceModule module, final Provider applicationContextProvider, final Provider propertiesProvider, final dagger.internal.Provider identifiersProvider) {
        this.classId = 1;
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
        this.propertiesProvider = propertiesProvider;
        this.identifiersProvider = identifiersProvider;
    }

    /**
     * The dagger.internal.Provider comes third in this overload, which sets classId 0, the
     * AnalyticsHelper branch; propertiesProvider must yield Properties.
     */
    public ServiceModule_ProvideAnalyticsHelperFactory(final ServiceModule module, final Provider applicationContextProvider, final dagger.internal.Provider identifiersProvider, final Provider propertiesProvider) {
        this.classId = 0;
        this.module = module;
        this.applicationContextProvider = applicationContextProvider;
        this.identifiersProvider = identifiersProvider;
        this.propertiesProvider = propertiesProvider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                final Context context = (Context) this.applicationContextProvider.get();
                final AnalyticalIdentifiersProvider analyticalIdentifiersProvider = (AnalyticalIdentifiersProvider) this.identifiersProvider.get();
                final Properties properties = (Properties) this.propertiesProvider.get();
                this.module.getClass();
                // Only deviceGeoLocation and applicationClid are taken from Properties; the whole
                // object is not passed on.
                return new AnalyticsHelper(context, analyticalIdentifiersProvider, properties.deviceGeoLocation, properties.applicationClid);
            // Reached only for classId 1, since the two constructors set nothing but 0 or 1.
            default:
                final Context context2 = (Context) this.applicationContextProvider.get();
                final CoroutineScopes coroutineScopes = (CoroutineScopes) this.propertiesProvider.get();
                final CoroutineDispatchers coroutineDispatchers = (CoroutineDispatchers) this.identifiersProvider.get();
                this.module.getClass();
                return new AnalyticalIdentifiersProvider(context2, coroutineDispatchers);
        }
    }
}
