/*
 * Creates SplashViewModel without caller arguments by taking all ten constructor dependencies from
 * fields of one ViewModelDelegateFactory on every create() call. Seven of those fields are read as
 * javax.inject.Provider. Three are cast to SlothCoroutineScope_Factory or SlothSession_Factory
 * before get() is called on them. The casts alone fix which field supplies which dependency.
 */
package com.yandex.pay.token.presentation.features.splashflow.splash;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.ViewModelDelegateFactory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.passport.sloth.SlothSession_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.token.GetTokenPaymentDetailsUseCase;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.user.UserDetailsRepositoryImpl;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.data.remoteconfig.impl.RemoteConfigImpl;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

import javax.inject.Provider;

public final class SplashViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    /**
     * Which dependency each field supplies is set only by the casts in create(). For example,
     * idProvider yields the DefaultStoreConfig and dialogsStorage yields the FullscreenRouterImpl.
     */
    public final ViewModelDelegateFactory delegateFactory;

    public SplashViewModel_Factory_Impl(ViewModelDelegateFactory dialogInfoProvider) {
        this.delegateFactory = dialogInfoProvider;
    }

    @Override
    public final ViewModel create() {
        ViewModelDelegateFactory dialogInfoProvider = this.delegateFactory;
        // Arguments are in SplashViewModel's constructor order, and every field is cast twice:
        // once to its factory type and once to the result type. A field holding any other kind of
        // object therefore fails with ClassCastException at view model creation, not when this
        // factory is built.
        return new SplashViewModel((DefaultStoreConfig)((Provider)dialogInfoProvider.idProvider).get(), (FullscreenRouterImpl)((Provider)dialogInfoProvider.dialogsStorage).get(), (GetCardsUseCase)((SlothCoroutineScope_Factory)dialogInfoProvider.backgroundDispatcher).get(), (DefaultUserPaymentMethodRepository)((Provider)dialogInfoProvider.dialogsStorageV2).get(), (UserDetailsRepositoryImpl)((Provider)dialogInfoProvider.dialogInfo).get(), (GetTokenPaymentDetailsUseCase)((SlothSession_Factory)dialogInfoProvider.dialogInfoStub).get(), (GetBillingContactsFlowUseCase)((SlothCoroutineScope_Factory)dialogInfoProvider.dialogInfoJob).get(), (AuthFacadeImpl)((Provider)dialogInfoProvider.infoLoadedCallbacks).get(), (AuthFeatureImpl)((Provider)dialogInfoProvider.infoUpdatedCallbacks).get(), (RemoteConfigImpl)((Provider)dialogInfoProvider.dialogUpdateObserver).get());
    }
}
