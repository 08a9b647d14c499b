/*
 * Provides many unrelated dependency bindings through one Dagger Factory class, with the integer
 * classId picking which binding get() produces. Each instance holds one upstream Provider, which
 * supplies the only input for its branch. get() fetches that input on every call. Some branches
 * cast it and return it as is. Others pass it to a constructor and return the new object. The
 * caller must pair each classId with a provider whose value matches the type that branch casts to.
 */
package com.yandex.pay.data.config;

import android.content.Context;

import com.yandex.pay.base.data.middleware.MiddlewareBinderImpl;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkPatternDictionary;
import com.yandex.pay.base.presentation.features.cardsflow.cardbindingflow.addcard.utils.CardNetworkWithPatternChecker;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.auth.repository.AuthTokenMemoryCache;
import com.yandex.pay.core.auth.repository.AuthTokenRepositoryImpl;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.connectivity.ConnectionProviderImpl;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.domain.usecases.session.SessionEventsHandlerImpl;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.payment.divkit.AssetReaderImpl;
import com.yandex.payment.divkit.configuration.ActionFlowSubject;
import com.yandex.payment.divkit.configuration.DivActionFlowImpl;
import com.yandex.payment.divkit.di.ViewReadySubject;
import com.yandex.payment.divkit.results.DKResultViewModelFactory;
import com.yandex.payment.divkit.select.CvnViewReadySubject;
import com.yandex.payment.divkit.usecases.FetchResultScreenUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Shared factory; {@code classId} selects which binding it provides.
 */
public final class ConfigConverter_Factory implements Factory {
    /**
     * Values 0 through 28 each have their own case in get(); any other value, including negative
     * ones, falls to the default branch.
     */
    public final int classId;
    /**
     * Despite its name, this single provider feeds every branch, so the type it must yield depends
     * on classId; a mismatch shows up only as a ClassCastException when get() runs.
     */
    public final Provider environmentConverterProvider;

    /**
     * Both constructors store the same two fields, so an instance built either way behaves the
     * same in get().
     */
    public ConfigConverter_Factory(Object owner, Provider provider, int classId) {
        this.classId = classId;
        this.environmentConverterProvider = provider;
    }

    public ConfigConverter_Factory(Provider provider, int classId) {
        this.classId = classId;
        this.environmentConverterProvider = provider;
    }

    /**
     * The provider is asked again on every call, so whether repeated calls share one instance is
     * decided by that provider; constructing branches create a new object each time.
     */
    @Override
    public Object get() {
        switch (classId) {
            case 0: {
                // The provider value is fetched and cast before the no-argument constructor runs,
                // so a provider of the wrong type still fails here.
                EnvironmentConverter converter = (EnvironmentConverter) environmentConverterProvider.get();
                return new ConfigConverter();
            }
            case 1: {
                // For example, classId 1 turns the dictionary from the provider into a new
                // CardNetworkWithPatternChecker wrapping it.
                CardNetworkPatternDictionary dictionary = (CardNetworkPatternDictionary) environmentConverterProvider.get();
                return new CardNetworkWithPatternChecker(dictionary);
            }
            case 2:
                // Cast-only branches like this one hand the provider's object through unchanged,
                // exposing an implementation under the type the caller requested.
                return (AuthFacadeImpl) environmentConverterProvider.get();
            case 3:
                return (AuthTokenRepositoryImpl) environmentConverterProvider.get();
            case 4: {
                AuthTokenMemoryCache cache = (AuthTokenMemoryCache) environmentConverterProvider.get();
                return new AuthTokenRepositoryImpl(cache);
            }
            case 5:
                return (ConnectionProviderImpl) environmentConverterProvider.get();
            case 6: {
                Context context = (Context) environmentConverterProvider.get();
                return new ConnectionProviderImpl(context);
            }
            case 7: {
                SessionId id = (SessionId) environmentConverterProvider.get();
                return new ConfigConverter_Factory$FormIdGenerator(id);
            }
            case 8: {
                DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) environmentConverterProvider.get();
                return new DefaultCoroutineScopes(dispatchers);
            }
            case 9:
                return (PaymentInteractorUrlFlow) environmentConverterProvider.get();
            case 10:
                return (BottomSheetRouterImpl) environmentConverterProvider.get();
            case 11:
                return (FullscreenRouterImpl) environmentConverterProvider.get();
            case 12: {
                MiddlewareBinderImpl impl = (MiddlewareBinderImpl) environmentConverterProvider.get();
                // Cases 12 and 16 build the same type from the same input, differing only in the
                // integer passed as the second argument.
                return new SessionEventsHandlerImpl(impl, 0);
            }
            case 13: {
                // Fully qualified names keep these token package types apart from the same-named
                // classes in this package.
                com.yandex.pay.token.data.config.EnvironmentConverter converter = (com.yandex.pay.token.data.config.EnvironmentConverter) environmentConverterProvider.get();
                return new com.yandex.pay.token.data.config.ConfigConverter(converter);
            }
            case 14:
                // These two cases repeat the casts of cases 10 and 11, so either classId yields
                // the same router types.
                return (BottomSheetRouterImpl) environmentConverterProvider.get();
            case 15:
                return (FullscreenRouterImpl) environmentConverterProvider.get();
            case 16: {
                MiddlewareBinderImpl impl = (MiddlewareBinderImpl) environmentConverterProvider.get();
                return new SessionEventsHandlerImpl(impl, 1);
            }
            case 17: {
                ActionFlowSubject subject = (ActionFlowSubject) environmentConverterProvider.get();
                return new DivActionFlowImpl(subject);
            }
            case 18:
                // Cases 18, 19, 26 and 27 all apply this same cast, as do 20 and 21 for
                // CvnViewReadySubject.
                return (ActionFlowSubject) environmentConverterProvider.get();
            case 19:
                return (ActionFlowSubject) environmentConverterProvider.get();
            case 20:
                return (CvnViewReadySubject) environmentConverterProvider.get();
            case 21:
                return (CvnViewReadySubject) environmentConverterProvider.get();
            case 22: {
                FetchResultScreenUseCaseImpl impl = (FetchResultScreenUseCaseImpl) environmentConverterProvider.get();
                return new DKResultViewModelFactory(impl);
            }
            case 23:
                return (ViewReadySubject) environmentConverterProvider.get();
            case 24:
                return (ViewReadySubject) environmentConverterProvider.get();
            case 25: {
                Context context = (Context) environmentConverterProvider.get();
                return new AssetReaderImpl(context);
            }
            case 26:
                return (ActionFlowSubject) environmentConverterProvider.get();
            case 27:
                return (ActionFlowSubject) environmentConverterProvider.get();
            case 28:
                return (ViewReadySubject) environmentConverterProvider.get();
            // Case 28 and the default share this body, so classId 29 or any other unlisted value
            // yields a ViewReadySubject cast rather than an error.
            default:
                return (ViewReadySubject) environmentConverterProvider.get();
        }
    }
}
