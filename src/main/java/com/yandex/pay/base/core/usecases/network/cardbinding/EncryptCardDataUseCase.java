package com.yandex.pay.base.core.usecases.network.cardbinding;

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
        // The cast throws ClassCastException unless the input is a NewCard. The continuation is
        // the caller's own (a Kotlin suspend call) and goes to the delegate unchanged.
        NewCard newCard = (NewCard) obj;
        Continuation qrMultipleViewModel$accept$1 = (Continuation) continuation;
        return this.delegate.execute(newCard, qrMultipleViewModel$accept$1);
    }
}
