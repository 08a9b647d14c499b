package ru.yandex.searchplugin.morda.net.newparams;

import kotlin.coroutines.Continuation;

public interface ParameterInjector {

    /**
     * Used as a Kotlin suspend function; the continuation receives the result.
     */
    Object inject(RequestBuilder requestBuilder, Continuation continuation);
}
