/*
 * Builds the view model on request: create takes a SavedStateHandle and queries each provider held
 * in the fields of delegateFactory, casting each result to the type the view model expects. The
 * store config, router, features holder and dispatchers are fetched first. Then a null check on
 * one provider picks the path. On a null result, the remaining dependencies are fetched and passed
 * with the handle to the FlexViewModel constructor. Otherwise, the method calls m$1 and returns
 * null.
 */
package com.yandex.pay.feature.bdui.impl.internal.presentation;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.browser.lib.sync.onboarding.SyncViewLayoutBinding;
import com.yandex.fintechsdk.data.card.impl.api.binding.CardBindingRepositoryImpl;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.repositories.transaction.TransactionIdRepositoryImpl;
import com.yandex.pay.bdui.adapter.api.models.Styles;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.api.mobpayment.MobilePaymentApiBaseUrl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;
import com.yandex.pay.domain.usecases.transaction.PaymentInteractorUrlFlow;
import com.yandex.pay.feature.bdui.impl.internal.data.metrica.BduiMetricaImpl;
import com.yandex.pay.feature.bdui.impl.internal.data.network.NetworkScopeManager;
import com.yandex.pay.feature.bdui.impl.internal.data.network.OkHttpClientProvider;
import com.yandex.pay.feature.bdui.impl.internal.di.DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider;
import com.yandex.pay.feature.bdui.impl.internal.di.FlexBaseModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.pay.feature.bdui.impl.internal.presentation.error.ErrorScreenController;
import com.yandex.pay.features.fintechsdk.SyncedCardManager;

import java.util.Map;

import javax.inject.Provider;

import yads.mx$$ExternalSyntheticLambda0;

public final class FlexViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Each field is read through a Provider cast, so each must hold a provider whose get result
     * matches the cast applied at its lookup.
     */
    public final SyncViewLayoutBinding.SyncOnboarding delegateFactory;

    public FlexViewModel_Factory_Impl(SyncViewLayoutBinding.SyncOnboarding delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        SyncViewLayoutBinding.SyncOnboarding delegateFactory = this.delegateFactory;
        // Providers are queried on each create call, so whether a dependency is shared or new is
        // decided by its provider. These first four lookups happen even when the null check below
        // sends control to the other path.
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) delegateFactory.root).get();
        FullscreenRouterImpl fullscreenRouter = (FullscreenRouterImpl) ((Provider) delegateFactory.fsaAccountSelector).get();
        FeaturesFactoriesHolder featuresFactoriesHolder = (FeaturesFactoriesHolder) ((Provider) delegateFactory.constraint).get();
        DefaultCoroutineDispatchers dispatchers = (DefaultCoroutineDispatchers) ((Provider) delegateFactory.fsaSyncClose)
                .get();
        // Only a null value here leads to building the view model. Any non-null value skips every
        // lookup below.
        if (((Provider) delegateFactory.fsaGradient).get() == null) {
            BduiMetricaImpl bduiMetrica = (BduiMetricaImpl) ((Provider) delegateFactory.fsaSyncCenterAvatarBadge).get();
            ErrorScreenController errorScreenController = (ErrorScreenController) ((Provider) delegateFactory.fsaArrow).get();
            Map defaultFlexMessages = (Map) ((Provider) delegateFactory.title).get();
            Metrica metrica = (Metrica) ((Provider) delegateFactory.subtitle).get();
            MobilePaymentApiBaseUrl mobilePaymentApiBaseUrl = (MobilePaymentApiBaseUrl) ((Provider) delegateFactory.fsaAccountName).get();
            OkHttpClientProvider okHttpClientProvider = (OkHttpClientProvider) ((Provider) delegateFactory.fsaAccountEmail).get();
            Styles styles = (Styles) ((Provider) delegateFactory.fsaAccountIconButton).get();
            SnackbarDataChannel snackbarDataChannel = (SnackbarDataChannel) ((Provider) delegateFactory.fsaSyncCenterAvatarIcon)
                    .get();
            FlexBaseModule$Companion$$ExternalSyntheticLambda0 flexBaseLambda = (FlexBaseModule$Companion$$ExternalSyntheticLambda0) ((Provider) delegateFactory.positiveButton)
                    .get();
            PaymentInteractorUrlFlow paymentInteractorUrlFlow = (PaymentInteractorUrlFlow) ((Provider) delegateFactory.negativeButton).get();
            CardBindingRepositoryImpl cardBindingRepository = (CardBindingRepositoryImpl) ((Provider) delegateFactory.spaceTop).get();
            SyncedCardManager syncedCardManager = (SyncedCardManager) ((Provider) delegateFactory.spaceBottom).get();
            // This field is cast to the Dagger internal provider type rather than
            // javax.inject.Provider, so it must hold that kind of provider.
            NetworkScopeManager networkScopeManager = (NetworkScopeManager) ((dagger.internal.Provider) delegateFactory.fsaSyncCircles)
                    .get();
            // This field is read through a component-specific provider class, and its get result
            // is cast to the transaction id repository.
            TransactionIdRepositoryImpl transactionIdRepository = (TransactionIdRepositoryImpl) ((DaggerBduiFeatureComponent$BduiFeatureComponentImpl$GetRouterProvider) delegateFactory.fsaLottieMash)
                    .get();
            // The argument order must match the FlexViewModel constructor. The handle given to
            // create goes fourth, between the features holder and the dispatchers.
            return new FlexViewModel(storeConfig, fullscreenRouter, featuresFactoriesHolder, handle, dispatchers,
                    bduiMetrica, errorScreenController, defaultFlexMessages, metrica, mobilePaymentApiBaseUrl,
                    okHttpClientProvider, styles, snackbarDataChannel, flexBaseLambda, paymentInteractorUrlFlow,
                    cardBindingRepository, syncedCardManager, networkScopeManager, transactionIdRepository);
        }
        // Reached only when the check above saw a non-null value. If m$1 returns normally, the
        // caller receives null instead of a view model.
        mx$$ExternalSyntheticLambda0.m$1();
        return null;
    }
}
