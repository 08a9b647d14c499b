/*
 * Builds many unrelated objects through one Dagger Factory class. The classId, fixed at
 * construction, picks the branch of get() that runs, and the two stored providers supply that
 * branch's constructor arguments. Each get() call reads the providers again and, in most branches,
 * returns a newly built object. Case 27 returns the second provider's own value, and case 23 and
 * the default return the result of getSharedPreferences. The providers' real types differ per
 * classId and are recovered by casts, so wiring a provider of the wrong type for an id fails with
 * ClassCastException only when get() runs.
 */
package com.yandex.pay.core.network.tools;

import com.yandex.pay.base.network.converters.ContactConverter;
import com.yandex.pay.base.network.converters.CountryCodeConverter;
import com.yandex.pay.base.network.converters.CurrencyCodeConverter;
import com.yandex.pay.base.network.converters.MerchantDataConverter;
import com.yandex.pay.base.network.converters.paytoken.PaymentSheetOrderConverter;
import android.content.Context;

import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.web.di.WebModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.pay.base.api.bolt.PaymentData;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.base.network.usecases.cards.BackendGetBankLogosUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendGetContactsUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendCheckoutUseCase;
import com.yandex.pay.base.network.usecases.paytoken.BackendValidateUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.transaction.BackendStartTrxUseCase;
import com.yandex.pay.base.presentation.features.cart.realization.repository.CartInfoRepositoryImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.api.pay.YPayApiImpl;
import com.yandex.pay.core.network.config.BackendUrlProvider;
import com.yandex.pay.core.network.models.environment.Environment;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.domain.usecases.paymentdetails.GetSuccessBannerUseCase;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.presentation.features.auth.AuthSuccessLoginProcessorImpl;
import com.yandex.pay.presentation.main.PayFlow;
import com.yandex.payment.divkit.di.SelectModule;

import dagger.internal.Factory;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;

public final class NetworkDrawableLoader_Factory implements Factory {

    /**
     * Chooses the branch in get(). Ids 0 through 28 each have a case, and any other value,
     * negative ones included, falls to the default SharedPreferences branch.
     */
    public final int classId;

    /**
     * Second dependency of the chosen branch. Despite its name, it supplies YPayApiImpl,
     * BackendUrlProvider, a Map, RemoteConfigImpl, an Environment, PayFlow and other types,
     * depending on classId.
     */
    public final Provider dispatchersProvider;

    /**
     * First dependency of the chosen branch. It holds a Context only for case 0, case 23 and the
     * default. Otherwise it holds dispatchers, an Environment, coroutine scopes, a config
     * repository, a Set, a router or PaymentData.
     */
    public final Provider contextProvider;

    /**
     * The first provider becomes contextProvider and the second becomes dispatchersProvider, so
     * callers must pass them in the order the target case reads them.
     */
    public NetworkDrawableLoader_Factory(Provider provider, Provider provider2, int classId) {
        this.classId = classId;
        this.contextProvider = provider;
        this.dispatchersProvider = provider2;
    }

    /**
     * The given Factory is stored as the second provider, which type-checks because Dagger's
     * Factory extends Provider.
     */
    public NetworkDrawableLoader_Factory(Object obj, Provider contextProvider, Factory factory, int classId) {
        this.classId = classId;
        this.contextProvider = contextProvider;
        this.dispatchersProvider = factory;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                // Only this case and the SharedPreferences cases read a Context from the first
                // provider. Every case from 1 through 19 reads dispatchers there instead.
                return new NetworkDrawableLoader(
                    (Context) this.contextProvider.get(),
                    (DefaultCoroutineDispatchers) this.dispatchersProvider.get());
            case 1:
                // Cases 1, 3, 6, 9, 11, 12, 13, 14 and 17 all call this constructor and differ
                // only in the trailing int: 1, 0, 2, 3, 4, 5, 6, 7 and 8 respectively. Renumbering
                // a case therefore changes which variant callers get.
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    1);
            case 2:
                // Cases 2, 4 and 5 share this constructor with trailing ints 1, 0 and 2. Each call
                // creates its own ContactConverter.
                return new BackendGetContactsUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    new ContactConverter(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    1);
            case 3:
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    0);
            case 4:
                return new BackendGetContactsUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    new ContactConverter(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    0);
            case 5:
                return new BackendGetContactsUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    new ContactConverter(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    2);
            case 6:
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    2);
            case 7:
                // Every converter and the SelectModule(20) are created with new on each call
                // rather than injected, so two results never share them.
                return new BackendCheckoutUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    new MerchantDataConverter(),
                    new PaymentSheetOrderConverter(),
                    new SelectModule(20),
                    new ContactConverter(),
                    new CountryCodeConverter(),
                    new CurrencyCodeConverter());
            case 8:
                // Builds the same dependency set as case 7 but without a ContactConverter,
                // matching a different constructor.
                return new BackendValidateUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    new MerchantDataConverter(),
                    new PaymentSheetOrderConverter(),
                    new SelectModule(20),
                    new CountryCodeConverter(),
                    new CurrencyCodeConverter());
            case 9:
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    3);
            case 10:
                // Adds a fresh CurrencyCodeConverter and WebModule(15) to the dispatchers-and-api
                // pair, with 0 as the trailing argument.
                return new BackendGetSplitPlansUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    new CurrencyCodeConverter(),
                    new WebModule(15),
                    0);
            case 11:
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    4);
            case 12:
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    5);
            case 13:
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    6);
            case 14:
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    7);
            case 15:
                // Cases 15 and 18 both build BackendStartTrxUseCase but call different
                // constructors. Here the module sits between dispatchers and api, while case 18
                // puts it after the api, so the argument order must not be swapped.
                return new BackendStartTrxUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    new QrJsApiModule(15),
                    (YPayApiImpl) this.dispatchersProvider.get());
            case 16:
                // Passes WebUiModule(18) between dispatchers and api, with 2 as the trailing
                // argument.
                return new BackendGetBankLogosUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    new WebUiModule(18),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    2);
            case 17:
                return new BackendDeleteContactUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    8);
            case 18:
                return new BackendStartTrxUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (YPayApiImpl) this.dispatchersProvider.get(),
                    new WebUiModule(18));
            case 19:
                // Unlike the neighbouring cases, this one reads a CartInfoRepositoryImpl, not an
                // api, from the second provider.
                return new GetSbpTokensUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (CartInfoRepositoryImpl) this.dispatchersProvider.get());
            case 20: {
                Environment environment = (Environment) this.contextProvider.get();
                BackendUrlProvider urlProvider = (BackendUrlProvider) this.dispatchersProvider.get();
                // The base url depends only on the environment: the first one is the test backend.
                int ordinal = environment.ordinal();
                String baseUrl;
                // Worked cases: ordinal 0 takes the else branch. Ordinal 1 or 2 passes both checks
                // and gets the production url. Ordinal 3 or higher calls
                // bl0$$ExternalSyntheticLambda0.m(), and if that call returns, get() yields null.
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        bl0$$ExternalSyntheticLambda0.m();
                        return null;
                    }
                    baseUrl = "https://mobpayment.pay.example/";
                } else {
                    baseUrl = "https://mobpayment-test.pay.example/";
                }
                return new MobilePaymentApiBaseUrl(baseUrl);
            }
            case 21:
                // Identical to case 28, so both ids yield a new router built from the same scopes
                // and map providers.
                return new FullscreenRouterImpl(
                    (DefaultCoroutineScopes) this.contextProvider.get(),
                    (Map) this.dispatchersProvider.get());
            case 22: {
                BaseConfigRepositoryImpl configRepository = (BaseConfigRepositoryImpl) this.contextProvider.get();
                SessionId sessionId = (SessionId) this.dispatchersProvider.get();
                return new SelectModule(24);
            }
            case 23:
                // Opens preferences named after the environment constant's name(), so a constant
                // named X gives the file YandexPay_X, and each environment keeps a separate file.
                // Mode 0 is Context.MODE_PRIVATE.
                return ((Context) this.contextProvider.get())
                    .getSharedPreferences("YandexPay_" + ((Environment) this.dispatchersProvider.get()).name(), 0);
            case 24:
                // The first provider must yield a Set and the second a RemoteConfigImpl; both are
                // passed on without checks.
                return new RefreshContactsUseCase(
                    (Set) this.contextProvider.get(),
                    (RemoteConfigImpl) this.dispatchersProvider.get());
            case 25:
                // Reads dispatchers and a PlusCardRepositoryImpl, in that order.
                return new GetSuccessBannerUseCase(
                    (DefaultCoroutineDispatchers) this.contextProvider.get(),
                    (PlusCardRepositoryImpl) this.dispatchersProvider.get());
            case 26:
                // Takes the router from the first provider, so its binding must resolve to
                // FullscreenRouterImpl, such as the one built by case 21 or 28.
                return new AuthSuccessLoginProcessorImpl(
                    (FullscreenRouterImpl) this.contextProvider.get(),
                    (PayFlow) this.dispatchersProvider.get());
            case 27:
                PaymentData paymentData = (PaymentData) this.contextProvider.get();
                PaymentInteractorUrlFlow useCase = (PaymentInteractorUrlFlow) this.dispatchersProvider.get();
                // The injected use case is returned only when the payment data is a
                // PaymentUrlFlowData. Any other subtype has its message passed to
                // mx$$ExternalSyntheticLambda0.m$2, and if that call returns, get() yields null.
                if (!(paymentData instanceof PaymentData.PaymentUrlFlowData)) {
                    mx$$ExternalSyntheticLambda0.m$2("Got unsupported type of PaymentData");
                    useCase = null;
                }
                return useCase;
            case 28:
                return new FullscreenRouterImpl(
                    (DefaultCoroutineScopes) this.contextProvider.get(),
                    (Map) this.dispatchersProvider.get());
            default:
                // Repeats case 23, so any classId outside 0 to 28 also opens the per-environment
                // preferences.
                return ((Context) this.contextProvider.get())
                    .getSharedPreferences("YandexPay_" + ((Environment) this.dispatchersProvider.get()).name(), 0);
        }
    }
}
