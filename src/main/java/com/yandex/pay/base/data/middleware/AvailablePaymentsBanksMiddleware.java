/*
 * Loads available payment banks in response to auth token state. The constructor passes the token
 * state from AuthFacadeImpl to ReloadableMiddleware as its trigger source, and loadData casts each
 * trigger back to TokenState. Each load runs in a child coroutine scope through a lambda that
 * receives this middleware, so it can use the repository, both use cases and Metrica held in the
 * fields.
 */
package com.yandex.pay.base.data.middleware;

import kotlin.coroutines.Continuation;
import com.yandex.pay.base.core.usecases.network.cards.GetBankLogosUseCase;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.data.repositories.banks.AvailablePaymentsBanksRepository;
import com.yandex.pay.core.auth.model.TokenState;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import kotlin.jvm.functions.Function2;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScopeKt;

public final class AvailablePaymentsBanksMiddleware extends ReloadableMiddleware {

    public final AvailablePaymentsBanksRepository availablePaymentsBanksRepository;
    public final GetContactsUseCase getAvailablePaymentsBanksDataUseCase;
    public final GetBankLogosUseCase getBankLogosUseCase;
    public final Metrica metrica;

    public AvailablePaymentsBanksMiddleware(
            DefaultCoroutineScopes coroutineScopes,
            AvailablePaymentsBanksRepository availablePaymentsBanksRepository,
            GetContactsUseCase getAvailablePaymentsBanksDataUseCase,
            GetBankLogosUseCase getBankLogosUseCase,
            AuthFacadeImpl authFacadeImpl,
            Metrica metrica) {
        // The base class gets the token state as its trigger source, and loadData casts every
        // trigger it receives to TokenState, so a trigger of any other type fails that cast.
        super(coroutineScopes, authFacadeImpl.getTokenState());
        this.availablePaymentsBanksRepository = availablePaymentsBanksRepository;
        this.getAvailablePaymentsBanksDataUseCase = getAvailablePaymentsBanksDataUseCase;
        this.getBankLogosUseCase = getBankLogosUseCase;
        this.metrica = metrica;
    }



    /**
     * Load data from server
     */
    @Override
    public final Object loadData(Object trigger, Continuation $completion) {
        TokenState state = (TokenState) trigger;
        // coroutineScope runs the loading lambda with the token state and this middleware, and it
        // returns only after every coroutine started inside that scope has finished.
        Object result = CoroutineScopeKt.coroutineScope((Function2) new AvailablePaymentsBanksMiddleware$LoadAvailableBanks(state, this), $completion);
        // By the Kotlin suspend convention, the suspension marker is passed up unchanged so the
        // caller resumes later; otherwise the load already finished and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
