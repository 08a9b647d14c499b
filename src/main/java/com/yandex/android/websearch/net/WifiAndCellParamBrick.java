/*
 * A request-parameter brick backed by a lazily resolved location provider. The slow path wraps the
 * provider's current location info as raw data, and the fast path offers none. Injection into a
 * request builder runs a suspend block on the default coroutine dispatcher. The constructor also
 * builds a cold flow around a block tied to this brick.
 */
package com.yandex.android.websearch.net;

import androidx.annotation.NonNull;
import androidx.compose.material.SwitchKt$Switch$1$1;

import com.google.common.base.Splitter;
import com.yandex.yatagan.Lazy;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.SafeFlow;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;
import ru.yandex.searchplugin.startup.LocationProviderImpl$LocationPart;

public final class WifiAndCellParamBrick extends ParamLegoBrick {

    public final Lazy locationProvider;
    public final SafeFlow locationInfoFlow;

    public WifiAndCellParamBrick(@NonNull Lazy locationProvider) {
        super();
        this.locationProvider = locationProvider;
        // The block gets this brick and no continuation; a SafeFlow runs its block only when
        // collected, so building it here does no location work.
        SwitchKt$Switch$1$1 i = new SwitchKt$Switch$1$1((Continuation) null, this, 27);
        SafeFlow locationInfoFlow = new SafeFlow(i);
        this.locationInfoFlow = locationInfoFlow;
    }

    @Override
    public ParamLegoBrick$RawData getRawData() {
        return new Splitter(((LocationProviderImpl$LocationPart) locationProvider.get()).getLocationInfo(), 21);
    }

    @Override
    public ParamLegoBrick$RawData getRawDataFast() {
        // No fast value is offered: null is returned on every call.
        return null;
    }

    @Override
    public Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        SwitchKt$Switch$1$1 i = new SwitchKt$Switch$1$1(this, requestBuilder, null, 26);
        // withContext suspends the caller until the block, given this brick and the request
        // builder, finishes on the default dispatcher, and returns its result, so the injection
        // work runs off the calling thread.
        return JobKt.withContext(coroutineDispatcher, i, continuation);
    }
}
