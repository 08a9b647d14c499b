/*
 * Serves three middleware roles chosen by classId, and each binds a flow collector to the given
 * coroutine scope. Roles 0 and 1 treat middlewareEventStore as a MiddlewareEventRepository and run
 * different actions on each middleware event. Any other value treats paymentMethodsMiddleware as a
 * settings use case and reacts to settings changes. clearData resets the cached card, SBP token
 * and default payment method states, and it works only when paymentMethodsMiddleware holds an
 * UpdateUserPaymentMethodsMiddleware.
 */
package com.yandex.pay.base.data.middleware;

import com.yandex.passport.sloth.SlothErrorProcessor$process$2;
import com.yandex.pay.base.core.models.cards.UserCardState;
import com.yandex.pay.base.core.repositories.cards.UserSbpTokensRepository;
import com.yandex.pay.base.core.usecases.settings.GetSettingsStateFlowUseCase;
import com.yandex.pay.base.data.middleware.event.MiddlewareEventRepository;
import com.yandex.pay.base.data.repositories.cards.DefaultPaymentMethodRepositoryState;
import com.yandex.quark.impl.QuarkStartSuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TriggerUpdateMiddleware implements Middleware {

    /**
     * Typed as Object because its real type depends on use: a GetSettingsStateFlowUseCase for the
     * default bindOnScope branch, and an UpdateUserPaymentMethodsMiddleware for clearData.
     */
    public final Object paymentMethodsMiddleware;
    public final Object middlewareEventStore;

    @Override

    public Job bindOnScope(CoroutineScope scope) {
        // Each branch returns the Job from launchIn, and cancelling that Job or the scope stops
        // collection. classId is fixed at construction, so one instance always takes the same
        // branch.
        switch (classId) {
            case 0: {
                final MutableSharedFlow middlewareEventsFlow = ((MiddlewareEventRepository)this.middlewareEventStore)._middlewareEventsFlow;
                final MiddlewareSuspendLambda actionBlock = new MiddlewareSuspendLambda(this, null, 7);
                return FlowKt.launchIn(FlowKt.onEach(middlewareEventsFlow, actionBlock), scope);
            }
            case 1: {
                final MutableSharedFlow middlewareEventsFlow = ((MiddlewareEventRepository)this.middlewareEventStore)._middlewareEventsFlow;
                final QuarkStartSuspendLambda actionBlock1 = new QuarkStartSuspendLambda(this, null, 5);
                return FlowKt.launchIn(FlowKt.onEach(middlewareEventsFlow, actionBlock1), scope);
            }
            default:
                // distinctUntilChanged drops a value equal to the one just before it, so for
                // emissions A, A, B the action runs for A and then for B only.
                final Flow flow  = FlowKt.distinctUntilChanged( ((GetSettingsStateFlowUseCase)this.paymentMethodsMiddleware).execute( Unit.INSTANCE ));
                SlothErrorProcessor$process$2 middleware = new SlothErrorProcessor$process$2(this,  null,  7);
                return FlowKt.launchIn(FlowKt.onEach(flow, middleware), scope);
        }
    }

    /**
     * Clear data from cache
     */
    public void clearData() {
        // Throws ClassCastException if this instance was built with another kind of object, such
        // as the settings use case read by the default branch.
        UpdateUserPaymentMethodsMiddleware middleware = (UpdateUserPaymentMethodsMiddleware) paymentMethodsMiddleware;
        MutableStateFlow cardStateFlow = (MutableStateFlow) middleware.cardsRepository.mBlockId;
        Object cardState;
        // Each reset rereads the value and retries compareAndSet until it succeeds, so the Initial
        // state is stored even if another coroutine writes in between. The three resets are
        // separate, so a reader can briefly see some states reset and others not.
        do {
            cardState = cardStateFlow.getValue();
        } while (!cardStateFlow.compareAndSet(cardState, UserCardState.Initial.INSTANCE));
        MutableStateFlow sbpTokensStateFlow = (MutableStateFlow) middleware.sbpTokensRepository.mBlockId;
        Object sbpTokensState;
        do {
            sbpTokensState = sbpTokensStateFlow.getValue();
        } while (!sbpTokensStateFlow.compareAndSet(sbpTokensState, UserSbpTokensRepository.State.Initial.INSTANCE));
        MutableStateFlow defaultPaymentMethodStateFlow = (MutableStateFlow) middleware.defaultUserPaymentMethodRepository.mBlockId;
        Object defaultPaymentMethodState;
        do {
            defaultPaymentMethodState = defaultPaymentMethodStateFlow.getValue();
        } while (!defaultPaymentMethodStateFlow.compareAndSet(defaultPaymentMethodState, DefaultPaymentMethodRepositoryState.Initial.INSTANCE));
    }

    public TriggerUpdateMiddleware(int classId , Object paymentMethodsMiddleware, Object middlewareEventStore) {
        this.classId = classId;
        this.paymentMethodsMiddleware = paymentMethodsMiddleware;
        this.middlewareEventStore = middlewareEventStore;
    }
    /**
     * Chooses the bindOnScope branch: 0, 1, or any other value for the settings flow.
     */
    public final int classId;




}
