/*
 * Builds a new YPayActivityViewModel from a saved-state handle. On each create call it reads one
 * value from each of many provider objects held in fields of the delegate Home instance. It then
 * passes those values to the view model constructor in positional order. The fields are read fresh
 * per call, so each view model gets whatever its providers return at that moment. The factory
 * keeps no state of its own beyond the delegate reference.
 */
package com.yandex.pay.presentation.main;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.cards.GetSbpTokenUserPaymentMethodUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactCandidateUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository;
import com.yandex.pay.core.analytics.api.crashmetrica.CrashHandlerInitializer;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.data.metrica.BoltTypeHolder;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.domain.repositories.paymentresult.IPaymentResultRepository;
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoRepository;
import com.yandex.pay.domain.repositories.scansource.QrScanSourceCache;
import com.yandex.pay.domain.usecases.pluscard.PlusCardTopUpMetricaFunnel;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.presentation.features.paymentflow.payment.FinishPaymentHandler;
import com.yandex.pay.presentation.features.paymentflow.payment.RestartPaymentHandler;
import com.yandex.pay.presentation.navigation.resolver.NavigationResolver;

import java.util.Map;

import javax.inject.Provider;

import ru.yandex.json.Home;

public final class YPayActivityViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Set once by the constructor and never reassigned. Every provider used by create is read from
     * this object's fields, so each of those fields must hold a usable provider before create is
     * first called.
     */
    public final Home delegateFactory;

    /**
     * There is no null check here, so a null delegate fails only later, with a
     * NullPointerException on the first create call.
     */
    public YPayActivityViewModel_Factory_Impl(Home delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    /**
     * Builds a fresh view model on every call. Nothing is cached in the factory between calls.
     */
    @Override
    public final ViewModel create(SavedStateHandle handle) {
        Home delegateFactory = this.delegateFactory;
        // Arguments are positional and must stay in the constructor's parameter order. Each field
        // is cast to the provider type it actually holds: javax.inject.Provider for most, and
        // dagger.internal.Provider, AccountTracker_Factory or
        // GetBillingContactCandidateUseCase_Factory for a few. A mismatched cast throws
        // ClassCastException only when create runs. Two SnackbarDataChannel values come from
        // different fields (mLargeFeedPromo and mBlenderMetaInfo), so swapping them still compiles
        // and a type check would not catch the mix-up. The Map cast is raw, so its key and value
        // types are not checked here.
        return new YPayActivityViewModel((DefaultStoreConfig) ((Provider) delegateFactory.mBlock).get(),
                (PayFlow) ((Provider) delegateFactory.mLayout).get(),
                (BoltTypeHolder) ((Provider) delegateFactory.mServerExperiments).get(),
                (FormIdHolder) ((Provider) delegateFactory.mPopupPromoItems).get(),
                (Metrica) ((Provider) delegateFactory.mGeo).get(),
                (MetricaPerfomanceLogger) ((Provider) delegateFactory.mGeoCountry).get(),
                (FeaturesFactoriesHolder) ((Provider) delegateFactory.mTtl).get(),
                (FullscreenRouterImpl) ((Provider) delegateFactory.mInvalidAuthToken).get(),
                (SnackbarDataChannel) ((Provider) delegateFactory.mLargeFeedPromo).get(),
                (NavigatorHolder) ((Provider) delegateFactory.mCountry).get(),
                (AuthFacadeImpl) ((Provider) delegateFactory.mLang).get(),
                (QrScanSourceCache) ((Provider) delegateFactory.mMsid).get(),
                (SnackbarDataChannel) ((Provider) delegateFactory.mBlenderMetaInfo).get(),
                (PlusCardTopUpMetricaFunnel) ((Provider) delegateFactory.mInputGiftUrl).get(),
                (CrashHandlerInitializer) ((Provider) delegateFactory.mMetadata).get(),
                (PaymentInteractorUrlFlow) ((Provider) delegateFactory.mFabOnboarding).get(),
                (RestartPaymentHandler) ((Provider) delegateFactory.mDivTemplates).get(),
                (FinishPaymentHandler) ((Provider) delegateFactory.mUserInfo).get(),
                (Map) ((Provider) delegateFactory.mHomeHeavyRequest).get(),
                (NavigationResolver) ((Provider) delegateFactory.mDivServices).get(),
                (AvailablePaymentsBanksRepository) ((Provider) delegateFactory.mWelcomeTab).get(),
                (IPaymentResultRepository) ((Provider) delegateFactory.mDivBender).get(),
                (PaymentUrlMetaInfoRepository) ((dagger.internal.Provider) delegateFactory.mDivTooltipTriggers).get(),
                (GetCardUserPaymentMethodUseCase) ((AccountTracker_Factory) delegateFactory.mDivProfile).get(),
                (GetSbpTokenUserPaymentMethodUseCase) ((AccountTracker_Factory) delegateFactory.mAiForDummies).get(),
                (GetBillingContactCandidateUseCase) ((GetBillingContactCandidateUseCase_Factory) delegateFactory.mPalette).get(),
                (RemoteConfigImpl) ((Provider) delegateFactory.mDivNtp).get());
    }
}
