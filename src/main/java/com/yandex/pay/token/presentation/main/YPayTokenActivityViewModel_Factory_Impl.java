/*
 * Builds the token activity view model from a saved-state handle by pulling each dependency out of
 * a provider held in a shared component and passing twelve of them to the constructor. The factory
 * keeps no state besides that component, so each create call asks every provider again. Whether
 * that returns new or shared objects is up to the providers.
 */
package com.yandex.pay.token.presentation.main;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.browser.payment.methods.passport.BroPayTokenAuthFacade;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.contracts.perfomance.MetricaPerfomanceLogger;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.di.feature.FeaturesFactoriesHolder;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.NavigatorHolder;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.token.features.auth.AuthRequestsManagerImpl;
import com.yandex.pay.token.features.auth.PassportAuthEventsManagerImpl;
import com.yandex.pay.token.presentation.features.paymentflow.TokenFinishHandler;

import javax.inject.Provider;

public final class YPayTokenActivityViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Set once in the constructor and only read afterwards; its fields are used as providers for
     * the view model's dependencies.
     */
    public final Yatagan$StoriesComponent delegateFactory;

    public YPayTokenActivityViewModel_Factory_Impl(Yatagan$StoriesComponent component) {
        this.delegateFactory = component;
    }

    @Override
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        // Each step casts a component field to a provider, calls get, then casts the result to the
        // expected type, so a field holding the wrong kind of object throws ClassCastException
        // here, when the view model is created.
        Yatagan$StoriesComponent component = this.delegateFactory;
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) component.mStoriesPagerScrollerInstance).get();
        FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) component.mStoriesPagerViewProviderInstance).get();
        FeaturesFactoriesHolder featuresFactoriesHolder = (FeaturesFactoriesHolder) ((Provider) component.mStoriesPagerViewControllerInstance).get();
        FormIdHolder formIdHolder = (FormIdHolder) ((Provider) component.mStoriesVisibilityObservableInstance).get();
        Metrica metrica = (Metrica) ((Provider) component.mStoriesAnimatorFactoryInstance).get();
        MetricaPerfomanceLogger perfomanceLogger = (MetricaPerfomanceLogger) ((Provider) component.mStoriesViewControllerInstance).get();
        // Resolved but not passed to the view model
        AuthFacadeImpl authFacade = (AuthFacadeImpl) ((Provider) component.mStoriesPagerAdapterInstance).get();
        NavigatorHolder navigatorHolder = (NavigatorHolder) ((Provider) component.mActivity).get();
        SnackbarDataChannel snackbarChannel = (SnackbarDataChannel) ((Provider) component.mStoriesProvider).get();
        // Resolved but not passed to the view model
        TokenFinishHandler tokenFinishHandler = (TokenFinishHandler) ((dagger.internal.Provider) component.mStoriesInsetsObservable).get();
        BroPayTokenAuthFacade broPayTokenAuthFacade = (BroPayTokenAuthFacade) ((Provider) component.mLifecycleDispatcher).get();
        AuthRequestsManagerImpl authRequestsManager = (AuthRequestsManagerImpl) ((Provider) component.mReporter).get();
        PassportAuthEventsManagerImpl passportAuthEventsManager = (PassportAuthEventsManagerImpl) ((Provider) component.mProgressBarAppearance).get();
        // This is a second SnackbarDataChannel from a separate provider. Both channels have the
        // same type, so swapping them in the constructor call below would compile and quietly mix
        // them up.
        SnackbarDataChannel rotationSnackbarChannel = (SnackbarDataChannel) ((Provider) component.mRotationConfig).get();
        // Arguments are positional and must follow the constructor's parameter order.
        return new YPayTokenActivityViewModel(storeConfig, router, featuresFactoriesHolder, formIdHolder, metrica, perfomanceLogger, navigatorHolder, snackbarChannel, broPayTokenAuthFacade, authRequestsManager, passportAuthEventsManager, rotationSnackbarChannel);
    }
}
