/*
 * Implements ParameterInjector with two behaviours chosen by the constructor's int. Value 0 runs
 * its block on Dispatchers.getDefault(); any other value runs it on the background dispatcher.
 * Both blocks receive this instance and the RequestBuilder. A finished result is replaced by Unit,
 * while COROUTINE_SUSPENDED is passed through unchanged.
 */
package ru.yandex.searchplugin.morda.net;

import com.yandex.alice.io.IOSdk$start$1;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

import yads.ChatInfoLoader;

public final class PromoFeaturesParamInjector implements ParameterInjector {
    // Selects which injection this instance performs.
    public final /* synthetic */ int $r8$classId;
    /**
     * The three Object fields take whatever the caller passes. In the default branch the third
     * must be an ApplicationCoroutineDispatchersImpl, or the cast throws ClassCastException.
     */
    public final Object teaserSerializer;
    public final Object promoFeaturesSerializer;
    public final Object featureToggleSerializer;

    public PromoFeaturesParamInjector(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.teaserSerializer = obj;
        this.promoFeaturesSerializer = obj2;
        this.featureToggleSerializer = obj3;
    }

    @Override // ru.yandex.searchplugin.morda.net.newparams.ParameterInjector
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object result;
        switch (this.$r8$classId) {
            case 0:
                result = BuildersKt.withContext(Dispatchers.getDefault(), new ChatInfoLoader(this, requestBuilder, null, 7), continuation);
                break;
            default:
                result = BuildersKt.withContext(((ApplicationCoroutineDispatchersImpl) this.featureToggleSerializer).getBackground(), new IOSdk$start$1(this, requestBuilder, null, 22), continuation);
                break;
        }
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
