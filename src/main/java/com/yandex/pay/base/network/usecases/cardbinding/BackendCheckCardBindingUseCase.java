/*
 * Builds a cold flow for a card-binding check keyed by a purchase token, run on the io dispatcher
 * given to the FlowUseCase parent. run unwraps the token and passes it, together with this
 * instance, to BackendCheckCardBindingUseCase$CheckCardBinding, which is the flow body. That body
 * can reach the public api, authFacade, trustEnvironment and metrica fields through the instance.
 */
package com.yandex.pay.base.network.usecases.cardbinding;

import com.galraro.cookies.domain.FlowUseCase;
import com.yandex.pay.core.auth.repository.AuthFacadeImpl;
import kotlin.jvm.functions.Function2;
import com.yandex.pay.core.network.api.trust.TrustApiImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.models.cards.PurchaseToken;
import com.yandex.pay.core.network.models.trust.TrustEnvironment;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineDispatchers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class BackendCheckCardBindingUseCase extends FlowUseCase {

    public final TrustApiImpl api;
    public final AuthFacadeImpl authFacade;
    public final TrustEnvironment trustEnvironment;
    public final Metrica metrica;

    public BackendCheckCardBindingUseCase(
            DefaultCoroutineDispatchers dispatchers,
            TrustApiImpl api,
            AuthFacadeImpl authFacade,
            TrustEnvironment trustEnvironment,
            Metrica metrica
    ) {
        super(dispatchers.io);
        this.api = api;
        this.authFacade = authFacade;
        this.trustEnvironment = trustEnvironment;
        this.metrica = metrica;
    }

    @Override
    public final Flow run(Object input) {
        // input must be a PurchaseToken; any other type throws ClassCastException before a flow is
        // built.
        String token = ((PurchaseToken) input).getValue();
        // A flow built this way runs its block only when collected, and again for each collector.
        return FlowKt.flow((Function2) new BackendCheckCardBindingUseCase$CheckCardBinding(this, token));
    }
}
