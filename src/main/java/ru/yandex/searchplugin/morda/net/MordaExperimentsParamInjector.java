/*
 * Implements ParameterInjector with four behaviours chosen by the constructor's int: 0, 1, 2, and
 * any other value as the default. Every branch moves its block onto the background dispatcher of
 * the supplied ApplicationCoroutineDispatchersImpl through withContext, handing over this instance
 * and the RequestBuilder so that the block can read appPreferencesManager. Branches 0 and 2 and
 * the default branch turn a finished result into Unit. Branch 1 returns whatever withContext
 * yields.
 */
package ru.yandex.searchplugin.morda.net;

import com.yandex.alice.io.IOSdk$start$1;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.net.HttpRequestPerformer$request$2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

import yads.InjectExperimentsParams;

public final class MordaExperimentsParamInjector implements ParameterInjector {
    // Selects which injection this instance performs.
    public final /* synthetic */ int $r8$classId;
    /**
     * Untyped dependency taken from the constructor's first argument; the withContext blocks
     * receive this instance and can read it.
     */
    public final Object appPreferencesManager;
    public final ApplicationCoroutineDispatchers dispatchers;

    public MordaExperimentsParamInjector(Object obj, ApplicationCoroutineDispatchersImpl applicationCoroutineDispatchersImpl, int i) {
        this.$r8$classId = i;
        this.appPreferencesManager = obj;
        this.dispatchers = applicationCoroutineDispatchersImpl;
    }

    @Override // ru.yandex.searchplugin.morda.net.newparams.ParameterInjector
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object result;
        switch (this.$r8$classId) {
            case 0:
                // The cast always succeeds because the constructor only accepts
                // ApplicationCoroutineDispatchersImpl, even though the field is declared as the
                // interface.
                result = BuildersKt.withContext(((ApplicationCoroutineDispatchersImpl) this.dispatchers).getBackground(), new InjectExperimentsParams(this, requestBuilder, null), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                }
                return result;
            case 1:
                // Unlike the other branches, this one returns the block's own result as-is instead
                // of replacing it with Unit.
                return BuildersKt.withContext(((ApplicationCoroutineDispatchersImpl) this.dispatchers).getBackground(), new IOSdk$start$1(this, requestBuilder, null, 21), continuation);
            case 2:
                result = BuildersKt.withContext(((ApplicationCoroutineDispatchersImpl) this.dispatchers).getBackground(), new IOSdk$start$1(this, requestBuilder, null, 23), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                }
                return result;
            default:
                result = BuildersKt.withContext(((ApplicationCoroutineDispatchersImpl) this.dispatchers).getBackground(), new HttpRequestPerformer$request$2(this, requestBuilder, null, 2), continuation);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    break;
                }
                return result;
        }
        return Unit.INSTANCE;
    }
}
