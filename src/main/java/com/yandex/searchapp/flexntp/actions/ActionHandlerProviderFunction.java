/*
 * Kotlin Function0 that defers resolving an action handler until invoke(). The stored classId
 * picks the branch. Id 1 goes through YPay.runOnUiThreadBlocking with a lambda built from the
 * provider. Every other id, listed or not, returns provider.get() cast to ActionHandler.
 */
package com.yandex.searchapp.flexntp.actions;

import com.yandex.yatagan.Lazy;
import com.yandex.pay.base.api.YPay;

import flex.feature.action.handler.ActionHandler;

import io.appmetrica.analytics.impl.Y$$ExternalSyntheticLambda0;

import kotlin.jvm.functions.Function0;

public final class ActionHandlerProviderFunction implements Function0 {

    /**
     * Any value other than 1, including negative ids or ids above 6, falls into the plain
     * provider.get() path.
     */
    public final int classId;

    public final Lazy provider;

    public ActionHandlerProviderFunction(Lazy provider, int classId) {
        this.classId = classId;
        this.provider = provider;
    }

    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if the provider yields something that is not
                // an ActionHandler.
                return (ActionHandler) this.provider.get();
            case 1:
                // The result of the blocking call is returned as is, without the ActionHandler
                // cast that the other branches apply.
                return YPay.runOnUiThreadBlocking(new Y$$ExternalSyntheticLambda0(this.provider, 9));
            case 2:
                return (ActionHandler) this.provider.get();
            case 3:
                return (ActionHandler) this.provider.get();
            case 4:
                return (ActionHandler) this.provider.get();
            case 5:
                return (ActionHandler) this.provider.get();
            case 6:
                return (ActionHandler) this.provider.get();
            default:
                return (ActionHandler) this.provider.get();
        }
    }
}
