/*
 * Receives Quark SDK callbacks for Alice state, errors, responses and initialization. It forwards
 * each one onto the UI thread by posting a Slab$$ExternalSyntheticLambda3 that carries a distinct
 * integer tag (10 to 13) along with this instance and the callback's data. notifyListeners applies
 * a function to each entry of aliceListeners. Capability changes are ignored, and requests are
 * only touched when logging is enabled.
 */
package com.yandex.alice.quark.impl;

import com.evraro.slab.Slab$$ExternalSyntheticLambda3;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.alicekit.core.utils.UiThreadHandler;
import com.yandex.android.common.logger.Log;
import com.yandex.quark.alice.AliceCapabilityState;
import com.yandex.quark.alice.AliceListener;
import com.yandex.quark.alice.AliceRequest;
import com.yandex.quark.alice.AliceRequestListener;
import com.yandex.quark.alice.AliceResponse;
import com.yandex.quark.alice.AliceState;
import com.yandex.quark.errors.QuarkError;
import com.yandex.quark.utils.Result;

import kotlin.jvm.functions.Function1;

public final class QuarkObservable implements AliceListener, AliceRequestListener {
    public ObserverList aliceListeners;

    /**
     * Invokes the function once per listener in the list's iteration order; an exception from one
     * listener stops the rest.
     */
    public final void notifyListeners(Function1 function) {
        for (Object listener : this.aliceListeners) {
            function.invoke(listener);
        }
    }

    /**
     * Capability changes are dropped: nothing is posted or forwarded.
     */
    @Override // com.yandex.quark.alice.AliceListener
    public final void onAliceCapabilityStateChanged(AliceCapabilityState state) {
    }

    @Override // com.yandex.quark.alice.AliceListener
    public final void onAliceError(QuarkError error) {
        // Tag 13 with this first and the error second; the state callback uses the same order,
        // while response and init pass their data first.
        UiThreadHandler.INSTANCE$1.doOnThread(new Slab$$ExternalSyntheticLambda3(13, this, error));
    }

    @Override // com.yandex.quark.alice.AliceRequestListener
    public final void onAliceRequest(AliceRequest request) {
        if (Log.isEnabled()) {
            request.toString();
        }
    }

    @Override // com.yandex.quark.alice.AliceRequestListener
    public final void onAliceResponse(AliceResponse response) {
        UiThreadHandler.INSTANCE$1.doOnThread(new Slab$$ExternalSyntheticLambda3(12, response, this));
    }

    @Override // com.yandex.quark.alice.AliceListener
    public final void onAliceStateChanged(AliceState state) {
        UiThreadHandler.INSTANCE$1.doOnThread(new Slab$$ExternalSyntheticLambda3(11, this, state));
    }

    /**
     * Not an interface override; called directly with the SDK initialization result, which is
     * posted like the other callbacks, with tag 10.
     */
    public final void onQuarkInit(Result result) {
        UiThreadHandler.INSTANCE$1.doOnThread(new Slab$$ExternalSyntheticLambda3(10, result, this));
    }
}
