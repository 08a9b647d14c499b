package com.yandex.pay.core.mvi.usecases;

import kotlin.coroutines.Continuation;

public interface IUseCase<I, O> {
    /**
     * Called as a Kotlin suspend function, so the result may arrive through the continuation.
     */
    Object execute(I input, Continuation<? super O> continuation);
}
