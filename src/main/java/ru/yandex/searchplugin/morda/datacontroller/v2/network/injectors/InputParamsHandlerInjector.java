/*
 * Implements the suspending inject call by running a block on the default coroutine dispatcher.
 * The block receives both this injector and the request builder, so it can read the provider held
 * here while it fills the request.
 */
package ru.yandex.searchplugin.morda.datacontroller.v2.network.injectors;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.rustore.sdk.pushclient.u.d$b;
import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector;
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class InputParamsHandlerInjector implements ParameterInjector {

    /**
     * Set once in the constructor; the block built in inject receives this injector and can read
     * the provider through it.
     */
    public final Yatagan$FeedSdkComponent$ProviderImpl requestParamsProvider;

    public InputParamsHandlerInjector(Yatagan$FeedSdkComponent$ProviderImpl requestParamsProvider) {
        this.requestParamsProvider = requestParamsProvider;
    }

    @Override
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object r = BuildersKt.withContext(Dispatchers.getDefault(), new d$b(this, requestBuilder, null, 13), continuation);
        // The suspension marker is passed up unchanged; any finished result is replaced by Unit.
        return r == CoroutineSingletons.COROUTINE_SUSPENDED ? r : Unit.INSTANCE;
    }
}
