/*
 * Adds a user card and then makes it the default payment method. run casts its input to UserCard,
 * applies an AddCardReducer to the cards repository, and then sets the default payment method
 * state to a Data wrapping that same card.
 */
package com.yandex.pay.base.core.usecases.cards;

import com.galraro.cookies.domain.UseCase;
import kotlin.coroutines.Continuation;
import com.yandex.pay.base.core.models.cards.UserCard;
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState;
import com.yandex.pay.base.data.repositories.cards.DefaultUserPaymentMethodRepository;
import com.yandex.pay.base.data.repositories.cards.UserCardsRepositoryImpl;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AddCardUseCase extends UseCase {
    public final UserCardsRepositoryImpl cardsRepository;
    public final DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository;

    public AddCardUseCase(DefaultCoroutineDispatchers defaultCoroutineDispatchers, UserCardsRepositoryImpl userCardsRepositoryImpl, DefaultUserPaymentMethodRepository defaultUserPaymentMethodRepository) {
        // Hands the default_ dispatcher to UseCase.
        super(defaultCoroutineDispatchers.default_);
        this.cardsRepository = userCardsRepositoryImpl;
        this.defaultUserPaymentMethodRepository = defaultUserPaymentMethodRepository;
    }

    @Override
    public final Object run(Object input, Continuation useCaseContinuation) {
        // Input that is not a UserCard fails here with ClassCastException.
        UserCard userCard = (UserCard) input;
        this.cardsRepository.reduce(new AddCardReducer(userCard));
        // Atomically make the added card the default payment method.
        MutableStateFlow defaultState = (MutableStateFlow) this.defaultUserPaymentMethodRepository.mBlockId;
        Object current;
        do {
            current = defaultState.getValue();
        } while (!defaultState.compareAndSet(current, new DefaultPaymentMethodRepositoryState.Data(userCard)));
        return Unit.INSTANCE;
    }
}
