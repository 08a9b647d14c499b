/*
 * View model for editing a contact in the full-screen router flow. It passes all its dependencies
 * up to BaseEditContactViewModel and changes only what happens after a successful update, where it
 * starts an intent block with the updated contact. It keeps its own reference to Metrica as well
 * as handing it to the base class.
 */
package com.yandex.pay.base.presentation.features.billingcontactsflow.edit.managment;

import androidx.lifecycle.SavedStateHandle;
import androidx.room.RoomDatabase$performClear$1$1;

import com.yandex.chatlist.UtilsKt;
import com.yandex.pay.base.core.models.contacts.Contact;
import com.yandex.pay.base.core.usecases.contacts.CreateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.RemoveContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.UpdateContactUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidateEmailUseCase;
import com.yandex.pay.base.core.usecases.contacts.ValidatePhoneUseCase;
import com.yandex.pay.base.core.usecases.order.GetCurrentRequiredFieldsUseCase;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.presentation.features.billingcontactsflow.edit.BaseEditContactViewModel;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;

import kotlin.Unit;

public final class EditContactViewModel extends BaseEditContactViewModel {
    public final Metrica metrica;

    /**
     * The parameter order differs from the super call, because config, router and savedStateHandle
     * are reordered there. Edits to either list must keep each value in its matching slot.
     */
    public EditContactViewModel(SavedStateHandle savedStateHandle, DefaultStoreConfig config, FullscreenRouterImpl router, Metrica metrica, CreateContactUseCase createContactUseCase, RemoveContactUseCase removeContactUseCase, UpdateContactUseCase updateContactUseCase, GetCurrentRequiredFieldsUseCase getCurrentRequiredFieldsUseCase, ValidateEmailUseCase validateEmailUseCase, ValidatePhoneUseCase validatePhoneUseCase, SnackbarDataChannel snackbarDataChannel) {
        super(config, router, savedStateHandle, metrica, createContactUseCase, removeContactUseCase, updateContactUseCase, getCurrentRequiredFieldsUseCase, validateEmailUseCase, validatePhoneUseCase, snackbarDataChannel);
        this.metrica = metrica;
    }

    /**
     * Override of the base hook for a successful update; contact and isStored are handed unchanged
     * to the block started through intent.
     */
    @Override
    public final Unit onUpdateSuccess(Contact contact, boolean isStored) {
        // Hands this view model, isStored and contact to the block object, with null and 14 passed
        // unchanged. The method returns Unit.INSTANCE as soon as intent returns.
        intent(new RoomDatabase$performClear$1$1(this, isStored, contact, null, 14));
        return Unit.INSTANCE;
    }
}
