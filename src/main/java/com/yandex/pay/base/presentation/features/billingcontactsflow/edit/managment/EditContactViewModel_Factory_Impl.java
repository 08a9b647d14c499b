/*
 * Builds an EditContactViewModel for a given SavedStateHandle by asking a held
 * ViewModelDelegateFactory for every other constructor argument. The caller passes the handle at
 * creation time. The store config, router, metrics, contact use cases, validators and snackbar
 * channel all come from fields of the delegate, each read through get() when create runs.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.ViewModelDelegateFactory;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase_Factory;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;

import javax.inject.Provider;

public final class EditContactViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Source of every injected dependency; which of its fields feeds which constructor parameter
     * is fixed only by the casts in create.
     */
    public final ViewModelDelegateFactory delegateFactory;

    public EditContactViewModel_Factory_Impl(ViewModelDelegateFactory dialogInfoProvider) {
        this.delegateFactory = dialogInfoProvider;
    }

    @Override
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        ViewModelDelegateFactory dialogInfoProvider = this.delegateFactory;
        // The handle goes first and the rest follow EditContactViewModel's parameter order. get()
        // is called anew on every create, so whether instances are shared across view models
        // depends on each provider. The three contact-changing use cases are fetched through
        // CreateContactUseCase_Factory casts rather than Provider casts.
        return new EditContactViewModel(savedStateHandle, (DefaultStoreConfig)((Provider)dialogInfoProvider.idProvider).get(), (FullscreenRouterImpl)((Provider)dialogInfoProvider.dialogsStorage).get(), (Metrica)((Provider)dialogInfoProvider.backgroundDispatcher).get(), (CreateContactUseCase)((CreateContactUseCase_Factory)dialogInfoProvider.dialogsStorageV2).get(), (RemoveContactUseCase)((CreateContactUseCase_Factory)dialogInfoProvider.dialogInfo).get(), (UpdateContactUseCase)((CreateContactUseCase_Factory)dialogInfoProvider.dialogInfoStub).get(), (GetCurrentRequiredFieldsUseCase)((Provider)dialogInfoProvider.dialogInfoJob).get(), (ValidateEmailUseCase)((Provider)dialogInfoProvider.infoLoadedCallbacks).get(), (ValidatePhoneUseCase)((Provider)dialogInfoProvider.infoUpdatedCallbacks).get(), (SnackbarDataChannel)((Provider)dialogInfoProvider.dialogUpdateObserver).get());
    }
}
