/*
 * Implements ParameterInjector with two behaviours chosen at construction. The no-argument
 * constructor sets $r8$classId to 0, and the Context constructor sets it to 1, which inject
 * handles in its default branch. Both branches run their block on Dispatchers.getDefault() through
 * withContext and pass the RequestBuilder to it.
 */
package ru.yandex.searchplugin.morda.net;

import android.content.Context;

import com.yandex.android.websearch.net.DeviceInfoBrick$inject$2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

import yads.ChatInfoLoader;

public final class DefaultParamInjector implements ParameterInjector {
    // Selects which injection this instance performs.
    public final /* synthetic */ int $r8$classId;

    /**
     * The Context is not stored; supplying one only selects branch 1.
     */
    public DefaultParamInjector(Context context) {
        this.$r8$classId = 1;
    }

    public DefaultParamInjector() {
        this.$r8$classId = 0;
    }

    @Override // ru.yandex.searchplugin.morda.net.newparams.ParameterInjector
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object result;
        switch (this.$r8$classId) {
            case 0:
                result = BuildersKt.withContext(Dispatchers.getDefault(), new DeviceInfoBrick$inject$2(requestBuilder, null, 4), continuation);
                // COROUTINE_SUSPENDED must go back unchanged so that the caller suspends. Any
                // other result is discarded and replaced by Unit.INSTANCE at the end.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                }
                return result;
            default:
                result = BuildersKt.withContext(Dispatchers.getDefault(), new ChatInfoLoader(this, requestBuilder, null, 6), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                }
                return result;
        }
        return Unit.INSTANCE;
    }
}
