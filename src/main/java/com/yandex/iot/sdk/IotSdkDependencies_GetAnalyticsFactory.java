/*
 * Dagger provider that returns one of the dependencies held by an IotSdkDependencies module,
 * chosen by a classId fixed at construction. Each get reads the selected module field, casts it to
 * its concrete type, passes it through checkNotNullFromProvides and returns it. One class can thus
 * back every module binding, with one instance per index. Nothing is cached here, so each call
 * reads the field again.
 */
package com.yandex.iot.sdk;

import com.yandex.browser.iot.IotSdkAnalytics;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.browser.iot.IotSdkIdProvider;
import com.yandex.browser.iot.IotSdkWebInterfaceFacade;
import com.yandex.chatlist.UtilsKt;
import com.yandex.iot.interfaces.IotSdkSettings;
import com.yandex.iot.interfaces.alice.AliceLanguage$Companion$EMPTY$1;
import com.yandex.iot.interfaces.alice.EmptyRemindersSynchronizer;
import com.yandex.iot.interfaces.systembar.SystemBarColorRequestHandler$Companion$EMPTY$1;
import com.yandex.iot.interfaces.url.EmptyUrlsProvider;
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl;

import dagger.internal.Factory;

import kotlinx.coroutines.GlobalScope;

public final class IotSdkDependencies_GetAnalyticsFactory implements Factory {

    /**
     * Values 0 to 10 select a named field. Every other value, negative or larger, selects the web
     * interface facade.
     */
    public final int classId;
    /**
     * Source of every value returned; the chosen field is read on each get call rather than at
     * construction.
     */
    public final IotSdkDependencies module;

    public IotSdkDependencies_GetAnalyticsFactory(IotSdkDependencies iotSdkDependencies, int i) {
        this.classId = i;
        this.module = iotSdkDependencies;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // A field of the wrong type fails here with ClassCastException, while a null
                // passes the cast and only then reaches checkNotNullFromProvides.
                IotSdkAnalytics iotSdkAnalytics = (IotSdkAnalytics) this.module.analytics;
                UtilsKt.checkNotNullFromProvides(iotSdkAnalytics);
                return iotSdkAnalytics;
            case 1:
                // Cases 1, 7, 9 and 10 cast to specific empty implementations rather than to
                // interfaces, so those fields must hold exactly those classes or their subclasses.
                AliceLanguage$Companion$EMPTY$1 aliceLanguage = (AliceLanguage$Companion$EMPTY$1) this.module.aliceLanguage;
                UtilsKt.checkNotNullFromProvides(aliceLanguage);
                return aliceLanguage;
            case 2:
                AuthorizationApiJavaImpl authorizationApiJavaImpl = (AuthorizationApiJavaImpl) this.module.authorizationApi;
                UtilsKt.checkNotNullFromProvides(authorizationApiJavaImpl);
                return authorizationApiJavaImpl;
            case 3:
                IotSdkCoroutineDispatchers iotSdkCoroutineDispatchers = (IotSdkCoroutineDispatchers) this.module.coroutineDispatchers;
                UtilsKt.checkNotNullFromProvides(iotSdkCoroutineDispatchers);
                return iotSdkCoroutineDispatchers;
            case 4:
                GlobalScope globalScope = (GlobalScope) this.module.coroutineScope;
                UtilsKt.checkNotNullFromProvides(globalScope);
                return globalScope;
            case 5:
                IotSdkIdProvider iotSdkIdProvider = (IotSdkIdProvider) this.module.idProvider;
                UtilsKt.checkNotNullFromProvides(iotSdkIdProvider);
                return iotSdkIdProvider;
            case 6:
                // The panel settings field must be an IotSdkDependencies$1 instance; no other type
                // gets past this cast.
                IotSdkDependencies$1 iotSdkPanelSettings = (IotSdkDependencies$1) this.module.panelSettings;
                UtilsKt.checkNotNullFromProvides(iotSdkPanelSettings);
                return iotSdkPanelSettings;
            case 7:
                EmptyRemindersSynchronizer remindersSynchronizer = (EmptyRemindersSynchronizer) this.module.remindersSynchronizer;
                UtilsKt.checkNotNullFromProvides(remindersSynchronizer);
                return remindersSynchronizer;
            case 8:
                IotSdkSettings iotSdkSettings = (IotSdkSettings) this.module.sdkSettings;
                UtilsKt.checkNotNullFromProvides(iotSdkSettings);
                return iotSdkSettings;
            case 9:
                SystemBarColorRequestHandler$Companion$EMPTY$1 systemBarColorRequestHandler = (SystemBarColorRequestHandler$Companion$EMPTY$1) this.module.systemBarColorRequestHandler;
                UtilsKt.checkNotNullFromProvides(systemBarColorRequestHandler);
                return systemBarColorRequestHandler;
            case 10:
                EmptyUrlsProvider urlsProvider = (EmptyUrlsProvider) this.module.urlsProvider;
                UtilsKt.checkNotNullFromProvides(urlsProvider);
                return urlsProvider;
            // Index 11 lands here, and so does any unmatched index, for example 12 or -1.
            default:
                IotSdkWebInterfaceFacade iotSdkWebInterfaceFacade = (IotSdkWebInterfaceFacade) this.module.webInterfaceFacade;
                UtilsKt.checkNotNullFromProvides(iotSdkWebInterfaceFacade);
                return iotSdkWebInterfaceFacade;
        }
    }
}
