/*
 * Gathers the application and the IoT sdk's dispatchers, web interface facade, authorization api,
 * analytics and id provider into final fields set by the constructor. The initialized flag is the
 * one mutable field and starts false, since the constructor leaves it unset.
 */
package com.yandex.browser.iot;

import android.app.Application;

/**
 * Collects the IoT sdk dependencies.
 */
public final class IotSdkInitializerImpl {

    public final Application application;
    public final IotSdkCoroutineDispatchers coroutineDispatchers;
    public final IotSdkWebInterfaceFacade webInterfaceFacade;
    public final IotSdkAuthorizationApi authorizationApi;
    public final IotSdkAnalytics analytics;
    public final IotSdkIdProvider idProvider;
    public boolean initialized;

    public IotSdkInitializerImpl(Application context, IotSdkCoroutineDispatchers coroutineDispatchers, IotSdkWebInterfaceFacade webInterfaceFacade, IotSdkAuthorizationApi authorizationApi, IotSdkAnalytics analytics, IotSdkIdProvider idProvider) {
        application = context;
        this.coroutineDispatchers = coroutineDispatchers;
        this.webInterfaceFacade = webInterfaceFacade;
        this.authorizationApi = authorizationApi;
        this.analytics = analytics;
        this.idProvider = idProvider;
    }
}
