/*
 * Builds a BillingContactListViewModel for a given SavedStateHandle. Each create call reads five
 * dependencies, in a fixed sequence, from providers kept in the shared delegateFactory. It passes
 * them, together with the handle, to the view model constructor, so the factory holds no other
 * state.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.contactlist;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCurrentDefaultCardUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.GetBillingContactsFlowUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;

import javax.inject.Provider;

public final class BillingContactListViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * The providers live in ViewModelFactoryProviders fields whose names do not match what they supply: onPlay
     * gives the store config, onClose the router, onPause the contacts flow use case, onNext the
     * default card use case, onClick the select use case.
     */
    public final ViewModelFactoryProviders delegateFactory;

    public BillingContactListViewModel_Factory_Impl(ViewModelFactoryProviders delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        ViewModelFactoryProviders delegateFactory = this.delegateFactory;
        // get() runs on every create call, so whether the returned objects are shared or new is
        // decided by the providers, not here.
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) delegateFactory.onPlay).get();
        FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) delegateFactory.onClose).get();
        GetBillingContactsFlowUseCase getBillingContactsFlowUseCase = (GetBillingContactsFlowUseCase) ((Provider) delegateFactory.onPause).get();
        // Unlike the others, onNext is cast to SlothCoroutineScope_Factory rather than Provider;
        // if that field holds another type, the cast throws ClassCastException.
        GetCurrentDefaultCardUseCase getCurrentDefaultCardUseCase = (GetCurrentDefaultCardUseCase) ((SlothCoroutineScope_Factory) delegateFactory.onNext).get();
        SelectBillingContactUseCase selectBillingContactUseCase = (SelectBillingContactUseCase) ((Provider) delegateFactory.onClick).get();
        // The handle goes second, between the store config and the router, to match the
        // constructor's parameter order.
        return new BillingContactListViewModel(storeConfig, handle, router, getBillingContactsFlowUseCase, getCurrentDefaultCardUseCase, selectBillingContactUseCase);
    }
}
