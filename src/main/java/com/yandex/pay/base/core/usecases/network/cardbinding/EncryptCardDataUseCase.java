/*
 * Implements IUseCase by forwarding each execute call to the RefreshContactsUseCase given at
 * construction, after narrowing both arguments to specific types.
 */
package com.yandex.pay.base.core.usecases.network.cardbinding;

import com.yandex.iot.qr_multiple.ui.QrMultipleViewModel$accept$1;
import com.yandex.pay.base.core.models.cards.NewCard;
import com.yandex.pay.base.core.usecases.contacts.RefreshContactsUseCase;
import com.yandex.pay.core.mvi.usecases.IUseCase;

import kotlin.coroutines.Continuation;

public final class EncryptCardDataUseCase implements IUseCase {
    public final IUseCase delegate;

    public EncryptCardDataUseCase(RefreshContactsUseCase refreshContactsUseCase) {
        this.delegate = refreshContactsUseCase;
    }

    @Override
    public final Object execute(Object obj, Continuation continuation) {
        // Both casts run before delegating, so an input that is not a NewCard, or any other
        // continuation type, throws ClassCastException without reaching the delegate; null passes
        // both casts unchanged.
        NewCard newCard = (NewCard) obj;
        QrMultipleViewModel$accept$1 qrMultipleViewModel$accept$1 = (QrMultipleViewModel$accept$1) continuation;
        return this.delegate.execute(newCard, qrMultipleViewModel$accept$1);
    }
}
