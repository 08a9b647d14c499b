/*
 * One dagger Factory class serves four bindings, chosen by the integer id: 0 builds a
 * SlothUiDependenciesFactory, 1 a UserMenuSlothDependenciesFactory, 2 a CardBindingInteractor and
 * any other value a FinishPaymentHandler. All four read the same eight provider fields in the same
 * positional order, casting each result to whatever their constructor needs. The field names
 * describe only the first two cases; for the others the slots carry unrelated types. Every get()
 * call asks each provider once and returns a new object, so nothing is cached here.
 */
package com.yandex.passport.internal.ui.sloth;

import android.app.Activity;

import com.yandex.passport.common.coroutine.CoroutineScopes;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.sloth.SlothNetworkStatusImpl;
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothDependenciesFactory;
import com.yandex.pay.InternalSdkDependencies;
import com.yandex.pay.PaymentSessionKey;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.core.usecases.cards.AddCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.CheckCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.EncryptCardDataUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.NewCardBindingUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.SyncCardUseCase;
import com.yandex.pay.base.core.usecases.network.cardbinding.VerifyCardBindingUseCase;
import com.yandex.pay.base.data.repositories.user.PersonalizationTokenRepositoryImpl;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.data.session.PaymentSessionFacade;
import com.yandex.pay.domain.repositories.ordertoken.OrderTokenCache;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SlothUiDependenciesFactory_Factory implements Factory {
    /**
     * Fixed at construction; picks the branch in get().
     */
    public final int classId;
    /**
     * Slot one: the Activity for ids 0 and 1, DefaultCoroutineDispatchers for id 2,
     * FullscreenRouterImpl otherwise.
     */
    public final Provider activityProvider;
    /**
     * Slot six: ApplicationDetailsProviderImpl for ids 0 and 1, SyncCardUseCase for id 2,
     * PaymentSessionKey otherwise.
     */
    public final Provider applicationDetailsProvider;
    public final Provider coroutineScopesProvider;
    public final Provider debugInformationDelegateProvider;
    public final Provider slothNetworkStatusProvider;
    /**
     * Slot seven: SlothSslErrorHandler for ids 0 and 1, AddCardUseCase for id 2, OrderTokenCache
     * otherwise.
     */
    public final Provider slothSslErrorHandlerProvider;
    /**
     * Slot eight: SlothUrlProviderImpl for ids 0 and 1, Metrica for id 2,
     * PersonalizationTokenRepositoryImpl otherwise.
     */
    public final Provider slothUrlProvider;
    public final Provider stringRepositoryProvider;

    /**
     * Providers fill slots in argument order, provider into slot one through provider8 into slot
     * eight, with the id last; the field declaration order differs, so match slots by these
     * assignments, not by field position.
     */
    public SlothUiDependenciesFactory_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, int i) {
        this.classId = i;
        this.activityProvider = provider;
        this.stringRepositoryProvider = provider2;
        this.coroutineScopesProvider = provider3;
        this.debugInformationDelegateProvider = provider4;
        this.slothNetworkStatusProvider = provider5;
        this.applicationDetailsProvider = provider6;
        this.slothSslErrorHandlerProvider = provider7;
        this.slothUrlProvider = provider8;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new SlothUiDependenciesFactory((Activity) this.activityProvider.get(), (SlothStringRepositoryImpl) this.stringRepositoryProvider.get(), (CoroutineScopes) this.coroutineScopesProvider.get(), (SlothDebugInformationDelegateImpl) this.debugInformationDelegateProvider.get(), (SlothNetworkStatusImpl) this.slothNetworkStatusProvider.get(), (ApplicationDetailsProviderImpl) this.applicationDetailsProvider.get(), (SlothSslErrorHandler) this.slothSslErrorHandlerProvider.get(), (SlothUrlProviderImpl) this.slothUrlProvider.get());
            case 1:
                return new UserMenuSlothDependenciesFactory((Activity) this.activityProvider.get(), (SlothStringRepositoryImpl) this.stringRepositoryProvider.get(), (CoroutineScopes) this.coroutineScopesProvider.get(), (SlothDebugInformationDelegateImpl) this.debugInformationDelegateProvider.get(), (SlothNetworkStatusImpl) this.slothNetworkStatusProvider.get(), (ApplicationDetailsProviderImpl) this.applicationDetailsProvider.get(), (SlothSslErrorHandler) this.slothSslErrorHandlerProvider.get(), (SlothUrlProviderImpl) this.slothUrlProvider.get());
            case 2:
                return new CardBindingInteractor((DefaultCoroutineDispatchers) this.activityProvider.get(), (EncryptCardDataUseCase) this.stringRepositoryProvider.get(), (NewCardBindingUseCase) this.coroutineScopesProvider.get(), (VerifyCardBindingUseCase) this.debugInformationDelegateProvider.get(), (CheckCardBindingUseCase) this.slothNetworkStatusProvider.get(), (SyncCardUseCase) this.applicationDetailsProvider.get(), (AddCardUseCase) this.slothSslErrorHandlerProvider.get(), (Metrica) this.slothUrlProvider.get());
            // Any id other than 0, 1 or 2, including negatives, lands here.
            default:
                return new FinishPaymentHandler((FullscreenRouterImpl) this.activityProvider.get(), (Metrica) this.stringRepositoryProvider.get(), (IPaymentResultRepository) this.coroutineScopesProvider.get(), (PaymentSessionFacade) this.debugInformationDelegateProvider.get(), (InternalSdkDependencies) this.slothNetworkStatusProvider.get(), (PaymentSessionKey) this.applicationDetailsProvider.get(), (OrderTokenCache) this.slothSslErrorHandlerProvider.get(), (PersonalizationTokenRepositoryImpl) this.slothUrlProvider.get());
        }
    }
}
