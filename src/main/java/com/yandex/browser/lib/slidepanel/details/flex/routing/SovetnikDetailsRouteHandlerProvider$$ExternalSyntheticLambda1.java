/*
 * Holds a factory and an int tag, and hands out a DocumentEngine on request. Each get() call
 * invokes the factory again, so every request yields whatever instance the factory returns then.
 */
package com.yandex.browser.lib.slidepanel.details.flex.routing;

import com.yandex.browser.lib.alice.AliceEnabledStateHolderLambda;

import flex.engine.DocumentEngine;

import javax.inject.Provider;

public final /* synthetic */ class SovetnikDetailsRouteHandlerProvider$$ExternalSyntheticLambda1 implements Provider {
    public final /* synthetic */ int classId;
    public final /* synthetic */ AliceEnabledStateHolderLambda engineFactory;

    public /* synthetic */ SovetnikDetailsRouteHandlerProvider$$ExternalSyntheticLambda1(AliceEnabledStateHolderLambda engineFactory, int classId) {
        this.classId = classId;
        this.engineFactory = engineFactory;
    }

    @Override
    public final Object get() {
        // Both branches make the same call, so the value of classId does not change the result.
        // The cast throws ClassCastException if the factory returns anything other than a
        // DocumentEngine.
        switch (this.classId) {
            case 0:
                return (DocumentEngine) this.engineFactory.invoke();
            default:
                return (DocumentEngine) this.engineFactory.invoke();
        }
    }
}
