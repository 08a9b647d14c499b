/*
 * Adds parameters to an outgoing request by running DeviceInfoBrick$inject$2 on the background
 * dispatcher through withContext. classId, fixed at construction, decides the last argument given
 * to that block: 1 for classId 0 and 2 for any other value. inject follows Kotlin's
 * suspend-function calling convention for Java callers, taking the caller's continuation as its
 * last parameter.
 */
package com.yandex.android.websearch.net.portal;

import com.yandex.android.websearch.net.DeviceInfoBrick$inject$2;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class FlexParameterInjector implements ParameterInjector {
    public final int classId;
    public final ApplicationCoroutineDispatchers dispatchers;

    /**
     * The field is typed as the interface, but inject casts it back to
     * ApplicationCoroutineDispatchersImpl to reach getBackground, which this parameter type
     * guarantees.
     */
    public FlexParameterInjector(ApplicationCoroutineDispatchersImpl dispatchers, int classId) {
        this.classId = classId;
        this.dispatchers = dispatchers;
    }

    @Override
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        switch (classId) {
            case 0: {
                final Object result =
                        BuildersKt.withContext(((ApplicationCoroutineDispatchersImpl) dispatchers).getBackground(),
                                new DeviceInfoBrick$inject$2(requestBuilder, null, 1), continuation);
                // Passing COROUTINE_SUSPENDED back unchanged lets the continuation be resumed
                // later; a completed result is discarded and replaced by Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result : Unit.INSTANCE;
            }
            default: {
                final Object result =
                        BuildersKt.withContext(((ApplicationCoroutineDispatchersImpl) dispatchers).getBackground(),
                                new DeviceInfoBrick$inject$2(requestBuilder, null, 2), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result : Unit.INSTANCE;
            }
        }
    }
}
