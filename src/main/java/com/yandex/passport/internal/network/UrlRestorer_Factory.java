/*
 * Builds one of several dependency-graph objects on demand, picking which one by the integer
 * classId fixed at construction. The constructor stores four providers and the id. Each get() call
 * switches on the id, pulls values from the providers in slot order, casts them to the types the
 * chosen constructor expects and returns a new instance. The same four provider slots serve every
 * id, so their field names do not describe what a slot holds for a given id.
 */
package com.yandex.passport.internal.network;


import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.account.CurrentAccountStorage;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.reporters.BindPhoneNumberReporter;
import com.yandex.passport.internal.report.reporters.BouncerReporter;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.network.converters.CardConverter;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.common.NetworkFacade;
import com.yandex.pay.core.network.metrica.BaseRequestsLogger;
import com.yandex.pay.core.network.polling.PollingOptions;
import com.yandex.pay.core.network.serializer.Serializer;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.presentation.navigation.resolver.NavigationResolverImpl;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class UrlRestorer_Factory implements Factory {
    /**
     * Selects the branch taken in get(); because it is final, one factory instance always builds
     * the same kind of object.
     */
    public final int classId;
    /**
     * First provider slot: it yields Properties for id 10, CoroutineDispatchers for ids 12 and 16,
     * DefaultCoroutineDispatchers for 19, NetworkFacade for 20 and FeaturesFactoriesHolder
     * otherwise.
     */
    public final Provider contextProvider;
    public final Provider analyticsHelperProvider;
    public final Provider localeHelperProvider;
    public final Provider applicationDetailsProvider;

    /**
     * The id comes last, and the providers map to fields in argument order. A caller must pass
     * them in the slot order that the chosen branch casts to, since a mismatched type only shows
     * up as a ClassCastException when get() runs.
     */
    public UrlRestorer_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.classId = i;
        this.contextProvider = provider;
        this.analyticsHelperProvider = provider2;
        this.localeHelperProvider = provider3;
        this.applicationDetailsProvider = provider4;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        Object obj;
        switch (this.classId) {
            // Ids 0-9, 11, 13-15, 17 and 18 cut: no file creates them and each tied this file to classes in no file (UrlRestorer, GetTrackFromMagicRequest, AccountsUpdater, DatabaseHelper, PushIntentProvider, SlothWebParamsProviderImpl, SmsRetrieverHelper, the sso helpers, BouncerActivity, GetClientTokenActor, AccountFilterRepository, GetUpgradeUrlUseCase, the init reporter, AccountsSaver, RemoveAccountUseCase, GetAuthorizationUrlUseCase).
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9: case 11: case 13: case 14: case 15: case 17: case 18:
                // These ids fail loudly instead of falling through to the default branch, so a
                // factory built with classId 5 throws with the message "Unknown classId: 5".
                throw new IllegalStateException("Unknown classId: " + this.classId);
            case 10:
                // The four providers are consumed in field order, each cast to the matching
                // constructor parameter.
                obj = new ShowMansionMiddleware((Properties) this.contextProvider.get(), (FlagRepository) this.analyticsHelperProvider.get(), (BindPhoneNumberReporter) this.localeHelperProvider.get(), (ImmediateAccountsRetriever) this.applicationDetailsProvider.get());
                return obj;
            case 12:
                obj = new RoundaboutAccountProcessing((CoroutineDispatchers) this.contextProvider.get(), (RoundaboutAdapter) this.analyticsHelperProvider.get(), (BouncerReporter) this.localeHelperProvider.get(), (FlagRepository) this.applicationDetailsProvider.get());
                return obj;
            case 16:
                obj = new SetCurrentAccountUseCase((CoroutineDispatchers) this.contextProvider.get(), (AccountsRetriever) this.analyticsHelperProvider.get(), (CurrentAccountStorage) this.localeHelperProvider.get(), (EventReporter) this.applicationDetailsProvider.get());
                return obj;
            case 19:
                // Only four of the seven arguments come from providers. The two module objects and
                // the trailing 1 are created inline on every call, so their values are fixed here
                // rather than supplied by the graph.
                obj = new BackendGetOrderByUrlUseCase((DefaultCoroutineDispatchers) this.contextProvider.get(), (YPayApiImpl) this.analyticsHelperProvider.get(), new WebModule(18), (CardConverter) this.localeHelperProvider.get(), new WebLinkModule(15), (BaseConfigRepositoryImpl) this.applicationDetailsProvider.get(), 1);
                return obj;
            case 20: {
                // Serializer is resolved before the polling options, though passed after them
                NetworkFacade networkFacade = (NetworkFacade) this.contextProvider.get();
                BaseRequestsLogger requestsLogger = (BaseRequestsLogger) this.analyticsHelperProvider.get();
                Serializer serializer = (Serializer) this.localeHelperProvider.get();
                obj = new TrustApiImpl(networkFacade, requestsLogger, (PollingOptions) this.applicationDetailsProvider.get(), serializer);
                return obj;
            }
            default: {
                // Any id not matched above lands here, including negative ids and any id above 20.
                FeaturesFactoriesHolder holder = (FeaturesFactoriesHolder) this.contextProvider.get();
                FullscreenRouterImpl router = (FullscreenRouterImpl) this.analyticsHelperProvider.get();
                RemoteConfigImpl remoteConfig = (RemoteConfigImpl) this.localeHelperProvider.get();
                // The map is resolved but not passed to the constructor
                Map map = (Map) this.applicationDetailsProvider.get();
                obj = new NavigationResolverImpl(holder, router, remoteConfig);
                return obj;
            }
        }
    }
}
