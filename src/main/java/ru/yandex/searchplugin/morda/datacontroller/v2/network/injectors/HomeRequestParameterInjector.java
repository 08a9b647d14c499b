/*
 * Implements the suspending inject call by running a block over the request builder on the default
 * coroutine dispatcher and reporting completion as Unit.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network.injectors;

import com.yandex.android.websearch.net.DeviceInfoBrick$inject$2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class HomeRequestParameterInjector implements ParameterInjector {
    @Override
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object r = BuildersKt.withContext(Dispatchers.getDefault(), new DeviceInfoBrick$inject$2(requestBuilder, null, 3), continuation);
        // If withContext suspends, its COROUTINE_SUSPENDED marker must be returned so the caller
        // resumes later; if it finishes at once, the block's result is dropped and Unit is
        // returned.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }
}
