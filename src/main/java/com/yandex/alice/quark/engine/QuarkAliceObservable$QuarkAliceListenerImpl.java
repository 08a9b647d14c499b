/*
 * Passes one callback to each engine listener held by the outer QuarkAliceObservable.
 */
package com.yandex.alice.quark.engine;

import kotlin.jvm.functions.Function1;

public final class QuarkAliceObservable$QuarkAliceListenerImpl {
    public final QuarkAliceObservable this$0;

    public QuarkAliceObservable$QuarkAliceListenerImpl(QuarkAliceObservable observable) {
        this.this$0 = observable;
    }

    /**
     * Reads engineListeners at call time, so a replaced list is picked up; with the default empty
     * list nothing is invoked.
     */
    public final void notifyListeners$1(Function1 function) {
        for (Object next : this.this$0.engineListeners) {
            function.invoke(next);
        }
    }
}
