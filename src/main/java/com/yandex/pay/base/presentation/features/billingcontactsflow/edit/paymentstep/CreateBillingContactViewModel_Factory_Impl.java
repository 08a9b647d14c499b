/*
 * Creates a CreateBillingContactViewModel from a SavedStateHandle, with every other dependency
 * taken from fields a through k of a held CreateBillingContactViewModel_Factory. Each create call
 * casts those fields to Provider and asks each one for a value via get(). The view model therefore
 * receives whatever instance each provider hands out at that moment.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.paymentstep;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.contacts.billing.SelectBillingContactUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;


public final class CreateBillingContactViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Its fields a through k supply every constructor argument except the handle, which only
     * arrives with each create call.
     */
    public final CreateBillingContactViewModel_Factory delegateFactory;

    public CreateBillingContactViewModel_Factory_Impl(CreateBillingContactViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        CreateBillingContactViewModel_Factory delegateFactory = this.delegateFactory;
        // Unlike the edit flow, the selection use case comes first and the handle second, followed
        // by a bottom-sheet router instead of a fullscreen one. The letters map in order to the
        // remaining parameters, so the argument order here must match the view model's
        // constructor.
        return new CreateBillingContactViewModel((SelectBillingContactUseCase)((Provider)delegateFactory.a).get(), savedStateHandle, (DefaultStoreConfig)((Provider)delegateFactory.b).get(), (BottomSheetRouterImpl)((Provider)delegateFactory.c).get(), (Metrica)((Provider)delegateFactory.d).get(), (CreateContactUseCase)((Provider)delegateFactory.e).get(), (RemoveContactUseCase)((Provider)delegateFactory.f).get(), (UpdateContactUseCase)((Provider)delegateFactory.g).get(), (GetCurrentRequiredFieldsUseCase)((Provider)delegateFactory.h).get(), (ValidateEmailUseCase)((Provider)delegateFactory.i).get(), (ValidatePhoneUseCase)((Provider)delegateFactory.j).get(), (SnackbarDataChannel)((Provider)delegateFactory.k).get());
    }
}
